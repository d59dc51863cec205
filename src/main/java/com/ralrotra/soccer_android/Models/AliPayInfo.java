/*
 * Holds the signed order string from the "order_info" key, which is passed unchanged to the Alipay
 * SDK.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of the Alipay order call: the signed order string the Alipay SDK is handed.
 */
public class AliPayInfo {
    @SerializedName("order_info")
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
