/*
 * Gson-filled, read-only wrapper whose single news object serves both articles and videos. An
 * entry without a video_url key leaves that field null.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Article or video detail: html_url is relative to the API server, create_time is in seconds.
 */
public class WebviewInfo {

    private NewsBean news;

    public NewsBean getNews() {
        return news;
    }

    public static class NewsBean {
        private int id;
        private String title;
        /**
         * Relative, so join it to the API server's base URL before loading it in a web view.
         */
        private String html_url;
        private String cover_img_url;
        private int comment_count;
        private String source_name;
        /**
         * Seconds, so multiply by 1000 for millisecond time APIs.
         */
        private long create_time;
        private String video_url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getHtml_url() {
            return html_url;
        }

        public String getCover_img_url() {
            return cover_img_url;
        }

        public int getComment_count() {
            return comment_count;
        }

        public String getSource_name() {
            return source_name;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
