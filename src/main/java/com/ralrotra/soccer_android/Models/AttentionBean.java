/*
 * Holds one entry deserialized by Gson from a JSON object with four nested parts: game_info,
 * spot_id, time and team_info. Each nested JSON object maps onto a static nested class whose
 * fields mirror its keys. The only logic is getItemType, which returns spot_id so that a
 * BaseRecyclerViewAdapterHelper multi-type adapter can choose a layout per entry. All other
 * members are plain getters and setters over private fields, so no call order is needed. The one
 * requirement is that spot_id be filled, by Gson or setSpot_id, before an adapter asks for the
 * item type.
 */
package com.ralrotra.soccer_android.Models;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The root object of one entry. As a MultiItemEntity its item type comes from spot_id rather than
 * from a separate type field. No constructor is declared, so Gson uses the implicit no-arg one,
 * and any key absent from the JSON leaves its field at the Java default: null, 0 or false.
 */
public class AttentionBean implements MultiItemEntity {

    /**
     * Because getItemType returns spot_id unchanged, an entry whose spot_id is 1 reports an item
     * type equal to this constant.
     */
    public static final int FOOTBALL = 1;
    /**
     * A spot_id of 2 matches this constant. A spot_id of 0, which is also the result when the key
     * is missing, or any value other than 1 and 2 matches neither constant.
     */
    public static final int BASKETBALL = 2;


    /**
     * Stays null when the JSON lacks game_info, so chained calls such as
     * getGame_info().getResult() need a null check first. The same holds for time and team_info.
     */
    private GameInfoBean game_info;
    /**
     * Read as an int. A missing key gives 0, and a decimal or out-of-range number makes Gson fail
     * the whole parse with a JsonSyntaxException.
     */
    private int spot_id;
    private TimeBean time;
    private TeamInfoBean team_info;

