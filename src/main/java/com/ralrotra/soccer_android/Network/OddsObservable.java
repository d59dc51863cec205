/*
 * Runs the odds endpoints of OddsService through RxJava for a subclass that supplies onResponse. A
 * getter returns an unsubscribed Observable, and excuteRxJava subscribes it on one scheduler,
 * delivers on another and retries on stream errors. Each SoccerResponse is unwrapped to its data
 * when isSuccess holds. Every other envelope becomes a BusinessException for the inherited
 * onErrors, with no special handling of any error code.
 */
package com.ralrotra.soccer_android.Network;

import android.content.Context;

import com.ralrotra.soccer_android.Models.BetDetailInfo;
import com.ralrotra.soccer_android.Models.BetInfo;
import com.ralrotra.soccer_android.Models.CommonBetWrapperInfo;
import com.ralrotra.soccer_android.Models.LiveOddsInfo;
import com.ralrotra.soccer_android.Models.SoccerResponse;
import com.ralrotra.soccer_android.Network.Service.OddsService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

abstract public class OddsObservable<T> extends RetrofitClient implements OddsService {
    protected abstract void onResponse(T data);

    @Override
    protected void beforeRequest(Disposable disposable) {

    }

    @Override
    protected void Completed() {

    }

    /**
     * Proxy built in both constructors by the inherited getService; every getter forwards to it.
     */
    private OddsService service;

    public OddsObservable(Context context, String baseUrl) {
        super(context, baseUrl);
        this.service = getService(OddsService.class);
    }

    public OddsObservable(Context context) {
        super(context);
        this.service = getService(OddsService.class);
    }

    /**
     * Only RxJava errors such as network failures trigger resubscription, up to retryCount times,
     * so with retryCount 2 a request can be sent three times before onErrors sees the error. A
     * non-success envelope is an ordinary item and is not retried.
     */
    public void excuteRxJava(Observable<SoccerResponse<T>> observable, Scheduler subscribeOn
            , Scheduler observeOn, int retryCount) {
        observable.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .retry(retryCount)
                .subscribe(new Observer<SoccerResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(SoccerResponse<T> data) {
                        // The subclass's T must match the payload of the getter whose Observable
                        // is passed in, for example LiveOddsInfo for getLiveOdds.
                        if (data.isSuccess()) {
                            onResponse(data.getData());
                        } else {
                            onErrors(new BusinessException(data));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        onErrors(throwable);
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after a stream finishes without error.
                        Completed();
                    }
                });
    }

    public void excuteRxJava(Observable<SoccerResponse<T>> observable) {
        // The request runs on a new thread, callbacks run on the Android main thread, and the
        // inherited RETRY_COUNT is used.
        excuteRxJava(observable, Schedulers.newThread(), AndroidSchedulers.mainThread(), RETRY_COUNT);
    }

    public void excuteRxJava(Observable<SoccerResponse<T>> observable, int retryCount) {
        excuteRxJava(observable, Schedulers.newThread(), AndroidSchedulers.mainThread(), retryCount);
    }

    @Override
    public Observable<SoccerResponse<BetInfo>> getBetProInfo(long matchId) {
        // The getters only build calls on the shared proxy, and nothing is sent until the result
        // is subscribed.
        return service.getBetProInfo(matchId);
    }

    @Override
    public Observable<SoccerResponse<BetDetailInfo>> getBetDetailInfo(long matchId, int company) {
        return service.getBetDetailInfo(matchId, company);
    }

    @Override
    public Observable<SoccerResponse<LiveOddsInfo>> getLiveOdds(long matchId) {
        return service.getLiveOdds(matchId);
    }

    @Override
    public Observable<SoccerResponse<LiveOddsInfo>> getLiveOddsDelta(long matchId, int quKinID, int deltaprec) {
        return service.getLiveOddsDelta(matchId, quKinID, deltaprec);
    }

    @Override
    public Observable<SoccerResponse<CommonBetWrapperInfo>> getBetInfo_V2(long id) {
        return service.getBetInfo_V2(id);
    }
}
