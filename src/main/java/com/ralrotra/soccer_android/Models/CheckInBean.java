/*
 * Response of a check-in call, parsed by Gson under the raw key names, with points and coins for
 * this check-in and for the week so far.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Result of a check-in: the new streak length and the rewards shown in the popup.
 */
public class CheckInBean {

    /**
     * Length of the check-in streak, counting today.
     */
    private int continue_checkin;
    private PopupRewardInfoBean popup_reward_info;

    public int getContinue_checkin() {
        return continue_checkin;
    }

    public PopupRewardInfoBean getPopup_reward_info() {
        return popup_reward_info;
    }

    public static class PopupRewardInfoBean {
        private RewardBean this_time_reward;
        /**
         * Sum of the rewards for the current week, this check-in included.
         */
        private RewardBean total_week_reward;

        public RewardBean getThis_time_reward() {
            return this_time_reward;
        }

        public RewardBean getTotal_week_reward() {
            return total_week_reward;
        }
    }

    /**
     * A point-and-coin pair used for both the single reward and the weekly total.
     */
    public static class RewardBean {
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
