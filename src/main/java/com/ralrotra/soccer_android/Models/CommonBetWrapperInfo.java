/*
 * Holds three lists of CommonBetInfo entries and one single CommonBetInfo as a Realm-persisted
 * record, reached only through plain getters and setters.
 */
package com.ralrotra.soccer_android.Models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class CommonBetWrapperInfo extends RealmObject {
    private RealmList<CommonBetInfo> europe;

    private RealmList<CommonBetInfo> asian;

    private RealmList<CommonBetInfo> overunder;

    private CommonBetInfo teams_info;

    public CommonBetInfo getTeams_info() {
        return teams_info;
    }

    public void setTeams_info(CommonBetInfo teams_info) {
        this.teams_info = teams_info;
    }

    public RealmList<CommonBetInfo> getEurope() {
        return europe;
    }

    public void setEurope(RealmList<CommonBetInfo> europe) {
        this.europe = europe;
    }

    public RealmList<CommonBetInfo> getAsian() {
        return asian;
    }

    public void setAsian(RealmList<CommonBetInfo> asian) {
        this.asian = asian;
    }

    public RealmList<CommonBetInfo> getOverunder() {
        return overunder;
    }

    public void setOverunder(RealmList<CommonBetInfo> overunder) {
        this.overunder = overunder;
    }
}
