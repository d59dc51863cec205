/*
 * Runs API calls against the recommendation service and turns each SoccerResponse into a callback
 * for a subclass. The constructor asks the Retrofit setup in RetrofitClient for a RecommendService
 * proxy, and every interface method here forwards to that proxy and returns its Observable
 * unchanged. A caller takes one of those Observables and hands it to excuteRxJava, which
 * subscribes to it, retries stream errors and then routes the result: data goes to onResponse,
 * account-invalid codes force a logout, other failures go to onErrors, and completion calls
 * Completed. T must match the payload type of the Observable passed in, so one instance handles
 * one response type.
 */
package com.ralrotra.soccer_android.Network;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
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
import com.ralrotra.soccer_android.Network.Service.RecommendService;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.IntentUtil;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RecommendObservable<T> extends RetrofitClient implements RecommendService {

    /**
     * Retrofit proxy built once per instance in the constructor; every forwarding method below
     * goes through it.
     */
    private RecommendService service;

    /**
     * Uses the given base URL. The superclass builds the Retrofit instance before this line runs,
     * and getService needs that instance.
     */
    public RecommendObservable(Context context,String url) {
        super(context,url);
        service = getService(RecommendService.class);
    }

    /**
     * Same as above, but with the default API server that RetrofitClient picks.
     */
    public RecommendObservable(Context context) {
        super(context);
        service = getService(RecommendService.class);
    }

    /**
     * Stores the disposable in the static list that every client shares, so any holder of
     * RetrofitClient.getDisposable() can dispose it later.
     */
    @Override
    protected void beforeRequest(Disposable d) {
        disposables.add(d);
    }

    /**
     * retry(n) resubscribes to the upstream on onError up to n more times, so with the default
     * RETRY_COUNT of 2 a failing request is sent at most 3 times. Only errors thrown by the stream
     * trigger a retry. A response whose isSuccess() is false arrives through onNext and is never
     * retried.
     */
    public void excuteRxJava(Observable<SoccerResponse<T>> observable, Scheduler subscribeScheduler, Scheduler observerScheduler, int retry) {
        observable.subscribeOn(subscribeScheduler)
                .observeOn(observerScheduler)
                .retry(retry)
                .subscribe(new Observer<SoccerResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SoccerResponse<T> value) {
                        // On success only the data payload is passed on; the wrapper's status
                        // fields are dropped.
                        if (value.isSuccess()) {
                            onResponse(value.getData());
                        } else if ((value.getErrorCode() == 10000 || value.getErrorCode() == 10006) && context != null) {//账号异常
                            Toasty.info(context,"账号异常，请重新登录").show();
                            // On the home screen the user is only logged out and stays there. On
                            // any other screen the app also opens RegisterActivity and finishes
                            // the current screen, and the cast requires the context to be an
                            // Activity.
                            if (context instanceof HomeActivity) {
                                UserManager.getInstance().logout(context);
                            } else {
                                UserManager.getInstance().logout(context);
                                IntentUtil.redirectToNextActivity(context, RegisterActivity.class);
                                ((Activity) context).finish();
                            }
                        } else {
                            // Any other failure code is wrapped together with the whole response,
                            // so the subclass can read its error details.
                            onErrors(new BusinessException(value));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only after the retries are used up; Completed is not called on
                        // this path.
                        onErrors(e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("vh","all6");
                        // Runs after onNext for every response that arrived, whether it was a
                        // success, a forced logout or a business error.
                        Completed();
                    }
                });
    }

    /**
     * Default setup: network work on a fresh thread, callbacks on the Android main thread, and
     * RETRY_COUNT retries.
     */
    public void excuteRxJava(Observable<SoccerResponse<T>> observable) {
        excuteRxJava(observable, Schedulers.newThread(), AndroidSchedulers.mainThread(), RETRY_COUNT);
    }

    /**
     * Same threading as the default, with a retry count chosen by the caller; 0 turns retrying
     * off.
     */
    public void excuteRxJava(Observable<SoccerResponse<T>> observable, int retry) {
        excuteRxJava(observable, Schedulers.newThread(), AndroidSchedulers.mainThread(), retry);
    }


    /**
     * Receives the payload of a successful response on the observer scheduler, which is the main
     * thread for both short overloads.
     */
    protected abstract void onResponse(T t);



    /**
     * Each forwarding method returns a cold Observable from the Retrofit proxy. No request is sent
     * until something subscribes to it, which excuteRxJava does.
     */
    @Override
    public Observable<SoccerResponse<HeadPageWrapperInfo>> getHeadPageInfo() {
        return service.getHeadPageInfo();
    }

    @Override
    public Observable<SoccerResponse<RecommandationsInfo>> getRcmdList(Integer page, Integer pageSize, Integer leagueId, String sortBy, String order, Integer type, Integer status, Integer minOdds, Integer maxOdds) {
        Log.d("vh","all1");
        return service.getRcmdList(page,pageSize,leagueId,sortBy,order,type,status,minOdds,maxOdds);
    }

    @Override
    public Observable<SoccerResponse<RecommandationInfo>> getRcmdDetail(int id) {
        return service.getRcmdDetail(id);
    }

    @Override
    public Observable<SoccerResponse<FanCountInfo>> watchExpert(WatchPost post) {
        return service.watchExpert(post);
    }

    @Override
    public Observable<SoccerResponse<ExpertPageWrapperInfo>> getExpertDetail(long expertId, int page) {
        return service.getExpertDetail(expertId,page);
    }

    @Override
    public Observable<SoccerResponse<HeadPageInfo>> getTankList() {
        return service.getTankList();
    }

    @Override
    public Observable<SoccerResponse<CollectCountInfo>> collectPlan(RcmdCollectPost postInfo) {
        return service.collectPlan(postInfo);
    }

    @Override
    public Observable<SoccerResponse<RcmdFilterInfo>> getRcmdFilterInfo(Integer page, Integer pageSize) {
        return service.getRcmdFilterInfo(page,pageSize);
    }

    @Override
    public Observable<SoccerResponse<LikedInfo>> likePlan(RcmdCollectPost postInfo) {
        return service.likePlan(postInfo);
    }

    @Override
    public Observable<SoccerResponse<Object>> isManager() {
        return service.isManager();
    }

    @Override
    public Observable<SoccerResponse<ActivityInfo>> getHeadAdv() {
        return service.getHeadAdv();
    }

    @Override
    public Observable<SoccerResponse<HomeFxBean>> getHomeFxTab() {
        return service.getHomeFxTab();
    }

    @Override
    public Observable<SoccerResponse<OneWeekBean>> getOneWeek() {
        return service.getOneWeek();
    }

    @Override
    public Observable<SoccerResponse<PlanListWrapperInfo>> getPlanListInfo() {
        return service.getPlanListInfo();
    }

    @Override
    public Observable<SoccerResponse<HotListInfo>> getHotListInfo() {
        return service.getHotListInfo();
    }

    @Override
    public Observable<SoccerResponse<AIWrapperInfo>> getAIList(int page, int pageSize) {
        return service.getAIList(page,1);
    }

    @Override
    public Observable<SoccerResponse<Object>> initPhoneData(FirstOpenPost postInfo) {
        return service.initPhoneData(postInfo);
    }

    @Override
    public Observable<SoccerResponse<AlllanmuBean>> getLanmuDetail(int classId,int page) {
        return service.getLanmuDetail(classId,page);
    }

    @Override
    public Observable<SoccerResponse<SuccessInfo>> pushDianzan(DianzanPost postInfo) {
        return service.pushDianzan(postInfo);
    }

    @Override
    public Observable<SoccerResponse<OtherIn>> getCommentDetail(int page, int topicId) {
        return service.getCommentDetail(page,topicId);
    }

    @Override
    public Observable<SoccerResponse<PushSubmentInfo>> postComment(PostCommentPost postInfo) {
        return service.postComment(postInfo);
    }

    @Override
    public Observable<SoccerResponse<OtherIn>> getCommentLists(int id, int position) {
        return service.getCommentLists(id,position);
    }

    @Override
    public Observable<SoccerResponse<WebviewInfo>> getWebviewAdress(int id) {
        return service.getWebviewAdress(id);
    }

    @Override
    public Observable<SoccerResponse<OtherIn>> getHotCommentLists(int id) {
        return service.getHotCommentLists(id);
    }

    @Override
    public Observable<SoccerResponse<AlllanmuBean>> getMoreLists(int columnId) {
        return service.getMoreLists(columnId);
    }

    @Override
    public Observable<SoccerResponse<ReadHistoryBean>> getReadHistory() {
        return service.getReadHistory();
    }

    /**
     * Does nothing by default. Subclasses override it to act once a response has been handled.
     */
    @Override
    protected void Completed() {
    }



}
