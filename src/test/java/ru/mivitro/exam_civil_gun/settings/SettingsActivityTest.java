/*
 * Robolectric tests for the exam settings screen, which is opened from the main screen's
 * navigation drawer. Tests put values into TaskManager.taskManager and read them back from the
 * screen's seek bars, labels and check boxes. They also move the controls and then close the
 * screen through the controller's pause, stop and destroy. After closing they read the stored
 * values after another Run.main(). The topic dialog is checked for its effect on the exam's task
 * pool and on statistics.
 */
package ru.mivitro.exam_civil_gun.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.mivitro.exam.task.Task;
import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam_civil_gun.MainActivity;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.exam_civil_gun.Run;
import ru.mivitro.exam_civil_gun.list_question.ListExamActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Returns the controller instead of the activity, so a test can later drive the screen to
     * destroy, which is when changed values are stored.
     */
    private static ActivityController<SettingsActivity> open(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        return Run.started(main, SettingsActivity.class);
    }

    private static String text(SettingsActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private static SeekBar bar(SettingsActivity settings, int id) {
        return settings.findViewById(id);
    }

    private static CheckBox box(SettingsActivity settings, int id) {
        return settings.findViewById(id);
    }

    @Test
    public void screenShowsTheStoredValues() {
        MainActivity main = Run.main();
        TaskManager manager = TaskManager.taskManager;
        manager.setCountTaskExam(12);
        manager.setCountMistakeExam(3);
        manager.setTimeToThink(45);
        manager.setCountMistakeWorkPercent(20);
        manager.setMixAnswer(false);
        manager.setShowCorrectAnswerAway(false);
        manager.setAutoTransition(true);
        manager.setShowStatistic(true);

        SettingsActivity settings = open(main).get();
        // The task-count bar is offset by 5: 12 tasks show as progress 7, and the next test's
        // progress 0 shows as 5.
        assertEquals(7, bar(settings, R.id.sbExamCountTask).getProgress());
        assertEquals("12", text(settings, R.id.tvExamCountTask));
        assertEquals("3", text(settings, R.id.tvNumberMistake));
        assertEquals("45", text(settings, R.id.tvResponseTime));
        // The percent label is the stored number followed by a % sign.
        assertEquals("20%", text(settings, R.id.tvPercentMistake));
        assertFalse(box(settings, R.id.cbMixAnswer).isChecked());
        assertFalse(box(settings, R.id.cbShowCorrectAnswerAway).isChecked());
        assertTrue(box(settings, R.id.cbAutoTransition).isChecked());
        assertTrue(box(settings, R.id.cbShowStatistics).isChecked());
        // With the default topic choice the label holds set_exam_topics_comment; after a topic is
        // dropped, the topic test finds titles in it.
        assertEquals(settings.getString(R.string.set_exam_topics_comment), text(settings, R.id.tvTopicList));
        // btStartExam is present in this layout but hidden on this screen.
        assertEquals(View.GONE, settings.findViewById(R.id.btStartExam).getVisibility());
    }

    /**
     * Moved controls are stored once the screen is destroyed; a request for 8 mistakes comes back
     * as 5 because it is capped at the 5-task count.
     */
    @Test
    public void changedValuesAreStoredOnClosingWithMistakesCappedByTasks() {
        ActivityController<SettingsActivity> controller = open(Run.main());
        SettingsActivity settings = controller.get();
        bar(settings, R.id.sbExamCountTask).setProgress(0);
        bar(settings, R.id.sbNumberMistake).setProgress(8);
        bar(settings, R.id.sbResponseTime).setProgress(30);
        bar(settings, R.id.sbPercentMistake).setProgress(15);
        // Labels follow the bars at once: progress 0 shows 5 tasks and progress 15 shows 15%.
        assertEquals("5", text(settings, R.id.tvExamCountTask));
        assertEquals("15%", text(settings, R.id.tvPercentMistake));
        // Each click flips a box from its stored state; mix answer ends false and auto transition
        // true, while show-correct-away, which is not touched, stays true.
        box(settings, R.id.cbMixAnswer).performClick();
        box(settings, R.id.cbAutoTransition).performClick();
        controller.pause().stop().destroy();

        Run.main();
        TaskManager manager = TaskManager.taskManager;
        assertEquals(5, manager.getCountTaskExam());
        assertEquals(5, manager.getCountMistakeExam());
        assertEquals(30, manager.getTimeToThink());
        assertEquals(15, manager.getCountMistakeWorkPercent());
        assertFalse(manager.isMixAnswer());
        assertTrue(manager.isAutoTransition());
        assertTrue(manager.isShowCorrectAnswerAway());
    }

    /**
     * Unticking the second topic and pressing the positive button drops it from the exam, zeroes
     * every statistic and rewrites the topic label; a later Run.main() still sees the change.
     */
    @Test
    public void topicDialogChoosesExamTopicsAndResetsStatistics() {
        MainActivity main = Run.main();
        TaskManager manager = TaskManager.taskManager;
        // Every task first gets a non-zero statistic, so the reset can be seen.
        for (Task task : manager.getTasks()) manager.incrementStatisticCount(task);
        SettingsActivity settings = open(main).get();

        settings.findViewById(R.id.tvTopicList).performClick();
        Run.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView topics = dialog.getListView();
        // The dialog lists three topics, and index 1 is ticked before the click.
        assertEquals(3, topics.getCount());
        assertTrue(topics.isItemChecked(1));
        shadowOf(topics).performItemClick(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.idle();

        assertFalse(manager.getTopics().get(1).isUseInExam());
        // 13 of the 20 tasks remain in use, so the dropped topic held 7, the same as the
        // seven-page one-topic exam in the list tests.
        assertEquals(13, manager.getTasksUse().size());
        for (Task task : manager.getTasksUse()) assertFalse(task.getId().startsWith("safety"));
        for (Task task : manager.getTasks()) assertEquals(0, task.getStatisticCount());
        assertTrue(text(settings, R.id.tvTopicList).contains(manager.getTopics().get(2).getExamTitle()));
        assertFalse(text(settings, R.id.tvTopicList).contains(manager.getTopics().get(1).getExamTitle()));

        Run.main();
        assertFalse(TaskManager.taskManager.getTopics().get(1).isUseInExam());
        assertEquals(13, TaskManager.taskManager.getTasksUse().size());
    }

    /**
     * With show-statistics ticked, a favourites row shows txt_statistics followed by the task's
     * count; after setShowStatistic(false), a newly opened list hides that label.
     */
    @Test
    public void showStatisticsPutsEachTasksCountOnListRows() {
        MainActivity main = Run.main();
        TaskManager manager = TaskManager.taskManager;
        Task task = manager.findTask("law_4");
        task.setFavorite(true);
        // law_4 is the only favourite and gets the count 3, which the first row must show.
        manager.saveStatisticCount(3, task);
        ActivityController<SettingsActivity> controller = open(main);
        // The click flips the stored setting; the visible label below shows that it ended on.
        box(controller.get(), R.id.cbShowStatistics).performClick();
        controller.pause().stop().destroy();

        ListExamActivity list = Run.click(main, main.findViewById(R.id.btFavorites), ListExamActivity.class);
        TextView statistic = ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tvStatistic);
        assertEquals(View.VISIBLE, statistic.getVisibility());
        assertEquals(list.getString(R.string.txt_statistics) + " 3", statistic.getText().toString());

        // Setting the flag directly on TaskManager, without the settings screen, is enough for a
        // list opened afterwards.
        manager.setShowStatistic(false);
        list = Run.click(main, main.findViewById(R.id.btFavorites), ListExamActivity.class);
        statistic = ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tvStatistic);
        assertEquals(View.GONE, statistic.getVisibility());
    }
}
