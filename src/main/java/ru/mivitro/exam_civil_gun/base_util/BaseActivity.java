package ru.mivitro.exam_civil_gun.base_util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import ru.mivitro.ads.AdViewAssociation;
import ru.mivitro.ads.SaveInfo;
import ru.mivitro.billing.BillingRuStore;
import ru.mivitro.billing.GroupBillingClass;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.ivlib.LocaleManager;
import ru.mivitro.ivlib.display.CommonActivity;

/**
 * Base of every screen: the chosen locale, the two stores, and the banner and interstitial ads,
 * which show only while no ad-off option is in force.
 */
public class BaseActivity extends CommonActivity {
    protected BillingRuStore billingRuInstance;
    protected GroupBillingClass groupBillingClass;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingRuInstance = new BillingRuStore(this);
        groupBillingClass = new GroupBillingClass(this);
    }

    private boolean isAdOff() {
        return SaveInfo.IsOfAdOnDayPreferences(this) || SaveInfo.IsOfAdSubscribePreferences(this)
                || SaveInfo.IsOfAdGlobalPreferences(this);
    }

    public void showAdInterstitial() {
        if (!isAdOff()) AdViewAssociation.ShowInterstitial(this);
    }

    /**
     * Puts the banner into ad_view_container below the given control, or hides the container.
     */
    public void setDependentControl(View view) {
        LinearLayout container = findViewById(R.id.ad_view_container);
        if (isAdOff()) container.setVisibility(View.GONE);
        else AdViewAssociation.ShowBanner(container);
    }
}
