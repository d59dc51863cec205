/*
 * Base for the app's API clients. It builds a Retrofit instance with a lenient Gson converter and
 * an RxJava2 call adapter, and declares the callbacks that subclasses must provide for errors,
 * subscriptions and completion. Subclasses call getService after construction to get an interface
 * proxy.
 */
package com.ralrotra.soccer_android.Network;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.ralrotra.soccer_android.Base.Constants;
import com.ralrotra.soccer_android.Utils.NetworkErrorUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitClient {

    protected Retrofit retrofit;
    /**
     * The retry count that each Observable's default excuteRxJava passes.
     */
    protected final int RETRY_COUNT = 2;
    protected Retrofit.Builder builder;
    public Context context;

    public static ArrayList<Disposable> getDisposable() {
        return disposables;
    }


    protected abstract void onErrors(Throwable e);

    protected abstract void beforeRequest(Disposable d);

    protected abstract void Completed();

    /**
     * Static, so every client instance shares one list and the list outlives any single screen.
     */
    protected static ArrayList<Disposable> disposables = new ArrayList<>();

    protected RetrofitClient(Context context,String url) {
        init(context, url);
    }

    /**
     * Falls back to Constants.API_SERVER as the base URL.
     */
    protected RetrofitClient(Context context) {
        this(context, Constants.API_SERVER);
    }


    private void init(Context context, String url) {
        WeakReference<Context> reference = new WeakReference<Context>(context);
        this.context = reference.get();
        // The HTTP client comes from the shared OKHTTPUtil singleton, so every client uses the
        // same one. Lenient Gson accepts loosely formed JSON, and with HTML escaping off,
        // characters like < and & are sent unescaped.
        builder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(initGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .client(OKHTTPUtil.getInstance().getClient());
        Log.d("wxj","url==="+url);
        retrofit = builder.build();
    }


    protected String handleError(Throwable throwable) {
        return NetworkErrorUtil.handleError(context, throwable);
    }

    protected <S> S getService(Class<S> clazz) {
        return retrofit.create(clazz);
    }

    private Gson initGson() {
        return new GsonBuilder().disableHtmlEscaping()
                .setLenient()
                .create();
    }

}
