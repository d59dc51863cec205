package com.ralrotra.soccer_android.Models;

/**
 * Data-analysis summary of the home page; its today part is also embedded in HeadPageInfo.
 * Nothing reads the content yet.
 */
public class HomeFxBean {

    public static class TodayBean {
    }
}
