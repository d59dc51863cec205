/*
 * Holds the parsed shape of a hot-match list. A top-level object has one list field of
 * HotMatchesBean entries, and each entry has nested beans for the result, the tournament, the two
 * teams, the time and the periods. Only matchTime is renamed through @SerializedName. Gson binds
 * every other field by its exact name, underscores included, so renaming a Java field means it
 * stops receiving data. Nothing here computes or validates anything. A missing key leaves a
 * primitive at 0 or false and an object or String at null, and callers walk the nesting
 * themselves, for example getTeams().getHome().getName().
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotListInfo {

    /**
     * Null when the response has no "hot_matches" key, while an empty JSON array gives an empty
     * list, so callers that iterate must handle both cases.
     */
    private List<HotMatchesBean> hot_matches;

    public List<HotMatchesBean> getHot_matches() {
        return hot_matches;
    }

    public void setHot_matches(List<HotMatchesBean> hot_matches) {
        this.hot_matches = hot_matches;
    }

    /**
     * One match entry. It and its nested bean types are static, so Gson can create them without an
     * enclosing instance.
     */
    public static class HotMatchesBean {

        /**
         * The JSON key "match_time" lands in this camel-case field, so the annotation must stay in
         * step with the server key. It is an int and holds at most 2147483647, unlike the long uts
         * in TimeBean.
         */
        @SerializedName("match_time")
        private int matchTime;
        /**
         * Kept as raw text; no value is checked or mapped to a constant here.
         */
        private String status;
        /**
         * Bound from the key "is_ai_predict"; false whenever the key is missing.
         */
        private boolean is_ai_predict;
        /**
         * ai_rid and rcmd_count are plain ints read as they arrive; an absent key reads back as 0,
         * the same as a real 0.
         */
        private int ai_rid;
        private int rcmd_count;
        /**
         * Null if the match carries no "result" object, so check it before calling getHome or
         * getAway on it.
         */
        private ResultBean result;
        /**
         * Held as text; any numeric use requires parsing.
         */
        private String cnl_num;
        private UniquetournamentBean uniquetournament;
        private TeamsBean teams;
        private TimeBean time;
        /**
         * The match's own id, from the key "_id". UniquetournamentBean and each team bean carry a
         * separate _id of their own.
         */
        private int _id;
        private int cnl_id;
        /**
         * Null when "periods" is absent. Inside it, ft and p1 are separate objects, and either can
         * be null.
         */
        private PeriodsBean periods;

        public int getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(int matchTime) {
            this.matchTime = matchTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isIs_ai_predict() {
            return is_ai_predict;
        }

        public void setIs_ai_predict(boolean is_ai_predict) {
            this.is_ai_predict = is_ai_predict;
        }

        public int getAi_rid() {
            return ai_rid;
        }

        public void setAi_rid(int ai_rid) {
            this.ai_rid = ai_rid;
        }

        public int getRcmd_count() {
            return rcmd_count;
        }

        public void setRcmd_count(int rcmd_count) {
            this.rcmd_count = rcmd_count;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public String getCnl_num() {
            return cnl_num;
        }

        public void setCnl_num(String cnl_num) {
            this.cnl_num = cnl_num;
        }

        public UniquetournamentBean getUniquetournament() {
            return uniquetournament;
        }

        public void setUniquetournament(UniquetournamentBean uniquetournament) {
            this.uniquetournament = uniquetournament;
        }

        public TeamsBean getTeams() {
            return teams;
        }

        public void setTeams(TeamsBean teams) {
            this.teams = teams;
        }

        public TimeBean getTime() {
            return time;
        }

        public void setTime(TimeBean time) {
            this.time = time;
        }

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public int getCnl_id() {
            return cnl_id;
        }

        public void setCnl_id(int cnl_id) {
            this.cnl_id = cnl_id;
        }

        public PeriodsBean getPeriods() {
            return periods;
        }

        public void setPeriods(PeriodsBean periods) {
            this.periods = periods;
        }

        /**
         * winner is raw text, and home and away are ints that default to 0, so an absent value
         * reads the same as an explicit 0 for either side.
         */
        public static class ResultBean {
            private String winner;
            private int home;
            private int away;

            public String getWinner() {
                return winner;
            }

            public void setWinner(String winner) {
                this.winner = winner;
            }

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
         * Its fields are split around the nameENGShort accessors, but declaration order has no
         * effect on binding, because each field is matched by name.
         */
        public static class UniquetournamentBean {
            private String nameENGShort;

            public String getNameENGShort() {
                return nameENGShort;
            }

            public void setNameENGShort(String nameENGShort) {
                this.nameENGShort = nameENGShort;
            }

            private String name;
            private String nameCHS;
            private int order;
            private String nameENG;
            private int _id;
            private String nameCHSShort;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNameCHS() {
                return nameCHS;
            }

            public void setNameCHS(String nameCHS) {
                this.nameCHS = nameCHS;
            }

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public String getNameENG() {
                return nameENG;
            }

            public void setNameENG(String nameENG) {
                this.nameENG = nameENG;
            }

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getNameCHSShort() {
                return nameCHSShort;
            }

            public void setNameCHSShort(String nameCHSShort) {
                this.nameCHSShort = nameCHSShort;
            }
        }

        /**
         * HomeBean and AwayBean have identical fields but share no supertype beyond Object, so
         * code that treats both sides alike must handle each type separately.
         */
        public static class TeamsBean {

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

            public static class HomeBean {

                private int _id;
                private String name;
                private String nameCHS;
                private String nameENG;
                private String pic_url;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNameCHS() {
                    return nameCHS;
                }

                public void setNameCHS(String nameCHS) {
                    this.nameCHS = nameCHS;
                }

                public String getNameENG() {
                    return nameENG;
                }

                public void setNameENG(String nameENG) {
                    this.nameENG = nameENG;
                }

                public int get_id() {
                    return _id;
                }

                public void set_id(int _id) {
                    this._id = _id;
                }

                public String getPic_url() {
                    return pic_url;
                }

                public void setPic_url(String pic_url) {
                    this.pic_url = pic_url;
                }
            }

            public static class AwayBean {

                private int _id;
                private String name;
                private String nameCHS;
                private String nameENG;
                private String pic_url;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNameCHS() {
                    return nameCHS;
                }

                public void setNameCHS(String nameCHS) {
                    this.nameCHS = nameCHS;
                }

                public String getNameENG() {
                    return nameENG;
                }

                public void setNameENG(String nameENG) {
                    this.nameENG = nameENG;
                }

                public int get_id() {
                    return _id;
                }

                public void set_id(int _id) {
                    this._id = _id;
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
         * date is kept as unparsed text beside the numeric uts, and nothing here keeps the two
         * consistent.
         */
        public static class TimeBean {

            private String date;
            /**
             * A long, so values past the int range fit here, unlike matchTime.
             */
            private long uts;

            public long getUts() {
                return uts;
            }

            public void setUts(long uts) {
                this.uts = uts;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }

        /**
         * ft and p1 are bound from the keys "ft" and "p1", and either may be null independently of
         * the other.
         */
        public static class PeriodsBean {

            private FtBean ft;
            private P1Bean p1;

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
             * Same home and away int shape as P1Bean and ResultBean, but a distinct type, so
             * values cannot be passed between them without copying each field.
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

            /**
             * Bound from the "p1" object; a missing home or away reads as 0.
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
        }
    }
}
