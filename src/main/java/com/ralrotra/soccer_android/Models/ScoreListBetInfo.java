/*
 * Realm-storable and Serializable container for three SingleBetSiteInfo odds groups, read from the
 * JSON keys eu, as and ou. Any group whose key is absent stays null.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 这个类有
 *  eu   -- 欧赔
 *  as    -- 亚赔
 *  ou    -- 大小
 */

public class ScoreListBetInfo extends RealmObject implements Serializable {

    @SerializedName("eu")
    private SingleBetSiteInfo eu;

    public SingleBetSiteInfo getEu() {
        return eu;
    }

    public void setEu(SingleBetSiteInfo eu) {
        this.eu = eu;
    }

    public SingleBetSiteInfo getOu() {
        return ou;
    }

    public void setOu(SingleBetSiteInfo ou) {
        this.ou = ou;
    }

    public SingleBetSiteInfo getAs() {
        return as;
    }

    public void setAs(SingleBetSiteInfo as) {
        this.as = as;
    }

    /**
     * ou and as are declared after their accessors. Gson and Realm bind by field and annotation,
     * so where they sit in the class does not change parsing.
     */
    @SerializedName("ou")
    private SingleBetSiteInfo ou;
    @SerializedName("as")
    private SingleBetSiteInfo as;
}
