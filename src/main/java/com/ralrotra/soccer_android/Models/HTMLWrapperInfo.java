/*
 * Pairs a callback string with an HTMLInfo parameter object. Gson fills them from the keys
 * "callback" and "params" because no annotation renames them.
 */
package com.ralrotra.soccer_android.Models;

public class HTMLWrapperInfo {

    private String callback;

    private HTMLInfo params;

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public HTMLInfo getParams() {
        return params;
    }

    public void setParams(HTMLInfo params) {
        this.params = params;
    }
}
