/*
 * Gson fills these fields directly from the JSON keys; the class has no getters and is only read
 * by re-parsing it as another bean.
 */
package com.ralrotra.soccer_android.Models;

import java.util.Map;

/**
 * A banner of the plan home page. HomeFragment reads it through Gson as a TypeOneBean, so the
 * fields keep the JSON keys of the news banners.
 */
public class BannerInfo {
    private String name;
    private String img_url;
    private String link_url;
    private int show_type;
    private Map<String, String> link_params;
}
