/*
 * Describes one page of a category's videos as plain data: a list of NewsBean entries, each with
 * an id, a title, cover and video URLs, comment and view counts and a creation time, all readable
 * through getters only.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

/**
 * One page of videos of a category. create_time is in seconds.
 */
public class VideoListInfo {

    /**
     * Nothing here initialises the list, so getNews returns null until something fills it.
     */
    private List<NewsBean> news;

    public List<NewsBean> getNews() {
        return news;
    }

    public static class NewsBean {
        private int id;
        private String title;
        private String cover_img_url;
        private String video_url;
        private int comment_count;
        private int view_count;
        /**
         * Held as a long, so second counts past the int limit of 2147483647 still fit; multiply by
         * 1000 for a millisecond Date.
         */
        private long create_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_img_url() {
            return cover_img_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getView_count() {
            return view_count;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
