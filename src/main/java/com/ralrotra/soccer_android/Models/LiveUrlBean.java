/*
 * Holds a single live_url string, bound from the JSON key of that name and null when the key is
 * absent.
 */
package com.ralrotra.soccer_android.Models;

public class LiveUrlBean {

    private String live_url;

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }
}
