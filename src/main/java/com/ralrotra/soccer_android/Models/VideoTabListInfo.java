/*
 * Gson-filled, read-only list of categories; each id names a category and title is its tab label.
 * The list is null when the key is missing.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

/**
 * Video categories shown as tabs on the video page, in display order.
 */
public class VideoTabListInfo {

    private List<CategorySingleVideoListBean> category_single_video_list;

    public List<CategorySingleVideoListBean> getCategory_single_video_list() {
        return category_single_video_list;
    }

    public static class CategorySingleVideoListBean {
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
