/*
 * Read-only holder whose fields have no setters and are filled from JSON.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Parameters of a native route opened from a Weex page: expert id, plan id, the match as JSON,
 * and the plan type (1 single, 0 parlay) of the filter page.
 */
public class RouterParamsInfo {

    /**
     * This is a long, unlike id, so an expert id beyond the int range still fits.
     */
    private long expert_id;
    private int id;
    private String match_detail_str;
    private int type;

    public long getExpert_id() {
        return expert_id;
    }

    public int getId() {
        return id;
    }

    public String getMatch_detail_str() {
        return match_detail_str;
    }

    public int getType() {
        return type;
    }
}
