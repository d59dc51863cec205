/*
 * Holds one basketball match's statistics as a tree of plain mutable beans. The root has a set of
 * boolean switches (ShowControlBean) and a payload (DataBean). The payload splits into per-period
 * scores, a list of team-level stat rows and per-player lines for each side. Every class only
 * stores and returns what it is given: nothing is computed, validated or copied. A getter
 * therefore hands back the same list or child object that was set, and changes made through it are
 * seen by every holder. The nested types are static, so each can be created without an outer
 * instance, and fields left unset stay null, false, 0 or 0.0.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

/**
 * Root object whose two children start null; no getter creates them on demand, so callers must
 * null-check show_control and data before reading deeper.
 */
public class BasketStatisticsBean {

    /**
     * Three of the switches share names with DataBean's three sections, but nothing here links a
     * flag to its section, so a flag and the matching data must be checked separately.
     */
    private ShowControlBean show_control;
    /**
     * May be null even when show_control is present, and the reverse; the two children are set
     * independently.
     */
    private DataBean data;

    public ShowControlBean getShow_control() {
        return show_control;
    }

    public void setShow_control(ShowControlBean show_control) {
        this.show_control = show_control;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Four independent flags, all false until set. Nothing ties all to the other three, so a true
     * all alongside false section flags is a state the reader must resolve itself.
     */
    public static class ShowControlBean {

        private boolean all;
        private boolean periods;
        /**
         * player_stat and team_stat here are plain booleans; the data of the same names lives in
         * DataBean and has different types.
         */
        private boolean player_stat;
        private boolean team_stat;

        public boolean isTeam_stat() {
            return team_stat;
        }

        public void setTeam_stat(boolean team_stat) {
            this.team_stat = team_stat;
        }

        public boolean isAll() {
            return all;
        }

        public void setAll(boolean all) {
            this.all = all;
        }

        public boolean isPeriods() {
            return periods;
        }

        public void setPeriods(boolean periods) {
            this.periods = periods;
        }

        public boolean isPlayer_stat() {
            return player_stat;
        }

        public void setPlayer_stat(boolean player_stat) {
            this.player_stat = player_stat;
        }
    }

    /**
     * Payload with three sections. Any of them may be null when it was never set, regardless of
     * what the ShowControlBean flags say.
     */
    public static class DataBean {

        private PeriodsBean periods;
        /**
         * team_stat is a list of named rows, each carrying one home and one away figure, whereas
         * player_stat is a single object holding two lists.
         */
        private List<TeamStatBean> team_stat;
        private PlayerStatBean player_stat;

        public PeriodsBean getPeriods() {
            return periods;
        }

        public void setPeriods(PeriodsBean periods) {
            this.periods = periods;
        }

        public PlayerStatBean getPlayer_stat() {
            return player_stat;
        }

        public void setPlayer_stat(PlayerStatBean player_stat) {
            this.player_stat = player_stat;
        }


        /**
         * Returns the live list, not a copy, so adding or removing rows through it changes what
         * every other holder of this DataBean sees.
         */
        public List<TeamStatBean> getTeam_stat() {
            return team_stat;
        }

        /**
         * Stores the caller's list itself; later changes the caller makes to that list show up
         * here too.
         */
        public void setTeam_stat(List<TeamStatBean> team_stat) {
            this.team_stat = team_stat;
        }


        /**
         * One named statistic row: name labels the row and stat holds the two sides' figures for
         * it. A row with a name but no stat leaves stat null.
         */
        public static class TeamStatBean {

            private StatBean stat;
            private String name;

            public StatBean getStat() {
                return stat;
            }

            public void setStat(StatBean stat) {
                this.stat = stat;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Pairs the home and away figure for one row. The two sides use separate classes of
             * identical shape, so one cannot be passed where the other is expected, and a field
             * added to one must be added to the other by hand.
             */
            public static class StatBean {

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

                /**
                 * Carries the same figure twice, value as a double for arithmetic and show_value
                 * as ready text. Nothing keeps them consistent: a bean could hold value 12.0 with
                 * show_value "12", and setting one never updates the other.
                 */
                public static class HomeBean {
                    private String show_value;
                    /**
                     * Primitive double, so a value that was never set reads 0.0 rather than null
                     * and cannot be told apart from a real zero.
                     */
                    private double value;

                    public String getShow_value() {
                        return show_value;
                    }

                    public void setShow_value(String show_value) {
                        this.show_value = show_value;
                    }

                    public double getValue() {
                        return value;
                    }

                    public void setValue(double value) {
                        this.value = value;
                    }
                }

                /**
                 * Same two fields as HomeBean for the away side; value and show_value relate the
                 * same way and are equally unsynchronised.
                 */
                public static class AwayBean {
                    private String show_value;
                    private double value;

                    public String getShow_value() {
                        return show_value;
                    }

                    public void setShow_value(String show_value) {
                        this.show_value = show_value;
                    }

                    public double getValue() {
                        return value;
                    }

                    public void setValue(double value) {
                        this.value = value;
                    }
                }
            }
        }

        /**
         * Per-period home/away score pairs p1 to p4, ot and total, each its own child reference
         * that stays null until set.
         */
        public static class PeriodsBean {

            /**
             * ot reuses the TotalBean type, so it is interchangeable with total. By contrast p1 to
             * p4 each have their own class of the same shape and cannot be swapped for one
             * another.
             */
            private TotalBean ot;
            private P2Bean p2;
            private P3Bean p3;
            private P1Bean p1;
            private P4Bean p4;
            /**
             * total is stored, not summed from the periods. With p1 at 20-18 and p2 at 22-25,
             * total still reads whatever was last set to it rather than 42-43, so changing a
             * period needs a matching setTotal.
             */
            private TotalBean total;

            public TotalBean getOt() {
                return ot;
            }

            public void setOt(TotalBean ot) {
                this.ot = ot;
            }

            public P2Bean getP2() {
                return p2;
            }

            public void setP2(P2Bean p2) {
                this.p2 = p2;
            }

            public P3Bean getP3() {
                return p3;
            }

            public void setP3(P3Bean p3) {
                this.p3 = p3;
            }

            public P1Bean getP1() {
                return p1;
            }

            public void setP1(P1Bean p1) {
                this.p1 = p1;
            }

            public P4Bean getP4() {
                return p4;
            }

            public void setP4(P4Bean p4) {
                this.p4 = p4;
            }

            public TotalBean getTotal() {
                return total;
            }

            public void setTotal(TotalBean total) {
                this.total = total;
            }

            /**
             * Integer home and away points; an unset side reads 0, so a bean that was created but
             * never filled looks like a 0-0 score.
             */
            public static class TotalBean {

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
             * Same two int fields as TotalBean. A period never set is a null reference on
             * PeriodsBean, whereas a set bean with unset fields reads 0-0.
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
             * Same shape as P1Bean, held in PeriodsBean.p2; the two classes are not
             * assignment-compatible.
             */
            public static class P2Bean {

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
             * Same shape as P1Bean, held in PeriodsBean.p3.
             */
            public static class P3Bean {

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
             * Same shape as P1Bean, held in PeriodsBean.p4.
             */
            public static class P4Bean {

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
         * Per-player lines for each side, held as two lists of separate but identically shaped
         * classes. Either list may be null or empty independently of the other.
         */
        public static class PlayerStatBean {
            /**
             * Lists are stored and returned as given, so player order is whatever the setter
             * received; nothing here sorts or deduplicates players.
             */
            private List<AwayPlayerStatBean> away_player_stat;
            private List<HomePlayerStatBean> home_player_stat;

            public List<AwayPlayerStatBean> getAway_player_stat() {
                return away_player_stat;
            }

            public void setAway_player_stat(List<AwayPlayerStatBean> away_player_stat) {
                this.away_player_stat = away_player_stat;
            }

            public List<HomePlayerStatBean> getHome_player_stat() {
                return home_player_stat;
            }

            public void setHome_player_stat(List<HomePlayerStatBean> home_player_stat) {
                this.home_player_stat = home_player_stat;
            }

            /**
             * One player's line with every figure kept as a String, counts and rates alike. Any
             * arithmetic or sorting needs the caller to parse them, and a non-numeric value fails
             * there, not on assignment here.
             */
            public static class AwayPlayerStatBean {
                private String blocked_shot;
                private String shot;
                /**
                 * Players are identified only by this text; two entries with the same name are
                 * kept as separate rows.
                 */
                private String name;
                private String miss;
                private String point;
                /**
                 * The *_rate fields sit beside their base fields (shot, three_point, free_throw)
                 * but are stored independently; nothing derives a rate from the others, so they
                 * can disagree.
                 */
                private String three_point_rate;
                private String steal;
                private String defensive_rebound;
                private String assist;
                private String offensive_rebound;
                private String free_throw;
                private String foul;
                private String time;
                private String position;
                private String free_throw_rate;
                private String shot_rate;
                private String three_point;
                /**
                 * rebound is stored on its own and is not computed from offensive_rebound and
                 * defensive_rebound, so the three can hold inconsistent values.
                 */
                private String rebound;

                /**
                 * Accessor order differs from field order; each getter and setter touches only the
                 * field of its own name.
                 */
                public String getThree_point() {
                    return three_point;
                }

                public void setThree_point(String three_point) {
                    this.three_point = three_point;
                }

                public String getBlocked_shot() {
                    return blocked_shot;
                }

                public void setBlocked_shot(String blocked_shot) {
                    this.blocked_shot = blocked_shot;
                }

                public String getShot() {
                    return shot;
                }

                public void setShot(String shot) {
                    this.shot = shot;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMiss() {
                    return miss;
                }

                public void setMiss(String miss) {
                    this.miss = miss;
                }

                public String getPoint() {
                    return point;
                }

                public void setPoint(String point) {
                    this.point = point;
                }

                public String getThree_point_rate() {
                    return three_point_rate;
                }

                public void setThree_point_rate(String three_point_rate) {
                    this.three_point_rate = three_point_rate;
                }

                public String getSteal() {
                    return steal;
                }

                public void setSteal(String steal) {
                    this.steal = steal;
                }

                public String getDefensive_rebound() {
                    return defensive_rebound;
                }

                public void setDefensive_rebound(String defensive_rebound) {
                    this.defensive_rebound = defensive_rebound;
                }

                public String getAssist() {
                    return assist;
                }

                public void setAssist(String assist) {
                    this.assist = assist;
                }

                public String getOffensive_rebound() {
                    return offensive_rebound;
                }

                public void setOffensive_rebound(String offensive_rebound) {
                    this.offensive_rebound = offensive_rebound;
                }

                public String getFree_throw() {
                    return free_throw;
                }

                public void setFree_throw(String free_throw) {
                    this.free_throw = free_throw;
                }

                public String getFoul() {
                    return foul;
                }

                public void setFoul(String foul) {
                    this.foul = foul;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public String getFree_throw_rate() {
                    return free_throw_rate;
                }

                public void setFree_throw_rate(String free_throw_rate) {
                    this.free_throw_rate = free_throw_rate;
                }

                public String getShot_rate() {
                    return shot_rate;
                }

                public void setShot_rate(String shot_rate) {
                    this.shot_rate = shot_rate;
                }

                public String getRebound() {
                    return rebound;
                }

                public void setRebound(String rebound) {
                    this.rebound = rebound;
                }
            }

            /**
             * Field-for-field duplicate of AwayPlayerStatBean for the home side. A field added to
             * or renamed in either class needs the same change in the other so that both lists can
             * be read by the same code.
             */
            public static class HomePlayerStatBean {
                private String blocked_shot;
                private String shot;
                private String name;
                private String miss;
                private String point;
                private String three_point_rate;
                private String steal;
                private String defensive_rebound;
                private String assist;
                private String offensive_rebound;
                private String free_throw;
                private String foul;
                private String time;
                private String position;
                private String free_throw_rate;
                private String shot_rate;
                private String three_point;
                /**
                 * Like the away class, rebound here is independent of the offensive and defensive
                 * figures.
                 */
                private String rebound;

                public String getThree_point() {
                    return three_point;
                }

                public void setThree_point(String three_point) {
                    this.three_point = three_point;
                }

                public String getBlocked_shot() {
                    return blocked_shot;
                }

                public void setBlocked_shot(String blocked_shot) {
                    this.blocked_shot = blocked_shot;
                }

                public String getShot() {
                    return shot;
                }

                public void setShot(String shot) {
                    this.shot = shot;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMiss() {
                    return miss;
                }

                public void setMiss(String miss) {
                    this.miss = miss;
                }

                public String getPoint() {
                    return point;
                }

                public void setPoint(String point) {
                    this.point = point;
                }

                public String getThree_point_rate() {
                    return three_point_rate;
                }

                public void setThree_point_rate(String three_point_rate) {
                    this.three_point_rate = three_point_rate;
                }

                public String getSteal() {
                    return steal;
                }

                public void setSteal(String steal) {
                    this.steal = steal;
                }

                public String getDefensive_rebound() {
                    return defensive_rebound;
                }

                public void setDefensive_rebound(String defensive_rebound) {
                    this.defensive_rebound = defensive_rebound;
                }

                public String getAssist() {
                    return assist;
                }

                public void setAssist(String assist) {
                    this.assist = assist;
                }

                public String getOffensive_rebound() {
                    return offensive_rebound;
                }

                public void setOffensive_rebound(String offensive_rebound) {
                    this.offensive_rebound = offensive_rebound;
                }

                public String getFree_throw() {
                    return free_throw;
                }

                public void setFree_throw(String free_throw) {
                    this.free_throw = free_throw;
                }

                public String getFoul() {
                    return foul;
                }

                public void setFoul(String foul) {
                    this.foul = foul;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public String getFree_throw_rate() {
                    return free_throw_rate;
                }

                public void setFree_throw_rate(String free_throw_rate) {
                    this.free_throw_rate = free_throw_rate;
                }

                public String getShot_rate() {
                    return shot_rate;
                }

                public void setShot_rate(String shot_rate) {
                    this.shot_rate = shot_rate;
                }

                public String getRebound() {
                    return rebound;
                }

                public void setRebound(String rebound) {
                    this.rebound = rebound;
                }
            }
        }

    }
}
