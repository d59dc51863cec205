/*
 * Base for chat network calls: the overriding methods return the ChatService proxy's Observable
 * unchanged, and excuteRxJava subscribes on one scheduler, observes on another and retries stream
 * errors. Success goes to onResponse; codes 10000 and 10006 force a logout when a context exists;
 * other failures reach onErrors as a BusinessException.
 */
package com.ralrotra.soccer_android.Network;

import android.app.Activity;
import android.content.Context;

import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.HomePage.HomeActivity;
import com.ralrotra.soccer_android.Models.ChatRoomInfo;
import com.ralrotra.soccer_android.Models.ForbidInfo;
import com.ralrotra.soccer_android.Models.GroupListInfo;
import com.ralrotra.soccer_android.Models.GroupPost;
import com.ralrotra.soccer_android.Models.PostWithback;
import com.ralrotra.soccer_android.Models.ReportInfo;
import com.ralrotra.soccer_android.Models.SoccerResponse;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.Network.Service.ChatService;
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
 * T must match the data type of the response Observable passed to excuteRxJava.
 */
public abstract class ChatObservable<T>extends RetrofitClient implements ChatService {


    /**
     * Set by either constructor before any delegate can run.
     */
    private ChatService service;

    /**
     * Public constructors, unlike the account variant; url goes to the supertype before the proxy
     * is made.
     */
    public ChatObservable(Context context, String url) {
        super(context,url);
        service = getService(ChatService.class);
    }

    public ChatObservable(Context context) {
        super(context);
        service = getService(ChatService.class);
    }

    /**
     * retryTimes counts resubscriptions after onError, so 1 allows two attempts; a response with
     * isSuccess false is an onNext value and is never retried.
     */
    public void excuteRxJava(Observable<SoccerResponse<T>> observable, Scheduler subscribeScheduler, Scheduler observeScheduler,
                             int retryTimes) {
        observable.subscribeOn(subscribeScheduler)//发起请求的线程
                .observeOn(observeScheduler)//处理结果的线程
                .retry(retryTimes)
                .subscribe(new Observer<SoccerResponse<T>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SoccerResponse<T> tOpenHfResponse) {
                        if (tOpenHfResponse.isSuccess()) {
                            onResponse(tOpenHfResponse.getData());
                        }else{
                            // For codes 10000 and 10006 with a context, the user is logged out and
                            // told to sign in again, and the error is swallowed by the return
                            // below; with a null context it falls to onErrors.
                            if(tOpenHfResponse.getErrorCode()==10000||tOpenHfResponse.getErrorCode()==10006){
                                if(context!=null){
                                    Toasty.info(context, "账号异常，请重新登录").show();
                                    // Outside HomeActivity the user is also sent to
                                    // RegisterActivity and the context, which must then be an
                                    // Activity for the cast, is finished.
                                    if(context instanceof HomeActivity){
                                        UserManager.getInstance().logout(context);
                                    }else{
                                        UserManager.getInstance().logout(context);
                                        IntentUtil.redirectToNextActivity(context, RegisterActivity.class);
                                        ((Activity) context).finish();
                                    }
                                    return;
                                }
                            }
                            onErrors(new BusinessException(tOpenHfResponse));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only once retries are exhausted.
                        onErrors(e);
                    }

                    @Override
                    public void onComplete() {
                        Completed();
                    }
                });
    }


    /**
     * Defaults: new thread for the request, main thread for callbacks, RETRY_COUNT retries.
     */
    public void excuteRxJava(Observable<SoccerResponse<T>> observable) {
        excuteRxJava(observable, Schedulers.newThread(),AndroidSchedulers.mainThread(), RETRY_COUNT);
    }

    public void excuteRxJava(Observable<SoccerResponse<T>> observable, int retryTimes) {
        excuteRxJava(observable, Schedulers.newThread(),AndroidSchedulers.mainThread(), retryTimes);
    }


    /**
     * The overrides below only return the proxy's Observable; nothing here subscribes to it.
     */
    @Override
    public Observable<SoccerResponse<ChatRoomInfo>> initChat() {
        return service.initChat();
    }

    @Override
    public Observable<SoccerResponse<GroupListInfo>> getNotInGroup(int id) {
        return service.getNotInGroup(id);
    }

    @Override
    public Observable<SoccerResponse<Object>> report(ReportInfo info) {
        return service.report(info);
    }

    @Override
    public Observable<SoccerResponse<UserInfo>> getProflie(String id) {
        return service.getProflie(id);
    }

    @Override
    public Observable<SoccerResponse<GroupListInfo>> getGroupSquare() {
        return service.getGroupSquare();
    }

    /**
     * Takes a GroupPost, unlike the account joinGroup, which takes a LoginPost.
     */
    @Override
    public Observable<SoccerResponse<Object>> joinGroup(GroupPost info) {
        return service.joinGroup(info);
    }

    @Override
    public Observable<SoccerResponse<Object>> withback(PostWithback info) {
        return  service.withback(info);
    }

    @Override
    public Observable<SoccerResponse<Object>> forbid(ForbidInfo info) {
        return service.forbid(info);
    }




    /**
     * Receives the data of each successful response on the observe scheduler.
     */
    protected abstract void onResponse(T t);

    @Override
    protected void beforeRequest(Disposable disposable) {

    }

    /**
     * Empty hook called from onComplete; not called after onError.
     */
    @Override
    protected void Completed() {

    }

}
