/*
 * Home-page payload read by Gson: banners, an expert ranking list, editor recommendations,
 * activities, a user-info flag and a data-analysis summary. The class is not a RealmObject, yet
 * two of its lists are RealmList holding Realm model types, while banners and activities use
 * ArrayList.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.util.ArrayList;

public class HeadPageInfo {

    @SerializedName("banners")
    private ArrayList<BannerInfo> banners;

    @SerializedName("ranks")
    private RealmList<ExpertListInfo> ranks;

    @SerializedName("editor_rcmds")
    private RealmList<RcmdWrapperInfo> rcmd;

    @SerializedName("activities")
    private ArrayList<ActivityInfo> activities;

    /**
     * No annotation, so Gson fills it from the key "user_info".
     */
    private UserInfoBean user_info;

    @SerializedName("data_analyse")
    private HomeFxBean.TodayBean mDataAnalyse;

    public HomeFxBean.TodayBean getmDataAnalyse() {
        return mDataAnalyse;
    }

    public void setmDataAnalyse(HomeFxBean.TodayBean mDataAnalyse) {
        this.mDataAnalyse = mDataAnalyse;
    }

    public ArrayList<BannerInfo> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<BannerInfo> banners) {
        this.banners = banners;
    }

    /**
     * getRank/getRanks and setRank/setRanks both read and write the same ranks field, so the two
     * pairs are interchangeable.
     */
    public RealmList<ExpertListInfo> getRank() {
        return ranks;
    }

    public void setRank(RealmList<ExpertListInfo> ranks) {
        this.ranks = ranks;
    }

    public RealmList<RcmdWrapperInfo> getRcmd() {
        return rcmd;
    }

    public void setRcmd(RealmList<RcmdWrapperInfo> rcmd) {
        this.rcmd = rcmd;
    }

    public RealmList<ExpertListInfo> getRanks() {
        return ranks;
    }

    public void setRanks(RealmList<ExpertListInfo> ranks) {
        this.ranks = ranks;
    }

    public ArrayList<ActivityInfo> getActivities() {
        return activities;
    }

    public void setActivities(ArrayList<ActivityInfo> activities) {
        this.activities = activities;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing HeadPageInfo. Its single
     * flag reads the key "is_new_acc".
     */
    public static class UserInfoBean{
        private boolean is_new_acc;

        public boolean isIs_new_acc() {
            return is_new_acc;
        }

        public void setIs_new_acc(boolean is_new_acc) {
            this.is_new_acc = is_new_acc;
        }
    }
}
