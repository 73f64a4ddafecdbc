/*
 * Manages ad removal: a one-day ad-free option earned through a rewarded ad, a permanent "notad"
 * purchase and, in RU builds, a "notad_subscribe" subscription. onCreate sets each check box from
 * SaveInfo preferences and from billingRuInstance (RU builds) or groupBillingClass (other builds).
 * It then calls checkStateEthernet and registers a connectivity receiver that reruns that method.
 * The changeStatus* click handlers start the ad or a purchase. onDestroy saves the one-day and
 * permanent check box states and unregisters the receiver.
 */
package ru.mivitro.exam_civil_gun.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;
import ru.mivitro.ads.AdRewardedAssociation;
import ru.mivitro.ads.SaveInfo;
import ru.mivitro.exam.databinding.ActivityAppSettingsBinding;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.exam_civil_gun.base_util.BaseActivity;
import ru.mivitro.ivlib.CommonStringStatic;
import ru.mivitro.ivlib.GlobalFunctionStatic;

public class SettingsAppActivity extends BaseActivity {

    /**
     * Drives the one-day option; it receives that option's label, check box and progress bar.
     */
    private AdRewardedAssociation adRewarded;
    private ActivityAppSettingsBinding root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = ActivityAppSettingsBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        setSupportActionBar(root.asToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        adRewarded = new AdRewardedAssociation(this, root.idContentAppSettings.tvSetNotAd,
                root.idContentAppSettings.cbNotAd, root.idContentAppSettings.pbNotAd);

        root.idContentAppSettings.tvVersionApp.setText(GlobalFunctionStatic.GetVersionName(this));

        // Restores the one-day state. When it is set, the label also shows the end time, formatted
        // from the millisecond value in SaveInfo.TimeOfAdPreferences.
        root.idContentAppSettings.cbNotAd.setChecked(SaveInfo.IsOfAdOnDayPreferences(this));
        if (root.idContentAppSettings.cbNotAd.isChecked())
            root.idContentAppSettings.tvSetNotAd.setText(getString(R.string.set_toast_ad_get) +
                    " ( " + getString(R.string.orfo_do) + " " + CommonStringStatic.DateFormatForMillisecond(
                    SaveInfo.TimeOfAdPreferences(this)) + " )");

        // RU builds use billingRuInstance for both products. Other builds hide the subscription
        // row and its divider, and use only the Google Play path for the permanent purchase.
        if (GlobalFunctionStatic.IsForRU()) {

            billingRuInstance.reconnect(getString(R.string.deep_link_scheme_settings));

            root.idContentAppSettings.tvSetNotAdSubscrible.setText(billingRuInstance.getPrice("ru.mivitro.exam_civil_gun.notad_subscribe"));
            billingRuInstance.addDynamicView("ru.mivitro.exam_civil_gun.notad_subscribe", this,
                    root.idContentAppSettings.pbNotAdSubscrible, root.idContentAppSettings.cbNotAdSubscrible);

            // Subscription state: CONFIRMED locks the box checked and saves true. If the
            // preference says subscribed but billing does not confirm, CLOSED locks the box
            // unchecked with an info text. Any other state re-enables the box so the user can buy
            // again.
            if (billingRuInstance.getState("ru.mivitro.exam_civil_gun.notad_subscribe") == PurchaseState.CONFIRMED) {
                root.idContentAppSettings.cbNotAdSubscrible.setEnabled(false);
                root.idContentAppSettings.cbNotAdSubscrible.setChecked(true);
                SaveInfo.SaveOfAdSubscribePreferences(this, true);
                root.idContentAppSettings.tvSetNotAdSubscrible.setText(getString(R.string.set_not_ad_subscribe_get));

            } else if (SaveInfo.IsOfAdSubscribePreferences(this)) {

                if (!(billingRuInstance.getState("ru.mivitro.exam_civil_gun.notad_subscribe") == PurchaseState.CONFIRMED)) {

                    if (!(billingRuInstance.getState("ru.mivitro.exam_civil_gun.notad_subscribe") == PurchaseState.CLOSED)) {

                        root.idContentAppSettings.cbNotAdSubscrible.setEnabled(true);
                        root.idContentAppSettings.cbNotAdSubscrible.setChecked(false);
                        root.idContentAppSettings.tvSetNotAdSubscrible.setText(R.string.set_not_ad_detail_glob);

                    } else {
                        root.idContentAppSettings.cbNotAdSubscrible.setEnabled(false);
                        root.idContentAppSettings.cbNotAdSubscrible.setChecked(false);
                        root.idContentAppSettings.tvSetNotAdSubscrible.setText(getString(R.string.set_not_ad_subscribe_info));
                    }

                } else {
                    root.idContentAppSettings.cbNotAdSubscrible.setEnabled(false);
                    root.idContentAppSettings.cbNotAdSubscrible.setChecked(true);
                    root.idContentAppSettings.tvSetNotAdSubscrible.setText(getString(R.string.set_not_ad_subscribe_get));
                }
            }


            root.idContentAppSettings.tvSetNotAdGlobal.setText(billingRuInstance.getPrice("ru.mivitro.exam_civil_gun.notad"));
            billingRuInstance.addDynamicView("ru.mivitro.exam_civil_gun.notad", this,
                    root.idContentAppSettings.pbNotAdGlobal, root.idContentAppSettings.cbNotAdGlobal);

            // A confirmed permanent purchase locks the box checked and is saved. If only the
            // preference claims it, the box is re-enabled and unchecked. checkOfAdsGooglePlay then
            // rebinds the price and views to groupBillingClass and may check the box again from
            // Google Play state.
            if (billingRuInstance.getState("ru.mivitro.exam_civil_gun.notad") == PurchaseState.CONFIRMED) {
                root.idContentAppSettings.cbNotAdGlobal.setEnabled(false);
                root.idContentAppSettings.cbNotAdGlobal.setChecked(true);
                SaveInfo.SaveOfAdGlobalPreferences(this, true);

            } else if (SaveInfo.IsOfAdGlobalPreferences(this)) {

                if (!(billingRuInstance.getState("ru.mivitro.exam_civil_gun.notad") == PurchaseState.CONFIRMED)) {

                    root.idContentAppSettings.cbNotAdGlobal.setEnabled(true);
                    root.idContentAppSettings.cbNotAdGlobal.setChecked(false);
                    checkOfAdsGooglePlay();

                } else {
                    root.idContentAppSettings.cbNotAdGlobal.setEnabled(false);
                    root.idContentAppSettings.cbNotAdGlobal.setChecked(true);
                }
            }

        } else {
            root.idContentAppSettings.llAdOffSubscrable.setVisibility(View.GONE);
            root.idContentAppSettings.llDividerSubscrible.setVisibility(View.GONE);

            checkOfAdsGooglePlay();
        }

        checkStateEthernet();

        // Listens for the connectivity-change broadcast so the rewarded ad can be loaded once a
        // network appears. onDestroy unregisters it.
        registerReceiver(mNetSateReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Binds the permanent-purchase price, progress bar and check box to groupBillingClass, then
     * sets the box from its numeric state code.
     */
    private void checkOfAdsGooglePlay() {
        root.idContentAppSettings.tvSetNotAdGlobal.setText(groupBillingClass.getPrice("ru.mivitro.exam_civil_gun.notad"));
        groupBillingClass.addDynamicView("ru.mivitro.exam_civil_gun.notad", this,
                root.idContentAppSettings.pbNotAdGlobal, root.idContentAppSettings.cbNotAdGlobal);

        // 1 - purchased
        if (groupBillingClass.getState("ru.mivitro.exam_civil_gun.notad") == 1) {
            root.idContentAppSettings.cbNotAdGlobal.setEnabled(false);
            root.idContentAppSettings.cbNotAdGlobal.setChecked(true);
            SaveInfo.SaveOfAdGlobalPreferences(this, true);

            Log.d("BILING", "!!! PurchasesDetail.PURCHASED1");

        } else if (SaveInfo.IsOfAdGlobalPreferences(this)) {

            // 2 - not purchased
            if (groupBillingClass.getState("ru.mivitro.exam_civil_gun.notad") == 2) {
                Log.d("BILING", "!!! PurchasesDetail.NO_PURCHASED2");

                root.idContentAppSettings.cbNotAdGlobal.setEnabled(true);
                root.idContentAppSettings.cbNotAdGlobal.setChecked(false);

            } else {
                // With the preference set, any state code other than 1 or 2 keeps the box locked
                // and checked.
                Log.d("BILING", "!!! PurchasesDetail");

                root.idContentAppSettings.cbNotAdGlobal.setEnabled(false);
                root.idContentAppSettings.cbNotAdGlobal.setChecked(true);
            }
        }
    }

    /**
     * Both boxes are saved as they stand. For example, a permanent purchase that the preference
     * claimed but billing left unchecked is saved as false here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        SaveInfo.SaveOfAdOnDayPreferences(this, root.idContentAppSettings.cbNotAd.isChecked());
        SaveInfo.SaveOfAdGlobalPreferences(this, root.idContentAppSettings.cbNotAdGlobal.isChecked());

        if (mNetSateReceiver != null) unregisterReceiver(mNetSateReceiver);
    }

    /**
     * Clicks can come from the check box itself, which has already toggled, or from another view,
     * which is toggled here by hand. Either way the same checked state is reached. A disabled box
     * ignores clicks.
     */
    public void changeStatusAD(View view) {
        if (!root.idContentAppSettings.cbNotAd.isEnabled()) return;

        if (view.getId() != root.idContentAppSettings.cbNotAd.getId()) {
            root.idContentAppSettings.cbNotAd.setChecked(!root.idContentAppSettings.cbNotAd.isChecked());
        }

        // A request to turn the option on resets the box to unchecked and shows the rewarded ad if
        // it is loaded, or a toast otherwise. Turning it off restores the one-time title text.
        if (root.idContentAppSettings.cbNotAd.isChecked()) {
            root.idContentAppSettings.cbNotAd.setChecked(false);

            if (adRewarded.isLoaded()) {
                adRewarded.show();
            }
            else {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.ma_txt_ad_toast), Toast.LENGTH_LONG).show();
            }
        } else {
            root.idContentAppSettings.tvSetNotAd.setText(getString(R.string.set_not_ad_one_time_title));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    /**
     * If the permanent purchase is checked, the one-day option is shown but disabled and no ad is
     * loaded. Otherwise, when online, the box is hidden behind a progress bar while the ad loads
     * with two unit-id strings. When offline, the box is shown without loading.
     */
    public void checkStateEthernet() {

        if (root.idContentAppSettings.cbNotAdGlobal.isChecked()) {
            root.idContentAppSettings.cbNotAd.setVisibility(View.VISIBLE);
            root.idContentAppSettings.cbNotAd.setEnabled(false);
            root.idContentAppSettings.pbNotAd.setVisibility(View.GONE);
            return;
        }

        // This also runs on every connectivity broadcast, so each change while online starts
        // another ad load.
        if (GlobalFunctionStatic.IsNetworkAvailable(getApplication())){
            root.idContentAppSettings.cbNotAd.setVisibility(View.GONE);
            root.idContentAppSettings.pbNotAd.setVisibility(View.VISIBLE);

            adRewarded.load(getString(R.string.full_screen_ad_video), getString(R.string.full_screen_ad_video_yandex));

        } else {
            root.idContentAppSettings.cbNotAd.setVisibility(View.VISIBLE);
            root.idContentAppSettings.pbNotAd.setVisibility(View.GONE);
        }
    }

    /**
     * An inner, non-static class, so onReceive can call this activity's checkStateEthernet.
     */
    private class NetworkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStateEthernet();
        }
    }
    /**
     * Field initializers run before onCreate, so the receiver already exists when onCreate
     * registers it, even though it is declared below.
     */
    private final NetworkStateReceiver mNetSateReceiver = new NetworkStateReceiver();

