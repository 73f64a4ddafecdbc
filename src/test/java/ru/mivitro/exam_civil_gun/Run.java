package ru.mivitro.exam_civil_gun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ru.mivitro.exam.task.Task;
import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam_civil_gun.exam.ExamActivity;

/**
 * Drives the app as a user would: starts screens from the intents the app sends.
 */
public class Run {

    public static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Clicks the view, then starts the activity that the click asked for.
     */
    public static <T extends Activity> T click(Activity from, View view, Class<T> expected) {
        view.performClick();
        idle();
        return next(from, expected);
    }

    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return started(from, expected).get();
    }

    /**
     * Starts the activity that from asked for; its controller can close it.
     */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        idle();
        return controller;
    }

    /**
     * The colour of a view's background: the placeholder images are one colour each.
     */
    public static int color(View view) {
        return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(1, 1);
    }

    public static int colorOf(Activity activity, int drawable) {
        return ((BitmapDrawable) activity.getDrawable(drawable)).getBitmap().getPixel(1, 1);
    }

    /**
     * The exam page of task i, after selecting its tab.
     */
    public static View page(ExamActivity exam, int i) {
        tabs(exam).getTabAt(i).select();
        idle();
        return exam.getSupportFragmentManager().findFragmentByTag("f" + i).getView();
    }

    public static TabLayout tabs(Activity activity) {
        return activity.findViewById(R.id.tablayout);
    }

    public static View tab(Activity activity, int i) {
        return ((ViewGroup) tabs(activity).getChildAt(0)).getChildAt(i);
    }

    /**
     * Taps on page i the first answer that is right, or wrong, and returns the page.
     */
    public static View answer(ExamActivity exam, int i, boolean right) {
        View page = page(exam, i);
        for (int j = 0; j < answers(page).getChildCount(); j++) {
            String id = exam.getSimplified(i).getAnswers().get(j).getId();
            if ((task(exam, i).findAnswer(id).getAnswerTrue() > 0) == right) {
                answers(page).getChildAt(j).performClick();
                idle();
                return page;
            }
        }
        throw new AssertionError("no such answer");
    }

    public static Task task(ExamActivity exam, int i) {
        return TaskManager.taskManager.findTask(exam.getSimplified(i).getIdTask());
    }

    /**
     * The answer cards of an exam page, in the order shown.
     */
    public static ViewGroup answers(View page) {
        return page.findViewById(R.id.answerVariant);
    }
}
