/*
 * Turns a Throwable from a network call into a message string, and shows a Toasty error toast for
 * connection failures when a Context is given. Business errors are mapped by code. For code 50006
 * the result is exactly NO_MORE_DATA, so callers can compare against that constant.
 */
package com.ralrotra.soccer_android.Utils;

import android.content.Context;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.ralrotra.soccer_android.Network.BusinessException;

import es.dmoral.toasty.Toasty;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

public class NetworkErrorUtil {
    /**
     * These codes are held as strings; only NO_MORE_DATA is ever returned by this class.
     */
    public static final String USER_FORBID = "10006";
    public static final String USER_OUT_OF_DATA = "10000";
    public static final String USER_FORBID_LOGIN = "10020";
    public static final String NO_MORE_DATA = "50006";
    public static final String NOT_ALLOWED_JOIN_GROUP = "120005";


    public static String handleError(Context context, Throwable e) {
        Log.d("tims","e: "+e.toString());
        Log.d("wxj","e: "+e.toString());
        // ConnectException is a subclass of SocketException, so it must be tested before the
        // SocketException branch or it would get the server-error text.
        if (e instanceof HttpException) {
            return dealHTTPError((HttpException) e);
        } else if (e instanceof EOFException) {
            // An EOFException yields an empty message and no toast.
            return "";
        } else if (e instanceof ConnectException) {
            if(context != null)
                Toasty.error(context, "请检查您的网络").show();
            return "网络不给力";
        } else if (e instanceof SocketException) {
            return "服务器出错";
        } else if (e instanceof BusinessException) {
            return dealBusinessError((BusinessException) e);
        } else if (e instanceof UnknownHostException) {
            if(context != null)
                Toasty.error(context, "请检查您的网络").show();
            return "网络不给力";
        }
        else {
            return "错误";
        }


    }

    private static String dealBusinessError(BusinessException e) {


        int code = e.getErrorCode();
        Log.d("wxj","error code==="+code);
        Log.d("wxj","error msg==="+e.getErrorMessage());
        // Example: 10000 returns "10000" followed by a fixed text, and 10006 and 10020 work the
        // same way. 50006 returns only "50006". Every other code, listed or not, returns the
        // server's error message.
        switch (code) {
            case 10000 :
                return "10000" + "用户登录过期";
            case 10006 :
                return "10006" + "您已被封号";
            case 10020 :
                return "10020" + "您的账号被封";
            case 20000 :
                return e.getErrorMessage();
            case 40001 :
                return e.getErrorMessage();
            case 50006 :  // 没有更多数据
                return NO_MORE_DATA;
            case 120005 :
                return e.getErrorMessage();
            default:
        }
        return e.getErrorMessage();
    }

    private static String dealHTTPError(HttpException e) {
        // The HTTP status message is returned as is, with no toast.
        return  e.message();
    }


}
