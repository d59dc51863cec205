/*
 * Holds one team's ranking statistics as a Realm-persisted object: three links, to AnalysisInfo,
 * TeamInfo and PromotionInfo, plus integer counts kept separately for home, away and total. Every
 * member is a plain field with a getter and setter. No method computes, checks or syncs one value
 * from another, so callers must set each split themselves. No field carries @SerializedName, so a
 * Gson mapping would have to use these exact field names as keys.
 */
package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

// 球队排名信息
public class TeamRankInfo extends RealmObject {
    /**
     * Link to another Realm object; null is allowed and means there is no linked row.
     */
    private AnalysisInfo analysis;
    /**
     * The position counts for home, away and overall (pos) are stored apart from the sortPosition
     * fields. Nothing here keeps pos equal to sortPositionTotal or orders rows by either one.
     */
    private int posHome;
    /**
     * Goal difference is stored, not derived. After setGoalsForTotal(30) and
     * setGoalsAgainstTotal(20), goalDiffTotal keeps its old value, 0 on a fresh object, until
     * setGoalDiffTotal(10) is called.
     */
    private int goalDiffTotal;
    /**
     * An int field that is never set reads 0, so a team with no home losses looks the same as one
     * whose lossHome was never filled.
     */
    private int lossHome;
    /**
     * Totals are not summed from the splits: setting pointsHome to 20 and pointsAway to 15 leaves
     * pointsTotal unchanged rather than making it 35.
     */
    private int pointsTotal;
    private int drawHome;
    private int goalsAgainstHome;
    private int sortPositionTotal;
    private int pos;
    private int pointsHome;
    private int winTotal;
    /**
     * home, total and away are bare ints whose meaning this class does not fix; like the other
     * ints they default to 0.
     */
    private int home;
    private int total;
    private int goalsForTotal;
    private int away;
    private int sortPositionHome;
    private int goalsForHome;
    private int posAway;
    private int pointsAway;
    private int goalsAgainstAway;
    private int goalsAgainstTotal;
    private int drawAway;
    private int winHome;
    private int drawTotal;
    private int goalDiffHome;
    private int winAway;
    private int lossTotal;
    private int goalsForAway;
    private int goalDiffAway;
    private int lossAway;
    private int sortPositionAway;
    /**
     * The team and promotion links may be null, so check them before reading through them.
     */
    private TeamInfo team;
    private PromotionInfo promotion;

    /**
     * On a Realm-managed instance, the generated proxy overrides these accessors to read the
     * database. Go through them rather than the fields, and only on the thread that owns the
     * Realm.
     */
    public AnalysisInfo getAnalysis() {
        return analysis;
    }

    /**
     * On a managed instance, every setter must run inside a Realm write transaction; outside one,
     * Realm throws IllegalStateException.
     */
    public void setAnalysis(AnalysisInfo analysis) {
        this.analysis = analysis;
    }

    public int getPosHome() {
        return posHome;
    }

    public void setPosHome(int posHome) {
        this.posHome = posHome;
    }

    public int getGoalDiffTotal() {
        return goalDiffTotal;
    }

    public void setGoalDiffTotal(int goalDiffTotal) {
        this.goalDiffTotal = goalDiffTotal;
    }

    public int getLossHome() {
        return lossHome;
    }

    public void setLossHome(int lossHome) {
        this.lossHome = lossHome;
    }

    public int getPointsTotal() {
        return pointsTotal;
    }

    public void setPointsTotal(int pointsTotal) {
        this.pointsTotal = pointsTotal;
    }

    public int getDrawHome() {
        return drawHome;
    }

    public void setDrawHome(int drawHome) {
        this.drawHome = drawHome;
    }

    public int getGoalsAgainstHome() {
        return goalsAgainstHome;
    }

    public void setGoalsAgainstHome(int goalsAgainstHome) {
        this.goalsAgainstHome = goalsAgainstHome;
    }

