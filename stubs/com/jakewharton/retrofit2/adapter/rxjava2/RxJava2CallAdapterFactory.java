/*
 * Stand-in for the old com.jakewharton retrofit2-rxjava2-adapter's RxJava2CallAdapterFactory (not
 * served by Maven here): a shim over the served retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.
 * It adapts calls the same way, and Observables it returns turn an HTTP error (retrofit2's
 * HttpException) into this package's HttpException, the type the app checks for. Other RxJava types
 * are returned as the served factory makes them (the app's services return Observables only).
 */
package com.jakewharton.retrofit2.adapter.rxjava2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {
    private final retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory delegate;

    private RxJava2CallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory delegate) {
        this.delegate = delegate;
    }

    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> adapter = delegate.get(returnType, annotations, retrofit);
        if (adapter == null || getRawType(returnType) != Observable.class) {
            return adapter;
        }
        return wrap(adapter);
    }

    private static <R> CallAdapter<R, Object> wrap(CallAdapter<R, ?> adapter) {
        return new CallAdapter<R, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<R> call) {
                Observable<?> observable = (Observable<?>) adapter.adapt(call);
                return observable.onErrorResumeNext((Throwable e) -> Observable.error(convert(e)));
            }
        };
    }

    private static Throwable convert(Throwable e) {
        if (e instanceof retrofit2.HttpException && !(e instanceof HttpException)) {
            return new HttpException(((retrofit2.HttpException) e).response());
        }
        return e;
    }
}
