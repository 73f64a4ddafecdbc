/*
 * Builds one task list per tab, the first holding every task and each following one a single
 * topic, and shows them in a ViewPager2 whose pages are RecyclerViews fed by TaskAdapter. The tab
 * strip takes its titles from the same positions through TabLayoutMediator, so tab i and page i
 * show the same list. The start-test item builds an ExamActivity intent from the selected tab,
 * derives the key of that exam's saved order, and asks whether to continue only when something is
 * saved under it.
 */
package ru.mivitro.exam_civil_gun.list_question.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import ru.mivitro.exam.TypeFillExam;
import ru.mivitro.exam.task.Task;
import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam.task.Topic;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.exam_civil_gun.base_util.BaseActivity;
import ru.mivitro.exam_civil_gun.exam.ExamActivity;
import ru.mivitro.exam_civil_gun.list_question.TaskAdapter;

/**
 * All questions: a tab of every task, then a tab for each topic. The menu starts the exam of the
 * shown tab: all topics on the first tab, that topic on the others.
 */
public class TabListExamActivity extends BaseActivity {

    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow simply closes this screen.
        toolbar.setNavigationOnClickListener(view -> finish());
        setTitle(R.string.list_all_questions);

        ArrayList<ArrayList<Task>> lists = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // Index 0 of lists is every task; topic k sits at index k + 1, which onOptionsItemSelected
        // undoes with tab - 1.
        lists.add(TaskManager.taskManager.getTasks());
        titles.add(getString(R.string.tab_all_topics));
        for (Topic topic : TaskManager.taskManager.getTopics()) {
            lists.add(topic.getTasks());
            titles.add(topic.getExamTitle());
        }

        ViewPager2 viewPager = findViewById(R.id.viewpager);
        // Each page is a bare RecyclerView made in code; a new adapter is set on every bind so a
        // recycled page shows the list for its new position.
        viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RecyclerView recyclerView = new RecyclerView(parent.getContext());
                // ViewPager2 requires its pages to fill it, so the view gets match-parent width
                // and height.
                recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
                // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the
                // view.
                return new RecyclerView.ViewHolder(recyclerView) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((RecyclerView) holder.itemView).setAdapter(new TaskAdapter(TabListExamActivity.this,
                        lists.get(position), false));
            }

            @Override
            public int getItemCount() {
                return lists.size();
            }
        });

        tabLayout = findViewById(R.id.tablayout);
        // Scrollable mode keeps each topic tab at its natural width when more tabs exist than fit
        // the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_list, menu);
        // Of the list menu only starting a test applies here, so clearing the list and jumping to
        // a question are hidden.
        menu.findItem(R.id.mi_clear_list).setVisible(false);
        menu.findItem(R.id.mi_go_to_question).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item, including the home button, goes to the default handling.
        if (item.getItemId() != R.id.mi_start_test) return super.onOptionsItemSelected(item);

        // Tab 0 starts the all-topics exam; tab 2, for example, starts the one-topic exam of topic
        // index 1.
        int tab = tabLayout.getSelectedTabPosition();
        TypeFillExam typeFillExam = tab == 0 ? TypeFillExam.ExamAllTopic : TypeFillExam.ExamOneTopic;
        Intent intent = new Intent(this, ExamActivity.class);
        intent.putExtra(ExamActivity.CONST_START_TYPE_EXAM, typeFillExam.index());
        // The key of the saved order, as ExamActivity builds it
        String nameForeSave = typeFillExam.internalName();
        if (tab > 0) {
            intent.putExtra(ExamActivity.CONST_START_TOPIC_INDEX_EXAM, tab - 1);
            // For a topic the key is the type's name followed by the topic id, so each topic keeps
            // its own saved exam; for all topics it is the name alone.
            nameForeSave += TaskManager.taskManager.getTopics().get(tab - 1).getIdTitle();
        }

        // An empty saved string means nothing to continue, so the test starts fresh with no
        // dialog.
        if (TaskManager.taskManager.loadString(nameForeSave, "").length() == 0) {
            startExam(intent, ExamActivity.CONST_LOAD_EXAM_NO);
            return true;
        }
        // Yes starts a new test, No continues the saved one
        new AlertDialog.Builder(this).setMessage(R.string.dialog_title_load_save)
                .setPositiveButton(R.string.dialog_btn_yas, (dialog, id) -> startExam(intent, ExamActivity.CONST_LOAD_EXAM_NO))
                .setNegativeButton(R.string.dialog_btn_no, (dialog, id) -> startExam(intent, ExamActivity.CONST_LOAD_EXAM_YAS))
                .show();
        return true;
    }

    private void startExam(Intent intent, int load) {
        // The load flag is added just before launch, so the same intent carries whichever choice
        // the dialog returned.
        intent.putExtra(ExamActivity.CONST_LOAD_EXAM, load);
        startActivity(intent);
    }
}
