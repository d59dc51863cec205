/*
 * Turns epoch times into display strings: fixed patterns through dateTransmitsCommon, the start of
 * the local day, a live match clock and a relative "time ago" label. The last two read the system
 * clock, so their output changes between calls; both take seconds and convert them to milliseconds
 * before comparing.
 */
package com.ralrotra.soccer_android.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time labels. Millisecond inputs are named ms, second inputs (the server's uts and
 * create/post times) are named seconds. Everything uses the device's default time zone.
 */
public class DateUtil {

    /**
     * Full date and time, "yyyy-MM-dd HH:mm" (the hot-match cards on the news home page).
     */
    public static String dateTransmits(long ms) {
        return dateTransmitsCommon(ms, "yyyy-MM-dd HH:mm");
    }

    /**
     * Formats the millisecond time with the given SimpleDateFormat pattern.
     */
    public static String dateTransmitsCommon(long ms, String pattern) {
        // A new formatter per call, so no SimpleDateFormat state is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }

    /**
     * Short start time for match rows and odds changes, "MM-dd HH:mm".
     */
    public static String dateTransmitsSub(long ms) {
        return dateTransmitsCommon(ms, "MM-dd HH:mm");
    }

    /**
     * Local midnight of the day holding the given time, in milliseconds.
     */
    public static long getStartTimeOfDay(long ms) {
        // Keeps the date of ms in the default zone and zeroes the time fields; e.g. 14:35:20.500
        // becomes 00:00:00.000 of the same day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Live clock of a football match from its kick-off time (seconds). Before kick-off it is
     * "未开"; then the minute of the first half ("23'"), "中场" for the 15-minute break, the
     * minute of the second half ("67'", counted on from 46), and "完场" once 90 minutes of play
     * and the break have passed. Stoppage time is not known here, so it is not counted.
     */
    public static String matchLivingTime(long seconds) {
        long now = System.currentTimeMillis();
        long kickOff = seconds * 1000L;
        if (now < kickOff) {
            return "未开";
        }
        // The +1 makes the first minute read 1'. Example: 50 min 10 s after kick-off gives 51,
        // "中场"; 60 min gives 61, "46'"; 104 min 59 s gives 105, "90'"; 105 min gives 106, "完场".
        long minutes = (now - kickOff) / 60000L + 1;
        if (minutes <= 45) {
            return minutes + "'";
        }
        if (minutes <= 60) {
            return "中场";
        }
        if (minutes <= 105) {
            return (minutes - 15) + "'";
        }
        return "完场";
    }

    /**
     * Relative time of a post or comment (seconds): "刚刚" under a minute, "N分钟前" under an hour,
     * "N小时前" under a day, then "MM-dd HH:mm" in the current year and "yyyy-MM-dd" before it.
     * A time in the future counts as "刚刚".
     */
    public static String rcmdTime(long seconds) {
        long ms = seconds * 1000L;
        long diff = System.currentTimeMillis() - ms;
        // Examples: 150 s ago gives "2分钟前"; 5 h 59 min ago gives "5小时前", as integer division
        // rounds down.
        if (diff < 60000L) {
            return "刚刚";
        }
        if (diff < 3600000L) {
            return diff / 60000L + "分钟前";
        }
        if (diff < 86400000L) {
            return diff / 3600000L + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(ms);
        // Compares calendar years in the default zone, so a post from late last year that is over
        // a day old shows the full date.
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return dateTransmitsCommon(ms, "MM-dd HH:mm");
        }
        return dateTransmitsCommon(ms, "yyyy-MM-dd");
    }
}
