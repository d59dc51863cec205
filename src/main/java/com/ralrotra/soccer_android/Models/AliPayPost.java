/*
 * Gson-mapped object carrying an order type id, a trade type and gid under snake_case keys. It
 * does not extend RealmObject, so Realm cannot store it, and its accessors only read and write the
 * three fields.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

public class AliPayPost {
        @SerializedName("order_type_id")
        private int orderTypeid;
        @SerializedName("trade_type")
        private String tradeType;
        @SerializedName("gid")
        private int gid;


        public int getOrderTypeid() {
            return orderTypeid;
        }

        public void setOrderTypeid(int orderTypeid) {
            this.orderTypeid = orderTypeid;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }
    }
