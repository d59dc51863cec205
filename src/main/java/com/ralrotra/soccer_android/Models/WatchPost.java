/*
 * Written under the key "eid"; the body never says which way to switch.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Follows or unfollows the expert with this id.
 */
public class WatchPost {
    /**
     * A long, matching the expert id that ExpertDetailActivity holds.
     */
    private long eid;

    public void setEid(long eid) {
        this.eid = eid;
    }
}
