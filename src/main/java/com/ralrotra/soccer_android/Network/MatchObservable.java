/*
 * Wraps the match endpoints of MatchService so a subclass can receive results through one
 * callback. The subclass supplies onResponse, takes an Observable from one of the delegating
 * getters and passes it to excuteRxJava. excuteRxJava subscribes it on a new thread, delivers on
 * the Android main thread and retries streams that fail. Successful SoccerResponse envelopes are
 * unwrapped into onResponse, and other failed envelopes become a BusinessException for the
 * inherited onErrors. Two error codes instead end the login session. The service proxy is built
 * once in each constructor by the inherited getService and shared by every getter.
 */
package com.ralrotra.soccer_android.Network;

import android.app.Activity;
import android.content.Context;

import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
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
import com.ralrotra.soccer_android.Network.Service.MatchService;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * T is the payload type inside SoccerResponse, and onResponse runs once for each successful
 * envelope the given observable emits.
 */
public abstract class MatchObservable<T> extends RetrofitClient implements MatchService {

    /**
     * Receives the unwrapped data on the observeOn scheduler, which is the Android main thread for
     * the shorter excuteRxJava overloads.
     */
    protected abstract void onResponse(T data);

    /**
     * Left empty here, and the observer in excuteRxJava ignores its Disposable, so nothing runs at
     * subscription.
     */
    @Override
    protected void beforeRequest(Disposable disposable) {

    }

    /**
     * Called from onComplete once a stream ends without error; it does nothing unless a subclass
     * overrides it.
     */
    @Override
    protected void Completed() {

    }

    /**
     * Retrofit proxy for MatchService, created in both constructors; every getter below forwards
     * to it.
     */
    private MatchService service;

    public MatchObservable(Context context, String baseUrl) {
        super(context, baseUrl);
        service = getService(MatchService.class);
    }

    public MatchObservable(Context context) {
        super(context);
        service = getService(MatchService.class);
    }

    /**
     * Resubscribes up to retryCount times only when the stream signals an RxJava error, such as a
     * network or parsing failure. A non-success envelope arrives through onNext as a normal item,
     * so it is handled at once and not retried. For example, with retryCount 3 a request can be
     * sent four times before onErrors sees the failure. The Disposable is discarded, so this
     * method gives no way to cancel the subscription.
     */
    public void excuteRxJava(Observable<SoccerResponse<T>> observable, Scheduler subscribeOn
            , Scheduler observeOn, int retryCount) {
        observable
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .retry(retryCount)
                .subscribe(new Observer<SoccerResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(SoccerResponse<T> data) {
                        if (data.isSuccess()) {
                            onResponse(data.getData());
                        } else {
                            // Codes 10000 and 10006 show a toast asking the user to log in again
                            // and log the user out instead of calling onErrors. This happens only
                            // when context is non-null; with a null context the same response
                            // falls through to onErrors as an ordinary BusinessException.
                            if (data.getErrorCode() == 10000 || data.getErrorCode() == 10006) {
                                if (context != null) {
                                    Toasty.info(context, "登录已失效,请重新登录").show();
                                    // On HomeActivity the user is only logged out and stays on the
                                    // page. On any other screen the code also opens
                                    // RegisterActivity and finishes the current screen, which
                                    // requires context to be an Activity or the cast fails.
                                    if (context instanceof HomeActivity) {
                                        UserManager.getInstance().logout(context);
                                    } else {
                                        UserManager.getInstance().logout(context);
                                        IntentUtil.redirectToNextActivity(context, RegisterActivity.class);
                                        ((Activity) context).finish();
                                    }
                                    // Returning here skips onErrors, so a subclass gets no error
                                    // callback for these two codes.
                                    return;
                                }
                            }
                            // Every other failed envelope is wrapped together with its response
                            // object and passed to the inherited error handler.
                            onErrors(new BusinessException(data));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Receives only errors that remain after all retries are used up.
                        onErrors(throwable);
                    }

                    @Override
                    public void onComplete() {
                        Completed();
                    }
                });
    }

    /**
     * Default path: the request runs on a new thread, callbacks run on the main thread, and the
     * inherited RETRY_COUNT is used.
     */
    public void excuteRxJava(Observable<SoccerResponse<T>> observable) {
        excuteRxJava(observable, Schedulers.newThread(), AndroidSchedulers.mainThread(), RETRY_COUNT);
    }

    /**
     * Uses the same schedulers as the default overload with a caller-chosen retry count; 0 turns
     * off resubscription.
     */
    public void excuteRxJava(Observable<SoccerResponse<T>> observable, int retryCount) {
        excuteRxJava(observable, Schedulers.newThread(), AndroidSchedulers.mainThread(), retryCount);
    }

