/*
 * Holds per-platform route strings for android, weex and ios plus an int link_type, as plain
 * fields with getters and setters that store and return values unchanged.
 */
package com.ralrotra.soccer_android.Models.Pushdata;

public class RouteInfo {
    private String android;
    private String weex;
    private String ios;
    /**
     * An int, so it reads 0 when never set, while the string fields read null.
     */
    private int link_type;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getWeex() {
        return weex;
    }

    public void setWeex(String weex) {
        this.weex = weex;
    }

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }
}
