/*
 * List item for a multi-type adapter. getItemType always returns 1, so every reply is given the
 * level-1 view type. After Gson fills it, only like, like_count, loadMore and selected have
 * setters that let the list change them. The nested UserBean and FromUserBean hold the author, the
 * user replied to and the from user.
 */
package com.ralrotra.soccer_android.Models;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A reply under a top-level comment (level 1 of the expandable comment list). like is null when
 * the server does not say; loadMore marks the reply row that shows the "more replies" link.
 * user.uid is a string, from_user.uid an int. floor comes only with a posted top-level comment
 * (PushSubmentInfo) and is carried on when it is turned into a CommentsBeanIn.
 */
public class SubsBeanIn implements MultiItemEntity {

    private int id;
    private int parent_comment_id;
    private String content;
    private int floor;
    private long create_time;
    /**
     * Boxed so that three states stay apart: true, false and unknown (null). Check for null before
     * unboxing.
     */
    private Boolean like;
    private int like_count;
    private UserBean user;
    private FromUserBean from_user;
    /**
     * Shares UserBean with user, so its uid is a string too.
     */
    private UserBean reply_user;
    /**
     * Boxed: isLoadMore folds null into false, while getLoadMore returns the raw value and can be
     * null.
     */
    private Boolean loadMore;
    /**
     * A primitive, so it starts false and changes only through setSelected or a "selected" key in
     * the JSON.
     */
    private boolean selected;

    public SubsBeanIn() {
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public int getId() {
        return id;
    }

    public int getParent_comment_id() {
        return parent_comment_id;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public Boolean getLike() {
        return like;
    }

    public void setLike(Boolean like) {
        this.like = like;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public UserBean getUser() {
        return user;
    }

    public FromUserBean getFrom_user() {
        return from_user;
    }

    public UserBean getReply_user() {
        return reply_user;
    }

    public Boolean getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(Boolean loadMore) {
        this.loadMore = loadMore;
    }

    public boolean isLoadMore() {
        // Null-safe: a reply never marked reads as false.
        return loadMore != null && loadMore;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class UserBean {
        private String uid;
        private String nick_name;
        private String avatar;

        public String getUid() {
            return uid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public static class FromUserBean {
        private int uid;
        private String username;

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }
    }
}
