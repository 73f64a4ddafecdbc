package ru.mivitro.ivlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.Locale;

public class GlobalFunctionStatic {

    /**
     * Opens the user's choice of mail app with the subject and the text filled in.
     */
    public static void SendMessageToEmail(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, subject));
    }

    public static String GetVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when the default locale's language is Russian.
     */
    public static boolean IsForRU() {
        return Locale.getDefault().getLanguage().equals("ru");
    }

    public static boolean IsNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * One grid column for each 360 dp of screen width, at least one.
     */
    public static int GetCountColumn(Context context) {
        return Math.max(1, context.getResources().getConfiguration().screenWidthDp / 360);
    }
}
