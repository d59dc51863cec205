/*
 * The outer class has no fields, so the nested TodayBean is the usable type, parsed wherever the
 * today part appears.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

/**
 * Data-analysis summary of the home page; its today part is also embedded in HeadPageInfo.
 */
public class HomeFxBean {

    /**
     * The rows of the home data-analysis card, as MultipleItemHomeFxdapter shows them.
     */
    public static class TodayBean {
        private List<FxDiyBean> list;

        public List<FxDiyBean> getList() {
            return list;
        }
    }
}
