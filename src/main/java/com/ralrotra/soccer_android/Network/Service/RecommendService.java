/*
 * Declares the Retrofit endpoints for news comments and columns, recommendation plans, experts,
 * rankings, home-page blocks and device activation. Reads use GET with query keys. Writes, such as
 * posting or liking a comment, following an expert, collecting or liking a plan and sending device
 * data, use POST with a model object as the body. Every call is an RxJava Observable that runs
 * only when a caller subscribes, and every reply is wrapped in SoccerResponse. isManager and
 * initPhoneData leave their payload as Object. The three comment reads share the OtherIn payload,
 * and the column and recommended-reading reads share AlllanmuBean.
 */
package com.ralrotra.soccer_android.Network.Service;

import com.ralrotra.soccer_android.Models.AIWrapperInfo;
import com.ralrotra.soccer_android.Models.ActivityInfo;
import com.ralrotra.soccer_android.Models.AlllanmuBean;
import com.ralrotra.soccer_android.Models.CollectCountInfo;
import com.ralrotra.soccer_android.Models.DianzanPost;
import com.ralrotra.soccer_android.Models.ExpertPageWrapperInfo;
import com.ralrotra.soccer_android.Models.FanCountInfo;
import com.ralrotra.soccer_android.Models.FirstOpenPost;
import com.ralrotra.soccer_android.Models.HeadPageInfo;
import com.ralrotra.soccer_android.Models.HeadPageWrapperInfo;
import com.ralrotra.soccer_android.Models.HomeFxBean;
import com.ralrotra.soccer_android.Models.HotListInfo;
import com.ralrotra.soccer_android.Models.LikedInfo;
import com.ralrotra.soccer_android.Models.OneWeekBean;
import com.ralrotra.soccer_android.Models.OtherIn;
import com.ralrotra.soccer_android.Models.PlanListWrapperInfo;
import com.ralrotra.soccer_android.Models.PostCommentPost;
import com.ralrotra.soccer_android.Models.PushSubmentInfo;
import com.ralrotra.soccer_android.Models.RcmdCollectPost;
import com.ralrotra.soccer_android.Models.RcmdFilterInfo;
import com.ralrotra.soccer_android.Models.ReadHistoryBean;
import com.ralrotra.soccer_android.Models.RecommandationInfo;
import com.ralrotra.soccer_android.Models.RecommandationsInfo;
import com.ralrotra.soccer_android.Models.SoccerResponse;
import com.ralrotra.soccer_android.Models.SuccessInfo;
import com.ralrotra.soccer_android.Models.WatchPost;
import com.ralrotra.soccer_android.Models.WebviewInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The filters of getRcmdList and getRcmdFilterInfo are boxed Integer or String because Retrofit
 * leaves out a query parameter whose value is null. Passing null for expert_id, for example, sends
 * the request with no expert_id key at all, while a primitive int is always sent. getRcmdList here
 * uses the same path as MatchService.getRcmdList, but it sends filter keys instead of sport_id and
 * reads the reply as RecommandationsInfo rather than RcmdPageInfo.
 */
public interface RecommendService {

    //获取资讯评论列表
    @GET("/api/news/list_comment")
    Observable<SoccerResponse<OtherIn>> getCommentLists(@Query("news_id") int news_id, @Query("page") int page);

    //获取评论详情
    @GET("/api/news/comment_detail")
    Observable<SoccerResponse<OtherIn>> getCommentDetail(@Query("comment_id") int comment_id, @Query("page") int page);

    //获取资讯热门评论列表
    @GET("/api/news/list_hot_comment")
    Observable<SoccerResponse<OtherIn>> getHotCommentLists(@Query("news_id") int news_id);

    //公用评论接口
    @POST("/api/news/post_comment")
    Observable<SoccerResponse<PushSubmentInfo>> postComment(@Body PostCommentPost body);
    //获取栏目详情
    @GET("/api/news/column_items")
    Observable<SoccerResponse<AlllanmuBean>> getLanmuDetail(@Query("cid") int cid, @Query("page") int page);

