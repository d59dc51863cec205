/*
 * Realm-storable odds record for one betting site. Gson fills the live, today, early and half
 * strings from JSON. The remaining fields hold return rates and Kelly values for the early and
 * live phases, a site name and three integer deltas. Those fields have no annotation, so they bind
 * only to JSON keys spelled exactly like the field names; otherwise they stay 0, 0.0 or null until
 * a setter runs.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class SingleBetSiteInfo extends RealmObject implements Serializable {

    /**
     * Each odds string is stored as received; nothing in this class parses or splits it.
     */
    @SerializedName("live")
    private String live;
    @SerializedName("today")
    private String today;
    @SerializedName("early")
    private String early;
    @SerializedName("half")
    private String half;


    /**
     * returnRate
     **/
    private float returnRateEarly;
    /**
     * The early and live return rates are independent floats, both starting at 0.0. Because they
     * are floats, a value such as 0.95 is held only approximately.
     */
    private float returnRateLive;

    /**
     * 机率
     **/
    private String KellyEarly;
    /**
     * The Kelly values are stored as strings, so their number format is whatever the setter was
     * given, and null means never set.
     */
    private String KellyLive;

    /**
     * 名字
     **/
    private String siteName;

    /**
     * Three integers whose meaning this class does not fix. Each defaults to 0, so an unset delta
     * cannot be told apart from a change of zero.
     */
    private int deltaData1;
    private int deltaData2;
    private int deltaData3;


    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }


    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }


    public String getEarly() {
        return early;
    }

    public void setEarly(String early) {
        this.early = early;
    }


    public String getHalf() {
        return half;
    }

    public void setHalf(String half) {
        this.half = half;
    }


    public float getReturnRateEarly() {
        return returnRateEarly;
    }

    public void setReturnRateEarly(float returnRate) {
        this.returnRateEarly = returnRate;
    }

    public float getReturnRateLive() {
        return returnRateLive;
    }

    public void setReturnRateLive(float returnRate) {
        returnRateLive = returnRate;
    }

    public String getKellyEarly() {
        return KellyEarly;
    }

    public void setKellyEarly(String kelly) {
        KellyEarly = kelly;
    }


    public String getKellyLive() {
        return KellyLive;
    }

    public void setKellyLive(String kelly) {
        KellyLive = kelly;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public int getDeltaData1() {
        return deltaData1;
    }

    public void setDeltaData1(int delta) {
        deltaData1 = delta;
    }

    public int getDeltaData2() {
        return deltaData2;
    }

    public void setDeltaData2(int delta) {
        deltaData2 = delta;
    }

    public int getDeltaData3() {
        return deltaData3;
    }

    public void setDeltaData3(int delta) {
        deltaData3 = delta;
    }
}
