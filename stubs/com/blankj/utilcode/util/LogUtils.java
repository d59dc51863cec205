/* Stand-in for AndroidUtilCode's LogUtils (not served by Maven here): only the members this app calls. */
package com.blankj.utilcode.util;

import android.util.Log;

/**
 * Writes to android.util.Log. The contents are joined with spaces (null prints as "null"); the
 * untagged calls use the calling class's simple name as the tag.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(Object... contents) {
        // These are plain Log calls; the library adds a header with the thread and the caller's
        // position, and it obeys its global log switch.
        Log.d(callerTag(), join(contents));
    }

    public static void dTag(String tag, Object... contents) {
        Log.d(tag, join(contents));
    }

    public static void iTag(String tag, Object... contents) {
        Log.i(tag, join(contents));
    }

    private static String join(Object[] contents) {
        if (contents == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(contents[i]);
        }
        return sb.toString();
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // [0] is callerTag, [1] is d, [2] is the caller.
        if (stack.length > 2) {
            String name = stack[2].getClassName();
            name = name.substring(name.lastIndexOf('.') + 1);
            int inner = name.indexOf('$');
            return inner > 0 ? name.substring(0, inner) : name;
        }
        return "LogUtils";
    }
}
