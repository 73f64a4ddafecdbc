/*
 * Runs one exam session: it builds the task list for the chosen launch mode, shows each task as a
 * page in a ViewPager2 with numbered tabs, records the chosen answers and hands the outcome to
 * ExamResultActivity. test_order (task ids plus selected answers) and current_test (the Task
 * objects) are parallel lists read by the same index. onCreate fills them either freshly through
 * TaskManager.MixVariant or from saved state through TaskSimplified.Load and fillAsPerList. The
 * public index-based methods use the same position that setupViewPager gives each TaskFragment as
 * CONST_TASK_ITEM_INDEX. Every answer re-saves test_order under nameForeSave so the session can be
 * resumed, and a chronometer enforces a time limit in the main exam.
 */
package ru.mivitro.exam_civil_gun.exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import ru.mivitro.exam.CalculationResult;
import ru.mivitro.exam.TaskSimplified;
import ru.mivitro.exam.TypeFillExam;
import ru.mivitro.exam.databinding.ActivityExamBinding;
import ru.mivitro.exam.task.Answer;
import ru.mivitro.exam.task.Task;
import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam.task.Topic;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.exam_civil_gun.base_util.BaseActivity;
import ru.mivitro.ivlib.GlobalFunctionStatic;
import ru.mivitro.ivlib.display.TintIcons;

public class ExamActivity extends BaseActivity {

    /**
     * Intent extra key holding the TypeFillExam index; onCreate falls back to MainExam when it is
     * absent.
     */
    public final static String CONST_START_TYPE_EXAM = "CONST_START_TYPE_EXAM";
    /**
     * Intent extra key holding the position of a topic in TaskManager's topic list, used only for
     * ExamOneTopic.
     */
    public final static String CONST_START_TOPIC_INDEX_EXAM = "CONST_START_TOPIC_ID_EXAM";
    /**
     * Bundle key telling each TaskFragment its position in test_order and current_test.
     */
    public final static String CONST_TASK_ITEM_INDEX = "CONST_TASK_ITEM_INDEX";
    /**
     * Intent extra key carrying test_order as JSON, written by finishTest and read back in
     * ExamResult mode.
     */
    public final static String CONST_SHOW_RESULT_EXAM = "CONST_SHOW_RESULT_EXAM";

    /**
     * Order of the tasks in this session and the answer picked for each; index i here matches
     * index i in current_test and tab i.
     */
    private final ArrayList<TaskSimplified> test_order = new ArrayList<>();
    /**
     * Task objects in the same order as test_order; onCreate treats a size mismatch with
     * test_order as a failed load.
     */
    private ArrayList<Task> current_test;
    /**
     * True only when every entry of test_order has an answer; checkButtonNextIsShow recomputes it
     * and the fab click reads it to decide whether to finish.
     */
    private boolean showBtnFinish;
    private TypeFillExam typeFillExam;

    //загружаемый тест   ya s -0 или нет - 1
    public final static String CONST_LOAD_EXAM = "CONST_LOAD_EXAM";
    /**
     * onCreate only compares against this value, so any other number, including a missing extra,
     * starts a fresh test.
     */
    public final static int CONST_LOAD_EXAM_YAS = 0;
    public final static int CONST_LOAD_EXAM_NO = 1;
    /**
     * Storage key for saved progress and per-mode counters: the mode's internal name, with the
     * topic's id title appended for ExamOneTopic so each topic keeps its own progress.
     */
    private String nameForeSave = "";

    /**
     * Stays null until onCreateOptionsMenu runs, which is why checkButtonNextIsShow tests it
     * before use.
     */
    private MenuItem menuItemFavorite;

    private ActivityExamBinding examBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        examBinding = ActivityExamBinding.inflate(getLayoutInflater());

