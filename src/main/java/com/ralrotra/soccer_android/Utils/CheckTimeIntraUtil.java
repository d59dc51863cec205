/*
 * Compares a message's time with the latest earlier time in a list to decide whether its time
 * label is drawn.
 */
package com.ralrotra.soccer_android.Utils;

import java.util.ArrayList;

/**
 * Decides whether a chat bubble shows its time label.
 */
public class CheckTimeIntraUtil {

    /** Messages closer than this to the previous one share its time label (seconds). */
    private static final long INTERVAL_SECONDS = 5 * 60;

    /**
     * The list holds the IM timestamps (seconds) of the messages on screen, in no fixed order.
     * The time is shown when no earlier message exists, or when the nearest earlier one is at
     * least five minutes older.
     */
    public static boolean shouldShowTime(ArrayList<Long> timelist, long timestamp) {
        // With no other messages the label always shows.
        if (timelist == null || timelist.isEmpty()) {
            return true;
        }
        // -1 means no earlier time was found; only non-negative, non-null times can replace it.
        long previous = -1;
        for (Long time : timelist) {
            // Equal times do not count as earlier, so the message's own time in the list is
            // ignored.
            if (time != null && time < timestamp && time > previous) {
                previous = time;
            }
        }
        // Example: list [100, 400], timestamp 500: previous is 400, only 100 s apart, so false; at
        // 700 the gap is 300 and the result is true.
        return previous < 0 || timestamp - previous >= INTERVAL_SECONDS;
    }
}
