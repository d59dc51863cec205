/*
 * Describes one match as nested plain holders: MatchInfo wraps a MatchInfoBean, which points to
 * game, team and time objects, and further static classes model a game's coverage switches,
 * simpleodd holders, tournament and home/away sides. Nothing is annotated, so a name-based mapper
 * such as Gson with default naming would pair keys with these field names exactly, underscores
 * included, and a renamed field would no longer be filled. There is no logic: every getter hands
 * back the stored reference, objects and strings stay null until set, and ints and booleans start
 * at 0 and false.
 */
package com.ralrotra.soccer_android.Models;

public class MatchInfo {

    /**
     * This is the root's only field, so every read goes through getMatch_info(). Callers must
     * null-check it before reaching game, team or time data, because an input without this key
     * leaves it null.
     */
    private MatchInfoBean match_info;

    /**
     * Returns the stored bean itself, not a copy, so changes made through it affect this
     * MatchInfo.
     */
    public MatchInfoBean getMatch_info() {
        return match_info;
    }

    public void setMatch_info(MatchInfoBean match_info) {
        this.match_info = match_info;
    }

    /**
     * Static, so it holds no reference to an enclosing MatchInfo and can be built on its own.
     */
    public static class MatchInfoBean {

        /**
         * The three object fields use the top-level SingleMatchInfo, TeamsInfo and TimeInfo types,
         * not the GameInfoBean, TeamInfoBean and TimeBean declared inside this class. Edits to
         * those nested classes therefore do not change what this bean reads or returns.
         */
        private SingleMatchInfo game_info;
        /**
         * Because spot_id is an int, it reads 0 both when it was never set and when it was set to
         * 0; callers cannot tell the two apart from the getter.
         */
        private int spot_id;
        private TeamsInfo team_info;
        /**
         * Like game_info and team_info, time starts null, so dereferencing getTime() on a fresh
         * bean throws NullPointerException.
         */
        private TimeInfo time;

        public SingleMatchInfo getGame_info() {
            return game_info;
        }

        public void setGame_info(SingleMatchInfo game_info) {
            this.game_info = game_info;
        }

        public int getSpot_id() {
            return spot_id;
        }

        public void setSpot_id(int spot_id) {
            this.spot_id = spot_id;
        }

        public TimeInfo getTime() {
            return time;
        }

        public void setTime(TimeInfo time) {
            this.time = time;
        }

        public TeamsInfo getTeam_info() {
            return team_info;
        }

        public void setTeam_info(TeamsInfo team_info) {
            this.team_info = team_info;
        }

        /**
         * Pairs the two sides of a match. Each side has its own class, even though both carry the
         * same _id, name and pic_url fields.
         */
        public static class TeamInfoBean {

            private AwayBean away;
            private HomeBean home;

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

            /**
             * AwayBean and HomeBean are separate types with the same shape, so a value of one
             * cannot be passed where the other is expected. Code that handles both sides the same
             * way has to read each side's getters separately.
             */
            public static class AwayBean {

                /**
                 * _id is an int and defaults to 0; name and pic_url are plain strings stored as
                 * given, with no format checks.
                 */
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

            /**
             * Mirrors AwayBean field for field, so a field change on one side has to be made on
             * both to keep them alike.
             */
            public static class HomeBean {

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

        /**
         * A flat record of a game's flags, counts and sub-objects. The primitives default to false
         * or 0, so an absent key and an explicit false or 0 look the same to callers.
         */
        public static class GameInfoBean {

