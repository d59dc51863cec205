/*
 * Score breakdown of a match by period: p1 to p4, total, ft, ap and ot each hold a ResultInfo
 * parsed from the JSON key of the same name. It is a RealmObject, so it can be stored in Realm,
 * and it also declares Serializable.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if each non-null ResultInfo it references is
 * serializable as well.
 */
public class PeriodsInfo extends RealmObject  implements Serializable {
    @SerializedName("p2")
    private ResultInfo p2;
    @SerializedName("p3")
    private ResultInfo p3;
    @SerializedName("p4")
    private ResultInfo p4;
    @SerializedName("total")
    private ResultInfo total;
    @SerializedName("p1")
    private ResultInfo p1;
    @SerializedName("ft")
    private ResultInfo ft;
    @SerializedName("ap")
    private ResultInfo ap;
    @SerializedName("ot")
    private ResultInfo ot;

    public ResultInfo getP2() {
        return p2;
    }

    public void setP2(ResultInfo p2) {
        this.p2 = p2;
    }

    public ResultInfo getP3() {
        return p3;
    }

    public void setP3(ResultInfo p3) {
        this.p3 = p3;
    }

    public ResultInfo getP4() {
        return p4;
    }

    public void setP4(ResultInfo p4) {
        this.p4 = p4;
    }

    public ResultInfo getTotal() {
        return total;
    }

    public void setTotal(ResultInfo total) {
        this.total = total;
    }

    public ResultInfo getP1() {
        return p1;
    }

    public void setP1(ResultInfo p1) {
        this.p1 = p1;
    }

    public ResultInfo getFt() {
        return ft;
    }

    public void setFt(ResultInfo ft) {
        this.ft = ft;
    }

    public ResultInfo getAp() {
        return ap;
    }

    public void setAp(ResultInfo ap) {
        this.ap = ap;
    }

    public ResultInfo getOt() {
        return ot;
    }

    public void setOt(ResultInfo ot) {
        this.ot = ot;
    }
}