    /**
     * 获取match详细信息
     */

    @Override
    public Observable<SoccerResponse<MatchInfo>> getMatchInfo(long matchId, int quotationKind) {
        // Each getter only builds an unsubscribed Observable, and no request goes out until it is
        // subscribed, for example by excuteRxJava. To pass it there, the subclass's T must equal
        // the getter's payload type, such as MatchInfo here.
        return service.getMatchInfo(matchId, quotationKind);
    }

    /**
     * 获取比赛列表
     */
    @Override
    public Observable<SoccerResponse<MatchListInfo>> getMatchListInfo() {
        return service.getMatchListInfo();
    }

    /**
     * 获取历史战绩
     */
    @Override
    public Observable<SoccerResponse<HistoryMatchListInfo>> getHistoryInfo(long matchId) {
        return service.getHistoryInfo(matchId);
    }

    /**
     * 获取阵容信息
     */
    @Override
    public Observable<SoccerResponse<MatchWrapperInfo>> getPlayersInfo(long matchId) {
        return service.getPlayersInfo(matchId);
    }

    /**
     * 获取析比
     */
    @Override
    public Observable<SoccerResponse<StatisticsWrapper>> getLeagueInfo(int matchId) {
        // This getter takes an int id, while the other match getters take long, so a long id has
        // to be narrowed by an explicit cast.
        return service.getLeagueInfo(matchId);
    }

    /**
     * 获取其他详细信息
     */
    @Override
    public Observable<SoccerResponse<MatchListInfo>> getOtherMatch(long matchId, String leagueCode) {
        return service.getOtherMatch(matchId, leagueCode);
    }

    @Override
    public Observable<SoccerResponse<TimeLineWrapper>> getWhatHappen(long matchId) {
        return service.getWhatHappen(matchId);
    }

    @Override
    public Observable<SoccerResponse<GoalWrapperInfo>> getGoalDistributionInfo(long matchId) {
        return service.getGoalDistributionInfo(matchId);
    }

    @Override
    public Observable<SoccerResponse<LeagueWrapperInfo>> getLeagueListInfo() {
        return service.getLeagueListInfo();
    }

    @Override
    public Observable<SoccerResponse<LeagueWrapperInfo>> getOtherLeagueListInfo(long matchId, String leagueCode) {
        return service.getOtherLeagueListInfo(matchId, leagueCode);
    }

    @Override
    public Observable<SoccerResponse<MatchListInfo>> getAllMatches(long date) {
        return service.getAllMatches(date);
    }

    @Override
    public Observable<SoccerResponse<BasketballListBean>> getBktListMatches(long date) {
        return service.getBktListMatches(date);
    }

    @Override
    public Observable<SoccerResponse<AttentionBeanWrapper>> getAttentionList(int startIndex) {
        return service.getAttentionList(startIndex);
    }

    @Override
    public Observable<SoccerResponse<MatchListInfo>> getLiveBetMatches() {
        return service.getLiveBetMatches();
    }

    @Override
    public Observable<SoccerResponse<RollingInfo>> getRollingInfo(long matchId) {
        return service.getRollingInfo(matchId);
    }

    @Override
    public Observable<SoccerResponse<CnWrapperInfo>> getCnLotteryInfo(long matchId) {
        return service.getCnLotteryInfo(matchId);
    }

    @Override
    public Observable<SoccerResponse<LeagueWrapperInfo>> getAllLeagueListInfo(long matchId) {
        return service.getAllLeagueListInfo(matchId);
    }

    @Override
    public Observable<SoccerResponse<Object>> postFocus(StorePost storePost) {
        // The payload is typed as Object, so only a MatchObservable<Object> subclass can run this
        // call through excuteRxJava.
        return service.postFocus(storePost);
    }

    @Override
    public Observable<SoccerResponse<Object>> postBkFocus(StorePost storePost) {
        return service.postBkFocus(storePost);
    }

    @Override
    public Observable<SoccerResponse<LiveUrlBean>> getLiveUrl(long matchId) {
        return service.getLiveUrl(matchId);
    }

    @Override
    public Observable<SoccerResponse<MatchLIveVideoInfo>> getMatchVideo(long matchId) {
        return service.getMatchVideo(matchId);
    }

    @Override
    public Observable<SoccerResponse<RcmdPageInfo>> getRcmdList(int startIndex, int count) {
        return service.getRcmdList(startIndex, count);
    }
}
