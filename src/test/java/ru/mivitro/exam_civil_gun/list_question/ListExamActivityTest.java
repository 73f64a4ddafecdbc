/*
 * Robolectric tests that go from MainActivity into the favourites, mistakes and all-questions
 * lists and check what those screens show and which exam they start. State is shared through the
 * TaskManager.taskManager singleton. Tests mark favourites or record answers on it, then open a
 * list and read its RecyclerView. The helpers run toolbar menu items, lay out rows so view holders
 * exist, and press buttons on the latest AlertDialog. Each UI action is followed by Run.idle()
 * before anything is asserted. Some tests call Run.main() again and then re-read TaskManager or
 * stored preferences.
 */
package ru.mivitro.exam_civil_gun.list_question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.mivitro.exam.TypeFillExam;
import ru.mivitro.exam.task.Task;
import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam_civil_gun.MainActivity;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.exam_civil_gun.Run;
import ru.mivitro.exam_civil_gun.exam.ExamActivity;
import ru.mivitro.exam_civil_gun.list_question.tab.TabListExamActivity;

@RunWith(RobolectricTestRunner.class)
public class ListExamActivityTest {

    /**
     * Sets the flag on the in-memory Task so open screens see it, and saves it through
     * saveChangeFavorite so the stored value matches; every id must name an existing task.
     */
    private static void favorite(String... ids) {
        for (String id : ids) {
            TaskManager.taskManager.findTask(id).setFavorite(true);
            TaskManager.taskManager.saveChangeFavorite(id, true);
        }
    }