            private boolean cancelled;
            /**
             * coverage points to the nested CoverageBean and is null until set, so reading any of
             * its switches needs a null check first.
             */
            private CoverageBean coverage;
            private int distance;
            private boolean facts;
            /**
             * game_status is an int while status is a String. The two are stored independently,
             * and nothing here keeps them consistent.
             */
            private int game_status;
            /**
             * Because the is_ prefix is kept in the field name, the JavaBeans-style getter becomes
             * isIs_focus.
             */
            private boolean is_focus;
            private boolean localderby;
            private boolean matchstatus;
            /**
             * numberofperiods, periodlength and overtimelength are independent ints; no total or
             * cross-check is computed from them here.
             */
            private int numberofperiods;
            private int overtimelength;
            private String p;
            private int periodlength;
            private PeriodsBean periods;
            /**
             * postponed, cancelled, removed, walkover and tobeannounced are separate booleans, and
             * the class allows any mix of them to be true at once.
             */
            private boolean postponed;
            private int ptime;
            private int rcmd_count;
            private boolean removed;
            private ResultBean result;
            /**
             * _sid and the other underscore-prefixed ints (_seasonid, _id, _tid, _utid, _rcid) are
             * distinct values, each read and written only through its matching get_/set_
             * accessors. None is derived from another here.
             */
            private int _sid;
            /**
             * simpleodd groups the three holders defined in SimpleoddBean, and each of them may be
             * null independently.
             */
            private SimpleoddBean simpleodd;
            /**
             * _sk and _mclink are booleans, so their getters are is_sk and is_mclink rather than
             * get_ forms.
             */
            private boolean _sk;
            private int _seasonid;
            /**
             * This is the game's own _id, distinct from the _id fields on the team and tournament
             * beans; each is set and read on its own object.
             */
            private int _id;
            /**
             * status is free text stored as given. Compare it with equals, because == on Strings
             * tests identity.
             */
            private String status;
            private int stadiumid;
            private boolean tobeannounced;
            private int _tid;
            private int _utid;
            /**
             * _doc is the only underscore-prefixed String in this class, and it is stored as
             * given.
             */
            private String _doc;
            private boolean _mclink;
            /**
             * uniquetournament links to the nested UniquetournamentBean, which carries its own _id
             * and name.
             */
            private UniquetournamentBean uniquetournament;
            /**
             * updated_uts is an int, so it holds at most 2147483647, and a larger input value
             * cannot be stored in it.
             */
            private int updated_uts;
            /**
             * week and windadvantage are plain ints with no range check, so negative values are
             * stored as given.
             */
            private int week;
            private int windadvantage;
            private TimeinfoBean timeinfo;
            private int hf;
            private int _rcid;
            private boolean walkover;

            public boolean isCancelled() {
                return cancelled;
            }

            public void setCancelled(boolean cancelled) {
                this.cancelled = cancelled;
            }

            public CoverageBean getCoverage() {
                return coverage;
            }

