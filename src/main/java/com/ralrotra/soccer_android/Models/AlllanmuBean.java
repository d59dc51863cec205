/*
 * Holds one page of a news column as a list of items, each pairing an item_type with a payload
 * whose shape depends on that type.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

/**
 * One page of a news column. Each item carries an item_type and untyped data: 3 is the banner list
 * (TypeOneBean), 4 the hot-match list (TypeTwoBean), any other type one news entry
 * (TypeThreeBean). Callers re-parse data through Gson.
 */
public class AlllanmuBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private int item_type;
        /**
         * Declared as Object, so Gson fills it with generic maps and lists that must be turned
         * back into JSON and parsed again with the concrete bean for the item_type.
         */
        private Object data;

        public int getItem_type() {
            return item_type;
        }

        public Object getData() {
            return data;
        }
    }
}
