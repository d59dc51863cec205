/*
 * Read-only, Gson-filled card nested like the match JSON: tournament name, kick-off time, two
 * teams and the result. The nested types hold only the keys the card reads, so writing the object
 * back to JSON keeps just those keys.
 */
package com.ralrotra.soccer_android.Models;

/**
 * A hot match card on the home page. Field names are the match JSON keys, so the object can be
 * written back to JSON and read as a SingleMatchInfo. result.home/away are null before kick-off.
 */
public class TypeTwoBean {

    /**
     * Named _id to match the JSON key, so Gson needs no annotation. The match id is a long, while
     * TeamBean's _id is an int.
     */
    private long _id;
    private String cnl_num;
    private UniquetournamentBean uniquetournament;
    private TimeBean time;
    private TeamsBean teams;
    private ResultBean result;

    public long get_id() {
        return _id;
    }

    public String getCnl_num() {
        return cnl_num;
    }

    public UniquetournamentBean getUniquetournament() {
        return uniquetournament;
    }

    public TimeBean getTime() {
        return time;
    }

    public TeamsBean getTeams() {
        return teams;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class UniquetournamentBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * uts is in seconds.
     */
    public static class TimeBean {
        private long uts;

        public long getUts() {
            return uts;
        }
    }

    public static class TeamsBean {
        private TeamBean home;
        private TeamBean away;

        public TeamBean getHome() {
            return home;
        }

        public TeamBean getAway() {
            return away;
        }
    }

    public static class TeamBean {
        /**
         * The team id is an int, unlike the match _id, which is a long.
         */
        private int _id;
        private String name;

        public int get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Scores are strings, unlike ResultInfo's ints, so null before kick-off stays distinct from a
     * real 0.
     */
    public static class ResultBean {
        private String home;
        private String away;

        public String getHome() {
            return home;
        }

        public String getAway() {
            return away;
        }
    }
}
