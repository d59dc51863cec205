/*
 * Wraps a single guide_url string with a getter and setter.
 */
package com.ralrotra.soccer_android.Models;

public class WxOnceUrlBean {
    private String guide_url;

    public String getGuide_url() {
        return guide_url;
    }

    public void setGuide_url(String guide_url) {
        this.guide_url = guide_url;
    }
}
