/*
 * Holds one page of recommendation results: paging counters plus a list whose entries each pair an
 * expert's profile with a recommendation. A recommendation nests further, through a list of
 * formulas, each holding a list of lottery groups, each of which has one match. Data only flows
 * downward through these nested static classes; none of them computes anything, and every list or
 * object reference stays null until it is set. None of them is a Realm object, and no field
 * carries @SerializedName, so a Gson mapping would match keys to these exact snake_case names.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

public class TuiJIanInfo {

    /**
     * Paging counters are stored as given. Nothing here checks that page stays at or below
     * last_page, or that the list size matches per_page; for example, page 3 with last_page 2 is
     * kept as is.
     */
    private int page;
    private int last_page;
    /**
     * total is a stored value, not the size of recommandations, so an empty list can sit beside a
     * nonzero total.
     */
    private int total;
    private int per_page;
    /**
     * The list and its entries may be null. For example, reading the h_cn of the first match means
     * calling
     * getRecommandations().get(0).getRcmd_info().getFormula().get(0).getLottery_group().get(0).getMatch_info().getH_cn().
     * A null link at any step throws NullPointerException, and an empty list throws
     * IndexOutOfBoundsException.
     */
    private List<RecommandationsBean> recommandations;

    /**
     * Accessors keep the snake_case field names, giving getPer_page and getLast_page rather than
     * camel case.
     */
    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this object.
     */
    public List<RecommandationsBean> getRecommandations() {
        return recommandations;
    }

    public void setRecommandations(List<RecommandationsBean> recommandations) {
        this.recommandations = recommandations;
    }

    /**
     * One list entry that pairs expert_info with rcmd_info. The two are set independently, so
     * either may be null.
     */
    public static class RecommandationsBean {

        private ExpertInfoBean expert_info;
        /**
         * rcmd_info is the entry point to the formula, lottery group and match chain; when it is
         * null, that chain cannot be reached for this entry.
         */
        private RcmdInfoBean rcmd_info;

        public RcmdInfoBean getRcmd_info() {
            return rcmd_info;
        }

        public void setRcmd_info(RcmdInfoBean rcmd_info) {
            this.rcmd_info = rcmd_info;
        }

        public ExpertInfoBean getExpert_info() {
            return expert_info;
        }

        public void setExpert_info(ExpertInfoBean expert_info) {
            this.expert_info = expert_info;
        }

        /**
         * Expert profile; it is static, so it can be created without an outer instance.
         */
        public static class ExpertInfoBean {

            private int uid;
            private String nick_name;
            /**
             * expert_level is a stored int with no range enforced.
             */
            private int expert_level;
            private String intro;
            /**
             * avatar is a String with no format check.
             */
            private String avatar;
            /**
             * hit_rate and earning_rate are ints and hold whole numbers only.
             */
            private int hit_rate;
            private int earning_rate;
            /**
             * Tag strings in the order they were received. The field is null when unset, and empty
             * when the list is present but has no items.
             */
            private List<String> recent_state_tags;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public int getExpert_level() {
                return expert_level;
            }

            public void setExpert_level(int expert_level) {
                this.expert_level = expert_level;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getHit_rate() {
                return hit_rate;
            }

            public void setHit_rate(int hit_rate) {
                this.hit_rate = hit_rate;
            }

            public int getEarning_rate() {
                return earning_rate;
            }

            public void setEarning_rate(int earning_rate) {
                this.earning_rate = earning_rate;
            }

            public List<String> getRecent_state_tags() {
                return recent_state_tags;
            }

            public void setRecent_state_tags(List<String> recent_state_tags) {
                this.recent_state_tags = recent_state_tags;
            }
        }

        /**
         * Recommendation details. Like its siblings it is a static nested class, and it owns the
         * formula list that leads down to the matches.
         */
        public static class RcmdInfoBean {

            private int id;
            private int play_type;
            private String title;
            /**
             * This class never checks the values of single, settle and play_type, so the code that
             * reads them decides what each number means.
             */
            private int single;
            /**
             * viewed and like_count are stored counts. setLiked does not change like_count, and
             * neither setter changes viewed.
             */
            private int viewed;
            private int like_count;
            /**
             * true_price and price are separate ints; nothing here relates one to the other.
             */
            private int true_price;
            private int price;
            /**
             * post_time is an int, unlike TimeInfo's long uts.
             */
            private int post_time;
            /**
             * Boolean fields default to false, so a missing is_bought, liked, is_vip, collected or
             * refund value reads as false.
             */
            private boolean is_bought;
            private boolean liked;
            private int settle;
            private boolean is_vip;
            private boolean collected;
            private boolean refund;
            private List<String> tags;
            /**
             * formula is a list, so one recommendation can span several formulas. Each formula can
             * have several lottery groups and therefore several matches.
             */
            private List<FormulaBean> formula;

            public boolean isRefund() {
                return refund;
            }

            public void setRefund(boolean refund) {
                this.refund = refund;
            }

            public boolean isLiked() {
                return liked;
            }

            public void setLiked(boolean liked) {
                this.liked = liked;
            }

            public int getPost_time() {
                return post_time;
            }

            public void setPost_time(int post_time) {
                this.post_time = post_time;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getSingle() {
                return single;
            }

            public void setSingle(int single) {
                this.single = single;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            public int getTrue_price() {
                return true_price;
            }

            public void setTrue_price(int true_price) {
                this.true_price = true_price;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getViewed() {
                return viewed;
            }

            public void setViewed(int viewed) {
                this.viewed = viewed;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * The is_ prefix in the field name doubles into isIs_bought; the same happens with
             * isIs_vip.
             */
            public boolean isIs_bought() {
                return is_bought;
            }

            public void setIs_bought(boolean is_bought) {
                this.is_bought = is_bought;
            }

            public int getSettle() {
                return settle;
            }

            public void setSettle(int settle) {
                this.settle = settle;
            }

            public boolean isIs_vip() {
                return is_vip;
            }

            public void setIs_vip(boolean is_vip) {
                this.is_vip = is_vip;
            }

            public boolean isCollected() {
                return collected;
            }

            public void setCollected(boolean collected) {
                this.collected = collected;
            }

            public int getPlay_type() {
                return play_type;
            }

            public void setPlay_type(int play_type) {
                this.play_type = play_type;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public List<FormulaBean> getFormula() {
                return formula;
            }

            public void setFormula(List<FormulaBean> formula) {
                this.formula = formula;
            }

            /**
             * One formula holding a list of lottery groups; the list is null when unset.
             */
            public static class FormulaBean {
                private List<LotteryGroupBean> lottery_group;

                public List<LotteryGroupBean> getLottery_group() {
                    return lottery_group;
                }

                public void setLottery_group(List<LotteryGroupBean> lottery_group) {
                    this.lottery_group = lottery_group;
                }

                /**
                 * Group entry that ties a lottery_id to one match; match_info may be null.
                 */
                public static class LotteryGroupBean {
                    /**
                     * lottery_id is a primitive int, so an absent value reads 0.
                     */
                    private int lottery_id;
                    private MatchInfoBean match_info;

                    public MatchInfoBean getMatch_info() {
                        return match_info;
                    }

                    public void setMatch_info(MatchInfoBean match_info) {
                        this.match_info = match_info;
                    }

                    public int getLottery_id() {
                        return lottery_id;
                    }

                    public void setLottery_id(int lottery_id) {
                        this.lottery_id = lottery_id;
                    }

                    /**
                     * Match details stored as flat fields. The names ending in _cn, _pic and
                     * _id_dc come in pairs marked by the h_ and a_ prefixes.
                     */
                    public static class MatchInfoBean {

                        /**
                         * The underscore-named _id gets the accessors get_id and set_id; set_id
                         * takes a parameter called id but writes _id.
                         */
                        private int _id;
                        private String l_cn_abbr;
                        private String s_num;
                        /**
                         * uts is an int here but a long in TimeInfo, so copying TimeInfo's value
                         * in needs an explicit narrowing cast.
                         */
                        private int uts;
                        /**
                         * l_id_dc, a_id_dc and h_id_dc are Strings rather than ints, so compare
                         * them with equals, not ==.
                         */
                        private String l_id_dc;
                        private String date_cn;
                        private String time_cn;
                        private String a_pic;
                        private String h_pic;
                        private String a_cn;
                        private String h_cn;
                        private String a_id_dc;
                        private String h_id_dc;
                        /**
                         * score, s_num and the date and time fields are Strings kept as received;
                         * nothing here parses or validates them.
                         */
                        private String score;
                        /**
                         * source is a plain String, set independently of the other match fields.
                         */
                        private String source;

                        public String getL_cn_abbr() {
                            return l_cn_abbr;
                        }

                        public void setL_cn_abbr(String l_cn_abbr) {
                            this.l_cn_abbr = l_cn_abbr;
                        }

                        public String getA_id_dc() {
                            return a_id_dc;
                        }

                        public void setA_id_dc(String a_id_dc) {
                            this.a_id_dc = a_id_dc;
                        }

                        public String getSource() {
                            return source;
                        }

                        public void setSource(String source) {
                            this.source = source;
                        }

                        public String getH_cn() {
                            return h_cn;
                        }

                        public void setH_cn(String h_cn) {
                            this.h_cn = h_cn;
                        }

                        public String getA_pic() {
                            return a_pic;
                        }

                        public void setA_pic(String a_pic) {
                            this.a_pic = a_pic;
                        }

                        public String getS_num() {
                            return s_num;
                        }

                        public void setS_num(String s_num) {
                            this.s_num = s_num;
                        }

                        public String getDate_cn() {
                            return date_cn;
                        }

                        public void setDate_cn(String date_cn) {
                            this.date_cn = date_cn;
                        }

                        public int getUts() {
                            return uts;
                        }

                        public void setUts(int uts) {
                            this.uts = uts;
                        }

                        public String getL_id_dc() {
                            return l_id_dc;
                        }

                        public void setL_id_dc(String l_id_dc) {
                            this.l_id_dc = l_id_dc;
                        }

                        public String getScore() {
                            return score;
                        }

                        public void setScore(String score) {
                            this.score = score;
                        }

                        public String getH_pic() {
                            return h_pic;
                        }

                        public void setH_pic(String h_pic) {
                            this.h_pic = h_pic;
                        }

                        public String getTime_cn() {
                            return time_cn;
                        }

                        public void setTime_cn(String time_cn) {
                            this.time_cn = time_cn;
                        }

                        public int get_id() {
                            return _id;
                        }

                        public void set_id(int id) {
                            this._id = id;
                        }

                        public String getA_cn() {
                            return a_cn;
                        }

                        public void setA_cn(String a_cn) {
                            this.a_cn = a_cn;
                        }

                        public String getH_id_dc() {
                            return h_id_dc;
                        }

                        public void setH_id_dc(String h_id_dc) {
                            this.h_id_dc = h_id_dc;
                        }
                    }
                }
            }
        }
    }
}
