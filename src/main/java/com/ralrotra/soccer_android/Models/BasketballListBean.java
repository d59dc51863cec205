/*
 * Holds the basketball matches of one day as parsed by Gson, with field names equal to the JSON
 * keys. Each match carries its competition name (ut_info), its live status, both teams with names
 * and pictures, and per-period scores. Only is_focus can change after parsing, so the list can
 * mark a match as followed or unfollowed without reloading.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

/**
 * Basketball matches of one day. A MatchListBean is also sent as JSON to the match screens.
 * uts is in seconds; period_remaining is a number of seconds as text; s_num is "" when the match
 * has no lottery number.
 */
public class BasketballListBean {

    private List<MatchListBean> match_list;

    public List<MatchListBean> getMatch_list() {
        return match_list;
    }

    public static class MatchListBean {
        /**
         * Primary key used to open a match and to follow or unfollow it.
         */
        private long match_id;
        private long uts;
        private String s_num;
        /**
         * The only mutable field; the list flips it after a follow or unfollow call instead of
         * reloading the day.
         */
        private boolean is_focus;
        private UtInfoBean ut_info;
        private StatusInfoBean status_info;
        /**
         * Home and away teams; each TeamBean holds the team name and a picture URL.
         */
        private TeamInfoBean team_info;
        private PeriodsBean periods;

        public long getMatch_id() {
            return match_id;
        }

        public long getUts() {
            return uts;
        }

        public String getS_num() {
            return s_num;
        }

        public boolean isIs_focus() {
            return is_focus;
        }

        public void setIs_focus(boolean is_focus) {
            this.is_focus = is_focus;
        }

        public UtInfoBean getUt_info() {
            return ut_info;
        }

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public TeamInfoBean getTeam_info() {
            return team_info;
        }

        public PeriodsBean getPeriods() {
            return periods;
        }
    }

    public static class UtInfoBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class StatusInfoBean {
        private String name;
        /**
         * True while the match is being played; name holds the status text that is shown.
         */
        private boolean is_live;
        private String period_remaining;

        public String getName() {
            return name;
        }

        public boolean isIs_live() {
            return is_live;
        }

        public String getPeriod_remaining() {
            return period_remaining;
        }
    }

    public static class TeamInfoBean {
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
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * Any period is null until it has been played.
     */
    public static class PeriodsBean {
        /**
         * p1 to p4 are the four regular periods and ot is overtime, which stays null in matches
         * without overtime.
         */
        private ScoreBean p1;
        private ScoreBean p2;
        private ScoreBean p3;
        private ScoreBean p4;
        private ScoreBean ot;
        /**
         * Running sum across all periods, sent by the server rather than computed here.
         */
        private ScoreBean total;

        public ScoreBean getP1() {
            return p1;
        }

        public ScoreBean getP2() {
            return p2;
        }

        public ScoreBean getP3() {
            return p3;
        }

        public ScoreBean getP4() {
            return p4;
        }

        public ScoreBean getOt() {
            return ot;
        }

        public ScoreBean getTotal() {
            return total;
        }
    }

    public static class ScoreBean {
        /**
         * Missing values are 0, so an unstarted period would read 0:0 if it were present.
         */
        private int home;
        private int away;

        public int getHome() {
            return home;
        }

        public int getAway() {
            return away;
        }
    }
}
