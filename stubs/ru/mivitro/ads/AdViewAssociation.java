// Stand-in for the banner and interstitial ad SDKs (not to be had here): a plain "ad" label in
// the banner's place, and a short notice in place of the full-screen ad.
package ru.mivitro.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AdViewAssociation {

    public static void ShowBanner(LinearLayout container) {
        container.removeAllViews();
        TextView banner = new TextView(container.getContext());
        banner.setText("Реклама");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.rgb(255, 224, 130));
        banner.setTextColor(Color.BLACK);
        banner.setMinHeight((int) (50 * container.getResources().getDisplayMetrics().density));
        container.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
    }

    public static void ShowInterstitial(Activity activity) {
        Toast.makeText(activity, "Реклама", Toast.LENGTH_SHORT).show();
    }
}
