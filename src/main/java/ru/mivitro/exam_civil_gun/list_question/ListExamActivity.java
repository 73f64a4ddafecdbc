/*
 * Shows a scrollable list of exam tasks, chosen by a list type passed in the launching intent: all
 * tasks, favorites, or tasks answered with mistakes. onCreate picks the task list and hands that
 * same list object to TaskAdapter, so later removals and clears here change what the adapter
 * shows. When a row's favorite flag flips, TaskAdapter sends a broadcast, and the favorites list
 * uses it to drop the unfavorited task. The options menu starts an exam built from the same list
 * type, clears the list, or jumps through the list in steps of ten rows.
 */
package ru.mivitro.exam_civil_gun.list_question;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.mivitro.exam.TypeFillExam;
import ru.mivitro.exam.TypeFillListExam;
import ru.mivitro.exam.task.Task;
import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.exam_civil_gun.base_util.BaseActivity;
import ru.mivitro.exam_civil_gun.exam.ExamActivity;

public class ListExamActivity extends BaseActivity {

    /**
     * Intent extra key that holds the TypeFillListExam index; when it is absent, the list type
     * falls back to ALL_TASK.
     */
    public static final String CONST_SHOW_TYPE_LIST = "CONST_SHOW_TYPE_LIST";

    private RecyclerView recyclerView;
    private TextView tvResult;
    private TaskAdapter adapter;
    /**
     * Shared with the adapter by reference, so each change made here must be followed by
     * notifyDataSetChanged and checkResult to keep the rows and the empty-list message in step.
     */
    private ArrayList<Task> tasks;
    private BroadcastReceiver brChangedStatusFavorites;
    /**
     * Set once in onCreate and read later by the receiver and both menu callbacks.
     */
    private TypeFillListExam typeFillListExam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tvResult = findViewById(R.id.tvResult);

        Bundle b = getIntent().getExtras();
        // Only the mistakes list asks the adapter to mark the answer the user last picked; the
        // other list types mark only the correct answers.
        boolean showUserClick = true;
        typeFillListExam = TypeFillListExam.find(b.getInt(CONST_SHOW_TYPE_LIST, TypeFillListExam.ALL_TASK.index()));
        switch (typeFillListExam) {
            case ALL_TASK:
                tasks = TaskManager.taskManager.getTasks();
                setTitle(R.string.list_all_questions);
                showUserClick = false;
                break;
            case TASK_FAVORITES:
                tasks = TaskManager.taskManager.getTasksFavorites();
                setTitle(R.string.list_list_questions_favorites);
                showUserClick = false;
                break;
            case TASK_MISTAKES:
                tasks = TaskManager.taskManager.getTasksWithMistake();
                setTitle(R.string.list_list_mistakes);
                break;
            default:
                showUserClick = false;
                break;
        }

        adapter = new TaskAdapter(this, tasks, showUserClick);
        recyclerView.setAdapter(adapter);
        // Run once right away so that an empty list shows the tvResult message from the start.
        checkResult();

