/*
 * Gson wrapper exposing the JSON array under match_list as a List of AttentionBean, which is null
 * when that key is absent.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

public class AttentionBeanWrapper {
    private List<AttentionBean> match_list;

    public List<AttentionBean> getMatch_list() {
        return match_list;
    }

    public void setMatch_list(List<AttentionBean> match_list) {
        this.match_list = match_list;
    }
}
