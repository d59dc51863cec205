/*
 * Request body holding one string, written under "task_name". The getter lets the caller read back
 * the name it set.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Marks a task as done, by name (e.g. "share_news", "share_rcmd").
 */
public class TaskNamePost {
    private String task_name;

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }
}
