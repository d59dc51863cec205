/*
 * Carries a comment id and a like flag; with no annotations, Gson would write them under the keys
 * "comment_id" and "like".
 */
package com.ralrotra.soccer_android.Models;

public class DianzanPost {
    private int comment_id;
    private boolean like;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public boolean getLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
