/*
 * Robolectric tests for the app settings screen and its ad-removal options: a one-time item, a
 * subscription and a one-day ad-free period. Purchases are set up by writing a purchase record for
 * one store before the main screen opens. The tests then check, by locale, which record the screen
 * reads and what tapping each option's row does. The last test moves Robolectric's clock to follow
 * the one-day period through its start, while it holds, and after it lapses. That is seen through
 * the ad container on the exam and list screens.
 */
package ru.mivitro.exam_civil_gun.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ru.mivitro.ads.SaveInfo;
import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam_civil_gun.MainActivity;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.exam_civil_gun.Run;
import ru.mivitro.exam_civil_gun.exam.ExamActivity;
import ru.mivitro.exam_civil_gun.list_question.ListExamActivity;
import ru.mivitro.ivlib.CommonStringStatic;

@RunWith(RobolectricTestRunner.class)
public class SettingsAppActivityTest {
    /**
     * Product ids of the one-time item and the subscription; they are keys in the purchase
     * records, and the subscription label must start with the second.
     */
    private static final String GLOBAL = "ru.mivitro.exam_civil_gun.notad";
    private static final String SUBSCRIBE = "ru.mivitro.exam_civil_gun.notad_subscribe";

    /**
     * Test code alone makes a product paid: it writes the purchase into that store's record.
     */
    private static void paidInRuStore(String product) {
        // commit writes synchronously, so the record is already in the rustore_purchases
        // preferences file when the next screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("rustore_purchases", Context.MODE_PRIVATE)
                .edit().putString(product, "CONFIRMED").commit();
    }

    /**
     * The Google Play record maps the product id to the int 1 in the google_play_purchases file.
     */
    private static void paidInGooglePlay(String product) {
        RuntimeEnvironment.getApplication().getSharedPreferences("google_play_purchases", Context.MODE_PRIVATE)
                .edit().putInt(product, 1).commit();
    }

