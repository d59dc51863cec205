/*
 * Gson-filled, read-only order whose first six fields each match one PayReq field: app id, partner
 * id, prepay id, nonce string, timestamp and sign.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order: the fields of the PayReq plus the order number used to poll the result.
 */
public class WXPayInfo {

    @SerializedName("appid")
    private String appid;

    @SerializedName("partnerid")
    private String partnerid;

    @SerializedName("prepayid")
    private String prepayid;

    @SerializedName("noncestr")
    private String noncestr;

    /**
     * Kept as a string, the type PayReq's timestamp field takes, so no conversion is needed.
     */
    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("sign")
    private String sign;

    /**
     * The Java name differs from the key "out_trade_no", so keep the annotation when renaming.
     */
    @SerializedName("out_trade_no")
    private String tradeNo;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
