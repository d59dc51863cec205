/*
 * Declares the Retrofit endpoints for match data: league tags, match lists by day or by status,
 * basketball lists, per-match pages such as lineups, history, timeline, lottery data and live
 * links, and follow requests. Each method returns an RxJava Observable, so the HTTP call runs only
 * when a caller subscribes, and each reply is a SoccerResponse wrapping a typed payload. Four list
 * calls share MatchListInfo and three tag calls share LeagueWrapperInfo, so one model serves each
 * group. Paths start with a slash, so Retrofit resolves them against the host of the base URL and
 * drops any path the base URL has.
 */
package com.ralrotra.soccer_android.Network.Service;

import com.ralrotra.soccer_android.Models.AttentionBeanWrapper;
import com.ralrotra.soccer_android.Models.BasketballListBean;
import com.ralrotra.soccer_android.Models.CnWrapperInfo;
import com.ralrotra.soccer_android.Models.GoalWrapperInfo;
import com.ralrotra.soccer_android.Models.HistoryMatchListInfo;
import com.ralrotra.soccer_android.Models.LeagueWrapperInfo;
import com.ralrotra.soccer_android.Models.LiveUrlBean;
import com.ralrotra.soccer_android.Models.MatchInfo;
import com.ralrotra.soccer_android.Models.MatchLIveVideoInfo;
import com.ralrotra.soccer_android.Models.MatchListInfo;
import com.ralrotra.soccer_android.Models.MatchWrapperInfo;
import com.ralrotra.soccer_android.Models.RcmdPageInfo;
import com.ralrotra.soccer_android.Models.RollingInfo;
import com.ralrotra.soccer_android.Models.SoccerResponse;
import com.ralrotra.soccer_android.Models.StatisticsWrapper;
import com.ralrotra.soccer_android.Models.StorePost;
import com.ralrotra.soccer_android.Models.TimeLineWrapper;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description：赛事相关接口
 */

public interface MatchService {

    //所有赛事标签获取
    @GET("/api/match/uniquetournament")
    Observable<SoccerResponse<LeagueWrapperInfo>> getAllLeagueListInfo(@Query("time") long time);

    //所有赛事标签获取
    @Deprecated
    @GET("/api/match/fetch_uniquetournament")
    Observable<SoccerResponse<LeagueWrapperInfo>> getOtherLeagueListInfo(@Query("time") long time, @Query("query_status") String query_status);

    //按状态获取赛事
    @GET("/api/match/fetch_match")
    Observable<SoccerResponse<MatchListInfo>> getOtherMatch(@Query("time") long time, @Query("query_status") String query_status);

    //所有赛事列表获取
    @GET("/api/match/fetch_match_v2")
    Observable<SoccerResponse<MatchListInfo>> getAllMatches(@Query("time") long time);

    //最近足球赛事获取
    @GET("/api/match/live_match")
    Observable<SoccerResponse<MatchListInfo>> getMatchListInfo();

    //获取用户关注的比赛
    @GET("/api/match/get_user_focus_game")
    Observable<SoccerResponse<AttentionBeanWrapper>> getAttentionList(@Query("spot_id") int spot_id);

    //篮球赛事列表
    @GET("/api/bk_match/match_list")
    Observable<SoccerResponse<BasketballListBean>> getBktListMatches(@Query("ts") long time);

    //获取比赛信息
    @GET("/api/match/get_match_info")
    Observable<SoccerResponse<MatchInfo>> getMatchInfo(@Query("match_id") long match_id, @Query("spot_id") int spot_id);

    /**
     * Sends a focus request for a football match. The StorePost is turned into the request body by
     * the converter set on the Retrofit instance. The payload type is Object, so the data part of
     * the reply is not bound to any model class, and callers should rely only on the
     * SoccerResponse wrapper. Query keys elsewhere in this interface are sent exactly as written,
     * so the basketball list sends its time under ts while the football calls use time.
     */
    @POST("/api/match/match_focus")
    Observable<SoccerResponse<Object>> postFocus(@Body StorePost body);

    /**
     * Takes the same StorePost body and Object payload as postFocus, but posts to the basketball
     * path, so a caller must choose this method for basketball matches.
     */
    @POST("/api/bk_match/match_focus")
    Observable<SoccerResponse<Object>> postBkFocus(@Body StorePost body);

    //获取竞彩页面信息
    @GET("/api/match/cnlottery_page")
    Observable<SoccerResponse<CnWrapperInfo>> getCnLotteryInfo(@Query("match_id") long match_id);

    //获取赛况直播信息
    @GET("/api/match/live_match_v2")
    Observable<SoccerResponse<MatchListInfo>> getLiveBetMatches();

    //获取历史对战 最近赛果信息
    @GET("/api/match/analysis_page")
    Observable<SoccerResponse<HistoryMatchListInfo>> getHistoryInfo(@Query("match_id") long match_id);

    //获取得失球分布
    @GET("/api/match/team_goals_distribution")
    Observable<SoccerResponse<GoalWrapperInfo>> getGoalDistributionInfo(@Query("match_id") long match_id);

    //获取球员阵容
    @GET("/api/match/lineup_page")
    Observable<SoccerResponse<MatchWrapperInfo>> getPlayersInfo(@Query("match_id") long match_id);

    //获取联赛积分
    @GET("/api/match/statistics_leaguetable")
    Observable<SoccerResponse<StatisticsWrapper>> getLeagueInfo(@Query("season_id") int season_id);

    //获取轮次表
    @GET("/api/match/rolling_page")
    Observable<SoccerResponse<RollingInfo>> getRollingInfo(@Query("match_id") long match_id);

    //获取一场比赛的直播链接
    @GET("/api/match/match_live_url")
    Observable<SoccerResponse<LiveUrlBean>> getLiveUrl(@Query("match_id") long match_id);

    //获取直播赛事标签
    @GET("/api/match/live_uniquetournament")
    Observable<SoccerResponse<LeagueWrapperInfo>> getLeagueListInfo();

    //获取赛事录像 组别精华
    @GET("/api/match/match_video_and_group_source")
    Observable<SoccerResponse<MatchLIveVideoInfo>> getMatchVideo(@Query("match_id") long match_id);

    //首页推荐方案
    @GET("/api/rcmd/list")
    Observable<SoccerResponse<RcmdPageInfo>> getRcmdList(@Query("sport_id") int sport_id, @Query("page") int page);

    //获取比赛时间线
    @GET("/api/match/match_timeline")
    Observable<SoccerResponse<TimeLineWrapper>> getWhatHappen(@Query("match_id") long match_id);

}
