// Stand-in for the rewarded-video ad SDKs (not to be had here): the ad loads at once, and
// showing it plays it at once and grants its reward, one day without ads.
package ru.mivitro.ads;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.ivlib.CommonStringStatic;

public class AdRewardedAssociation {
    private final Activity activity;
    private final TextView textView;
    private final CheckBox checkBox;
    private final ProgressBar progressBar;
    private boolean loaded;

    public AdRewardedAssociation(Activity activity, TextView textView, CheckBox checkBox, ProgressBar progressBar) {
        this.activity = activity;
        this.textView = textView;
        this.checkBox = checkBox;
        this.progressBar = progressBar;
    }

    public void load(String adUnitId, String adUnitIdYandex) {
        loaded = true;
        progressBar.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        SaveInfo.SaveOfAdOnDayPreferences(activity, true);
        checkBox.setChecked(true);
        textView.setText(activity.getString(R.string.set_toast_ad_get) + " ( " + activity.getString(R.string.orfo_do)
                + " " + CommonStringStatic.DateFormatForMillisecond(SaveInfo.TimeOfAdPreferences(activity)) + " )");
    }
}
