/*
 * Read-only holder filled from the page's JSON. Absent keys stay null, so a picture share can
 * leave the link-card fields null, and the reverse.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Red-packet share content handed over by a Weex page: a picture to share, or a link card (icon,
 * title, description, link).
 */
public class HongBaoInfo {

    private String img_url;
    private String icon;
    private String title;
    private String desc;
    private String link;

    public String getImg_url() {
        return img_url;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }
}
