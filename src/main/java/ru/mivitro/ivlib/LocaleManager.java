/*
 * Picks the app language from shared preferences and returns a context whose resources use that
 * language. setLocale reads the "Language" preference through getLanguage, where "default" or a
 * missing entry falls back to the language of the context's current configuration. updateResources
 * then sets the process default locale and builds a configuration context with that locale.
 * isRussianLocale uses the same lookup.
 */
package ru.mivitro.ivlib;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.preference.PreferenceManager;

import java.util.Locale;

public class LocaleManager {

    public static final String GLOBAL_PREFERENCES_LANGUAGE = "Language";

    public static Context setLocale(Context context) {
        return updateResources(context, getLanguage(context));
    }

    // "default" means the system language
    private static String getLanguage(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String language = preferences.getString(LocaleManager.GLOBAL_PREFERENCES_LANGUAGE, "default");
        if(language.equals("default")) {
            // The fallback reads the configuration of the context passed in, so the result depends
            // on which context the caller supplies.
            language = context.getResources().getConfiguration().locale.getLanguage();
        }
        return language;
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Locale.setDefault changes the process-wide default, so formatting outside these
        // resources follows the chosen language as well.
        Locale.setDefault(locale);

        Resources res = context.getResources();
        // The configuration is copied so the passed context's own Resources stay unchanged, and
        // the new locale reaches only the returned context.
        Configuration configuration = new Configuration(res.getConfiguration());
        // From API 24 (N) the configuration holds a LocaleList, which is set here to the single
        // chosen locale and also made the default list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);

            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        }
        return new ContextWrapper(context);
    }

    public static boolean isRussianLocale(Context context) {
        // For example, the preference "default" on a device configured in Russian gives "ru", so
        // this returns true.
        if(getLanguage(context).equals("ru"))
            return true;
        else
            return false;
    }

}
