package com.drabenia.socigalgame.joying.basic.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a server timestamp given as text (Unix seconds) with a date pattern. */
public class DateUtil {

    public static String format(String seconds, String pattern) {
        long millis = Long.parseLong(seconds.trim()) * 1000L;
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTime(String seconds, String pattern) {
        return format(seconds, pattern);
    }

    public static String formatDate(String seconds, String pattern) {
        return format(seconds, pattern);
    }
}
