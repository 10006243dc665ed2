/*
 * Formats a Date as an ISO-8601-style timestamp with millisecond precision and a colon-separated
 * zone offset, through a static helper on a class that can't be instantiated.
 */
package ru.melrano.mobile.clickstream.utils;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AnalyticsTimeFormatUtils {
    public static final Locale RU_LOCALE = new Locale("RU");

    public AnalyticsTimeFormatUtils() {
        throw new UnsupportedOperationException("Can't create new instance!");
    }

    @NonNull
    public static String formatDate(@NonNull Date date) {
        // A new formatter per call avoids sharing a SimpleDateFormat, which isn't thread-safe; "Z"
        // yields an offset such as "+0300", so inserting before the last two characters gives
        // "+03:00".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", RU_LOCALE);
        StringBuilder builder = new StringBuilder(format.format(date));
        // Turn the "+hhmm" zone offset into "+hh:mm"
        builder.insert(builder.length() - 2,
                ":");
        return builder.toString();
    }
}
