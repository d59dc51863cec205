/*
 * Read-only data filled from JSON. It is like DayTaskBean but has no daily status, so there is no
 * count or limit to check.
 */
package com.ralrotra.soccer_android.Models;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A newcomer task (level 0 of the task list); it expands to its NewTaskSubBean rows.
 * desc and button_name are shown in its sub row; task_name is the key of setTaskDone.
 */
public class NewTaskBean extends AbstractExpandableItem<NewTaskSubBean> implements MultiItemEntity {

    private String task_name;
    private String name;
    private String reward;
    private String icon;
    /**
     * Gson matches the JSON key is_done; when it is absent the value is false and the task reads
     * as not done.
     */
    private boolean is_done;
    private String desc;
    private String button_name;

    @Override
    public int getItemType() {
        // Type 0 marks the expandable level; its sub rows report 1.
        return 0;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getDesc() {
        return desc;
    }

    public String getButton_name() {
        return button_name;
    }

    public String getName() {
        return name;
    }

    public String getReward() {
        return reward;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isIs_done() {
        return is_done;
    }
}