    public int getSortPositionTotal() {
        return sortPositionTotal;
    }

    public void setSortPositionTotal(int sortPositionTotal) {
        this.sortPositionTotal = sortPositionTotal;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getPointsHome() {
        return pointsHome;
    }

    public void setPointsHome(int pointsHome) {
        this.pointsHome = pointsHome;
    }

    public int getWinTotal() {
        return winTotal;
    }

    public void setWinTotal(int winTotal) {
        this.winTotal = winTotal;
    }

    public int getHome() {
        return home;
    }

    public void setHome(int home) {
        this.home = home;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getGoalsForTotal() {
        return goalsForTotal;
    }

    public void setGoalsForTotal(int goalsForTotal) {
        this.goalsForTotal = goalsForTotal;
    }

    public int getAway() {
        return away;
    }

    public void setAway(int away) {
        this.away = away;
    }

    public int getSortPositionHome() {
        return sortPositionHome;
    }

    public void setSortPositionHome(int sortPositionHome) {
        this.sortPositionHome = sortPositionHome;
    }

    public int getGoalsForHome() {
        return goalsForHome;
    }

    public void setGoalsForHome(int goalsForHome) {
        this.goalsForHome = goalsForHome;
    }

    public int getPosAway() {
        return posAway;
    }

    public void setPosAway(int posAway) {
        this.posAway = posAway;
    }

    public int getPointsAway() {
        return pointsAway;
    }

    public void setPointsAway(int pointsAway) {
        this.pointsAway = pointsAway;
    }

    public int getGoalsAgainstAway() {
        return goalsAgainstAway;
    }

    public void setGoalsAgainstAway(int goalsAgainstAway) {
        this.goalsAgainstAway = goalsAgainstAway;
    }

    public int getGoalsAgainstTotal() {
        return goalsAgainstTotal;
    }

    public void setGoalsAgainstTotal(int goalsAgainstTotal) {
        this.goalsAgainstTotal = goalsAgainstTotal;
    }

    public int getDrawAway() {
        return drawAway;
    }

    public void setDrawAway(int drawAway) {
        this.drawAway = drawAway;
    }

    public int getWinHome() {
        return winHome;
    }

    public void setWinHome(int winHome) {
        this.winHome = winHome;
    }

    public int getDrawTotal() {
        return drawTotal;
    }

    public void setDrawTotal(int drawTotal) {
        this.drawTotal = drawTotal;
    }

    public int getGoalDiffHome() {
        return goalDiffHome;
    }

    public void setGoalDiffHome(int goalDiffHome) {
        this.goalDiffHome = goalDiffHome;
    }

    public int getWinAway() {
        return winAway;
    }

    public void setWinAway(int winAway) {
        this.winAway = winAway;
    }

    public int getLossTotal() {
        return lossTotal;
    }

    public void setLossTotal(int lossTotal) {
        this.lossTotal = lossTotal;
    }

    public int getGoalsForAway() {
        return goalsForAway;
    }

    public void setGoalsForAway(int goalsForAway) {
        this.goalsForAway = goalsForAway;
    }

    public int getGoalDiffAway() {
        return goalDiffAway;
    }

    public void setGoalDiffAway(int goalDiffAway) {
        this.goalDiffAway = goalDiffAway;
    }

    public int getLossAway() {
        return lossAway;
    }

    public void setLossAway(int lossAway) {
        this.lossAway = lossAway;
    }

    public TeamInfo getTeam() {
        return team;
    }

    public void setTeam(TeamInfo team) {
        this.team = team;
    }

    public PromotionInfo getPromotion() {
        return promotion;
    }

    public void setPromotion(PromotionInfo promotion) {
        this.promotion = promotion;
    }

    public int getSortPositionAway() {
        return sortPositionAway;
    }

    public void setSortPositionAway(int sortPositionAway) {
        this.sortPositionAway = sortPositionAway;
    }
}
