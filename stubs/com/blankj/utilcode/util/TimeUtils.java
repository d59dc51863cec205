/* Stand-in for AndroidUtilCode's TimeUtils (not served by Maven here): only the members this app calls. */
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.util.Date;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** Current time in milliseconds since the epoch. */
    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /** Current time formatted with the given format. */
    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }
}
