/*
 * Plain holder of a group_id string and an int msg_seq; with no @SerializedName, Gson's default
 * naming would use these field names as JSON keys.
 */
package com.ralrotra.soccer_android.Models;

public class PostWithback {
    private String group_id;
    private int msg_seq;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getMsg_seq() {
        return msg_seq;
    }

    public void setMsg_seq(int msg_seq) {
        this.msg_seq = msg_seq;
    }
}
