/*
 * Holds the data of the "My" page, parsed by Gson, as three parts: check-in state, the unread
 * message count and a points summary of the user. There are no SerializedName annotations, so
 * every field name must equal its JSON key exactly. Nested beans follow the nesting of the JSON.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

/**
 * "My" page: check-in strip (seven daily settings), unread message count ("" when none) and the
 * user's points summary. user_info is null when nobody is signed in.
 */
public class AccountPageBean {

    private CheckinInfoBean checkin_info;
    /**
     * Kept as a string, so an empty count arrives as "" rather than 0.
     */
    private String not_read_message_count;
    private UserInfoBean user_info;

    public CheckinInfoBean getCheckin_info() {
        return checkin_info;
    }

    public String getNot_read_message_count() {
        return not_read_message_count;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public static class CheckinInfoBean {
        /**
         * One entry for each day of the check-in strip, each wrapping the reward settings of that
         * day.
         */
        private List<CheckinSettingBean> checkin_setting;
        /**
         * Number of days in a row the user has checked in.
         */
        private int continue_checkin;
        /**
         * When true, the page can show today as already checked in.
         */
        private boolean is_today_checkin;

        public List<CheckinSettingBean> getCheckin_setting() {
            return checkin_setting;
        }

        public int getContinue_checkin() {
            return continue_checkin;
        }

        public boolean isIs_today_checkin() {
            return is_today_checkin;
        }

        public static class CheckinSettingBean {
            private SettingBean setting;

            public SettingBean getSetting() {
                return setting;
            }

            public static class SettingBean {
                /**
                 * Points and coins given for checking in on that day.
                 */
                private int point;
                private int coin;

                public int getPoint() {
                    return point;
                }

                public int getCoin() {
                    return coin;
                }
            }
        }
    }

    /**
     * sex: 2 is female.
     */
    public static class UserInfoBean {
        private VipInfoBean vip_info;
        private String desc;
        /**
         * Balances of points and coins; a missing key leaves the int at 0.
         */
        private int point;
        private int coin;
        private int sex;

        public VipInfoBean getVip_info() {
            return vip_info;
        }

        public String getDesc() {
            return desc;
        }

        public int getPoint() {
            return point;
        }

        public int getCoin() {
            return coin;
        }

        public int getSex() {
            return sex;
        }

        public static class VipInfoBean {
            /**
             * A missing vip_info leaves getVip_info null, so callers must check it before reading
             * is_vip.
             */
            private boolean is_vip;

            public boolean isIs_vip() {
                return is_vip;
            }
        }
    }
}
