/*
 * Runs OtherService calls, here an image upload, through RxJava for subclasses that implement
 * onResponse. Unlike the match and odds wrappers, excuteRxJava takes an Observable of the raw type
 * T. Every emitted item therefore goes straight to onResponse with no success check or error-code
 * handling, and only stream errors reach onErrors. The File-based uploadImage turns a file and two
 * strings into multipart parts and forwards them to the proxy getter.
 */
package com.ralrotra.soccer_android.Network;

import android.content.Context;

import com.ralrotra.soccer_android.Models.QiniuPost;
import com.ralrotra.soccer_android.Network.Service.OtherService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

abstract public class OtherObservable<T> extends RetrofitClient implements OtherService {
    protected abstract void onResponse(T data);

    @Override
    protected void beforeRequest(Disposable disposable) {

    }

    @Override
    protected void Completed() {

    }

    /**
     * Proxy built by the inherited getService in both constructors.
     */
    private OtherService service;

    /**
     * The constructors are protected, so instances come only from subclasses, which must supply
     * onResponse anyway.
     */
    protected OtherObservable(Context context) {
        super(context);
        service = getService(OtherService.class);
    }

    protected OtherObservable(Context context, String baseUrl) {
        super(context, baseUrl);
        service = getService(OtherService.class);
    }



    /**
     * Work runs on subscribeOn and is delivered on observeOn. The stream is resubscribed up to
     * retryCount times after an error, and Completed runs after a clean finish.
     */
    public void excuteRxJava(Observable<T> observable
            , Scheduler subscribeOn, Scheduler observeOn, int retryCount) {
        observable.subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .retry(retryCount)
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(T data) {
                        // There is no envelope to unwrap, so with T as QiniuPost the upload result
                        // arrives here unchanged.
                        onResponse(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        onErrors(throwable);
                    }

                    @Override
                    public void onComplete() {
                        Completed();
                    }
                });
    }

    public void excuteRxJava(Observable<T> observable) {
        excuteRxJava(observable, Schedulers.newThread(), AndroidSchedulers.mainThread(), RETRY_COUNT);
    }

    public void excuteRxJava(Observable<T> observable, int retryCount) {
        excuteRxJava(observable, Schedulers.newThread(), AndroidSchedulers.mainThread(), retryCount);
    }

    @Override
    public Observable<QiniuPost> uploadImage(@Part("key") RequestBody key,
                                             @Part("token") RequestBody token,
                                             @Part MultipartBody.Part file) {
        // Retrofit builds the request from the annotations on the OtherService interface, so the
        // Part annotations repeated on this override do not change it.
        return service.uploadImage(key,token,file);
    }

    public Observable<QiniuPost> uploadImage(File file, String UUID, String UpToken) {
        // All three parts use the multipart/form-data media type. The file goes under the form
        // field "file" with its own name as filename, and UUID and UpToken become the key and
        // token parts, in that order.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return uploadImage(RequestBody.create(MediaType.parse("multipart/form-data"), UUID),
                RequestBody.create(MediaType.parse("multipart/form-data"), UpToken),
                body);
    }
}
