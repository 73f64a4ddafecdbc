/*
 * End-to-end Robolectric tests of the exam screens, driven through the Run helpers. Exams start
 * from home or from the favourites list, and answers are given by tapping cards. The tests check
 * tab and card colours, the next button, the result screen and its diagrams, timed finishing,
 * saving and resuming a half-done exam, immediate marking with explanations, and automatic moves
 * to the next task. Settings go on the shared TaskManager after MainActivity starts, in one test
 * midway through an exam.
 */
package ru.mivitro.exam_civil_gun.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam_civil_gun.MainActivity;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.exam_civil_gun.Run;
import ru.mivitro.exam_civil_gun.list_question.ListExamActivity;
import ru.mivitro.ivlib.component.Diagram;

@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {

    /**
     * Reads the text of a TextView, found by id, in any activity.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The labels a diagram draws: its right and its wrong percentage.
     */
    private static String diagram(ExamResultActivity result, int id) {
        Diagram diagram = result.findViewById(id);
        // The view is laid out at 100 by 20 and drawn onto a bitmap canvas, so the shadow canvas
        // records both drawText calls: the right label first, then the wrong one.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888));
        diagram.layout(0, 0, 100, 20);
        diagram.draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(0).text + " " + shadowOf(canvas).getDrawnTextEvent(1).text;
    }

    @Test
    public void mainExamMarksMovesOnFinishesWithResultAndReopensReadOnly() {
        MainActivity main = Run.main();
        ExamActivity exam = Run.click(main, main.findViewById(R.id.btStartExam), ExamActivity.class);
        // The default main exam has ten tasks, one tab each.
        assertEquals(10, Run.tabs(exam).getTabCount());
        View fab = exam.findViewById(R.id.fabNext);

        Run.page(exam, 0);
        // The next button stays hidden until the current task is answered.
        assertEquals(View.GONE, fab.getVisibility());
        // A wrong answer turns tab 0 the not-right colour and shows the button; clicking it moves
        // to tab 1.
        Run.answer(exam, 0, false);
        assertEquals(Run.colorOf(exam, R.drawable.tab_background_not_right), Run.color(Run.tab(exam, 0)));
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        Run.idle();
        assertEquals(1, Run.tabs(exam).getSelectedTabPosition());

        // The other nine are answered right. Once every task is answered, the same button closes
        // the exam and opens the result screen.
        for (int i = 1; i < 10; i++) Run.answer(exam, i, true);
        assertEquals(Run.colorOf(exam, R.drawable.tab_background_correct), Run.color(Run.tab(exam, 9)));

        ExamResultActivity result = Run.click(exam, fab, ExamResultActivity.class);
        assertTrue(exam.isFinishing());
        // One mistake, one allowed
        assertEquals(result.getString(R.string.txt_test_passed), text(result, R.id.tv_result));
        // Ten asked and nine right, so both diagrams show 90% and 10%.
        assertTrue(text(result, R.id.tvQuestions).endsWith(" 10"));
        assertTrue(text(result, R.id.tvQuestionsTrue).endsWith(" 9"));
        assertTrue(text(result, R.id.tvTaskCorrect).endsWith(" 9"));
        assertEquals("90% 10%", diagram(result, R.id.diagarm));
        assertEquals("90% 10%", diagram(result, R.id.diagarm_g));

        // Showing the questions from the result opens a read-only review: the same ten tabs, no
        // next button, and tab 0 still not right.
        ExamActivity review = Run.click(result, result.findViewById(R.id.btShowQuestion), ExamActivity.class);
        assertEquals(10, Run.tabs(review).getTabCount());
        assertEquals(View.GONE, review.findViewById(R.id.fabNext).getVisibility());
        assertEquals(Run.colorOf(review, R.drawable.tab_background_not_right), Run.color(Run.tab(review, 0)));
        ViewGroup cards = Run.answers(Run.page(review, 0));
        // On the first task's cards, the right one is coloured correct, the wrong pick no-right
        // and the rest undefined. performClick returns false on each, so no card has a click
        // listener. Exactly one card is right and one is picked.
        int right = 0, wrong = 0;
        for (int j = 0; j < cards.getChildCount(); j++) {
            String id = review.getSimplified(0).getAnswers().get(j).getId();
            boolean isRight = Run.task(review, 0).findAnswer(id).getAnswerTrue() > 0;
            boolean picked = review.getSimplified(0).getAnswers().get(j).isMark();
            if (isRight) right++;
            if (picked) wrong++;
            assertEquals(Run.colorOf(review, isRight ? R.drawable.answer_background_correct
                    : picked ? R.drawable.answer_background_no_right : R.drawable.answer_background_indefine),
                    Run.color(cards.getChildAt(j)));
            assertFalse(cards.getChildAt(j).performClick());
        }
        assertEquals(1, right);
        assertEquals(1, wrong);
    }

    @Test
    public void examFromListIsJudgedByAllowedPercent() {
        MainActivity main = Run.main();
        // Three tasks are marked as favourites in memory and saved. The favourites list then
        // offers them, and its menu starts an exam of three.
        for (String id : new String[]{"law_1", "law_3", "aid_3"}) {
            TaskManager.taskManager.findTask(id).setFavorite(true);
            TaskManager.taskManager.saveChangeFavorite(id, true);
        }
        ListExamActivity list = Run.click(main, main.findViewById(R.id.btFavorites), ListExamActivity.class);
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mi_start_test, 0);
        ExamActivity exam = Run.next(list, ExamActivity.class);
        assertEquals(3, Run.tabs(exam).getTabCount());
        Run.answer(exam, 0, false);
        Run.answer(exam, 1, true);
        Run.answer(exam, 2, true);

        // One mistake of three is within the main exam's one allowed mistake, but over 10 percent
        ExamResultActivity result = Run.click(exam, exam.findViewById(R.id.fabNext), ExamResultActivity.class);
        assertEquals(result.getString(R.string.txt_test_failed), text(result, R.id.tv_result));
    }

    @Test
    public void timedExamShowsTheClockAndFinishesWhenTimeIsUp() {
        MainActivity main = Run.main();
        // Five tasks and a thinking time of 2, in setTimeToThink's own unit. Setting a time shows
        // the clock row.
        TaskManager.taskManager.setCountTaskExam(5);
        TaskManager.taskManager.setTimeToThink(2);
        ExamActivity exam = Run.click(main, main.findViewById(R.id.btStartExam), ExamActivity.class);
        assertEquals(View.VISIBLE, exam.findViewById(R.id.llChronometer).getVisibility());
        // Robolectric leaves the window's visibility GONE, which keeps a Chronometer from ticking
        exam.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        Run.answer(exam, 0, true);

        // After 5 seconds of looper time the exam still runs. After 6 more it has closed by
        // itself, and with one of five answered the result is failed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(exam.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(exam.isFinishing());
        ExamResultActivity result = Run.next(exam, ExamResultActivity.class);
        assertEquals(result.getString(R.string.txt_test_failed), text(result, R.id.tv_result));
    }

    @Test
    public void examLeftHalfDoneIsSavedContinuedOrStartedAnew() {
        MainActivity main = Run.main();
        ExamActivity exam = Run.click(main, main.findViewById(R.id.btStartExam), ExamActivity.class);
        // Task 0 is answered right and task 2 wrong, then the exam is closed without being
        // finished.
        Run.answer(exam, 0, true);
        Run.answer(exam, 2, false);
        String first = exam.getSimplified(0).getIdTask();
        String mark = exam.getSimplified(2).getIdSelectMark();
        exam.finish();

        // Starting again now opens the result screen in load mode, with the results hidden and the
        // load choices shown.
        ExamResultActivity start = Run.click(main, main.findViewById(R.id.btStartExam), ExamResultActivity.class);
        assertEquals(View.GONE, start.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.ll_load).getVisibility());
        // Continuing restores the same task order and the mark on task 2, whose tab is not-right
        // again, and selects tab 1.
        ExamActivity resumed = Run.click(start, start.findViewById(R.id.btLoad), ExamActivity.class);
        assertEquals(1, Run.tabs(resumed).getSelectedTabPosition());
        assertEquals(first, resumed.getSimplified(0).getIdTask());
        assertEquals(mark, resumed.getSimplified(2).getIdSelectMark());
        assertEquals(Run.colorOf(resumed, R.drawable.tab_background_not_right), Run.color(Run.tab(resumed, 2)));
        resumed.finish();

        start = Run.click(main, main.findViewById(R.id.btStartExam), ExamResultActivity.class);
        // Starting anew instead gives an exam in which no task's attempt is counted and tab 0 is
        // selected.
        ExamActivity fresh = Run.click(start, start.findViewById(R.id.btStartNew), ExamActivity.class);
        for (int i = 0; i < 10; i++) assertFalse(fresh.isAttemptCounted(i));
        assertEquals(0, Run.tabs(fresh).getSelectedTabPosition());
    }

    private static int indexOf(ExamActivity exam, String taskId) {
        // The scan has no upper bound, so the task must be in the exam. The callers ask for 30
        // tasks so that law_2 is among them.
        for (int i = 0; ; i++) if (exam.getSimplified(i).getIdTask().equals(taskId)) return i;
    }

    @Test
    public void correctAnswerAtOnceColoursCardsAndRevealsTheExplanation() {
        MainActivity main = Run.main();
        TaskManager.taskManager.setCountTaskExam(30);
        ExamActivity exam = Run.click(main, main.findViewById(R.id.btStartExam), ExamActivity.class);
        int i = indexOf(exam, "law_2");
        View page = Run.page(exam, i);
        // law_2 has an explanation, and its area starts hidden.
        assertEquals(View.GONE, page.findViewById(R.id.explanationInfo).getVisibility());

        // With correct-answer-at-once left as it is, a wrong tap colours every card at once and
        // reveals exactly one explanation view.
        Run.answer(exam, i, false);
        ViewGroup cards = Run.answers(page);
        for (int j = 0; j < cards.getChildCount(); j++) {
            String id = exam.getSimplified(i).getAnswers().get(j).getId();
            boolean isRight = Run.task(exam, i).findAnswer(id).getAnswerTrue() > 0;
            boolean picked = exam.getSimplified(i).getAnswers().get(j).isMark();
            assertEquals(Run.colorOf(exam, isRight ? R.drawable.answer_background_correct
                    : picked ? R.drawable.answer_background_no_right : R.drawable.answer_background_indefine),
                    Run.color(cards.getChildAt(j)));
        }
        ViewGroup explanation = page.findViewById(R.id.explanationInfo);
        assertEquals(View.VISIBLE, explanation.getVisibility());
        assertEquals(1, explanation.getChildCount());
        // A second tap changes nothing
        String picked = exam.getSimplified(i).getIdSelectMark();
        Run.answer(exam, i, true);
        assertEquals(picked, exam.getSimplified(i).getIdSelectMark());
    }

    @Test
    public void withoutCorrectAnswerAtOnceThePickIsOnlySelected() {
        MainActivity main = Run.main();
        TaskManager.taskManager.setCountTaskExam(30);
        // With immediate display off, wrong and then right taps leave the tab neutral. Cards are
        // coloured select exactly where marked, and the explanation stays hidden.
        TaskManager.taskManager.setShowCorrectAnswerAway(false);
        ExamActivity exam = Run.click(main, main.findViewById(R.id.btStartExam), ExamActivity.class);
        int i = indexOf(exam, "law_2");
        View page = Run.answer(exam, i, false);
        Run.answer(exam, i, true);
        assertEquals(Run.colorOf(exam, R.drawable.tab_background_neutral), Run.color(Run.tab(exam, i)));
        ViewGroup cards = Run.answers(page);
        for (int j = 0; j < cards.getChildCount(); j++)
            assertEquals(Run.colorOf(exam, exam.getSimplified(i).getAnswers().get(j).isMark()
                    ? R.drawable.answer_background_select : R.drawable.answer_background_indefine), Run.color(cards.getChildAt(j)));
        assertEquals(View.GONE, page.findViewById(R.id.explanationInfo).getVisibility());
    }

    @Test
    public void autoTransitionMovesToTheNextTask() throws Exception {
        MainActivity main = Run.main();
        TaskManager.taskManager.setAutoTransition(true);
        TaskManager.taskManager.setIntervalTransition(10);
        ExamActivity exam = Run.click(main, main.findViewById(R.id.btStartExam), ExamActivity.class);
        Run.answer(exam, 0, true);
        // The thread sleeps in real time before idling, so the move is timed by the clock, not by
        // looper time alone. An interval of 10 has passed by then.
        Thread.sleep(300);
        Run.idle();
        assertEquals(1, Run.tabs(exam).getSelectedTabPosition());
    }

    @Test
    public void autoTransitionWaitsForTheLastTapAndOnlyForItsTask() throws Exception {
        MainActivity main = Run.main();
        TaskManager.taskManager.setShowCorrectAnswerAway(false);
        ExamActivity exam = Run.click(main, main.findViewById(R.id.btStartExam), ExamActivity.class);
        // Task 1 is answered while auto transition is still off.
        Run.answer(exam, 1, true);
        TaskManager.taskManager.setAutoTransition(true);
        TaskManager.taskManager.setIntervalTransition(1500);

        // A second pick starts the wait anew
        Run.answer(exam, 0, false);
        // The sleeps add up to 1800 ms, past the 1500 interval from the first pick but not from
        // the second, so tab 0 stays selected.
        Thread.sleep(700);
        Run.answer(exam, 0, true);
        Thread.sleep(1100);
        Run.idle();
        assertEquals(0, Run.tabs(exam).getSelectedTabPosition());

        // A task chosen before the wait ends stays
        Run.page(exam, 1);
        Thread.sleep(1500);
        Run.idle();
        assertEquals(1, Run.tabs(exam).getSelectedTabPosition());
    }
}