    /**
     * Returns the raw server value with no mapping or validation. For example, spot_id 2 yields
     * item type 2, and spot_id 7 yields 7, which neither constant covers.
     */
    @Override
    public int getItemType() {
        return spot_id;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public void setGame_info(GameInfoBean game_info) {
        this.game_info = game_info;
    }

    public int getSpot_id() {
        return spot_id;
    }

    /**
     * Writes the same field that getItemType reads, so calling this also changes the entry's item
     * type.
     */
    public void setSpot_id(int spot_id) {
        this.spot_id = spot_id;
    }

    public TimeBean getTime() {
        return time;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    public TeamInfoBean getTeam_info() {
        return team_info;
    }

    public void setTeam_info(TeamInfoBean team_info) {
        this.team_info = team_info;
    }

    /**
     * Mirrors the game_info object key for key. Fields are filled by field name, or by an
     * annotation where one is present. Primitive fields whose key is missing stay 0 or false,
     * which cannot be told apart from a real 0 or false sent by the server.
     */
    public static class GameInfoBean {

        /**
         * The annotation binds the snake-case key match_time to this camel-case field. Renaming
         * the field keeps the mapping, while changing the annotation string changes which key is
         * read.
         */
        @SerializedName("match_time")
        private int matchTime;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON value's shape: a map
         * for an object, a list for an array, a String, a Boolean, a number (Double by default) or
         * null. The fields bestof, temperature and wind behave the same way, so callers must check
         * the type before casting.
         */
        private Object comment;
        private int week;
        private boolean is_ai_predict;
        private boolean retired;
        private CoverageBean coverage;
        private MatchdifficultyratingBean matchdifficultyrating;
        /**
         * The fields that start with an underscore carry no annotation, so the JSON key is the
         * field name itself, underscore included. Their accessors keep the underscore, as in
         * get_rcid.
         */
        private int _rcid;
        private int _sid;
        private boolean neutralground;
        private int overtimelength;
        /**
         * Read from the key canceled. The field cancelled further down is read from a different
         * key, so each one reflects only its own key and they are never synchronized.
         */
        private boolean canceled;
        private int stadiumid;
        private ResultBean result;
        private int _tid;
        private int cnl_id;
        private boolean facts;
        private int windadvantage;
        private int pitchcondition;
        private int _seasonid;
        private int ptime;
        private boolean inlivescore;
        private BriefBean brief;
        /**
         * Held as a String while cnl_id is an int. Numeric text arriving here is kept as text;
         * Gson turns a JSON number into its string form.
         */
        private String cnl_num;
        /**
         * An int, unlike TimeBean.uts, which is a long. A JSON number larger than 2147483647 here
         * makes Gson throw instead of storing it.
         */
        private int updated_uts;
        private int weather;
        /**
         * The keys status, matchstatus, game_status and status_info are four separate fields with
         * separate types (String, String, int and an object). Setting one does not update the
         * others.
         */
        private String status;
        private StatBean stat;
        private Object bestof;
        private int _utid;
        private int distance;
        private boolean _mclink;
        private CardsBean cards;
        private boolean tobeannounced;
        private boolean is_focus;
        private boolean removed;
        /**
         * Parsed as a float, so values keep only about seven significant digits.
         */
        private float hf;
        private int periodlength;
        private int numberofperiods;
        private boolean _sk;
        private boolean postponed;
        private boolean localderby;
        private boolean walkover;
        /**
         * A String distinct from status. Both are kept as the raw text the server sent.
         */
        private String matchstatus;
        private String _doc;
        private SimpleoddBean simpleodd;
        /**
         * Plain int copied from the key _version. Nothing in this class compares or increments it.
         */
        private int _version;
        private int game_status;
        private String p;
        private TimeinfoBean timeinfo;
        private Object temperature;
        private boolean cancelled;
        /**
         * A long, wider than the int _id values in TeamInfoBean and the nested beans. Large
         * numeric ids therefore fit here but would fail parsing in those int fields.
         */
        private long _id;
        private int round;
        private Object wind;
        private PeriodsBean periods;
        private StatusInfoBean status_info;
        private UtInfoBean ut_info;
        private int rcmd_count;
        private String s_num;
        /**
         * Also a long, independent of _id. The two are filled from different keys and can differ.
         */
        private long match_id;
        /**
         * Gson builds this value with TournamentInfo's own field mapping from the object under the
         * key uniquetournament.
         */
        private TournamentInfo uniquetournament;

        public long getMatch_id() {
            return match_id;
        }

        public void setMatch_id(long match_id) {
            this.match_id = match_id;
        }

        public TournamentInfo getUniquetournament() {
            return uniquetournament;
        }

        public void setUniquetournament(TournamentInfo uniquetournament) {
            this.uniquetournament = uniquetournament;
        }


        public String getS_num() {
            return s_num;
        }

        public void setS_num(String s_num) {
            this.s_num = s_num;
        }

        public UtInfoBean getUt_info() {
            return ut_info;
        }

        public void setUt_info(UtInfoBean ut_info) {
            this.ut_info = ut_info;
        }

        public int getRcmd_count() {
            return rcmd_count;
        }

        public void setRcmd_count(int rcmd_count) {
            this.rcmd_count = rcmd_count;
        }

        public int getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(int matchTime) {
            this.matchTime = matchTime;
        }

        public Object getComment() {
            return comment;
        }

        public void setComment(Object comment) {
            this.comment = comment;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        /**
         * The JavaBean rule of prefixing boolean getters with "is" gives the doubled name
         * isIs_ai_predict. Gson reads and writes fields directly, so getter names like this have
         * no effect on the JSON mapping.
         */
        public boolean isIs_ai_predict() {
            return is_ai_predict;
        }

        public void setIs_ai_predict(boolean is_ai_predict) {
            this.is_ai_predict = is_ai_predict;
        }

        public boolean isRetired() {
            return retired;
        }

        public void setRetired(boolean retired) {
            this.retired = retired;
        }

        public CoverageBean getCoverage() {
            return coverage;
        }

        public void setCoverage(CoverageBean coverage) {
            this.coverage = coverage;
        }

        public MatchdifficultyratingBean getMatchdifficultyrating() {
            return matchdifficultyrating;
        }

        public void setMatchdifficultyrating(MatchdifficultyratingBean matchdifficultyrating) {
            this.matchdifficultyrating = matchdifficultyrating;
        }

        public int get_rcid() {
            return _rcid;
        }

        public void set_rcid(int _rcid) {
            this._rcid = _rcid;
        }

        public int get_sid() {
            return _sid;
        }

        public void set_sid(int _sid) {
            this._sid = _sid;
        }

        public boolean isNeutralground() {
            return neutralground;
        }

        public void setNeutralground(boolean neutralground) {
            this.neutralground = neutralground;
        }

        public int getOvertimelength() {
            return overtimelength;
        }

        public void setOvertimelength(int overtimelength) {
            this.overtimelength = overtimelength;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }

        public int getStadiumid() {
            return stadiumid;
        }

        public void setStadiumid(int stadiumid) {
            this.stadiumid = stadiumid;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public int get_tid() {
            return _tid;
        }

        public void set_tid(int _tid) {
            this._tid = _tid;
        }

        public int getCnl_id() {
            return cnl_id;
        }

        public void setCnl_id(int cnl_id) {
            this.cnl_id = cnl_id;
        }

        public boolean isFacts() {
            return facts;
        }

        public void setFacts(boolean facts) {
            this.facts = facts;
        }

        public int getWindadvantage() {
            return windadvantage;
        }

        public void setWindadvantage(int windadvantage) {
            this.windadvantage = windadvantage;
        }

        public int getPitchcondition() {
            return pitchcondition;
        }

        public void setPitchcondition(int pitchcondition) {
            this.pitchcondition = pitchcondition;
        }

        public int get_seasonid() {
            return _seasonid;
        }

        public void set_seasonid(int _seasonid) {
            this._seasonid = _seasonid;
        }

        public int getPtime() {
            return ptime;
        }

        public void setPtime(int ptime) {
            this.ptime = ptime;
        }

        public boolean isInlivescore() {
            return inlivescore;
        }

        public void setInlivescore(boolean inlivescore) {
            this.inlivescore = inlivescore;
        }

        public BriefBean getBrief() {
            return brief;
        }

        public void setBrief(BriefBean brief) {
            this.brief = brief;
        }

        public String getCnl_num() {
            return cnl_num;
        }

        public void setCnl_num(String cnl_num) {
            this.cnl_num = cnl_num;
        }

        public int getUpdated_uts() {
            return updated_uts;
        }

        public void setUpdated_uts(int updated_uts) {
            this.updated_uts = updated_uts;
        }

        public int getWeather() {
            return weather;
        }

        public void setWeather(int weather) {
            this.weather = weather;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public StatBean getStat() {
            return stat;
        }

        public void setStat(StatBean stat) {
            this.stat = stat;
        }

        public Object getBestof() {
            return bestof;
        }

        public void setBestof(Object bestof) {
            this.bestof = bestof;
        }

        public int get_utid() {
            return _utid;
        }

        public void set_utid(int _utid) {
            this._utid = _utid;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        /**
         * The getter for the boolean _mclink becomes is_mclink by the same boolean naming rule.
         * The JSON key is still _mclink.
         */
        public boolean is_mclink() {
            return _mclink;
        }

        public void set_mclink(boolean _mclink) {
            this._mclink = _mclink;
        }

        public CardsBean getCards() {
            return cards;
        }

        public void setCards(CardsBean cards) {
            this.cards = cards;
        }

        public boolean isTobeannounced() {
            return tobeannounced;
        }

        public void setTobeannounced(boolean tobeannounced) {
            this.tobeannounced = tobeannounced;
        }

        /**
         * Plain boolean copied from is_focus. A missing key yields false.
         */
        public boolean isIs_focus() {
            return is_focus;
        }

        public void setIs_focus(boolean is_focus) {
            this.is_focus = is_focus;
        }

        public boolean isRemoved() {
            return removed;
        }

        public void setRemoved(boolean removed) {
            this.removed = removed;
        }

        public float getHf() {
            return hf;
        }

        public void setHf(float hf) {
            this.hf = hf;
        }

        public int getPeriodlength() {
            return periodlength;
        }

        public void setPeriodlength(int periodlength) {
            this.periodlength = periodlength;
        }

        public int getNumberofperiods() {
            return numberofperiods;
        }

        public void setNumberofperiods(int numberofperiods) {
            this.numberofperiods = numberofperiods;
        }

        /**
         * Boolean read from the key _sk. The getter name is_sk follows the same rule as is_mclink.
         */
        public boolean is_sk() {
            return _sk;
        }

        public void set_sk(boolean _sk) {
            this._sk = _sk;
        }

        public boolean isPostponed() {
            return postponed;
        }

        public void setPostponed(boolean postponed) {
            this.postponed = postponed;
        }

        public boolean isLocalderby() {
            return localderby;
        }

        public void setLocalderby(boolean localderby) {
            this.localderby = localderby;
        }

        public boolean isWalkover() {
            return walkover;
        }

        public void setWalkover(boolean walkover) {
            this.walkover = walkover;
        }

        public String getMatchstatus() {
            return matchstatus;
        }

        public void setMatchstatus(String matchstatus) {
            this.matchstatus = matchstatus;
        }

        public String get_doc() {
            return _doc;
        }

        public void set_doc(String _doc) {
            this._doc = _doc;
        }

        public SimpleoddBean getSimpleodd() {
            return simpleodd;
        }

        public void setSimpleodd(SimpleoddBean simpleodd) {
            this.simpleodd = simpleodd;
        }

        public int get_version() {
            return _version;
        }

        public void set_version(int _version) {
            this._version = _version;
        }

        public int getGame_status() {
            return game_status;
        }

        public void setGame_status(int game_status) {
            this.game_status = game_status;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public TimeinfoBean getTimeinfo() {
            return timeinfo;
        }

        public void setTimeinfo(TimeinfoBean timeinfo) {
            this.timeinfo = timeinfo;
        }

        public Object getTemperature() {
            return temperature;
        }

        public void setTemperature(Object temperature) {
            this.temperature = temperature;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public long get_id() {
            return _id;
        }

        public void set_id(long _id) {
            this._id = _id;
        }

        public int getRound() {
            return round;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public Object getWind() {
            return wind;
        }

        public void setWind(Object wind) {
            this.wind = wind;
        }

        public PeriodsBean getPeriods() {
            return periods;
        }

        public void setPeriods(PeriodsBean periods) {
            this.periods = periods;
        }

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }


        /**
         * Only name is declared, so any other keys inside ut_info are skipped by Gson without
         * error.
         */
        public static class UtInfoBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }


        /**
         * Holds the nested status_info object: a numeric id, a name, a live flag and a
         * remaining-time text.
         */
        public static class StatusInfoBean {

            /**
             * The JSON key is _id but the field is named _idX, so the accessors are get_idX and
             * set_idX. The annotation, not the field name, decides which key is read.
             */
            @SerializedName("_id")
            private int _idX;
            private String name;
            private boolean is_live;
            /**
             * Kept as a String. A numeric JSON value is stored as its text, and any arithmetic on
             * it needs the caller to parse it first.
             */
            private String period_remaining;

            public boolean isIs_live() {
                return is_live;
            }

            public void setIs_live(boolean is_live) {
                this.is_live = is_live;
            }

            public int get_idX() {
                return _idX;
            }

            public void set_idX(int _idX) {
                this._idX = _idX;
            }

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
         * Groups score pairs under the keys p1, p2, p3, p4, ot, total and ft. Any key absent from
         * the JSON leaves its field null, so each getter can return null independently of the
         * others.
         */
        public static class PeriodsBean {

            private P1Bean p1;
            private P1Bean p2;
            private P1Bean p3;
            private P1Bean p4;
            private P1Bean ot;
            private P1Bean total;
            /**
             * FtBean has the same home and away ints as P1Bean but is a separate class, so an ft
             * value cannot be assigned to the P1Bean fields without copying.
             */
            private FtBean ft;

            public P1Bean getOt() {
                return ot;
            }

            public void setOt(P1Bean ot) {
                this.ot = ot;
            }

            public P1Bean getP2() {
                return p2;
            }

            public void setP2(P1Bean p2) {
                this.p2 = p2;
            }

            public P1Bean getP3() {
                return p3;
            }

            public void setP3(P1Bean p3) {
                this.p3 = p3;
            }

            public P1Bean getP4() {
                return p4;
            }

            public void setP4(P1Bean p4) {
                this.p4 = p4;
            }

            public P1Bean getTotal() {
                return total;
            }

            public void setTotal(P1Bean total) {
                this.total = total;
            }

            public P1Bean getP1() {
                return p1;
            }

            public void setP1(P1Bean p1) {
                this.p1 = p1;
            }

            public FtBean getFt() {
                return ft;
            }

            public void setFt(FtBean ft) {
                this.ft = ft;
            }

            /**
             * Shared by six of the seven fields in PeriodsBean. Both counts default to 0 when a
             * key is missing inside an object that is present.
             */
            public static class P1Bean {

                private int home;
                private int away;

                public int getHome() {
                    return home;
                }

                public void setHome(int home) {
                    this.home = home;
                }

                public int getAway() {
                    return away;
                }

                public void setAway(int away) {
                    this.away = away;
                }
            }

            /**
             * Same layout as P1Bean and used only by the ft field.
             */
            public static class FtBean {

                private int home;
                private int away;

                public int getHome() {
                    return home;
                }

                public void setHome(int home) {
                    this.home = home;
                }

                public int getAway() {
                    return away;
                }

                public void setAway(int away) {
                    this.away = away;
                }
            }
        }

        /**
         * Mixes one String field with four Object fields. Numbers or text under started, played,
         * injurytime and remaining are kept in whatever shape Gson gives them.
         */
        public static class TimeinfoBean {

            /**
             * A String, so a numeric or boolean value under ended is stored as its text, while a
             * JSON object there makes parsing fail.
             */
            private String ended;
            private Object started;
            private Object played;
            private Object injurytime;
            /**
             * Defaults to false when the key is missing, the same value as an explicit false.
             */
            private boolean running;
            private Object remaining;

            public String getEnded() {
                return ended;
            }

            public void setEnded(String ended) {
                this.ended = ended;
            }

            public Object getStarted() {
                return started;
            }

            public void setStarted(Object started) {
                this.started = started;
            }

            public Object getPlayed() {
                return played;
            }

            public void setPlayed(Object played) {
                this.played = played;
            }

            public Object getInjurytime() {
                return injurytime;
            }

            public void setInjurytime(Object injurytime) {
                this.injurytime = injurytime;
            }

            public boolean isRunning() {
                return running;
            }

            public void setRunning(boolean running) {
                this.running = running;
            }

            public Object getRemaining() {
                return remaining;
            }

            public void setRemaining(Object remaining) {
                this.remaining = remaining;
            }
        }

        /**
         * Three sub-objects with the same single field. Each keeps early as a String, so turning
         * it into a number is left to the caller.
         */
        public static class SimpleoddBean {

            private EuBean eu;
            private AsBean as;
            private OuBean ou;

            public EuBean getEu() {
                return eu;
            }

            public void setEu(EuBean eu) {
                this.eu = eu;
            }

            public AsBean getAs() {
                return as;
            }

            public void setAs(AsBean as) {
                this.as = as;
            }

            public OuBean getOu() {
                return ou;
            }

            public void setOu(OuBean ou) {
                this.ou = ou;
            }

            /**
             * Holds one String, early. Extra keys in the object are ignored.
             */
            public static class OuBean {

                private String early;

                public String getEarly() {
                    return early;
                }

                public void setEarly(String early) {
                    this.early = early;
                }
            }

            public static class AsBean {

                private String early;

                public String getEarly() {
                    return early;
                }

                public void setEarly(String early) {
                    this.early = early;
                }
            }

            public static class EuBean {

                private String early;

                public String getEarly() {
                    return early;
                }

                public void setEarly(String early) {
                    this.early = early;
                }
            }
        }

        /**
         * Home and away sides use two separate classes with identical fields, so code handling one
         * side cannot take the other side's type.
         */
        public static class CardsBean {

            private HomeBean home;
            private AwayBean away;

            public HomeBean getHome() {
                return home;
            }

            public void setHome(HomeBean home) {
                this.home = home;
            }

            public AwayBean getAway() {
                return away;
            }

            public void setAway(AwayBean away) {
                this.away = away;
            }

            public static class AwayBean {

                /**
                 * Both counts default to 0 when the key is absent, so a missing count reads the
                 * same as zero cards.
                 */
                private int yellow_count;
                private int red_count;

                public int getYellow_count() {
                    return yellow_count;
                }

                public void setYellow_count(int yellow_count) {
                    this.yellow_count = yellow_count;
                }

                public int getRed_count() {
                    return red_count;
                }

                public void setRed_count(int red_count) {
                    this.red_count = red_count;
                }
            }

            public static class HomeBean {

                private int yellow_count;
                private int red_count;

                public int getYellow_count() {
                    return yellow_count;
                }

                public void setYellow_count(int yellow_count) {
                    this.yellow_count = yellow_count;
                }

                public int getRed_count() {
                    return red_count;
                }

                public void setRed_count(int red_count) {
                    this.red_count = red_count;
                }
            }
        }

        /**
         * An object with an int _id and a String name. The _id field has no annotation, so the key
         * is _id itself.
         */
        public static class UniquetournamentBean {

            private int _id;
            private String name;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Numeric strings such as "40" cannot be Java field names, so each of these fields gets a
         * _$ prefix and an annotation carrying the exact key. Every field is a List of Integer
         * whose element layout is not fixed by this class. A missing key leaves the list null, and
         * a decimal element fails the parse.
         */
        public static class StatBean {

            /**
             * The annotation string is the only link to the JSON. Renaming the field is harmless,
             * but editing the string changes which key fills the list.
             */
            @SerializedName("40")
            private List<Integer> _$40;
            @SerializedName("60")
            private List<Integer> _$60;
            @SerializedName("110")
            private List<Integer> _$110;
            @SerializedName("120")
            private List<Integer> _$120;
            @SerializedName("121")
            private List<Integer> _$121;
            @SerializedName("122")
            private List<Integer> _$122;
            @SerializedName("123")
            private List<Integer> _$123;
            @SerializedName("124")
            private List<Integer> _$124;
            @SerializedName("125")
            private List<Integer> _$125;
            @SerializedName("126")
            private List<Integer> _$126;
            @SerializedName("127")
            private List<Integer> _$127;
            @SerializedName("129")
            private List<Integer> _$129;
            @SerializedName("155")
            private List<Integer> _$155;
            @SerializedName("158")
            private List<Integer> _$158;
            @SerializedName("161")
            private List<Integer> _$161;
            @SerializedName("171")
            private List<Integer> _$171;
            @SerializedName("1029")
            private List<Integer> _$1029;
            @SerializedName("1030")
            private List<Integer> _$1030;
            @SerializedName("1126")
            private List<Integer> _$1126;
            /**
             * No annotation, so the key must be exactly goalattempts.
             */
            private List<Integer> goalattempts;//射门数

            /**
             * The capitalized field name is the key, matched case-sensitively. A key spelled
             * shootInPenaltyArea or shootinpenaltyarea would leave this field null.
             */
            private List<Integer> ShootInPenaltyArea;

            public List<Integer> get_$40() {
                return _$40;
            }

            public void set_$40(List<Integer> _$40) {
                this._$40 = _$40;
            }

            public List<Integer> get_$60() {
                return _$60;
            }

            public void set_$60(List<Integer> _$60) {
                this._$60 = _$60;
            }

            public List<Integer> get_$110() {
                return _$110;
            }

            public void set_$110(List<Integer> _$110) {
                this._$110 = _$110;
            }

            public List<Integer> get_$120() {
                return _$120;
            }

            public void set_$120(List<Integer> _$120) {
                this._$120 = _$120;
            }

            public List<Integer> get_$121() {
                return _$121;
            }

            public void set_$121(List<Integer> _$121) {
                this._$121 = _$121;
            }

            public List<Integer> get_$122() {
                return _$122;
            }

            public void set_$122(List<Integer> _$122) {
                this._$122 = _$122;
            }

            public List<Integer> get_$123() {
                return _$123;
            }

            public void set_$123(List<Integer> _$123) {
                this._$123 = _$123;
            }

            public List<Integer> get_$124() {
                return _$124;
            }

            public void set_$124(List<Integer> _$124) {
                this._$124 = _$124;
            }

            public List<Integer> get_$125() {
                return _$125;
            }

            public void set_$125(List<Integer> _$125) {
                this._$125 = _$125;
            }

            public List<Integer> get_$126() {
                return _$126;
            }

            public void set_$126(List<Integer> _$126) {
                this._$126 = _$126;
            }

            public List<Integer> get_$127() {
                return _$127;
            }

            public void set_$127(List<Integer> _$127) {
                this._$127 = _$127;
            }

            public List<Integer> get_$129() {
                return _$129;
            }

            public void set_$129(List<Integer> _$129) {
                this._$129 = _$129;
            }

            public List<Integer> get_$155() {
                return _$155;
            }

            public void set_$155(List<Integer> _$155) {
                this._$155 = _$155;
            }

            public List<Integer> get_$158() {
                return _$158;
            }

            public void set_$158(List<Integer> _$158) {
                this._$158 = _$158;
            }

            public List<Integer> get_$161() {
                return _$161;
            }

            public void set_$161(List<Integer> _$161) {
                this._$161 = _$161;
            }

            public List<Integer> get_$171() {
                return _$171;
            }

            public void set_$171(List<Integer> _$171) {
                this._$171 = _$171;
            }

            public List<Integer> get_$1029() {
                return _$1029;
            }

            public void set_$1029(List<Integer> _$1029) {
                this._$1029 = _$1029;
            }

            public List<Integer> get_$1030() {
                return _$1030;
            }

            public void set_$1030(List<Integer> _$1030) {
                this._$1030 = _$1030;
            }

            public List<Integer> get_$1126() {
                return _$1126;
            }

            public void set_$1126(List<Integer> _$1126) {
                this._$1126 = _$1126;
            }

            /**
             * These accessors come before their fields, which are declared at the end of the
             * class. Java allows that order, and Gson collects every declared field regardless of
             * where it appears.
             */
            public List<Integer> getDangerousattackpercentage() {
                return dangerousattackpercentage;
            }

            public void setDangerousattackpercentage(List<Integer> dangerousattackpercentage) {
                this.dangerousattackpercentage = dangerousattackpercentage;
            }

            public List<Integer> getAttackpercentage() {
                return attackpercentage;
            }

            public void setAttackpercentage(List<Integer> attackpercentage) {
                this.attackpercentage = attackpercentage;
            }

            public List<Integer> getBallsafepercentage() {
                return ballsafepercentage;
            }

            public void setBallsafepercentage(List<Integer> ballsafepercentage) {
                this.ballsafepercentage = ballsafepercentage;
            }

            /**
             * Read by field name like goalattempts. The lists are stored as given, with no check
             * on their length or value range.
             */
            private List<Integer> dangerousattackpercentage;
            private List<Integer> attackpercentage;
            private List<Integer> ballsafepercentage;//控球率

            public List<Integer> getShootInPenaltyArea() {
                return ShootInPenaltyArea;
            }

            /**
             * Assigns without "this." because the parameter's lower-case name differs from the
             * capitalized field name.
             */
            public void setShootInPenaltyArea(List<Integer> shootInPenaltyArea) {
                ShootInPenaltyArea = shootInPenaltyArea;
            }

            public List<Integer> getGoalattempts() {
                return goalattempts;
            }

            public void setGoalattempts(List<Integer> goalattempts) {
                this.goalattempts = goalattempts;
            }

        }

        /**
         * The field name is an int, unlike the String name in UtInfoBean and StatusInfoBean. A
         * text value under name would make parsing fail.
         */
        public static class RoundnameBean {

            private String _doc;
            private int name;
            private int _id;

            public String get_doc() {
                return _doc;
            }

            public void set_doc(String _doc) {
                this._doc = _doc;
            }

            public int getName() {
                return name;
            }

            public void setName(int name) {
                this.name = name;
            }

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }
        }

        /**
         * Each side is a list of integer lists. The type does not fix the length of the inner
         * lists, so callers must check sizes before indexing.
         */
        public static class BriefBean {
            private List<List<Integer>> home;
            private List<List<Integer>> away;

            public List<List<Integer>> getHome() {
                return home;
            }

            public void setHome(List<List<Integer>> home) {
                this.home = home;
            }

            public List<List<Integer>> getAway() {
                return away;
            }

            public void setAway(List<List<Integer>> away) {
                this.away = away;
            }
        }

        /**
         * Final score ints plus a winner String. A missing result object gives null, but a result
         * object without home or away gives 0, which looks like a real 0 score.
         */
        public static class ResultBean {

            private int home;
            private int away;
            private String winner;

            public int getHome() {
                return home;
            }

            public void setHome(int home) {
                this.home = home;
            }

            public int getAway() {
                return away;
            }

            public void setAway(int away) {
                this.away = away;
            }

            public String getWinner() {
                return winner;
            }

            public void setWinner(String winner) {
                this.winner = winner;
            }
        }

        /**
         * Two int ratings defaulting to 0 when absent.
         */
        public static class MatchdifficultyratingBean {

            private int home;
            private int away;

            public int getHome() {
                return home;
            }

            public void setHome(int home) {
                this.home = home;
            }

            public int getAway() {
                return away;
            }

            public void setAway(int away) {
                this.away = away;
            }
        }

        /**
         * Mirrors coverage with a mix of boolean and int fields. Gson does not convert 0 or 1 into
         * a boolean, so a JSON number arriving at a boolean field fails the parse. Each field's
         * declared type has to match the type the server sends.
         */
        public static class CoverageBean {

            private boolean cornersonly;
            private boolean liveodds;
            private int lineup;
            private boolean multicast;
            private boolean venue;
            private boolean matchdatacomplete;
            private int scoutcoveragestatus;
            private int scoutmatch;
            private boolean basiclineup;
            private boolean mediacoverage;
            /**
             * Kept as Object, like tiebreak below, so any JSON shape is accepted and the caller
             * must check its type.
             */
            private Object advantage;
            private int penaltyshootout;
            private boolean substitutions;
            private int formations;
            /**
             * Independent of GameInfoBean's inlivescore. Each is filled only from the key in its
             * own object.
             */
            private boolean inlivescore;
            private boolean tacticallineup;
            private boolean deepercoverage;
            private int injuries;
            private boolean ballspotting;
            private boolean scouttest;
            private int livetable;
            private boolean scoutconnected;
            private boolean hasstats;
            private int lmtsupport;
            private Object tiebreak;

            public boolean isScoutconnected() {
                return scoutconnected;
            }

            public void setScoutconnected(boolean scoutconnected) {
                this.scoutconnected = scoutconnected;
            }

            public int getLivetable() {
                return livetable;
            }

            public void setLivetable(int livetable) {
                this.livetable = livetable;
            }

            public boolean isScouttest() {
                return scouttest;
            }

            public void setScouttest(boolean scouttest) {
                this.scouttest = scouttest;
            }

            public boolean isTacticallineup() {
                return tacticallineup;
            }

            public void setTacticallineup(boolean tacticallineup) {
                this.tacticallineup = tacticallineup;
            }

            public boolean isDeepercoverage() {
                return deepercoverage;
            }

            public void setDeepercoverage(boolean deepercoverage) {
                this.deepercoverage = deepercoverage;
            }

            public int getInjuries() {
                return injuries;
            }

            public void setInjuries(int injuries) {
                this.injuries = injuries;
            }

            public Object getTiebreak() {
                return tiebreak;
            }

            public void setTiebreak(Object tiebreak) {
                this.tiebreak = tiebreak;
            }

            public boolean isHasstats() {
                return hasstats;
            }

            public void setHasstats(boolean hasstats) {
                this.hasstats = hasstats;
            }

            public int getLmtsupport() {
                return lmtsupport;
            }

            public void setLmtsupport(int lmtsupport) {
                this.lmtsupport = lmtsupport;
            }

            public boolean isBallspotting() {
                return ballspotting;
            }

            public void setBallspotting(boolean ballspotting) {
                this.ballspotting = ballspotting;
            }

            public boolean isInlivescore() {
                return inlivescore;
            }

            public void setInlivescore(boolean inlivescore) {
                this.inlivescore = inlivescore;
            }

            public int getFormations() {
                return formations;
            }

            public void setFormations(int formations) {
                this.formations = formations;
            }

            public boolean isSubstitutions() {
                return substitutions;
            }

            public void setSubstitutions(boolean substitutions) {
                this.substitutions = substitutions;
            }

            public int getPenaltyshootout() {
                return penaltyshootout;
            }

            public void setPenaltyshootout(int penaltyshootout) {
                this.penaltyshootout = penaltyshootout;
            }

            public Object getAdvantage() {
                return advantage;
            }

            public void setAdvantage(Object advantage) {
                this.advantage = advantage;
            }

            public boolean isMediacoverage() {
                return mediacoverage;
            }

            public void setMediacoverage(boolean mediacoverage) {
                this.mediacoverage = mediacoverage;
            }

            public boolean isBasiclineup() {
                return basiclineup;
            }

            public void setBasiclineup(boolean basiclineup) {
                this.basiclineup = basiclineup;
            }

            public int getScoutmatch() {
                return scoutmatch;
            }

            public void setScoutmatch(int scoutmatch) {
                this.scoutmatch = scoutmatch;
            }

            public int getScoutcoveragestatus() {
                return scoutcoveragestatus;
            }

            public void setScoutcoveragestatus(int scoutcoveragestatus) {
                this.scoutcoveragestatus = scoutcoveragestatus;
            }

            public boolean isMatchdatacomplete() {
                return matchdatacomplete;
            }

            public void setMatchdatacomplete(boolean matchdatacomplete) {
                this.matchdatacomplete = matchdatacomplete;
            }

            public boolean isVenue() {
                return venue;
            }

            public void setVenue(boolean venue) {
                this.venue = venue;
            }

            public boolean isMulticast() {
                return multicast;
            }

            public void setMulticast(boolean multicast) {
                this.multicast = multicast;
            }

            public int getLineup() {
                return lineup;
            }

            public void setLineup(int lineup) {
                this.lineup = lineup;
            }

            public boolean isLiveodds() {
                return liveodds;
            }

            public void setLiveodds(boolean liveodds) {
                this.liveodds = liveodds;
            }

            public boolean isCornersonly() {
                return cornersonly;
            }

            public void setCornersonly(boolean cornersonly) {
                this.cornersonly = cornersonly;
            }
        }
    }

    /**
     * Holds the time object as a date String and a numeric uts. Nothing here checks that the two
     * agree or parses the date text.
     */
    public static class TimeBean {

        private String date;
        /**
         * A long, so values beyond the int range that would break updated_uts in GameInfoBean are
         * stored without error.
         */
        private long uts;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public long getUts() {
            return uts;
        }

        public void setUts(long uts) {
            this.uts = uts;
        }
    }

    /**
     * Fields are declared away before home, but Gson matches by key, so the order in the JSON or
     * here has no effect.
     */
    public static class TeamInfoBean {

        private AwayBeanX away;
        private HomeBeanX home;

        public HomeBeanX getHome() {
            return home;
        }

        public void setHome(HomeBeanX home) {
            this.home = home;
        }

        public AwayBeanX getAway() {
            return away;
        }

        public void setAway(AwayBeanX away) {
            this.away = away;
        }

        /**
         * Same fields as HomeBeanX but a distinct type, so away and home values cannot be swapped
         * without copying. The _id field is an int, so a numeric id beyond the int range fails
         * parsing.
         */
        public static class AwayBeanX {

            private int _id;
            private String name;
            /**
             * Stored as the raw String with no check on its format. A missing key leaves it null.
             */
            private String pic_url;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }



        }

        /**
         * Mirror of AwayBeanX for the home side, filled from team_info.home.
         */
        public static class HomeBeanX {

            private int _id;
            private String name;
            private String pic_url;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }
        }
    }
}
