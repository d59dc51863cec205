/*
 * Describes a navigation target: a destination name in to_vc_name and a RouterParamsInfo bundle of
 * parameters. With no SerializedName annotations, Gson matches JSON keys to the field names
 * exactly.
 */
package com.ralrotra.soccer_android.Models;

public class RouterInfo {

    /**
     * to_vc_name :
     * params : {"matchID":1204241,"tourID":35150,"teamID":{"home":84177,"away":84173},"match_info":""}
     */

    private String to_vc_name;
    private RouterParamsInfo params;

    public String getTo_vc_name() {
        return to_vc_name;
    }
    public void setTo_vc_name(String to_vc_name) {
        this.to_vc_name = to_vc_name;
    }
    public RouterParamsInfo getParams() {
        return params;
    }
    public void setParams(RouterParamsInfo params) {
        this.params = params;
    }


}
