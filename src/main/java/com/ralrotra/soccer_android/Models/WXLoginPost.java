/*
 * Plain two-field holder for code and pf, bound to JSON keys of the same names. When serialized
 * with Gson's default settings, a null field is left out of the output.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

public class WXLoginPost {
    @SerializedName("code")
    private String code;
    @SerializedName("pf")
    private String pf;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }
}
