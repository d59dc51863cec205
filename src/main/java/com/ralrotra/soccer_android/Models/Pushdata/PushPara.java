/*
 * Plain data holder with a long eid and an int rcmd_id, each exposed through a getter and setter
 * that store and return values unchanged.
 */
package com.ralrotra.soccer_android.Models.Pushdata;

public class PushPara {
    private long eid;
    private int rcmd_id;

    public long getEid() {
        return eid;
    }

    public void setEid(long eid) {
        this.eid = eid;
    }

    public int getRcmd_id() {
        return rcmd_id;
    }

    public void setRcmd_id(int rcmd_id) {
        this.rcmd_id = rcmd_id;
    }
}
