/*
 * Comment data filled from JSON. Only like, like_count and selected have setters, so screens can
 * change them in place and the row updates without reloading the list.
 */
package com.ralrotra.soccer_android.Models;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A top-level comment (level 0 of the expandable comment list); its replies arrive in subs and are
 * added as sub items by the screens. like is null when the server does not say.
 */
public class CommentsBeanIn extends AbstractExpandableItem<SubsBeanIn> implements MultiItemEntity {

    private int id;
    private String content;
    private int floor;
    private long create_time;
    /**
     * Boxed Boolean, so a missing value stays null rather than false; callers must check for null
     * before unboxing.
     */
    private Boolean like;
    private int like_count;
    /**
     * Uses the UserBean type of replies, so one user type serves both levels of the list.
     */
    private SubsBeanIn.UserBean user;
    private List<SubsBeanIn> subs;
    /**
     * Unlike the server fields it has a setter, and it starts as false.
     */
    private boolean selected;

    @Override
    public int getItemType() {
        // The constant 0 gives every instance the level-0 layout of the multi-type adapter.
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getFloor() {
        return floor;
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

    public SubsBeanIn.UserBean getUser() {
        return user;
    }

    public List<SubsBeanIn> getSubs() {
        return subs;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
