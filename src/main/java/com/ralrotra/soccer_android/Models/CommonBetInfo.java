/*
 * Realm-persisted odds record for one company, keeping an early and a today set of home, draw,
 * away, goal, over, under and return-rate strings, plus three int deltas, an odds_id and a status.
 * Every value is stored as given: nothing parses the strings, checks them, or computes the deltas
 * from the early and today figures.
 */
package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

public class CommonBetInfo extends RealmObject {
    /**
     * delta1 to delta3 are primitives, so an unset delta reads 0 and cannot be told from one set
     * to 0.
     */
    private int delta1;
    private String company_name;
    private String early_away;
    private int delta2;
    private int delta3;
    private String status;
    private String away;
    private String early_over;
    private String early_home;
    private String home;
    private String early_return_rate;
    private String early_under;
    private String early_draw;
    /**
     * Held as a String, and no Realm primary key is declared, so several stored records can share
     * the same odds_id.
     */
    private String odds_id;
    private String early_goal;

    /**
     * These setters and the getters below are declared before the today fields they use; Java
     * allows a method to refer to a field declared later in the class.
     */
    public void setToday_goal(String today_goal) {
        this.today_goal = today_goal;
    }

    public void setToday_under(String today_under) {
        this.today_under = today_under;
    }

    public void setToday_over(String today_over) {
        this.today_over = today_over;
    }

    public void setEarly_under(String early_under) {
        this.early_under = early_under;
    }

    public String getToday_goal() {

        return today_goal;
    }

    public String getToday_under() {
        return today_under;
    }

    public String getToday_over() {
        return today_over;
    }

    public String getEarly_under() {
        return early_under;
    }

    /**
     * The today fields mirror the early set name for name, and each pair is independent, so
     * updating today_home leaves early_home untouched.
     */
    private String today_goal;
    private String today_draw;
    private String today_home;
    private String today_away;
    private String today_return_rate;
    private String today_under;
    private String today_over;

    /**
     * home and away carry no early_ or today_ prefix; they are separate fields, not aliases of
     * either set.
     */
    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getOdds_id() {
        return odds_id;
    }

    public void setOdds_id(String odds_id) {
        this.odds_id = odds_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getDelta1() {
        return delta1;
    }

    public void setDelta1(int delta1) {
        this.delta1 = delta1;
    }

    public int getDelta2() {
        return delta2;
    }

    public void setDelta2(int delta2) {
        this.delta2 = delta2;
    }

    public int getDelta3() {
        return delta3;
    }

    public void setDelta3(int delta3) {
        this.delta3 = delta3;
    }

    public String getEarly_away() {
        return early_away;
    }

    public void setEarly_away(String early_away) {
        this.early_away = early_away;
    }

    public String getToday_draw() {
        return today_draw;
    }

    public void setToday_draw(String today_draw) {
        this.today_draw = today_draw;
    }

    public String getEarly_return_rate() {
        return early_return_rate;
    }

    public void setEarly_return_rate(String early_return_rate) {
        this.early_return_rate = early_return_rate;
    }

    public String getEarly_draw() {

        return early_draw;
    }

    public void setEarly_draw(String early_draw) {
        this.early_draw = early_draw;
    }

    public String getToday_home() {
        return today_home;
    }

    public void setToday_home(String today_home) {
        this.today_home = today_home;
    }

    public String getToday_return_rate() {
        return today_return_rate;
    }

    public void setToday_return_rate(String today_return_rate) {
        this.today_return_rate = today_return_rate;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getEarly_home() {
        return early_home;
    }

    public void setEarly_home(String early_home) {
        this.early_home = early_home;
    }

    public String getToday_away() {
        return today_away;
    }

    public void setToday_away(String today_away) {
        this.today_away = today_away;
    }

    public String getEarly_over() {
        return early_over;
    }

    public void setEarly_over(String early_over) {
        this.early_over = early_over;
    }

    public String getEarly_goal() {
        return early_goal;
    }

    public void setEarly_goal(String early_goal) {
        this.early_goal = early_goal;
    }

}
