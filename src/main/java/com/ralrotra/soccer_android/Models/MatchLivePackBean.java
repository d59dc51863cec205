/*
 * Read-only entry filled from JSON with no setters. Callers must check link_url for null before
 * opening it in-app.
 */
package com.ralrotra.soccer_android.Models;

/**
 * One way to watch a match: a chat group or a video source. link_url opens in-app (null when the
 * source is external); source_url is opened by an outside player.
 */
public class MatchLivePackBean {

    private String name;
    private String head_img;
    private String link_url;
    private String source_url;

    public String getName() {
        return name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getSource_url() {
        return source_url;
    }
}