    /**
     * Uses the same toggle handling as changeStatusAD. A request to subscribe resets the box and
     * starts the purchase, but asks for confirmation first if the permanent purchase is already
     * checked. Unchecking does nothing.
     */
    public void changeStatusADS(View view) {
        if (!root.idContentAppSettings.cbNotAdSubscrible.isEnabled()) return;

        if (view.getId() != root.idContentAppSettings.cbNotAdSubscrible.getId())
            root.idContentAppSettings.cbNotAdSubscrible.setChecked(!root.idContentAppSettings.cbNotAdSubscrible.isChecked());

        if (root.idContentAppSettings.cbNotAdSubscrible.isChecked()) {
            root.idContentAppSettings.cbNotAdSubscrible.setChecked(false);
            if (root.idContentAppSettings.cbNotAdGlobal.isChecked())
                showDialogConfirmation(true);
            else
                purchaseAdSubscrible();
        }
    }

    /**
     * Mirror of changeStatusADS for the permanent purchase. It asks for confirmation when the
     * subscription box is already checked.
     */
    public void changeStatusADG(View view) {
        if (!root.idContentAppSettings.cbNotAdGlobal.isEnabled()) return;

        if (view.getId() != root.idContentAppSettings.cbNotAdGlobal.getId())
            root.idContentAppSettings.cbNotAdGlobal.setChecked(!root.idContentAppSettings.cbNotAdGlobal.isChecked());

        if (root.idContentAppSettings.cbNotAdGlobal.isChecked()) {
            root.idContentAppSettings.cbNotAdGlobal.setChecked(false);
            if (root.idContentAppSettings.cbNotAdSubscrible.isChecked())
                showDialogConfirmation(false);
            else
                purchaseAdGlobal();
        }
    }

