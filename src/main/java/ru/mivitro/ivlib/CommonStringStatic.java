/*
 * Formats a millisecond epoch timestamp as day.month.year hours:minutes text in the device's
 * default locale.
 */
package ru.mivitro.ivlib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonStringStatic {

    public static String DateFormatForMillisecond(long millisecond) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(new Date(millisecond));
    }
}