    //获取推荐阅读
    @GET("/api/news/recommend_list")
    Observable<SoccerResponse<AlllanmuBean>> getMoreLists(@Query("id") int news_id);

    //获取H5详情地址
    @GET("/api/news/h5/detail")
    Observable<SoccerResponse<WebviewInfo>> getWebviewAdress(@Query("id") int news_id);

    //评论点赞
    @POST("/api/news/like_comment")
    Observable<SoccerResponse<SuccessInfo>> pushDianzan(@Body DianzanPost body);

    //获取代理信息
    @GET("/api/agent/agent_info")
    Observable<SoccerResponse<Object>> isManager();

    //提交设备激活信息
    @POST("/api/extra/device_active")
    Observable<SoccerResponse<Object>> initPhoneData(@Body FirstOpenPost body);

    //一周双赛球队
    @GET("/api/data_analyse/oneweek_double_match_teams")
    Observable<SoccerResponse<OneWeekBean>> getOneWeek();

    //阅读历史
    @GET("/api/news/read_history")
    Observable<SoccerResponse<ReadHistoryBean>> getReadHistory();

    //方案详情
    @GET("/api/rcmd/detail")
    Observable<SoccerResponse<RecommandationInfo>> getRcmdDetail(@Query("rcmd_id") int rcmd_id);

    //方案筛选条件
    @GET("/api/rcmd/rcmd_sort_page")
    Observable<SoccerResponse<RcmdFilterInfo>> getRcmdFilterInfo(@Query("single") Integer single,@Query("play_type") Integer play_type);

    //发现入口 推荐列表
    @GET("/api/rcmd/list")
    Observable<SoccerResponse<RecommandationsInfo>> getRcmdList(@Query("expert_id") Integer expert_id, @Query("lottery_id") Integer lottery_id,
                                                                @Query("team_id") Integer team_id, @Query("leaguetag_ids") String leaguetag_ids,
                                                                @Query("tag_ids") String tag_ids, @Query("settle") Integer settle, @Query("single") Integer single,
                                                                @Query("page") Integer page,@Query("odds_level") Integer odds_level);

    //获取首页热门比赛
    @GET("/api/rcmd/head_page_hot_match_list")
    Observable<SoccerResponse<HotListInfo>> getHotListInfo();

    //获取编辑方案列表
    @GET("/api/rcmd/fetch_editor_ep_list")
    Observable<SoccerResponse<PlanListWrapperInfo>> getPlanListInfo();

    //ai推荐比赛列表
    @GET("/api/rcmd/ai_rcmd_match_list")
    Observable<SoccerResponse<AIWrapperInfo>> getAIList(@Query("page") int page, @Query("all") int all);

    //发现入口顶部
    @GET("/api/rcmd/head_page")
    Observable<SoccerResponse<HeadPageWrapperInfo>> getHeadPageInfo();

    //获取排行榜
    @GET("/api/rcmd/get_ranklist")
    Observable<SoccerResponse<HeadPageInfo>> getTankList();

    //专家详情页
    @GET("/api/rcmd/expert_page")
    Observable<SoccerResponse<ExpertPageWrapperInfo>> getExpertDetail(@Query("eid") long eid, @Query("page") int page);

    //关注专家
    @POST("/api/rcmd/expert_fan")
    Observable<SoccerResponse<FanCountInfo>> watchExpert(@Body WatchPost body);

    //收藏方案
    @POST("/api/rcmd/rcmd_collect")
    Observable<SoccerResponse<CollectCountInfo>> collectPlan(@Body RcmdCollectPost body);

    //点赞方案
    @POST("/api/rcmd/rcmd_like")
    Observable<SoccerResponse<LikedInfo>> likePlan(@Body RcmdCollectPost body);

    //首页插屏广告
    @GET("/api/settings/home_interstitial")
    Observable<SoccerResponse<ActivityInfo>> getHeadAdv();

    //首页数据分析
    @GET("/api/data_analyse/data_analyse_summary")
    Observable<SoccerResponse<HomeFxBean>> getHomeFxTab();

}
