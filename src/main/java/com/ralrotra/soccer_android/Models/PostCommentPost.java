/*
 * news_id is a primitive int, so a body built without setNews_id carries 0. The reply fields are
 * boxed so that an unset one can hold null.
 */
package com.ralrotra.soccer_android.Models;

/**
 * A new comment on a news item. parent_comment_id is set when replying to a comment, reply_uid
 * too when replying to a reply; both stay null (and are left out of the body) otherwise.
 */
public class PostCommentPost {
    private int news_id;
    private String content;
    private Integer parent_comment_id;
    private Integer reply_uid;

    /**
     * Empty constructor; every value arrives through setters, so nothing is set until they are
     * called.
     */
    public PostCommentPost() {
    }

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getParent_comment_id() {
        return parent_comment_id;
    }

    public void setParent_comment_id(Integer parent_comment_id) {
        this.parent_comment_id = parent_comment_id;
    }

    public Integer getReply_uid() {
        return reply_uid;
    }

    public void setReply_uid(Integer reply_uid) {
        this.reply_uid = reply_uid;
    }
}