    /**
     * Runs the drawer's app-settings item, not the exam-settings one, and returns the controller.
     */
    private static ActivityController<SettingsAppActivity> open(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings_app, 0);
        return Run.started(main, SettingsAppActivity.class);
    }

    private static CheckBox box(SettingsAppActivity settings, int id) {
        return settings.findViewById(id);
    }

    private static String text(SettingsAppActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /**
     * The tap goes to the check box's parent row, as a user's would; idling lets the resulting
     * toast or dialog appear.
     */
    private static void tapRow(SettingsAppActivity settings, int box) {
        ((View) settings.findViewById(box).getParent()).performClick();
        Run.idle();
    }

    /**
     * Under the ru qualifier the subscription block is shown, a Google Play purchase is ignored,
     * and tapping either row leaves both boxes unticked with a toast and no dialog.
     */
    @Test
    @Config(qualifiers = "ru")
    public void russianLocaleShowsSubscriptionAndSendsBothItemsToRuStore() {
        paidInGooglePlay(GLOBAL);
        MainActivity main = Run.main();
        SettingsAppActivity settings = open(main).get();
        assertEquals("1.0", text(settings, R.id.tvVersionApp));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_ad_off_subscrable).getVisibility());
        assertEquals(View.VISIBLE, box(settings, R.id.cb_not_ad_subscrible).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.pb_not_ad_subscrible).getVisibility());
        assertTrue(text(settings, R.id.tv_set_not_ad_subscrible).startsWith(SUBSCRIBE));
        // Google Play's purchase counts for nothing here
        assertFalse(box(settings, R.id.cb_not_ad_global).isChecked());

        tapRow(settings, R.id.cb_not_ad_global);
        tapRow(settings, R.id.cb_not_ad_subscrible);
        assertFalse(box(settings, R.id.cb_not_ad_global).isChecked());
        assertFalse(box(settings, R.id.cb_not_ad_subscrible).isChecked());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Магазин недоступен"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void otherLocalesHideSubscriptionAndUseGooglePlay() {
        paidInRuStore(GLOBAL);
        MainActivity main = Run.main();
        SettingsAppActivity settings = open(main).get();
        assertEquals(View.GONE, settings.findViewById(R.id.ll_ad_off_subscrable).getVisibility());
        assertFalse(box(settings, R.id.cb_not_ad_global).isChecked());
        tapRow(settings, R.id.cb_not_ad_global);
        assertFalse(box(settings, R.id.cb_not_ad_global).isChecked());

        // The screen is reopened so that it reads the purchase record written just before.
        paidInGooglePlay(GLOBAL);
        settings = open(main).get();
        assertTrue(box(settings, R.id.cb_not_ad_global).isChecked());
        // Once the item is bought, neither its box nor the one-day option can be toggled.
        assertFalse(box(settings, R.id.cb_not_ad_global).isEnabled());
        assertFalse(box(settings, R.id.cb_not_ad).isEnabled());
        assertTrue(SaveInfo.IsOfAdGlobalPreferences(settings));
    }

    /**
     * With the one-time item bought through RuStore, tapping the subscription row shows a
     * confirmation dialog; even after the positive button the subscription box stays unticked.
     */
    @Test
    @Config(qualifiers = "ru")
    public void withOneItemPaidTheOtherAsksForConfirmation() {
        paidInRuStore(GLOBAL);
        SettingsAppActivity settings = open(Run.main()).get();
        assertTrue(box(settings, R.id.cb_not_ad_global).isChecked());
        tapRow(settings, R.id.cb_not_ad_subscrible);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.idle();
        assertFalse(box(settings, R.id.cb_not_ad_subscrible).isChecked());
    }

    /**
     * Opens the given screen from the main screen and returns the visibility of its
     * ad_view_container.
     */
    private static int banner(MainActivity main, int button, Class<? extends android.app.Activity> screen) {
        return Run.click(main, main.findViewById(button), screen).findViewById(R.id.ad_view_container).getVisibility();
    }

    /**
     * SaveInfo's clock is Robolectric's, which idleFor moves on.
     */
    @Test
    @Config(instrumentedPackages = "ru.mivitro.ads")
    public void oneDayWithoutAdsHoldsUntilItsExpiryTime() {
        MainActivity main = Run.main();
        // With one task per exam, the single answer and the next tap at the end of this test are
        // enough to reach the full-screen ad notice.
        TaskManager.taskManager.setCountTaskExam(1);
        assertEquals(View.VISIBLE, banner(main, R.id.btStartExam, ExamActivity.class));
        assertEquals(View.VISIBLE, banner(main, R.id.btMistakes, ListExamActivity.class));

        ActivityController<SettingsAppActivity> controller = open(main);
        SettingsAppActivity settings = controller.get();
        assertFalse(box(settings, R.id.cb_not_ad).isChecked());
        // Tapping the one-day row plays the rewarded ad at once and ticks the box.
        tapRow(settings, R.id.cb_not_ad);
        assertTrue(box(settings, R.id.cb_not_ad).isChecked());
        long expiry = SaveInfo.TimeOfAdPreferences(settings);
        // The expiry is 86,400,000 ms, one day, after the current clock time, with 5 s of
        // tolerance.
        assertEquals(24 * 60 * 60 * 1000L, expiry - ShadowSystem.currentTimeMillis(), 5000);
        assertTrue(text(settings, R.id.tv_set_not_ad).contains(CommonStringStatic.DateFormatForMillisecond(expiry)));
        controller.pause().stop().destroy();

        // Two hours later the period still holds: the box is ticked, the expiry is unchanged and
        // both banners are gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        controller = open(main);
        assertTrue(box(controller.get(), R.id.cb_not_ad).isChecked());
        controller.pause().stop().destroy();
        assertEquals(expiry, SaveInfo.TimeOfAdPreferences(main));
        assertEquals(View.GONE, banner(main, R.id.btStartExam, ExamActivity.class));
        assertEquals(View.GONE, banner(main, R.id.btMistakes, ListExamActivity.class));

        // 23 more hours make 25 in all, past the 24-hour expiry, so the banners return, the exam
        // shows its full-screen notice and the box is unticked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(23));
        assertEquals(View.VISIBLE, banner(main, R.id.btMistakes, ListExamActivity.class));
        ExamActivity exam = Run.click(main, main.findViewById(R.id.btStartExam), ExamActivity.class);
        assertEquals(View.VISIBLE, exam.findViewById(R.id.ad_view_container).getVisibility());
        Run.answer(exam, 0, true);
        exam.findViewById(R.id.fabNext).performClick();
        assertEquals("Реклама", ShadowToast.getTextOfLatestToast());
        assertFalse(box(open(main).get(), R.id.cb_not_ad).isChecked());
    }
}
