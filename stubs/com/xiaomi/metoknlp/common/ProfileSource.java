/* Stand-in for the Xiaomi push SDK's ProfileSource (not served by Maven here): the device's build profile (product name) for the report. */
package com.xiaomi.metoknlp.common;

import android.os.Build;

public class ProfileSource {
    public static String getProfile() {
        return Build.PRODUCT;
    }
}