        // Only the favorites list reacts. Each broadcast stands for one toggle, so removing the
        // first task that is no longer a favorite and then stopping is enough; on the other lists
        // the tapped row redraws its own icon.
        brChangedStatusFavorites = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (typeFillListExam != TypeFillListExam.TASK_FAVORITES)
                    return;
                for (int i = 0; i < tasks.size(); i++) {
                    if (!tasks.get(i).isFavorite()) {
                        tasks.remove(i);
                        break;
                    }
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                checkResult();
            }
        };
        IntentFilter ifs = new IntentFilter(TaskAdapter.BROADCAST_CHANGE_STATUS_FAVORITES);
        // Android 13 added the export-flag overload of registerReceiver, so older versions use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(brChangedStatusFavorites, ifs, RECEIVER_EXPORTED);
        } else {
            registerReceiver(brChangedStatusFavorites, ifs);
        }
        setDependentControl(recyclerView);
    }

    /**
     * Shows the tvResult message only when the adapter has no rows, for example after the last
     * favorite is removed or the list is cleared.
     */
    private void checkResult() {
        if (adapter.getItemCount() > 0) tvResult.setVisibility(View.GONE);
        else tvResult.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that the receiver does not outlive the
        // activity.
        if (brChangedStatusFavorites != null)
            unregisterReceiver(brChangedStatusFavorites);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_list, menu);
        MenuItem mi_start_test = menu.findItem(R.id.mi_start_test);
        MenuItem mi_clear_list = menu.findItem(R.id.mi_clear_list);
        switch (typeFillListExam) {
            case ALL_TASK:
                mi_start_test.setTitle(R.string.menu_test_all);
                // The full task list cannot be cleared, so its clear item is hidden; the favorites
                // and mistakes types give it their own titles instead.
                mi_clear_list.setVisible(false);
                break;
            case TASK_FAVORITES:
                mi_start_test.setTitle(R.string.menu_test_favorite);
                mi_clear_list.setTitle(R.string.menu_clear_favorites);
                break;
            case TASK_MISTAKES:
                mi_start_test.setTitle(R.string.menu_test_mistake);
                mi_clear_list.setTitle(R.string.menu_clear_mistake);
                break;
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.mi_start_test) {

            // MainExam is only the fallback for a list type that none of the cases below matches.
            TypeFillExam typeFillExam = TypeFillExam.MainExam;
            switch (typeFillListExam) {
                case ALL_TASK:
                    typeFillExam = TypeFillExam.ExamAllTopic;
                    break;
                case TASK_FAVORITES:
                    typeFillExam = TypeFillExam.ExamFavorite;
                    break;
                case TASK_MISTAKES:
                    typeFillExam = TypeFillExam.ExamMistakes;
                    break;
            }
            // Определить тип теста по ключу

            // Проверяем сохраненный тест для этого типа теста
            Intent intent = new Intent(this, ExamActivity.class);
            // The exam type travels as its index, and the saved-exam check below uses the same
            // type's internalName as its key, so each list type has its own save slot.
            intent.putExtra("CONST_START_TYPE_EXAM", typeFillExam.index());

            // If nothing is saved for this exam type, the dialog is skipped and a new exam starts.
            if (TaskManager.taskManager.loadString(typeFillExam.internalName(), "").length() == 0) {
                intent.putExtra("CONST_LOAD_EXAM", ExamActivity.CONST_LOAD_EXAM_NO);
                startActivity(intent);
                return super.onOptionsItemSelected(item);
            }

            // A saved exam exists. "Yes" starts a new exam and "no" loads the saved one.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Both buttons share one intent, and each adds its own load flag just before starting
            // the exam; dismissing the dialog starts nothing.
            builder.setMessage(R.string.dialog_title_load_save)
                    .setPositiveButton(R.string.dialog_btn_yas, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            intent.putExtra("CONST_LOAD_EXAM", ExamActivity.CONST_LOAD_EXAM_NO);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.dialog_btn_no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            intent.putExtra("CONST_LOAD_EXAM", ExamActivity.CONST_LOAD_EXAM_YAS);
                            startActivity(intent);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else if (id == R.id.mi_clear_list) {
            // Here the flag is unset and persisted directly, with no broadcast, so the receiver
            // does not also try to remove tasks while the list is being cleared.
            if (typeFillListExam == TypeFillListExam.TASK_FAVORITES)
                for (int i = 0; i < tasks.size(); i++) {
                    tasks.get(i).setFavorite(false);
                    TaskManager.taskManager.saveChangeFavorite(tasks.get(i).getId(), false);
                }
            if (typeFillListExam == TypeFillListExam.TASK_MISTAKES)
                TaskManager.ResetUserClick(tasks);
            // Empties the list object the adapter holds, so the screen shows no rows and
            // checkResult reveals the empty message.
            tasks.clear();
            adapter.notifyDataSetChanged();
            checkResult();
        } else if (id == R.id.mi_go_to_question) {

            //Вывод диалога где выбираем 10 вопросов и соответствуют номерам
            if (adapter.getItemCount() < 20) {
                Toast.makeText(this, R.string.toast_faster_yourself, Toast.LENGTH_LONG).show();
                return super.onOptionsItemSelected(item);
            }

            // One entry for each full block of ten rows. For example, 37 rows give 3 entries
            // labelled 10, 20 and 30, and the partial block of 7 rows gets none.
            String[] array_list = new String[adapter.getItemCount() / 10];

            for (int i = 0; i < array_list.length; i++)
                array_list[i] = getString(R.string.txt_question) + " " + (10 + i * 10);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_title_go_to_question);
            builder.setNegativeButton(getString(R.string.bt_close), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setItems(array_list, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Entry `which` scrolls to the 0-based position which*10+9, the last row of
                    // its block: choosing "30" (which = 2) goes to position 29, the 30th row. The
                    // largest target, length*10-1, is always below the item count.
                    recyclerView.scrollToPosition(which * 10 + 9);
                }
            });
            builder.show();
        }
        // Every branch that does not return early ends here with the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
