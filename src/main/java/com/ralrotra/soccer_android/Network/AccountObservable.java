/*
 * Base for account-related network calls: the overriding methods return the service proxy's
 * Observable unchanged, and a subclass passes that Observable to excuteRxJava, which subscribes on
 * one scheduler, delivers on another and retries stream errors. Successful responses go to the
 * subclass's onResponse with the unwrapped data; business failures become a BusinessException
 * passed to onErrors, except error codes 10000 and 10006, which log the user out when a context
 * exists. context, getService, onErrors and RETRY_COUNT are not declared here and come from the
 * supertypes.
 */
package com.ralrotra.soccer_android.Network;

import android.app.Activity;
import android.content.Context;

import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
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
import com.ralrotra.soccer_android.Network.Service.AccountService;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * T is the data type inside SoccerResponse; it must match the payload of the Observable passed to
 * excuteRxJava, e.g. AccountObservable<AccountInfo> for login.
 */
public abstract class AccountObservable<T> extends RetrofitClient implements AccountService {

    /**
     * Set once by either constructor; every delegate method below forwards to it.
     */
    private AccountService service;

    /**
     * super(context) runs first, then getService builds the AccountService proxy used by every
     * delegate.
     */
    protected AccountObservable(Context context) {
        super( context);
        service = getService(AccountService.class);


    }

    /**
     * Same as the one-argument constructor but hands baseUrl to the supertype before the proxy is
     * created.
     */
    protected AccountObservable(Context context, String baseUrl) {
        super( context,baseUrl);
        service = getService(AccountService.class);


    }

    /**
     * subscribeScheduler runs the request, observeScheduler runs the callbacks, and retry
     * resubscribes after onError up to retryTimes times. Only stream errors are retried; a
     * response whose isSuccess is false arrives through onNext and is not retried. Example: with
     * retryTimes 2, network failures on the first and second attempts followed by success on the
     * third give one onResponse call and no onErrors.
     */
    public void excuteRxJava(Observable<SoccerResponse<T>> observable, Scheduler subscribeScheduler,Scheduler observeScheduler, int retryTimes) {
        observable.subscribeOn(subscribeScheduler)//发起请求的线程
                .observeOn(observeScheduler)//处理结果的线程
                .retry(retryTimes)
                .subscribe(new Observer<SoccerResponse<T>>() {

                    // The Disposable is not stored, so this class keeps no handle to the
                    // subscription.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SoccerResponse<T> tOpenHfResponse) {
                        // On success only the data payload reaches the subclass, on the observe
                        // scheduler.
                        if (tOpenHfResponse.isSuccess()) {
                            onResponse(tOpenHfResponse.getData());
                        }else{
                            // Codes 10000 and 10006 trigger a forced logout with a toast asking
                            // the user to log in again; with a null context the code falls through
                            // to onErrors like any other failure.
                            if(tOpenHfResponse.getErrorCode()==10000||tOpenHfResponse.getErrorCode()==10006){
                                if(context!=null){
                                    Toasty.info(context, "账号异常，请重新登录").show();
                                    // On HomeActivity the user is only logged out and the screen
                                    // stays; from any other screen the user is also sent to
                                    // RegisterActivity and the context is cast to Activity and
                                    // finished, so it must be an Activity on this path.
                                    if(context instanceof HomeActivity){
                                        UserManager.getInstance().logout(context);
                                    }else{
                                        UserManager.getInstance().logout(context);
                                        IntentUtil.redirectToNextActivity(context, RegisterActivity.class);
                                        ((Activity) context).finish();
                                    }
                                    // Returning here means onErrors is not called for a handled
                                    // logout, so subclasses see no error for these two codes when
                                    // a context is set.
                                    return;
                                }
                            }
                            // Other failures, and the logout codes with no context, are wrapped so
                            // onErrors handlers can read the code and message through
                            // BusinessException.
                            onErrors(new BusinessException(tOpenHfResponse));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors reach here only after retry has used all its attempts.
                        onErrors(e);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after a normal finish; the default Completed below does nothing.
                        Completed();
                    }
                });
    }


