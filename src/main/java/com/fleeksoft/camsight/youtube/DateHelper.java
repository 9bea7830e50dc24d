package com.fleeksoft.camsight.youtube;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateHelper {
    private static final Pattern ISO_DURATION =
            Pattern.compile("P(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?");

    /**
     * The current time in the given pattern, e.g. "yyyyMMdd" gives "20180501".
     */
    public static String getDateFormate(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * Today as "yyyy-MM-dd"; it changes once a day.
     */
    public static String currentDate() {
        return getDateFormate("yyyy-MM-dd");
    }

    /**
     * "PT4M13S" gives "4:13", "PT1H2M3S" gives "1:02:03"; null or an unreadable value gives "".
     */
    public static String getDuration(Context context, String isoDuration) {
        Matcher m = isoDuration == null ? null : ISO_DURATION.matcher(isoDuration);
        if (m == null || !m.matches()) return "";
        long hours = number(m.group(1)) * 24 + number(m.group(2));
        long minutes = number(m.group(3));
        long seconds = number(m.group(4));
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    private static long number(String group) {
        return group == null ? 0 : Long.parseLong(group);
    }
}
