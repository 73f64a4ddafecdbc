package ru.mivitro.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The ad-off flags in the app's preferences. The one-day flag holds only until its expiry time,
 * which is set when the flag goes from off to on and never moved by saving it on again.
 */
public class SaveInfo {
    private static final String CONST_OF_AD_ON_DAY = "OF_AD_ON_DAY";
    private static final String CONST_TIME_OF_AD = "TIME_OF_AD";
    private static final String CONST_OF_AD_SUBSCRIBE = "OF_AD_SUBSCRIBE";
    private static final String CONST_OF_AD_GLOBAL = "OF_AD_GLOBAL";
    private static final long CONST_DAY = 24L * 60 * 60 * 1000;

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void SaveOfAdOnDayPreferences(Context context, boolean b) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (b && !preferences(context).getBoolean(CONST_OF_AD_ON_DAY, false))
            editor.putLong(CONST_TIME_OF_AD, System.currentTimeMillis() + CONST_DAY);
        editor.putBoolean(CONST_OF_AD_ON_DAY, b).apply();
    }

    /**
     * An expired flag is switched off, so the next reward sets a new expiry time.
     */
    public static boolean IsOfAdOnDayPreferences(Context context) {
        if (!preferences(context).getBoolean(CONST_OF_AD_ON_DAY, false)) return false;
        if (System.currentTimeMillis() < TimeOfAdPreferences(context)) return true;
        preferences(context).edit().putBoolean(CONST_OF_AD_ON_DAY, false).apply();
        return false;
    }

    public static long TimeOfAdPreferences(Context context) {
        return preferences(context).getLong(CONST_TIME_OF_AD, 0);
    }

    public static void SaveOfAdSubscribePreferences(Context context, boolean b) {
        preferences(context).edit().putBoolean(CONST_OF_AD_SUBSCRIBE, b).apply();
    }

    public static boolean IsOfAdSubscribePreferences(Context context) {
        return preferences(context).getBoolean(CONST_OF_AD_SUBSCRIBE, false);
    }

    public static void SaveOfAdGlobalPreferences(Context context, boolean b) {
        preferences(context).edit().putBoolean(CONST_OF_AD_GLOBAL, b).apply();
    }

    public static boolean IsOfAdGlobalPreferences(Context context) {
        return preferences(context).getBoolean(CONST_OF_AD_GLOBAL, false);
    }
}