    /**
     * Default overload: request on a new thread, results on the Android main thread, retries set
     * by RETRY_COUNT.
     */
    public void excuteRxJava(Observable<SoccerResponse<T>> observable) {
        excuteRxJava(observable, Schedulers.newThread(),AndroidSchedulers.mainThread(), RETRY_COUNT);
    }

    /**
     * Same threading as the default overload with a caller-chosen retry count; 0 disables
     * retrying.
     */
    public void excuteRxJava(Observable<SoccerResponse<T>> observable, int retryTimes) {
        excuteRxJava(observable, Schedulers.newThread(),AndroidSchedulers.mainThread(), retryTimes);
    }

    /**
     * Each override from here down returns the proxy's Observable as is and does not subscribe to
     * it, so the caller must pass it to excuteRxJava, or subscribe otherwise, to get results.
     */
    @Override
    public Observable<SoccerResponse<AccountInfo>> simpleRegister(SimpleRegisterPost simpleRegisterPost) {
        return service.simpleRegister(simpleRegisterPost);
    }

    @Override
    public Observable<SoccerResponse<AccountInfo>> register(FakePost registerPost) {
        return service.register(registerPost);
    }

    @Override
    public Observable<SoccerResponse<AccountInfo>> login(LoginPost loginPost) {
        return service.login(loginPost);
    }

    @Override
    public Observable<SoccerResponse<GroupResultInfo>> joinGroup(LoginPost originPost) {
        return service.joinGroup(originPost);
    }

    @Override
    public Observable<SoccerResponse<AccountInfo>> wxLogin(WXLoginPost wxloginPost) {
        return service.wxLogin(wxloginPost);
    }

    @Override
    public Observable<SoccerResponse<WxOnceUrlBean>> getOnceMsgInfo(OnceWxPost wxloginPost) {
        return service.getOnceMsgInfo(wxloginPost);
    }

    @Override
    public Observable<SoccerResponse<NeedWechatInfo>> getNeedWechat(NeedWechatPost wxloginPost) {
        return service.getNeedWechat(wxloginPost);
    }

    @Override
    public Observable<SoccerResponse<CusServiceWrapperInfo>> getCustomerService( ) {
        return service.getCustomerService();
    }

    @Override
    public Observable<SoccerResponse<Object>> sendSMS(SMSPost smsPost) {
        return service.sendSMS(smsPost);
    }

    @Override
    public Observable<SoccerResponse<AccountInfo>> registerBySMS(RegisterNewPost registerNewPost) {
        return service.registerBySMS(registerNewPost);
    }

    @Override
    public Observable<SoccerResponse<AccountInfo>> phoneLogin(PhoneLoginPost phoneLoginPost) {
        return service.phoneLogin(phoneLoginPost);
    }

    @Override
    public Observable<SoccerResponse<AccountInfo>> bindPhone(BindPhonePost bindPhonePost) {
        return service.bindPhone(bindPhonePost);
    }

    @Override
    public Observable<SoccerResponse<AccountInfo>> thirdbindPhone(Map<String, String> options, BindPhonePost bindPhonePost) {
        // The options map is passed through unchanged alongside the body.
        return service.thirdbindPhone(options,bindPhonePost);
    }

    @Override
    public Observable<SoccerResponse<Object>> changePwd(BindPhonePost registerBySMSPost) {
        return service.changePwd(registerBySMSPost);
    }

    @Override
    public Observable<SoccerResponse<Object>> logout(Object logoutPost) {
        // Distinct from UserManager.logout used in the forced-logout branch; this only returns the
        // service's Observable.
        return service.logout(logoutPost);
    }

    @Override
    public Observable<SoccerResponse<WXPayInfo>> getWXPayInfo(WXPayPost wxPayPost) {
        return service.getWXPayInfo(wxPayPost);
    }

    @Override
    public Observable<SoccerResponse<UserInfo>> getUserDetail() {
        return service.getUserDetail();
    }

    @Override
    public Observable<SoccerResponse<VersionWrapperInfo>> getVersionInfo(String device, int version) {
        return service.getVersionInfo(device, version);
    }

