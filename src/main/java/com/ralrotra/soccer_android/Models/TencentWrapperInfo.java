/*
 * Wraps a single TencentLoginInfo under the field name nameValuePairs, with no persistence base
 * and no annotations.
 */
package com.ralrotra.soccer_android.Models;

public class TencentWrapperInfo {
    private TencentLoginInfo nameValuePairs;

    public TencentLoginInfo getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(TencentLoginInfo nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }
}
