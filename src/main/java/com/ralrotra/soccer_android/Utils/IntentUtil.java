/*
 * Builds explicit Intents for a target Activity class and launches them from the given Context,
 * optionally carrying a Bundle or a single String, int or long extra. Every public method goes
 * through getNewIntent, and the Bundle variants also go through getBundleIntent.
 * redirectToMainActivity and redirectToSubActivity cast the Context to Activity, so calling them
 * with any other Context throws ClassCastException. They work as a pair: redirectToSubActivity
 * launches a screen for a result, and redirectToMainActivity sets that result and closes the
 * screen.
 */
package com.ralrotra.soccer_android.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Intent跳转工具类
 */
public class IntentUtil {

    /**
     * 获取
     * @param context
     * @param classer
     * @return
     */
    private static Intent getNewIntent(Context context, Class<?> classer){
        Intent mIntent = new Intent(context, classer);
        return mIntent;
    }

    /**
     * 获取附带数据的intent
     * @param context
     * @param classer
     * @param bundle
     * @return
     */
    private static Intent getBundleIntent(Context context, Class<?> classer, Bundle bundle){
        // Builds on getNewIntent, so the Bundle's extras ride on an explicit Intent for classer.
        Intent mIntent = getNewIntent(context, classer);
        mIntent.putExtras(bundle);
        return mIntent;
    }

    /**
     * 返回到主页，并设置返回值
     * @param context
     * @param target
     * @param result
     */
    public static void redirectToMainActivity(Context context, Class<?> target, int result){
        Activity mCurrentActivity = (Activity) context;
        // result is the result code handed to the Activity that started this one, and the Intent
        // naming target only carries data back; it is never launched. finish is what closes this
        // screen and triggers that delivery.
        mCurrentActivity.setResult(result, getNewIntent(context, target));
        mCurrentActivity.finish();
    }

    public static void redirectToMainActivity(Context context, Class<?> target, Bundle bundle, int result){
        Activity mCurrentActivity = (Activity) context;
        mCurrentActivity.setResult(result, getBundleIntent(context, target, bundle));
        mCurrentActivity.finish();
    }

    /**
     * 跳转到下一个Activity
     */
    public static void redirectToNextActivity(Context context, Class<?> classer){
        // Android requires FLAG_ACTIVITY_NEW_TASK for startActivity from a non-Activity Context,
        // and only the redirectToNextNewActivity variants add it.
        context.startActivity(getNewIntent(context, classer));
    }

    /**
     * 跳转到下一个Activity，附带Bundle
     */
    public static void redirectToNextActivity(Context context, Class<?> classer, Bundle bundle){
        context.startActivity(getBundleIntent(context, classer, bundle));
    }
    /**
     * 跳转到下一个Activity，附带String
     */
    public static void redirectToNextActivity(Context context, Class<?> classer,String type, String msg){
        // The String is stored under the key type, so the receiving Activity reads it with
        // getStringExtra(type).
        context.startActivity(getNewIntent(context, classer).putExtra(type, msg));
    }

    /**
     * 跳转到下一个Activity，附带int
     */
    public static void redirectToNextActivity(Context context, Class<?> classer,String type, int msg){
        context.startActivity(getNewIntent(context, classer).putExtra(type, msg));
    }
    /**
     * 跳转到下一个Activity，附带long
     */
    public static void redirectToNextActivity(Context context, Class<?> classer,String type, long msg){
        context.startActivity(getNewIntent(context, classer).putExtra(type, msg));
    }

    /**
     * 跳转到下一个Activity，并添加Flags
     */
    public static void redirectToNextNewActivity(Context context, Class<?> classer){
        // FLAG_ACTIVITY_NEW_TASK lets this be called from a non-Activity Context such as an
        // Application or Service.
        Intent mIntent = getNewIntent(context, classer).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    /**
     * 跳转到下一个Activity，附带Bundle，并添加Flags
     */
    public static void redirectToNextNewActivity(Context context, Class<?> classer, Bundle bundle){
        Intent mIntent = getBundleIntent(context, classer, bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }


    /**
     * 跳转到下一个Activity，需要返回值
     */
    public static void redirectToSubActivity(Context context, Class<?> classer, int result){
        Activity mCurrentActivity = (Activity) context;
        Intent mIntent = getNewIntent(context, classer);
        // Here result is the request code, which is echoed back in the caller's onActivityResult
        // to tell which sub-Activity returned. It is not the result code set in
        // redirectToMainActivity.
        mCurrentActivity.startActivityForResult(mIntent, result);
    }

    /**
     * 跳转到下一个Activity，需要返回值并附带Bundle
     */
    public static void redirectToSubActivity(Context context, Class<?> classer, Bundle bundle, int result){
        Activity mCurrentActivity = (Activity) context;
        Intent mIntent = getBundleIntent(context, classer, bundle);
        mCurrentActivity.startActivityForResult(mIntent, result);
    }



}