            public void setCoverage(CoverageBean coverage) {
                this.coverage = coverage;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public boolean isFacts() {
                return facts;
            }

            public void setFacts(boolean facts) {
                this.facts = facts;
            }

            public int getGame_status() {
                return game_status;
            }

            public void setGame_status(int game_status) {
                this.game_status = game_status;
            }

            public boolean isIs_focus() {
                return is_focus;
            }

            public void setIs_focus(boolean is_focus) {
                this.is_focus = is_focus;
            }

            public boolean isLocalderby() {
                return localderby;
            }

            public void setLocalderby(boolean localderby) {
                this.localderby = localderby;
            }

            public boolean isMatchstatus() {
                return matchstatus;
            }

            public void setMatchstatus(boolean matchstatus) {
                this.matchstatus = matchstatus;
            }

            public int getNumberofperiods() {
                return numberofperiods;
            }

            public void setNumberofperiods(int numberofperiods) {
                this.numberofperiods = numberofperiods;
            }

            public int getOvertimelength() {
                return overtimelength;
            }

            public void setOvertimelength(int overtimelength) {
                this.overtimelength = overtimelength;
            }

            public String getP() {
                return p;
            }

            public void setP(String p) {
                this.p = p;
            }

            public int getPeriodlength() {
                return periodlength;
            }

            public void setPeriodlength(int periodlength) {
                this.periodlength = periodlength;
            }

            public PeriodsBean getPeriods() {
                return periods;
            }

            public void setPeriods(PeriodsBean periods) {
                this.periods = periods;
            }

            public boolean isPostponed() {
                return postponed;
            }

            public void setPostponed(boolean postponed) {
                this.postponed = postponed;
            }

            public int getPtime() {
                return ptime;
            }

            public void setPtime(int ptime) {
                this.ptime = ptime;
            }

            public int getRcmd_count() {
                return rcmd_count;
            }

            public void setRcmd_count(int rcmd_count) {
                this.rcmd_count = rcmd_count;
            }

            public boolean isRemoved() {
                return removed;
            }

            public void setRemoved(boolean removed) {
                this.removed = removed;
            }

            public ResultBean getResult() {
                return result;
            }

            public void setResult(ResultBean result) {
                this.result = result;
            }

            public int get_sid() {
                return _sid;
            }

            public void set_sid(int _sid) {
                this._sid = _sid;
            }

            public SimpleoddBean getSimpleodd() {
                return simpleodd;
            }

            public void setSimpleodd(SimpleoddBean simpleodd) {
                this.simpleodd = simpleodd;
            }

            public boolean is_sk() {
                return _sk;
            }

            public void set_sk(boolean _sk) {
                this._sk = _sk;
            }

            public int get_seasonid() {
                return _seasonid;
            }

            public void set_seasonid(int _seasonid) {
                this._seasonid = _seasonid;
            }

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getStadiumid() {
                return stadiumid;
            }

            public void setStadiumid(int stadiumid) {
                this.stadiumid = stadiumid;
            }

            public boolean isTobeannounced() {
                return tobeannounced;
            }

            public void setTobeannounced(boolean tobeannounced) {
                this.tobeannounced = tobeannounced;
            }

            public int get_tid() {
                return _tid;
            }

            public void set_tid(int _tid) {
                this._tid = _tid;
            }

            public int get_utid() {
                return _utid;
            }

            public void set_utid(int _utid) {
                this._utid = _utid;
            }

            public String get_doc() {
                return _doc;
            }

            public void set_doc(String _doc) {
                this._doc = _doc;
            }

            public boolean is_mclink() {
                return _mclink;
            }

            public void set_mclink(boolean _mclink) {
                this._mclink = _mclink;
            }

            public UniquetournamentBean getUniquetournament() {
                return uniquetournament;
            }

            public void setUniquetournament(UniquetournamentBean uniquetournament) {
                this.uniquetournament = uniquetournament;
            }

            public int getUpdated_uts() {
                return updated_uts;
            }

            public void setUpdated_uts(int updated_uts) {
                this.updated_uts = updated_uts;
            }

            public int getWeek() {
                return week;
            }

            public void setWeek(int week) {
                this.week = week;
            }

            public int getWindadvantage() {
                return windadvantage;
            }

            public void setWindadvantage(int windadvantage) {
                this.windadvantage = windadvantage;
            }

            public TimeinfoBean getTimeinfo() {
                return timeinfo;
            }

            public void setTimeinfo(TimeinfoBean timeinfo) {
                this.timeinfo = timeinfo;
            }

            public int getHf() {
                return hf;
            }

            public void setHf(int hf) {
                this.hf = hf;
            }

            public int get_rcid() {
                return _rcid;
            }

            public void set_rcid(int _rcid) {
                this._rcid = _rcid;
            }

            public boolean isWalkover() {
                return walkover;
            }

            public void setWalkover(boolean walkover) {
                this.walkover = walkover;
            }

            /**
             * Coverage switches for the game, mixing booleans and ints. A mapper needs true/false
             * under the boolean keys and numbers under the int keys, because a value of the other
             * kind has no place in the field.
             */
            public static class CoverageBean {

                private boolean ballspotting;
                private boolean basiclineup;
                private boolean cornersonly;
                private boolean deepercoverage;
                /**
                 * formations, injuries, lineup, livetable, lmtsupport, penaltyshootout,
                 * scoutcoveragestatus and scoutmatch are ints rather than booleans, so callers
                 * test them against a number, and an unset one reads 0.
                 */
                private int formations;
                private boolean hasstats;
                private int injuries;
                private boolean inlivescore;
                private int lineup;
                private boolean liveodds;
                private int livetable;
                private int lmtsupport;
                private boolean matchdatacomplete;
                private boolean mediacoverage;
                private boolean multicast;
                private int penaltyshootout;
                /**
                 * scoutconnected, scouttest and the scout ints are unrelated fields, and setting
                 * one does not update the others.
                 */
                private boolean scoutconnected;
                private int scoutcoveragestatus;
                private int scoutmatch;
                private boolean scouttest;
                private boolean substitutions;
                private boolean tacticallineup;
                private boolean venue;

                public boolean isBallspotting() {
                    return ballspotting;
                }

                public void setBallspotting(boolean ballspotting) {
                    this.ballspotting = ballspotting;
                }

                public boolean isBasiclineup() {
                    return basiclineup;
                }

                public void setBasiclineup(boolean basiclineup) {
                    this.basiclineup = basiclineup;
                }

                public boolean isCornersonly() {
                    return cornersonly;
                }

                public void setCornersonly(boolean cornersonly) {
                    this.cornersonly = cornersonly;
                }

                public boolean isDeepercoverage() {
                    return deepercoverage;
                }

                public void setDeepercoverage(boolean deepercoverage) {
                    this.deepercoverage = deepercoverage;
                }

                public int getFormations() {
                    return formations;
                }

                public void setFormations(int formations) {
                    this.formations = formations;
                }

                public boolean isHasstats() {
                    return hasstats;
                }

                public void setHasstats(boolean hasstats) {
                    this.hasstats = hasstats;
                }

                public int getInjuries() {
                    return injuries;
                }

                public void setInjuries(int injuries) {
                    this.injuries = injuries;
                }

                public boolean isInlivescore() {
                    return inlivescore;
                }

                public void setInlivescore(boolean inlivescore) {
                    this.inlivescore = inlivescore;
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

                public int getLivetable() {
                    return livetable;
                }

                public void setLivetable(int livetable) {
                    this.livetable = livetable;
                }

                public int getLmtsupport() {
                    return lmtsupport;
                }

                public void setLmtsupport(int lmtsupport) {
                    this.lmtsupport = lmtsupport;
                }

                public boolean isMatchdatacomplete() {
                    return matchdatacomplete;
                }

                public void setMatchdatacomplete(boolean matchdatacomplete) {
                    this.matchdatacomplete = matchdatacomplete;
                }

                public boolean isMediacoverage() {
                    return mediacoverage;
                }

                public void setMediacoverage(boolean mediacoverage) {
                    this.mediacoverage = mediacoverage;
                }

                public boolean isMulticast() {
                    return multicast;
                }

                public void setMulticast(boolean multicast) {
                    this.multicast = multicast;
                }

                public int getPenaltyshootout() {
                    return penaltyshootout;
                }

                public void setPenaltyshootout(int penaltyshootout) {
                    this.penaltyshootout = penaltyshootout;
                }

                public boolean isScoutconnected() {
                    return scoutconnected;
                }

                public void setScoutconnected(boolean scoutconnected) {
                    this.scoutconnected = scoutconnected;
                }

                public int getScoutcoveragestatus() {
                    return scoutcoveragestatus;
                }

                public void setScoutcoveragestatus(int scoutcoveragestatus) {
                    this.scoutcoveragestatus = scoutcoveragestatus;
                }

                public int getScoutmatch() {
                    return scoutmatch;
                }

                public void setScoutmatch(int scoutmatch) {
                    this.scoutmatch = scoutmatch;
                }

                public boolean isScouttest() {
                    return scouttest;
                }

                public void setScouttest(boolean scouttest) {
                    this.scouttest = scouttest;
                }

                public boolean isSubstitutions() {
                    return substitutions;
                }

                public void setSubstitutions(boolean substitutions) {
                    this.substitutions = substitutions;
                }

                public boolean isTacticallineup() {
                    return tacticallineup;
                }

                public void setTacticallineup(boolean tacticallineup) {
                    this.tacticallineup = tacticallineup;
                }

                /**
                 * venue here is a boolean, separate from stadiumid on GameInfoBean, and nothing
                 * links the two.
                 */
                public boolean isVenue() {
                    return venue;
                }

                public void setVenue(boolean venue) {
                    this.venue = venue;
                }
            }

            public static class PeriodsBean {
            }

            public static class ResultBean {
            }

            /**
             * Holds three sibling objects of distinct nested types. Each type has one String field
             * named early, so they share a shape but not a type.
             */
            public static class SimpleoddBean {

                private AsBean as;
                private EuBean eu;
                private OuBean ou;

                public AsBean getAs() {
                    return as;
                }

                public void setAs(AsBean as) {
                    this.as = as;
                }

                public EuBean getEu() {
                    return eu;
                }

                public void setEu(EuBean eu) {
                    this.eu = eu;
                }

                public OuBean getOu() {
                    return ou;
                }

                public void setOu(OuBean ou) {
                    this.ou = ou;
                }

                public static class AsBean {

                    /**
                     * early is kept as a String, so numeric text is not parsed here. Callers must
                     * parse it, and handle null, before doing any arithmetic.
                     */
                    private String early;

                    public String getEarly() {
                        return early;
                    }

                    public void setEarly(String early) {
                        this.early = early;
                    }
                }

                /**
                 * EuBean repeats AsBean's shape. The two are alike in content but not in type, so
                 * a method taking AsBean will not accept an EuBean.
                 */
                public static class EuBean {

                    private String early;

                    public String getEarly() {
                        return early;
                    }

                    public void setEarly(String early) {
                        this.early = early;
                    }
                }

                public static class OuBean {

                    /**
                     * This is the third copy of the single early String, so changing its type
                     * means changing all three classes to keep them alike.
                     */
                    private String early;

                    public String getEarly() {
                        return early;
                    }

                    public void setEarly(String early) {
                        this.early = early;
                    }
                }
            }

            public static class TimeinfoBean {
            }

            /**
             * A tournament reference with its own _id and name; that _id is a separate field from
             * the game's own _id.
             */
            public static class UniquetournamentBean {

                /**
                 * _id is an int that defaults to 0, so a tournament bean that was never filled
                 * reads id 0 and a null name.
                 */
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
        }

        /**
         * Carries a date string and an int uts side by side. Both are stored as given, and nothing
         * here keeps them consistent with each other.
         */
        public static class TimeBean {

            private String date;
            /**
             * This uts is an int and holds at most 2147483647, whereas MatchLotteryInfo stores its
             * uts as a long, so copying a value from there into this field would need a narrowing
             * cast.
             */
            private int uts;

            /**
             * date is kept as text exactly as supplied, with no parsing or time-zone handling
             * here.
             */
            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getUts() {
                return uts;
            }

            public void setUts(int uts) {
                this.uts = uts;
            }
        }


    }
}
