/*
 * Gson fills the news fields, and the caller sets item_type afterwards with setItem_type.
 * getItemType then returns that value, so the adapter's view type depends on that call happening
 * before the item is shown.
 */
package com.ralrotra.soccer_android.Models;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A news entry of a column. news_type 1 and 3 are articles, 2 is a video. item_type is copied from
 * the column item by the caller and is the adapter's view type (1 news, 2 video, 5 three
 * pictures). create_time is in seconds.
 */
public class TypeThreeBean implements MultiItemEntity {

    private int id;
    private int news_type;
    /**
     * If nothing sets it, it stays 0 and matches none of the view types 1, 2 or 5.
     */
    private int item_type;
    private String title;
    private String cover_img_url;
    /**
     * Picture URLs; null when the key is missing.
     */
    private List<String> pics;
    private long create_time;
    private int view_count;
    private int comment_count;
    private String category_hot_name;
    /**
     * Gson maps the JSON key "is_top" onto this field name, which is why the getter is isIs_top.
     */
    private boolean is_top;

    @Override
    public int getItemType() {
        return item_type;
    }

    public int getId() {
        return id;
    }

    public int getNews_type() {
        return news_type;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_img_url() {
        return cover_img_url;
    }

    public List<String> getPics() {
        return pics;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getView_count() {
        return view_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getCategory_hot_name() {
        return category_hot_name;
    }

    public boolean isIs_top() {
        return is_top;
    }
}
