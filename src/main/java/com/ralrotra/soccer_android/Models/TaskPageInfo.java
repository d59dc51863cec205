/*
 * Read-only payload filled by Gson. Each list is null, not empty, when its key is missing, so
 * check before iterating.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

/**
 * Payload of the task page call: the daily and newcomer tasks, the user's points and the points
 * earned by done tasks that are not claimed yet.
 */
public class TaskPageInfo {

    private List<DayTaskBean> day_tasks;
    private List<NewTaskBean> new_tasks;
    /**
     * Both totals are ints and read as 0 when absent. unclaimed_point is kept apart from point.
     */
    private int point;
    private int unclaimed_point;

    public List<DayTaskBean> getDay_tasks() {
        return day_tasks;
    }

    public List<NewTaskBean> getNew_tasks() {
        return new_tasks;
    }

    public int getPoint() {
        return point;
    }

    public int getUnclaimed_point() {
        return unclaimed_point;
    }
}
