/*
 * Read-only list filled from JSON that keeps the order it was sent in; each ItemsBean carries only
 * an id and a title.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

/**
 * The user's reading history, newest first.
 */
public class ReadHistoryBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
