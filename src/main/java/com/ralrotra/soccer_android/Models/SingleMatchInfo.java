/*
 * Gson-bound, Serializable record of one match in a list. It carries the match's identity (_id,
 * _seasonid, _utid), status, teams, tournament, result, periods, cards, a stat map, simple odds,
 * focus and video flags and a live URL. Besides the annotated JSON fields it holds client-side
 * values with no annotation (store, currentPage, option). It also has underscore-named fields such
 * as ut_info, match_id, uts, status_info and team_info, which bind only to JSON keys spelled the
 * same way. Nested static classes give the shapes of team_info, status_info and per-period scores.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class SingleMatchInfo implements Serializable {


    /**
     * Returns the boxed value as it is, so callers get null when is_video_source was missing or
     * null. Unboxing that null into a boolean throws NullPointerException.
     */
    public Boolean getVideo() {
        return isVideo;
    }

    public void setVideo(Boolean video) {
        isVideo = video;
    }

    /**
     * 会有NULL！！！！！！！ 注意下
     */
    @SerializedName("is_video_source")
    private Boolean isVideo;

    /**
     * 1为热门
     */
    @SerializedName("rcmd_count")
    private int mRcmdCount;


    /**
     * This SerializedName sits on a method, and Gson reads names only from fields, so the field's
     * own rcmd_count annotation still decides which key fills mRcmdCount.
     */
    @SerializedName("is_hot")
    public int getmRcmdCount() {
        return mRcmdCount;
    }

    public void setmRcmdCount(int rcmdCount) {
        mRcmdCount = rcmdCount;
    }

    public int getCnlId() {
        return cnlId;
    }

    public void setCnlId(int cnlId) {
        this.cnlId = cnlId;
    }

    /**
     * cnl_id maps to an int, so an absent key reads as 0.
     */
    @SerializedName("cnl_id")
    private int cnlId;
    /**
     * true 全部
     * false 关注的
     */
    public boolean isStore() {
        return store;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    /**
     * Has no annotation and is set from client code, so a freshly parsed match reads false here.
     */
    private boolean store;

    @SerializedName("status")
    private String status;

    /**
     * A missing _seasonid leaves 0, which cannot be told apart from a real season id of 0.
     */
    @SerializedName("_seasonid")
    private int seasonid;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }




    public int getSeasonid() {
        return seasonid;
    }

    public void setSeasonid(int seasonid) {
        this.seasonid = seasonid;
    }

    public ResultInfo getResult() {
        return result;
    }

    public void setResult(ResultInfo result) {
        this.result = result;
    }

    @SerializedName("result")
    private ResultInfo result;

    @SerializedName("time")
    private TimeInfo time;

    public TimeInfo getTime() {
        return time;
    }

    public void setTime(TimeInfo time) {
        this.time = time;
    }

    public CardInfo getCards() {
        return cards;
    }

    public void setCards(CardInfo cards) {
        this.cards = cards;
    }

    @SerializedName("cards")
    private CardInfo cards;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * _id is a long, wider than the int match_id further down, so ids above 2147483647 still fit
     * here.
     */
    @SerializedName("_id")
    private long id;

    public TeamsInfo getTeams() {
        return teams;
    }

    public void setTeams(TeamsInfo teams) {
        this.teams = teams;
    }

    @SerializedName("teams")
    private TeamsInfo teams;

    public TournamentInfo getUniquetournament() {
        return uniquetournament;
    }

    public void setUniquetournament(TournamentInfo uniquetournament) {
        this.uniquetournament = uniquetournament;
    }

    @SerializedName("uniquetournament")
    private TournamentInfo uniquetournament;

    public PeriodsInfo getPeriods() {
        return periods;
    }

    public void setPeriods(PeriodsInfo periods) {
        this.periods = periods;
    }

    @SerializedName("periods")
    private PeriodsInfo periods;


    @SerializedName("_utid")
    private int  utid;

    public int getUtid() {
        return utid;
    }

    public void setUtid(int utid) {
        this.utid = utid;
    }

    public BriefInfo getBrief() {
        return brief;
    }

    public void setBrief(BriefInfo brief) {
        this.brief = brief;
    }

    @SerializedName("brief")
    private BriefInfo brief;


    public HashMap<String, Integer[]> getStat() {
        return stat;
    }

    public void setStat(HashMap<String, Integer[]> stat) {
        this.stat = stat;
    }

    /**
     * Same shape as tech_stat in RollingInfo: string keys mapped to boxed Integer arrays whose
     * elements may be null.
     */
    @SerializedName("stat")
    private HashMap<String,Integer[]> stat;



    /**
     * Paging state kept on the match object itself; it is never read from JSON by name, and it
     * starts at 0.
     */
    private int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public ScoreListBetInfo getSimpleodd() {
        return simpleodd;
    }

    public void setSimpleodd(ScoreListBetInfo simpleodd) {
        this.simpleodd = simpleodd;
    }

    @SerializedName("simpleodd")
    private ScoreListBetInfo simpleodd;

    public String getCnkNum() {
        return cnkNum;
    }

    public void setCnkNum(String cnkNum) {
        this.cnkNum = cnkNum;
    }

    /**
     * The field name cnkNum differs from the key cnl_num, and the annotation is what links them.
     * Renaming the field keeps parsing unchanged; changing the key string does not.
     */
    @SerializedName("cnl_num")
    private String cnkNum;

    public int getOption() {
        return option;
    }

    /**
     * Client-side integer with no JSON annotation, so it is 0 until setOption is called.
     */
    private int option;
    public void setOption(int option) {
        this.option = option;
    }

    public int getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(int matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * match_time is read as an int; the unit is not defined in this class.
     */
    @SerializedName("match_time")
    private int matchTime;




    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    /**
     * Gson ignores the isFocus() getter and fills this field through the is_focus annotation.
     */
    @SerializedName("is_focus")
    private boolean isFocus;


    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    @SerializedName("live_url")
    private String liveUrl;


    @Override
    public String toString() {
        // Builds a one-line dump by string concatenation, calling toString on nested objects such
        // as teams and result and printing null for unset references. It leaves out the video
        // flag, rcmd count, cnl id and the underscore-named fields.
        return "SingleMatchInfo{" +
                "status='" + status + '\'' +
                ", seasonid=" + seasonid +
                ", teams=" + teams +
                ", result=" + result +
                ", time=" + time +
                ", cards=" + cards +
                ", id=" + id +
                ", uniquetournament=" + uniquetournament +
                ", periods=" + periods +
                ", utid=" + utid +
                ", brief=" + brief +
                ", stat=" + stat +
                ", simpleodd=" + simpleodd +
                ", cnkNum='" + cnkNum + '\'' +
                ", matchTime=" + matchTime +
                ", isFocus=" + isFocus +
                ", liveUrl='" + liveUrl + '\'' +
                ", store=" + store +
                ", currentPage=" + currentPage +
                ", option=" + option +
                '}';
    }

    /**
     * ut_info, match_id, uts, status_info and team_info have no annotation, so each binds only to
     * a JSON key spelled exactly like the field.
     */
    private TeamInfo ut_info;

    public TeamInfo getUt_info() {
        return ut_info;
    }

    public void setUt_info(TeamInfo ut_info) {
        this.ut_info = ut_info;
    }

    public int getMatch_id() {
        return match_id;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    private int match_id;

    private int uts;

    public int getUts() {
        return uts;
    }

    public void setUts(int uts) {
        this.uts = uts;
    }

    public StatusInfoBean getStatus_info() {
        return status_info;
    }

    public void setStatus_info(StatusInfoBean status_info) {
        this.status_info = status_info;
    }

    private StatusInfoBean status_info;

    public TeamInfoBean getTeam_info() {
        return team_info;
    }

    public void setTeam_info(TeamInfoBean team_info) {
        this.team_info = team_info;
    }

    private TeamInfoBean team_info;


    /**
     * Pairs a home and an away TeamInfo. It implements Serializable because Java serialization of
     * the enclosing match fails on any non-transient field whose type is not serializable.
     */
    public static class TeamInfoBean implements Serializable{
        /**
         * away : {"id":16776},"uid":-1161619727,"name":"印第安纳狂热队","__typename":"TeamInfo2"}
         * home : {"id":10964},"uid":-75285310,"name":"底特律活塞队","__typename":"TeamInfo2"}
         */

        private TeamInfo away;
        private TeamInfo home;


        public TeamInfo getHome() {
            return home;
        }

        public void setHome(TeamInfo home) {
            this.home = home;
        }

        public TeamInfo getAway() {
            return away;
        }

        public void setAway(TeamInfo away) {
            this.away = away;
        }
    }

    /**
     * Status of the current period: its name, whether the clock is running, a numeric period id
     * from _id, and the remaining time.
     */
    public static class StatusInfoBean implements Serializable{
        /**
         * _id : 2
         * name : OT_5               */
        /**
         * 当前赛节cnk_time
         */
        private String name;

        /**
         * true 分钟数倒计时
         * false  静态
         */
        private boolean is_live;
        public boolean isIs_live() {
            return is_live;
        }

        public void setIs_live(boolean is_live) {
            this.is_live = is_live;
        }
        /**
         * 2 上半场  5延时
         *   下半场序号 6 延时7
         *   17 预赛34 正赛
         */
        @SerializedName("_id")
        private int _idX;

        public int get_idX() {
            return _idX;
        }

        public void set_idX(int _idX) {
            this._idX = _idX;
        }
        /**
         * Remaining time is kept as a string, so a caller must parse it before doing any
         * arithmetic.
         */
        private String period_remaining;
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }

        public String getPeriod_remaining() {
            return period_remaining;
        }

        public void setPeriod_remaining(String period_remaining) {
            this.period_remaining = period_remaining;
        }
    }

    /**
     * Holds a total and the scores for periods p1 to p4, each as a ResultInfo. Unlike the other
     * two nested classes, it does not implement Serializable.
     */
    public static class PeriodsBean {
        /**
         * total : {"home":12,"away":9}
         * p2 : {"home":0,"away":2}
         * p3 : {"home":8,"away":2}
         * p1 : {"home":3,"away":3}
         * p4 : {"home":1,"away":2}
         * __typename : ResultInfo
         */

        private ResultInfo total;
        /**
         * In the sample, home 3+0+8+1 = 12 and away 3+2+2+2 = 9, matching total. Nothing here
         * checks that the periods add up to the total.
         */
        private ResultInfo p2;
        private ResultInfo p3;
        private ResultInfo p1;
        private ResultInfo p4;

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
        public ResultInfo getP1() {
            return p1;
        }

        public void setP1(ResultInfo p1) {
            this.p1 = p1;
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
    }




}
