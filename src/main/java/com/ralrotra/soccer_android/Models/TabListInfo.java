/*
 * Gson-filled, read-only wrapper. column_list is null when the key is missing, so check it before
 * iterating.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

/**
 * News columns shown as tabs on the home page, in display order.
 */
public class TabListInfo {

    private List<ColumnListBean> column_list;

    public List<ColumnListBean> getColumn_list() {
        return column_list;
    }

    public static class ColumnListBean {
        /**
         * This is an int, so a missing id reads as 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
