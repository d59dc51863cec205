/*
 * Realm-stored league table filled by Gson. It holds table rows of TeamRankInfo, a RulesInfo,
 * round counters, a season id, a category and a tournament. totalrows and tablerows are filled
 * independently, so the count need not equal the list size. Each field has a getter and setter,
 * and tournament is declared below its accessors with no difference in binding.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class StatisticsInfo extends RealmObject {

    @SerializedName("totalrows")
    private int totalrows;
    /**
     * seasonid is a String here, while SeasonInfo and SingleMatchInfo hold season ids as int, so
     * comparing them needs a conversion.
     */
    @SerializedName("seasonid")
    private String seasonid;
    /**
     * maxrounds and currentround default to 0 if absent. A value such as currentround 20 of
     * maxrounds 38 is stored as given, and nothing checks that currentround stays at or below
     * maxrounds.
     */
    @SerializedName("maxrounds")
    private int maxrounds;
    /**
     * Rows keep the order of the tablerows array, and an absent key leaves the list null rather
     * than empty.
     */
    @SerializedName("tablerows")
    private RealmList<TeamRankInfo> tablerows;
    @SerializedName("rules")
    private RulesInfo rules;
    @SerializedName("currentround")
    private int currentround;
    /**
     * The declared type is spelled CategroyInfo, and references to it must use that spelling.
     */
    @SerializedName("realcategory")
    private CategroyInfo realcategory;

    public CategroyInfo getRealcategory() {
        return realcategory;
    }

    public void setRealcategory(CategroyInfo realcategory) {
        this.realcategory = realcategory;
    }

    public int getCurrentround() {
        return currentround;
    }

    public void setCurrentround(int currentround) {
        this.currentround = currentround;
    }

    public RulesInfo getRules() {
        return rules;
    }

    public void setRules(RulesInfo rules) {
        this.rules = rules;
    }

    public int getMaxrounds() {
        return maxrounds;
    }

    public void setMaxrounds(int maxrounds) {
        this.maxrounds = maxrounds;
    }

    public TournamentInfo getTournament() {
        return tournament;
    }

    public void setTournament(TournamentInfo tournament) {
        this.tournament = tournament;
    }

    @SerializedName("tournament")
    private TournamentInfo tournament;

    public RealmList<TeamRankInfo> getTablerows() {
        return tablerows;
    }

    public void setTablerows(RealmList<TeamRankInfo> tablerows) {
        this.tablerows = tablerows;
    }



    public String getSeasonid() {
        return seasonid;
    }

    public void setSeasonid(String seasonid) {
        this.seasonid = seasonid;
    }

    public int getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(int totalrows) {
        this.totalrows = totalrows;
    }


}
