/*
 * Two pure string helpers for sizing names in narrow views: one looks for CJK ideographs, the
 * other truncates.
 */
package com.ralrotra.soccer_android.Utils;

/**
 * Text helpers for team, league and country names shown in narrow views.
 */
public class StringUtil {

    /**
     * True when the text contains at least one CJK character. Callers use it to pick a shorter
     * cut for Chinese names (7) than for Latin ones (14), as a Chinese character is about twice as
     * wide. Null or empty text is not Chinese.
     */
    public static boolean isChinese(String str) {
        if (str == null) {
            return false;
        }
        // Stops at the first match, and an empty string never enters the loop. Each UTF-16 unit is
        // tested alone, so ideographs beyond the Basic Multilingual Plane count as surrogates, not
        // CJK.
        for (int i = 0; i < str.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(str.charAt(i));
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cuts the text to at most maxLength characters, with no ellipsis. Shorter text and null are
     * returned unchanged.
     */
    public static String subString(String str, int maxLength) {
        if (str == null || maxLength < 0 || str.length() <= maxLength) {
            return str;
        }
        // For example, "Manchester United" with 14 gives "Manchester Uni"; a negative maxLength
        // returns the text unchanged.
        return str.substring(0, maxLength);
    }
}
