/*
 * Read-only banner data filled by Gson; show_type decides how link_url is used. For example,
 * link_url ending in "/expert" with show_type 1 names the native page "expert".
 */
package com.ralrotra.soccer_android.Models;

/**
 * A home banner. show_type 1 opens a native (Weex) page named by the last segment of link_url,
 * 2 opens link_url as a web page. link_params may be null.
 */
public class TypeOneBean {

    private String name;
    private String img_url;
    private String link_url;
    /**
     * An int, so a missing show_type reads as 0, which is neither 1 nor 2.
     */
    private int show_type;
    private LinkParamsBean link_params;

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public int getShow_type() {
        return show_type;
    }

    public LinkParamsBean getLink_params() {
        return link_params;
    }

    /**
     * Either value may be absent (null).
     */
    public static class LinkParamsBean {
        /**
         * Boxed so that a missing key stays null rather than 0. Unboxing without a null check
         * throws NullPointerException.
         */
        private Long eid;
        private Integer id;

        public Long getEid() {
            return eid;
        }

        public Integer getId() {
            return id;
        }
    }
}
