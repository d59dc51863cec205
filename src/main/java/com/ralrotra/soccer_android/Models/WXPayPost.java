/*
 * Request body with a platform string pf, an order type id and a gid, each bound to a JSON key by
 * Gson's SerializedName.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

public class WXPayPost {

    @SerializedName("pf")
    private String pf;

    /**
     * The Java name orderTypeId is written and read as order_type_id in JSON; the other two keys
     * match their field names.
     */
    @SerializedName("order_type_id")
    private int orderTypeId;

    @SerializedName("gid")
    private int gid;

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public int getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }
}
