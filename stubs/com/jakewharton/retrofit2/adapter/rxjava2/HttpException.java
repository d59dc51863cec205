/*
 * Stand-in for the old com.jakewharton retrofit2-rxjava2-adapter's HttpException (not served by
 * Maven here): the error a non-2xx HTTP response gives, with code() and message() from
 * retrofit2.HttpException. This package's RxJava2CallAdapterFactory makes the Observables throw it.
 */
package com.jakewharton.retrofit2.adapter.rxjava2;

import retrofit2.Response;

public final class HttpException extends retrofit2.HttpException {
    public HttpException(Response<?> response) {
        super(response);
    }
}