    @Override
    public Observable<SoccerResponse<ShareInfo>> getShareUrl(int share_id) {
        return service.getShareUrl(share_id);
    }

    @Override
    public Observable<SoccerResponse<WXPayResultInfo>> getWXPayResult(String order_no) {
        return service.getWXPayResult(order_no);
    }

    @Override
    public Observable<SoccerResponse<QiniuInfo>> getQiniuToken(Object post) {
        return service.getQiniuToken(post);
    }

    @Override
    public Observable<SoccerResponse<UserDetailInfo>> getUserDetailInfo() {
        return service.getUserDetailInfo();
    }

    @Override
    public Observable<SoccerResponse<Object>> postAvatar(ChangeProfilePost changeProfilePost) {
        return service.postAvatar(changeProfilePost);
    }

    @Override
    public Observable<SoccerResponse<Object>> postDesc(DescPost changeProfilePost) {
        return service.postDesc(changeProfilePost);
    }

    @Override
    public Observable<SoccerResponse<Object>> postName(NamePost changeProfilePost) {
        return service.postName(changeProfilePost);
    }

    @Override
    public Observable<SoccerResponse<Object>> postSex(SexPost changeProfilePost) {
        return service.postSex(changeProfilePost);
    }

    @Override
    public Observable<SoccerResponse<LoadingPageInfo>> getLoadingPage() {
        return service.getLoadingPage();
    }

    @Override
    public Observable<SoccerResponse<Object>> postResetPwd(ForgetPost forgetPost) {
        return service.postResetPwd(forgetPost);
    }

    @Override
    public Observable<SoccerResponse<AccountInfo>> getQQLoginInfo(QQPost post) {
        return service.getQQLoginInfo(post);
    }

    @Override
    public Observable<SoccerResponse<TuiJIanInfo>> getRecommendList(long id, long limit, int index) {
        return service.getRecommendList(id,limit,index);
    }

    @Override
    public Observable<SoccerResponse<IntelligenceInfo>> getIntelligence(long gameid) {
        return service.getIntelligence(gameid);
    }

    @Override
    public Observable<SoccerResponse<BasketStatisticsBean>> getBacketTj(long gid) {
        return service.getBacketTj(gid);
    }

    @Override
    public Observable<SoccerResponse<AliPayInfo>> getAliPayInfo(AliPayPost post) {
        return service.getAliPayInfo(post);
    }

    @Override
    public Observable<SoccerResponse<NationCodeWrapperInfo>> getNationCode() {
        return service.getNationCode();
    }

    @Override
    public Observable<SoccerResponse<VideoListInfo>> getVideolist(int page, int limit) {
        return service.getVideolist(page,limit);
    }

    @Override
    public Observable<SoccerResponse<TabListInfo>> getTabLists() {
        return service.getTabLists();
    }

    @Override
    public Observable<SoccerResponse<VideoTabListInfo>> getVideoTabLists() {
        return service.getVideoTabLists();
    }

    @Override
    public Observable<SoccerResponse<TaskPageInfo>> getTaskPage() {
        return service.getTaskPage();
    }

    @Override
    public Observable<SoccerResponse<AccountPageBean>> getAccountPage() {
        return service.getAccountPage();
    }

    @Override
    public Observable<SoccerResponse<CheckInBean>> postCheckIn(EmptyPost post) {
        return service.postCheckIn(post);
    }

    @Override
    public Observable<SoccerResponse<EmptyStringBean>> setTaskDone(TaskNamePost post) {
        return service.setTaskDone(post);
    }

    @Override
    public Observable<SoccerResponse<OneclickClaimPointBean>> consumptiveTicket(EmptyPost post) {
        return service.consumptiveTicket(post);
    }


    /**
     * Called on the observe scheduler with the data of each successful response; it is not called
     * for failures or for the handled logout codes.
     */
    protected abstract void onResponse(T t);

    /**
     * Empty default; excuteRxJava never invokes it.
     */
    @Override
    protected void beforeRequest(Disposable disposable) {

    }

    /**
     * Empty default hook run from onComplete; subclasses override it for work after a request
     * finishes normally, which does not happen after onError.
     */
    @Override
    protected void Completed() {

    }


}
