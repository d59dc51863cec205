/*
 * Immutable row: the constructor is the only writer of desc and button_name, so a change of text
 * needs a new instance.
 */
package com.ralrotra.soccer_android.Models;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The detail row under a newcomer task: description and the label of its action button.
 */
public class NewTaskSubBean implements MultiItemEntity {

    private String desc;
    private String button_name;

    public NewTaskSubBean(String desc, String button_name) {
        this.desc = desc;
        this.button_name = button_name;
    }

    @Override
    public int getItemType() {
        // Type 1 keeps it apart from the type-0 task it sits under.
        return 1;
    }

    public String getDesc() {
        return desc;
    }

    public String getButton_name() {
        return button_name;
    }
}
