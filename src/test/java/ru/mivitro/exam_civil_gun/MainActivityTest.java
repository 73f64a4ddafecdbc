/*
 * Launches the main screen under Robolectric. It checks that the five home buttons exist, and that
 * the shared manager holds three topics and as many tasks, all in use, as the topic assets contain
 * task elements. It also checks that the drawer's settings item starts SettingsActivity.
 */
package ru.mivitro.exam_civil_gun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam_civil_gun.settings.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeWithTopicsFromAssetsAndDrawerOpensSettings() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        for (int id : new int[]{R.id.btTheory, R.id.btStartExam, R.id.btAllQuestion, R.id.btFavorites, R.id.btMistakes})
            assertNotNull(activity.findViewById(id));

        int inFiles = 0;
        for (String file : activity.getAssets().list("topics")) {
            String xml = new String(activity.getAssets().open("topics/" + file).readAllBytes(), "UTF-8");
            // Splitting on the opening tag with its trailing space gives n+1 pieces for n tags, so
            // a file with 2 tasks splits into 3 and one is subtracted.
            inFiles += xml.split("<task ").length - 1;
        }
        assertEquals(3, TaskManager.taskManager.getTopics().size());
        assertEquals(inFiles, TaskManager.taskManager.getTasks().size());
        assertEquals(inFiles, TaskManager.taskManager.getTasksUse().size());

        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // Robolectric only records the intent, so the target class of the next intent is compared
        // instead of a running screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }
}
