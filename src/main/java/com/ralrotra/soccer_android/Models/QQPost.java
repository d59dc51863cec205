/*
 * Plain holder of an access_token string and a pf string; with no @SerializedName, Gson's default
 * naming would use these field names as JSON keys.
 */
package com.ralrotra.soccer_android.Models;

public class QQPost {
    private String access_token;
    private String pf;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }
}