    /**
     * R.id.toolbar must exist in the activity's layout; idling afterwards lets a dialog, toast or
     * started activity appear before the caller asserts.
     */
    private static void menu(Activity activity, int item) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        Run.idle();
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * in a 1000 by 100000 px box tall enough for every row in these tests;
     * findViewHolderForAdapterPosition returns null for a position with no bound holder.
     */
    private static View row(Activity activity, int i) {
        RecyclerView rows = rows(activity);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 100000);
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * The most recent dialog must be an AlertDialog; the button is one of the
     * DialogInterface.BUTTON_* constants.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Run.idle();
    }

    /**
     * Run.next picks up the ExamActivity that the list's menu item started.
     */
    private static ExamActivity startTest(Activity list) {
        menu(list, R.id.mi_start_test);
        return Run.next(list, ExamActivity.class);
    }

    /**
     * After one wrong answer in the main exam, the mistakes list holds exactly that task, each
     * answer card has a background that matches its role, and the empty-state label stays hidden.
     */
    @Test
    public void wrongAnswerInAnExamShowsUnderMistakesWithThePick() {
        MainActivity main = Run.main();
        ExamActivity exam = Run.click(main, main.findViewById(R.id.btStartExam), ExamActivity.class);
        Run.answer(exam, 0, false);
        Task task = Run.task(exam, 0);
        // The picked answer's id is read on page 0 before leaving the exam, because the cards are
        // compared against it later.
        String picked = exam.getSimplified(0).getIdSelectMark();

        ListExamActivity list = Run.click(main, main.findViewById(R.id.btMistakes), ListExamActivity.class);
        assertEquals(1, rows(list).getAdapter().getItemCount());
        ViewGroup cards = row(list, 0).findViewById(R.id.answerVariant);
        for (int j = 0; j < task.getAnswer().size(); j++) {
            // An answer is right when getAnswerTrue is positive; the expected background checks
            // right before mine, so a picked right answer would still expect
            // answer_background_correct.
            boolean right = task.getAnswer().get(j).getAnswerTrue() > 0;
            boolean mine = task.getAnswer().get(j).getId().equals(picked);
            assertEquals(Run.colorOf(list, right ? R.drawable.answer_background_correct
                    : mine ? R.drawable.answer_background_no_right : R.drawable.answer_background_indefine),
                    Run.color(cards.getChildAt(j)));
            if (mine) assertEquals(list.getString(R.string.txt_your_answer),
                    ((TextView) cards.getChildAt(j).findViewById(R.id.tvState)).getText().toString());
        }
        assertEquals(View.GONE, list.findViewById(R.id.tvResult).getVisibility());
    }

    /**
     * Un-starring law_1 from its row clears the flag in memory and in stored preferences, and
     * removes the row at once, leaving law_2 at position 0.
     */
    @Test
    public void starOnARowTogglesTheFavouriteAndTheListDropsIt() {
        MainActivity main = Run.main();
        favorite("law_1", "law_2");
        ListExamActivity list = Run.click(main, main.findViewById(R.id.btFavorites), ListExamActivity.class);
        assertEquals(2, rows(list).getAdapter().getItemCount());
        // Hidden while row 0 shows law_1; compare with the last assertion, made after law_2 has
        // moved into row 0.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.explanationInfo).getVisibility());

        row(list, 0).findViewById(R.id.ivFavorite).performClick();
        Run.idle();
        assertFalse(TaskManager.taskManager.findTask("law_1").isFavorite());
        assertEquals(1, rows(list).getAdapter().getItemCount());
        // The stored flag is read through a fresh main screen under the key PREFERENCES_FAVORITE
        // followed by the task id.
        assertFalse(Run.main().LoadBool("PREFERENCES_FAVORITE" + "law_1", true));
        assertTrue(TaskManager.taskManager.findTask("law_2").isFavorite());
        // The row that showed law_1 now shows law_2 and its explanation
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.explanationInfo).getVisibility());
    }

    /**
     * Each run of the exam menu's favourite item flips the current task's flag.
     */
    @Test
    public void starInTheExamMenuTogglesTheFavourite() {
        MainActivity main = Run.main();
        ExamActivity exam = Run.click(main, main.findViewById(R.id.btStartExam), ExamActivity.class);
        Task task = Run.task(exam, 0);
        menu(exam, R.id.me_item_favorite);
        assertTrue(task.isFavorite());
        // The main screen is opened again before TaskManager is read, to check that the flag set
        // through the menu is still there.
        Run.main();
        assertTrue(TaskManager.taskManager.findTask(task.getId()).isFavorite());
        menu(exam, R.id.me_item_favorite);
        assertFalse(task.isFavorite());
    }

    /**
     * Clearing works for both lists: the adapter empties, the empty-state tvResult shows, and
     * after Run.main() TaskManager still reports no favourites and no mistakes.
     */
    @Test
    public void clearEmptiesTheListForGood() {
        MainActivity main = Run.main();
        favorite("law_1", "aid_1");
        // The answer a2 on law_2 is the only mistake set up here, so the mistakes pass of the loop
        // depends on it for its row.
        TaskManager.taskManager.setUserClick(TaskManager.taskManager.findTask("law_2"), "a2");
        for (int button : new int[]{R.id.btFavorites, R.id.btMistakes}) {
            ListExamActivity list = Run.click(main, main.findViewById(button), ListExamActivity.class);
            assertTrue(rows(list).getAdapter().getItemCount() > 0);
            menu(list, R.id.mi_clear_list);
            assertEquals(0, rows(list).getAdapter().getItemCount());
            assertEquals(View.VISIBLE, list.findViewById(R.id.tvResult).getVisibility());
        }
        main = Run.main();
        assertTrue(TaskManager.taskManager.getTasksFavorites().isEmpty());
        assertTrue(TaskManager.taskManager.getTasksWithMistake().isEmpty());
    }

    /**
     * With 19 rows the go-to-question item shows a toast and no dialog; with 20 rows it opens a
     * picker of two entries, and choosing the second one scrolls so that index 19 is the last
     * visible row.
     */
    @Test
    public void goToQuestionNeedsTwentyRows() {
        MainActivity main = Run.main();
        // Starting at index 1 skips the first task, so 20 tasks give the 19 favourites asserted
        // below.
        for (int i = 1; i < TaskManager.taskManager.getTasks().size(); i++)
            favorite(TaskManager.taskManager.getTasks().get(i).getId());
        ListExamActivity list = Run.click(main, main.findViewById(R.id.btFavorites), ListExamActivity.class);
        assertEquals(19, rows(list).getAdapter().getItemCount());
        menu(list, R.id.mi_go_to_question);
        assertEquals(list.getString(R.string.toast_faster_yourself), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        favorite(TaskManager.taskManager.getTasks().get(0).getId());
        list = Run.click(main, main.findViewById(R.id.btFavorites), ListExamActivity.class);
        menu(list, R.id.mi_go_to_question);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        // Entry 1 reads txt_question followed by 20, which is the 1-based number of row index 19.
        assertEquals(list.getString(R.string.txt_question) + " 20", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog.getListView()).performItemClick(1);
        Run.idle();
        // A bound holder at position 19 shows that the scroll reached the end of the list.
        assertNotNull(rows(list).findViewHolderForAdapterPosition(19));
        assertEquals(19, ((LinearLayoutManager) rows(list).getLayoutManager()).findLastVisibleItemPosition());
    }

    /**
     * The next started intent must be a chooser wrapping an ACTION_SENDTO mail whose subject is
     * menu_exam_error, and whose body starts with the sen_your_comment prompt and ends with the
     * task's toStringTask text.
     */
    private static void assertMailHoldsTask(Activity activity, Task task) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(activity.getString(R.string.menu_exam_error), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(activity.getString(R.string.sen_your_comment)));
        assertTrue(text.endsWith(task.toStringTask()));
    }

    /**
     * The same mail is sent from the error icon of a favourites row and from the error item of the
     * exam menu.
     */
    @Test
    public void errorReportIsAMailHoldingTheTask() {
        MainActivity main = Run.main();
        favorite("aid_2");
        ListExamActivity list = Run.click(main, main.findViewById(R.id.btFavorites), ListExamActivity.class);
        row(list, 0).findViewById(R.id.ivError).performClick();
        assertMailHoldsTask(list, TaskManager.taskManager.findTask("aid_2"));

        ExamActivity exam = Run.click(main, main.findViewById(R.id.btStartExam), ExamActivity.class);
        // Moving to page 3 makes the menu report that page's task instead of the first one.
        Run.page(exam, 3);
        menu(exam, R.id.me_item_error);
        assertMailHoldsTask(exam, Run.task(exam, 3));
    }

    /**
     * From the favourites list, start-test opens an ExamFavorite exam with one tab per favourite;
     * once that exam has an answer, a second start asks what to do with it. The mistakes list
     * opens an ExamMistakes exam.
     */
    @Test
    public void startTestOpensTheListsExamAndAsksAboutASavedOne() {
        MainActivity main = Run.main();
        favorite("law_1", "law_2", "aid_1");
        ListExamActivity list = Run.click(main, main.findViewById(R.id.btFavorites), ListExamActivity.class);
        ExamActivity exam = startTest(list);
        assertEquals(TypeFillExam.ExamFavorite, exam.getTypeFillExam());
        assertEquals(3, Run.tabs(exam).getTabCount());
        // This wrong answer leaves a saved exam for the next start-test, and also puts one task
        // into the mistakes list that is used at the end.
        Run.answer(exam, 0, false);
        String saved = exam.getSimplified(0).getIdTask();

        // Yes starts a new test, No continues the saved one
        menu(list, R.id.mi_start_test);
        press(DialogInterface.BUTTON_NEGATIVE);
        ExamActivity resumed = Run.next(list, ExamActivity.class);
        assertEquals(saved, resumed.getSimplified(0).getIdTask());
        // isAttemptCounted(0) is true only when page 0's answer came back with the resumed exam;
        // the new exam started by the positive button has it false.
        assertTrue(resumed.isAttemptCounted(0));
        menu(list, R.id.mi_start_test);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(Run.next(list, ExamActivity.class).isAttemptCounted(0));

        ListExamActivity mistakes = Run.click(main, main.findViewById(R.id.btMistakes), ListExamActivity.class);
        ExamActivity mistakesExam = startTest(mistakes);
        assertEquals(TypeFillExam.ExamMistakes, mistakesExam.getTypeFillExam());
        // One tab, because the single wrong answer above is the only mistake.
        assertEquals(1, Run.tabs(mistakesExam).getTabCount());
    }

    /**
     * The all-questions screen has four tabs, and tab 2 carries topic 1's title, so here the tab
     * index runs one ahead of the topic index. Start-test follows the selected tab.
     */
    @Test
    public void allQuestionsShowsTopicTabsAndStartsTheirExams() {
        MainActivity main = Run.main();
        TabListExamActivity tabs = Run.click(main, main.findViewById(R.id.btAllQuestion), TabListExamActivity.class);
        assertEquals(4, Run.tabs(tabs).getTabCount());
        assertEquals(TaskManager.taskManager.getTopics().get(1).getExamTitle(), Run.tabs(tabs).getTabAt(2).getText());
        // The first child of viewpager is the pager's RecyclerView, and its first child is the
        // page shown, itself a RecyclerView; with tab 0 selected it lists all 20 tasks.
        RecyclerView shown = (RecyclerView) ((RecyclerView) ((ViewGroup) tabs.findViewById(R.id.viewpager)).getChildAt(0))
                .getChildAt(0);
        assertEquals(20, shown.getAdapter().getItemCount());

        // With tab 0 selected, start-test builds an ExamAllTopic exam of 20 pages.
        ExamActivity all = startTest(tabs);
        assertEquals(TypeFillExam.ExamAllTopic, all.getTypeFillExam());
        assertEquals(20, Run.tabs(all).getTabCount());

        // Selecting tab 2 switches start-test to a one-topic exam with that topic's title and
        // seven pages.
        Run.tabs(tabs).getTabAt(2).select();
        Run.idle();
        ExamActivity topic = startTest(tabs);
        assertEquals(TypeFillExam.ExamOneTopic, topic.getTypeFillExam());
        assertEquals(TaskManager.taskManager.getTopics().get(1).getExamTitle(), topic.getTitle());
        assertEquals(7, Run.tabs(topic).getTabCount());
        // A right answer also leaves a saved exam, so the next start asks again, and the negative
        // button resumes it with attempt 0 counted.
        Run.answer(topic, 0, true);

        menu(tabs, R.id.mi_start_test);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(Run.next(tabs, ExamActivity.class).isAttemptCounted(0));
    }
}