        setContentView(examBinding.getRoot());
        setSupportActionBar(examBinding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        examBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        showBtnFinish = false;

        TintIcons.tintImageView(examBinding.fabNext, R.color.colorInvertForButton);

        // Hidden unless MainExam has a positive time limit, but the chronometer still runs in
        // every mode because onResume starts it unconditionally.
        examBinding.llChronometer.setVisibility(View.GONE);
        examBinding.chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Each tick lets checkTime enforce the limit and save the elapsed time.
                checkTime();
            }
        });

        Intent intent = getIntent();
        // getExtras() is used without a null check, so callers must always pass at least one
        // extra.
        typeFillExam = TypeFillExam.find(intent.getExtras().getInt(CONST_START_TYPE_EXAM,
                TypeFillExam.MainExam.index()));
        int load = intent.getExtras().getInt(CONST_LOAD_EXAM, CONST_LOAD_EXAM_NO);
        boolean isLoad = false;
        nameForeSave = typeFillExam.internalName();

        // заполняем список заданий для теста - текущий
        switch (typeFillExam) {
            case MainExam:
                setTitle(R.string.list_start_exam);

                // A time limit of zero or less disables both the visible timer and the check in
                // checkTime.
                if (TaskManager.taskManager.getTimeToThink() > 0)
                    examBinding.llChronometer.setVisibility(View.VISIBLE);

                if (load == CONST_LOAD_EXAM_YAS) {
                    TaskSimplified.Load(nameForeSave, test_order);
                    current_test = fillAsPerList(test_order);

                    // Restores elapsed time by moving the base back: a saved 45000 ms gives base =
                    // now - 45000, so the next tick already reads 45 seconds.
                    examBinding.chronometer.setBase(SystemClock.elapsedRealtime() - TaskManager.taskManager.
                            loadInt(typeFillExam.internalName() + CONST_CURRENT_TIME, 0));

                    isLoad = true;
                } else {
                    // A fresh random set; MixVariant then fills test_order to match current_test.
                    current_test = TaskManager.taskManager.GetRandomTask();
                    TaskManager.MixVariant(current_test, test_order);
                }
                break;
            case ExamAllTopic:
                setTitle(R.string.menu_test_all);

                if (load == CONST_LOAD_EXAM_YAS) {
                    TaskSimplified.Load(nameForeSave, test_order);
                    current_test = fillAsPerList(test_order);

                    isLoad = true;
                } else {
                    current_test = TaskManager.taskManager.getTasksUse();
                    TaskManager.MixVariant(current_test, test_order);
                }
                break;

            case ExamOneTopic:
                // Defaults to the first topic; an index beyond the topic list would throw here.
                int topicIndex = intent.getExtras().getInt(CONST_START_TOPIC_INDEX_EXAM, 0);
                setTitle(TaskManager.taskManager.getTopics().get(topicIndex).getExamTitle());
                nameForeSave += TaskManager.taskManager.getTopics().get(topicIndex).getIdTitle();

                if (load == CONST_LOAD_EXAM_YAS) {
                    TaskSimplified.Load(nameForeSave, test_order);
                    current_test = fillAsPerList(test_order);

                    isLoad = true;
                } else {
                    current_test = TaskManager.taskManager.getTopics().get(topicIndex).getTasks();
                    TaskManager.MixVariant(current_test, test_order);
                }
                break;
            case ExamMistakes:
                setTitle(R.string.menu_test_mistake);

                if (load == CONST_LOAD_EXAM_YAS) {
                    TaskSimplified.Load(nameForeSave, test_order);
                    current_test = fillAsPerList(test_order);

                    isLoad = true;
                } else {
                    current_test = TaskManager.taskManager.getTasksWithMistake();
                    TaskManager.MixVariant(current_test, test_order);
                }
                break;
            case ExamFavorite:
                setTitle(R.string.menu_test_favorite);

                if (load == CONST_LOAD_EXAM_YAS) {
                    TaskSimplified.Load(nameForeSave, test_order);
                    current_test = fillAsPerList(test_order);

                    isLoad = true;
                } else {
                    current_test = TaskManager.taskManager.getTasksFavorites();
                    TaskManager.MixVariant(current_test, test_order);
                }
                break;
            case ExamResult:
                setTitle(R.string.txt_current_exam);

                // A read-only review of a finished test, so no progress is saved and the fab is
                // hidden.
                String per = intent.getExtras().getString(CONST_SHOW_RESULT_EXAM, "");
                TaskSimplified.ParsJson(per, test_order);
                current_test = fillAsPerList(test_order);

                examBinding.fabNext.setVisibility(View.GONE);
                break;
            default:
                Toast.makeText(ExamActivity.this, "Не известный тип запуска", Toast.LENGTH_SHORT).show();
                break;
        }

        // fillAsPerList drops ids it cannot find, so unequal sizes mean saved tasks no longer
        // exist; an empty list means there is nothing to show.
        if (current_test.size() == test_order.size() && current_test.size() != 0) {
            setupViewPager(examBinding.viewpager);

            new TabLayoutMediator(examBinding.tablayout, examBinding.viewpager,
                    (tab, position) -> tab.setText("" + (position + 1))
            ).attach();

            // Up to five tabs are stretched and centred; six or more scroll.
            if (test_order.size() < 6)   // если до 5-ти элементов, растягиваем и центрируем
                examBinding.tablayout.setTabMode(TabLayout.MODE_FIXED);
            else                          // если больше, прокрутка
                examBinding.tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

            examBinding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Changing the tab refreshes both the fab and the favourite icon for the newly
                    // shown task.
                    checkButtonNextIsShow();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            examBinding.fabNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Result mode is review only, so the button does nothing.
                    if (typeFillExam == TypeFillExam.ExamResult)
                        return;
                    if (showBtnFinish) {
                        finishTest();
                    }
                    clickBtnNextTask();
                }
            });

            // Colours every tab from the stored answer. ExamResult marks unanswered tasks as
            // wrong; with immediate checking they stay undefined; otherwise answered tabs turn
            // neutral, so correctness is not revealed.
            for (int i = 0; i < test_order.size(); i++) {

                // если тип запуска результат экзмена, все ок
                if (typeFillExam == TypeFillExam.ExamResult) {
                    Answer answer = current_test.get(i).findAnswer(test_order.get(i).getIdSelectMark());
                    if (answer == null) setAccentColorTab(i, R.drawable.tab_background_not_right);
                    else {
                        // An answer counts as correct when getAnswerTrue() is positive.
                        if (answer.getAnswerTrue() > 0)
                            setAccentColorTab(i, R.drawable.tab_background_correct);
                        else setAccentColorTab(i, R.drawable.tab_background_not_right);
                    }
                } else {
                    if (TaskManager.taskManager.isShowCorrectAnswerAway()) {
                        Answer answer = current_test.get(i).findAnswer(test_order.get(i).getIdSelectMark());
                        if (answer == null) setAccentColorTab(i, R.drawable.tab_background_indefined);
                        else {
                            if (answer.getAnswerTrue() > 0)
                                setAccentColorTab(i, R.drawable.tab_background_correct);
                            else setAccentColorTab(i, R.drawable.tab_background_not_right);
                        }
                    } else {
                        if (test_order.get(i).isMarkAnswer())
                            setAccentColorTab(i, R.drawable.tab_background_neutral);
                        else setAccentColorTab(i, R.drawable.tab_background_indefined);
                    }
                }
            }

            // A resumed session jumps to the first unanswered task instead of staying on tab 0.
            if (isLoad) {
                clickBtnNextTask();
            }
            checkButtonNextIsShow();

            setDependentControl(examBinding.viewpager);
        } else {
            // An empty pool of used tasks gets its own message; any other failure is reported as a
            // failed load.
            if (TaskManager.taskManager.getTasksUse().size() == 0)
                Toast.makeText(ExamActivity.this, R.string.toast_topic_is_not_use, Toast.LENGTH_SHORT).show();
            else Toast.makeText(ExamActivity.this, R.string.toast_download_failed, Toast.LENGTH_SHORT).show();

            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // скрываем клавиатуру
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Only ticking stops in onPause. Elapsed time is measured from the unchanged base, so time
        // spent paused still counts once ticking resumes.
        examBinding.chronometer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        examBinding.chronometer.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam, menu);
        menuItemFavorite = menu.findItem(R.id.me_item_favorite);
        if (examBinding.tablayout != null) {
            // The icon reflects the favourite flag of the task on the selected tab.
            if (current_test.get(examBinding.tablayout.getSelectedTabPosition()).isFavorite()) {
                menuItemFavorite.setIcon(R.drawable.ic_favorites);
            } else {
                menuItemFavorite.setIcon(R.drawable.ic_unfavorites);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.me_item_favorite:
                Task task = current_test.get(examBinding.tablayout.getSelectedTabPosition());
                // The flag is flipped in memory and saved through TaskManager, so other screens
                // see the change.
                task.setFavorite(!task.isFavorite());
                TaskManager.taskManager.saveChangeFavorite(task.getId(), task.isFavorite());

                if (task.isFavorite()) {
                    menuItemFavorite.setIcon(R.drawable.ic_favorites);
                    Snackbar.make(examBinding.viewpager, getString(R.string.txt_question_add_favorites), Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else {
                    menuItemFavorite.setIcon(R.drawable.ic_unfavorites);
                    Snackbar.make(examBinding.viewpager, getString(R.string.txt_question_remove_favorites), Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                }

                break;
            case R.id.me_item_error:
                // The email body leaves blank lines for the user's comment, then adds a marker
                // line and the task's text so the report identifies the question.
                String temp = getString(R.string.sen_your_comment);
                temp += "\r\n\r\n\r\n\r\n" + getString(R.string.sen_do_not_delete) + "\r\n";
                temp += current_test.get(examBinding.tablayout.getSelectedTabPosition()).toStringTask();
                GlobalFunctionStatic.SendMessageToEmail(ExamActivity.this, getString(R.string.menu_exam_error), temp);
                break;
        }

        // Handled items still fall through to the superclass, which returns its own result.
        return super.onOptionsItemSelected(item);
    }


    // private

    //заполняем основной список задач по списку
    private ArrayList<Task> fillAsPerList(ArrayList<TaskSimplified> tmpTest) {
        // Maps each saved id to its Task through findTask and silently skips unknown ids, so the
        // result can be shorter than the input.
        ArrayList<Task> return_test = new ArrayList<>();
        Task task;
        for (int i = 0; i < tmpTest.size(); i++) {
            task = TaskManager.taskManager.findTask(tmpTest.get(i).getIdTask());
            if (task != null) return_test.add(task);
        }
        return return_test;
    }

    private void setupViewPager(ViewPager2 viewPager) {
        // One fragment per test_order entry, each receiving its task id and its index.
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);

        for (int i = 0; i < test_order.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("id", test_order.get(i).getIdTask());
            bundle.putInt(CONST_TASK_ITEM_INDEX, i);

            TaskFragment fragment = new TaskFragment();
            fragment.setArguments(bundle);

            adapter.addFragment(fragment);
        }

        viewPager.setAdapter(adapter);
    }

    //  переключение на следующий таб
    public void clickBtnNextTask() {
        // Searches forward from the current tab for the first unanswered task, then wraps from 0.
        // With five tasks on tab 3 and tasks 0, 3 and 4 answered, the first loop finds none and
        // the second selects 1. If every task is answered, the selection does not change.
        for (int i = examBinding.tablayout.getSelectedTabPosition(); i < test_order.size(); i++) {
            if (!test_order.get(i).isMarkAnswer()) {
                examBinding.tablayout.getTabAt(i).select();
                return;
            }
        }

        for (int i = 0; i < examBinding.tablayout.getSelectedTabPosition(); i++) {
            if (!test_order.get(i).isMarkAnswer()) {
                examBinding.tablayout.getTabAt(i).select();
                return;
            }
        }
    }

    //    устанавливаем ответ и проверку в менеджере
    public void setVariantAndCheck(int number, String id) {
        // Records the click in TaskManager; statistics are counted only in MainExam, so practice
        // modes do not affect them.
        TaskManager.taskManager.setUserClick(current_test.get(number), id);
        if (typeFillExam == TypeFillExam.MainExam)
            TaskManager.taskManager.incrementStatisticCount(current_test.get(number));

        // Stores the chosen answer id, which makes isMarkAnswer() true for this entry.
        test_order.get(number).setMarkAnswer(id);

        // With immediate checking, the tab shows correct, wrong or undefined for the chosen
        // answer; otherwise it only shows that an answer exists.
        if (TaskManager.taskManager.isShowCorrectAnswerAway()) {
            Answer answer = current_test.get(number).findAnswer(id);
            if (answer == null) setAccentColorTab(number, R.drawable.tab_background_indefined);
            else {
                if (answer.getAnswerTrue() > 0)
                    setAccentColorTab(number, R.drawable.tab_background_correct);
                else setAccentColorTab(number, R.drawable.tab_background_not_right);
            }
        } else setAccentColorTab(examBinding.tablayout.getSelectedTabPosition(), R.drawable.tab_background_neutral);


        checkButtonNextIsShow();

        // Saving after every answer is what lets a later launch with CONST_LOAD_EXAM_YAS resume
        // from this point.
        TaskSimplified.Save(nameForeSave, test_order);
    }

    public boolean isAttemptCounted(int number) {
        // Lets a page know whether its task has already been answered.
        return test_order.get(number).isMarkAnswer();
    }

    public String getAttemptMarkAnswer(int number) {
        // Answer id chosen for the task at this index, as stored in test_order.
        return test_order.get(number).getIdSelectMark();
    }

    //    меняет цвет нижнего таба
    private void setAccentColorTab(int position, int id_res) {
        // Depends on TabLayout's first child being the strip of tab views in tab order, so
        // position maps straight to a tab view.
        ViewGroup tabStrip = (ViewGroup) examBinding.tablayout.getChildAt(0);
        ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(position);
        tabView.setBackgroundResource(id_res);
    }

    public void checkButtonNextIsShow() {
        if (menuItemFavorite != null) {
            // Keeps the favourite icon in step with the current task whenever the tab or answer
            // state changes.
            if (current_test.get(examBinding.tablayout.getSelectedTabPosition()).isFavorite()) {
                menuItemFavorite.setIcon(R.drawable.ic_favorites);
            } else {
                menuItemFavorite.setIcon(R.drawable.ic_unfavorites);
            }
        }

        if (typeFillExam == TypeFillExam.ExamResult) {
            examBinding.fabNext.hide();
            return;
        }

        // Assume finished, then clear the flag at the first unanswered entry.
        showBtnFinish = true;
        for (int i = 0; i < test_order.size(); i++) {
            if (!test_order.get(i).isMarkAnswer()) {
                showBtnFinish = false;
                break;
            }
        }

        if (showBtnFinish) {
            // Once all tasks are answered, the fab turns into a finish button on every tab.
            examBinding.fabNext.setImageResource(R.drawable.ic_finish);
            examBinding.fabNext.show();
        } else {
            // Otherwise the fab appears only on an answered tab, as a way to jump to the next
            // unanswered task.
            if (test_order.get(examBinding.tablayout.getSelectedTabPosition()).isMarkAnswer()) {
                examBinding.fabNext.show();
            } else {
                examBinding.fabNext.hide();
            }
        }
    }

    private void finishTest() {
        // Counts correct answers with CalculationResult over the parallel lists before building
        // the result intent.
        int numberTrue = CalculationResult.calcTrue(current_test, test_order);

        Intent intent = new Intent(ExamActivity.this, ExamResultActivity.class);
        intent.putExtra(CONST_START_TYPE_EXAM, typeFillExam.index());
        intent.putExtra("CONST_TYPE_ACTIVITY_START", ExamResultActivity.CONST_FINISH);
        intent.putExtra("CONST_NUMBER_CORRECT", numberTrue);
        intent.putExtra("CONST_NUMBER_ALL", current_test.size());
        intent.putExtra(CONST_SHOW_RESULT_EXAM, TaskSimplified.ToJson(test_order).toString());

        // Clearing the saved progress means a later load of this mode finds nothing to resume.
        TaskManager.taskManager.saveString(nameForeSave, "");

        //всего решено задач
        int temp = TaskManager.taskManager.loadInt("CONST_NUMBER_GLOBAL_ALL_TASK", 0);
        // Running total across all modes; a 20-task test with 15 correct adds 20 here and 15 to
        // the correct counter.
        TaskManager.taskManager.saveInt("CONST_NUMBER_GLOBAL_ALL_TASK", temp + current_test.size());

        //всего правильно решено
        temp = TaskManager.taskManager.loadInt("CONST_NUMBER_GLOBAL_CORRECT_TASK", 0);
        TaskManager.taskManager.saveInt("CONST_NUMBER_GLOBAL_CORRECT_TASK", temp + numberTrue);

        // c учетом темы
        temp = TaskManager.taskManager.loadInt(nameForeSave + "CONST_NUMBER_GLOBAL_ALL_TASK", 0);
        // The same totals kept per mode and topic, keyed by the nameForeSave prefix.
        TaskManager.taskManager.saveInt(nameForeSave + "CONST_NUMBER_GLOBAL_ALL_TASK", temp + current_test.size());

        //всего правильно решено
        temp = TaskManager.taskManager.loadInt(nameForeSave + "CONST_NUMBER_GLOBAL_CORRECT_TASK", 0);
        TaskManager.taskManager.saveInt(nameForeSave + "CONST_NUMBER_GLOBAL_CORRECT_TASK", temp + numberTrue);

        startActivity(intent);

        showAdInterstitial();

        // Finishing removes the exam from the back stack, so returning from the results does not
        // reopen the finished test.
        ExamActivity.this.finish();
    }

    private void checkTime() {
        if (typeFillExam == TypeFillExam.MainExam &&
                TaskManager.taskManager.getTimeToThink() > 0) {

            // Elapsed milliseconds since the base. The limit gives timeToThink seconds per task:
            // 10 tasks at 60 gives 600000 ms, that is 10 minutes.
            long t = SystemClock.elapsedRealtime() - examBinding.chronometer.getBase();
            if (t >= (current_test.size() * 1000 * TaskManager.taskManager.getTimeToThink()))
                finishTest();
            // Saved on every tick under the same key onCreate reads when it restores the timer;
            // the cast to int holds elapsed times up to about 24 days.
            TaskManager.taskManager.saveInt(typeFillExam.internalName() + CONST_CURRENT_TIME, (int) t);

            Log.d("TIME", "" + t);
        }
    }

    public TaskSimplified getSimplified(int index) {
        // Gives a page direct access to its TaskSimplified entry, including the stored answer.
        return test_order.get(index);
    }

    public TypeFillExam getTypeFillExam() {
        return typeFillExam;
    }

    /**
     * Suffix appended to the mode's internal name to form the key for the saved elapsed time.
     */
    public final static String CONST_CURRENT_TIME = "CONST_CURRENT_TIME";
}
