/*
 * Read-only tree filled from JSON. teams holds TeamsBean entries, each pairing a DataBean with a
 * MatchBean. MatchBean serves both matches, so both carry the same names and uts fields.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

/**
 * Teams playing twice within a week: for each, the first match (inside data, with the team's side
 * and the gap in days) and the second one (match_info). uts is in seconds.
 */
public class OneWeekBean {

    private List<TeamsBean> teams;

    public List<TeamsBean> getTeams() {
        return teams;
    }

    public static class TeamsBean {
        /**
         * Null if the JSON lacks data, so callers reach the first match only through a non-null
         * DataBean.
         */
        private DataBean data;
        private MatchBean match_info;

        public DataBean getData() {
            return data;
        }

        public MatchBean getMatch_info() {
            return match_info;
        }
    }

    public static class DataBean {
        private int days_diff;
        private String side;
        private String team_pic_url;
        private MatchBean match;

        public int getDays_diff() {
            return days_diff;
        }

        public String getSide() {
            return side;
        }

        public String getTeam_pic_url() {
            return team_pic_url;
        }

        public MatchBean getMatch() {
            return match;
        }
    }

    public static class MatchBean {
        private String home_team_name;
        private String away_team_name;
        private String ut_name;
        /**
         * Seconds since the epoch; multiply by 1000 before building a java.util.Date. For example,
         * 1,000,000 becomes 1,000,000,000 ms.
         */
        private long uts;

        public String getHome_team_name() {
            return home_team_name;
        }

        public String getAway_team_name() {
            return away_team_name;
        }

        public String getUt_name() {
            return ut_name;
        }

        public long getUts() {
            return uts;
        }
    }
}