    /**
     * The subscrible flag selects both the message and which purchase the Yes button starts. No
     * only closes the dialog.
     */
    private void showDialogConfirmation(final boolean subscrible) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(getResources().getString(R.string.app_name));
        if (subscrible)
            adb.setMessage(R.string.set_not_dialog_info_sub);
        else
            adb.setMessage(R.string.set_not_dialog_info_g);

        adb.setPositiveButton(getString(R.string.set_not_dialog_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (subscrible)
                    purchaseAdSubscrible();
                else
                    purchaseAdGlobal();
            }
        });
        adb.setNegativeButton(getString(R.string.set_not_dialog_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog confirm = adb.create();
        confirm.show();
    }

    /**
     * The subscription can be bought only through RuStore billing. Other builds show an error
     * toast instead.
     */
    private void purchaseAdSubscrible() {
        if (GlobalFunctionStatic.IsForRU())
            billingRuInstance.purchase("ru.mivitro.exam_civil_gun.notad_subscribe");
        else
            Toast.makeText(getBaseContext(), getResources().getString(R.string.added_toast_error_onli_rustore),
                    Toast.LENGTH_LONG).show();
    }

    /**
     * The permanent purchase goes to whichever billing object the build uses.
     */
    private void purchaseAdGlobal() {
        if (GlobalFunctionStatic.IsForRU())
            billingRuInstance.purchase("ru.mivitro.exam_civil_gun.notad");
        else
            groupBillingClass.purchase("ru.mivitro.exam_civil_gun.notad");
    }
}
