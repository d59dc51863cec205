/*
 * Declares the account, payment, task, news and match endpoints as a Retrofit interface. Retrofit
 * turns each method into an HTTP request: the Gson converter serializes @Body objects, @Query
 * values become URL parameters, and the RxJava2 adapter returns a cold Observable that sends the
 * request only when something subscribes. Every path starts with a slash, so Retrofit resolves it
 * against the host of the base URL and drops any path the base URL carries. Each reply is decoded
 * into a SoccerResponse whose data type is the generic argument.
 */
package com.ralrotra.soccer_android.Network.Service;

import com.ralrotra.soccer_android.Models.AccountInfo;
import com.ralrotra.soccer_android.Models.AccountPageBean;
import com.ralrotra.soccer_android.Models.AliPayInfo;
import com.ralrotra.soccer_android.Models.AliPayPost;
import com.ralrotra.soccer_android.Models.BasketStatisticsBean;
import com.ralrotra.soccer_android.Models.BindPhonePost;
import com.ralrotra.soccer_android.Models.ChangeProfilePost;
import com.ralrotra.soccer_android.Models.CheckInBean;
import com.ralrotra.soccer_android.Models.CusServiceWrapperInfo;
import com.ralrotra.soccer_android.Models.DescPost;
import com.ralrotra.soccer_android.Models.EmptyPost;
import com.ralrotra.soccer_android.Models.EmptyStringBean;
import com.ralrotra.soccer_android.Models.FakePost;
import com.ralrotra.soccer_android.Models.ForgetPost;
import com.ralrotra.soccer_android.Models.GroupResultInfo;
import com.ralrotra.soccer_android.Models.IntelligenceInfo;
import com.ralrotra.soccer_android.Models.LoadingPageInfo;
import com.ralrotra.soccer_android.Models.LoginPost;
import com.ralrotra.soccer_android.Models.NamePost;
import com.ralrotra.soccer_android.Models.NationCodeWrapperInfo;
import com.ralrotra.soccer_android.Models.NeedWechatInfo;
import com.ralrotra.soccer_android.Models.NeedWechatPost;
import com.ralrotra.soccer_android.Models.OnceWxPost;
import com.ralrotra.soccer_android.Models.OneclickClaimPointBean;
import com.ralrotra.soccer_android.Models.PhoneLoginPost;
import com.ralrotra.soccer_android.Models.QQPost;
import com.ralrotra.soccer_android.Models.QiniuInfo;
import com.ralrotra.soccer_android.Models.RegisterNewPost;
import com.ralrotra.soccer_android.Models.SMSPost;
import com.ralrotra.soccer_android.Models.SexPost;
import com.ralrotra.soccer_android.Models.ShareInfo;
import com.ralrotra.soccer_android.Models.SimpleRegisterPost;
import com.ralrotra.soccer_android.Models.SoccerResponse;
import com.ralrotra.soccer_android.Models.TabListInfo;
import com.ralrotra.soccer_android.Models.TaskNamePost;
import com.ralrotra.soccer_android.Models.TaskPageInfo;
import com.ralrotra.soccer_android.Models.TuiJIanInfo;
import com.ralrotra.soccer_android.Models.UserDetailInfo;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.Models.VersionWrapperInfo;
import com.ralrotra.soccer_android.Models.VideoListInfo;
import com.ralrotra.soccer_android.Models.VideoTabListInfo;
import com.ralrotra.soccer_android.Models.WXLoginPost;
import com.ralrotra.soccer_android.Models.WXPayInfo;
import com.ralrotra.soccer_android.Models.WXPayPost;
import com.ralrotra.soccer_android.Models.WXPayResultInfo;
import com.ralrotra.soccer_android.Models.WxOnceUrlBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountService {

    /**
     * phoneLogin uses the same path; the two differ only in the body type sent.
     */
    @POST("/api/account/login")
    Observable<SoccerResponse<AccountInfo>> login(@Body LoginPost postInfo);

    @POST("/api/account/qq_login")
    Observable<SoccerResponse<AccountInfo>> getQQLoginInfo(@Body QQPost postInfo);

    /**
     * Guest registration with a FakePost body; it returns the same AccountInfo as the login
     * methods.
     */
    @POST("/api/account/guest_register")
    Observable<SoccerResponse<AccountInfo>> register(@Body FakePost registerInfo);

    @GET("/api/account/my_page_v1")
    Observable<SoccerResponse<AccountPageBean>> getAccountPage();

    @POST("/api/pay/create_order_ali")
    Observable<SoccerResponse<AliPayInfo>> getAliPayInfo(@Body AliPayPost payInfo);

    @POST("/api/pay/create_order_wx")
    Observable<SoccerResponse<WXPayInfo>> getWXPayInfo(@Body WXPayPost payInfo);

    @GET("/api/settings/customer_service_url")
    Observable<SoccerResponse<CusServiceWrapperInfo>> getCustomerService();

    @POST("/api/wechat/wechat_mp_need_subscribe")
    Observable<SoccerResponse<NeedWechatInfo>> getNeedWechat(@Body NeedWechatPost postInfo);

    @POST("/api/wechat/wechat_mp_once_msg_auth")
    Observable<SoccerResponse<WxOnceUrlBean>> getOnceMsgInfo(@Body OnceWxPost postInfo);

    /**
     * Both arguments become query parameters. For type "x" and code 12 the URL ends in
     * ?device_type=x&version_code=12.
     */
    @GET("/api/settings/app_version")
    Observable<SoccerResponse<VersionWrapperInfo>> getVersionInfo(@Query("device_type") String type, @Query("version_code") int code);

    /**
     * Looks up a payment by the trade number passed in as out_trade_no.
     */
    @GET("/api/pay/pay_check")
    Observable<SoccerResponse<WXPayResultInfo>> getWXPayResult(@Query("out_trade_no") String outtradeno);

    /**
     * All three arguments are sent as query parameters, e.g. betradar_id=1&cnl_id=2&page=3; the
     * two ids are longs, so values beyond int range pass through intact.
     */
    @GET("/api/rcmd/get_match_rcmd")
    Observable<SoccerResponse<TuiJIanInfo>> getRecommendList(@Query("betradar_id") long betradar_id, @Query("cnl_id") long cnl_id, @Query("page") int page);

    @GET("/api/settings/load_page")
    Observable<SoccerResponse<LoadingPageInfo>> getLoadingPage();

    @GET("/api/match/match_intelligence_page")
    Observable<SoccerResponse<IntelligenceInfo>> getIntelligence(@Query("match_id")long id);

    @POST("/api/account/simple_register")
    Observable<SoccerResponse<AccountInfo>> simpleRegister(@Body SimpleRegisterPost registerInfo);

    /**
     * The result type is Object, so the data payload stays as whatever Gson builds for untyped
     * JSON: maps, lists, strings, doubles or booleans.
     */
    @POST("/api/account/mobile_sms")
    Observable<SoccerResponse<Object>> sendSMS(@Body SMSPost postInfo);

    @POST("/api/account/register")
    Observable<SoccerResponse<AccountInfo>> registerBySMS(@Body RegisterNewPost registerInfo);

    @POST("/api/account/wechat_login")
    Observable<SoccerResponse<AccountInfo>> wxLogin(@Body WXLoginPost wxLoginPost);

    /**
     * Sends a LoginPost as the body, not a group-specific type.
     */
    @POST("/api/group/join_group")
    Observable<SoccerResponse<GroupResultInfo>> joinGroup(@Body LoginPost loginPost);


    /**
     * Maps to the oneclick_claim_point endpoint with an EmptyPost body.
     */
    @POST("/api/user_sys/oneclick_claim_point")
    Observable<SoccerResponse<OneclickClaimPointBean>> consumptiveTicket(@Body EmptyPost postInfo);

    @POST("/api/account/bind_phone")
    Observable<SoccerResponse<AccountInfo>> bindPhone(@Body BindPhonePost mbindPhonePost);

    @GET("/api/rcmd/personal_page")
    Observable<SoccerResponse<UserInfo>> getUserDetail();

    /**
     * Shares the reset_password path with postResetPwd, but sends a BindPhonePost instead of a
     * ForgetPost.
     */
    @POST("/api/account/reset_password")
    Observable<SoccerResponse<Object>> changePwd(@Body BindPhonePost mbindPhonePost);

    @GET("/api/settings/rcmd_share_url")
    Observable<SoccerResponse<ShareInfo>> getShareUrl(@Query("rcmd_id")int id);

    @GET("/api/news/all_column")
    Observable<SoccerResponse<TabListInfo>> getTabLists();

    @GET("/api/news/category_single_video_list")
    Observable<SoccerResponse<VideoTabListInfo>> getVideoTabLists();

    /**
     * Both values go into the query; page 2 of category 7 gives
     * ?page=2&category_single_video_id=7.
     */
    @GET("/api/news/list/single_video")
    Observable<SoccerResponse<VideoListInfo>> getVideolist(@Query("page") int page,@Query("category_single_video_id") int id);

    @GET("/api/account/get_personal_info")
    Observable<SoccerResponse<UserDetailInfo>> getUserDetailInfo();

    /**
     * The body is typed Object, so Gson serializes whatever object is passed at runtime.
     */
    @POST("/api/account/qiniu_upload_token")
    Observable<SoccerResponse<QiniuInfo>> getQiniuToken(@Body Object postInfo);

    /**
     * postAvatar, postName, postSex and postDesc all post to update_personal_info. The body class
     * decides which fields are sent.
     */
    @POST("/api/account/update_personal_info")
    Observable<SoccerResponse<Object>> postAvatar(@Body ChangeProfilePost postInfo);

    @POST("/api/account/update_personal_info")
    Observable<SoccerResponse<Object>> postName(@Body NamePost postInfo);

    @POST("/api/account/update_personal_info")
    Observable<SoccerResponse<Object>> postSex(@Body SexPost postInfo);


    @POST("/api/user_sys/set_task_done")
    Observable<SoccerResponse<EmptyStringBean>> setTaskDone(@Body TaskNamePost postInfo);

    @GET("/api/user_sys/my_task_page")
    Observable<SoccerResponse<TaskPageInfo>> getTaskPage();

    @POST("/api/account/update_personal_info")
    Observable<SoccerResponse<Object>> postDesc(@Body DescPost postInfo);

    /**
     * match_id is a long, as in getIntelligence.
     */
    @GET("/api/bk_match/match_stat")
    Observable<SoccerResponse<BasketStatisticsBean>> getBacketTj(@Query("match_id") long id);

    @GET("/api/account/country_phone_codes")
    Observable<SoccerResponse<NationCodeWrapperInfo>> getNationCode();

    /**
     * Check-in posts an EmptyPost body, the same as consumptiveTicket.
     */
    @POST("/api/user_sys/checkin")
    Observable<SoccerResponse<CheckInBean>> postCheckIn(@Body EmptyPost postInfo);

    /**
     * Posts to the mobile_sms_with_token path; the body can be any object Gson can serialize.
     */
    @POST("/api/account/mobile_sms_with_token")
    Observable<SoccerResponse<Object>> logout(@Body Object postInfo);

    @POST("/api/account/thirdparty_bind_phone")
    Observable<SoccerResponse<AccountInfo>> thirdbindPhone(@HeaderMap Map<String,String> params,@Body BindPhonePost mbindPhonePost);

    @POST("/api/account/reset_password")
    Observable<SoccerResponse<Object>> postResetPwd(@Body ForgetPost forgetPost);

    @POST("/api/account/login")
    Observable<SoccerResponse<AccountInfo>> phoneLogin(@Body PhoneLoginPost phoneLoginPost);
}
