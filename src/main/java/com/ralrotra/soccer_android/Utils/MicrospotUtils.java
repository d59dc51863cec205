/*
 * Sends a named custom event to StatService with the current user's uid attached, plus optional
 * extra key-value pairs. The uid is read from JSON stored under "avatar" in the "fast_store"
 * preferences, and both overloads share this lookup.
 */
package com.ralrotra.soccer_android.Utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.tencent.stat.StatService;
import com.ralrotra.soccer_android.Models.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MicrospotUtils {

    public static void pushCustomKVEvent(Context context, String pageName){
        Properties prop = new Properties();
        String sp_user = SPUtils.getInstance("fast_store").getString("avatar","");
        // An empty entry or "{}" means no saved user, so the uid is reported as "unknown".
        if ("".equals(sp_user) || "{}".equals(sp_user)) {
            prop.setProperty("uid", "unknown");
            LogUtils.iTag("uid", "unknown:" + pageName);
        } else {
            Gson gson = new Gson();
            // Malformed JSON makes fromJson throw. A null uid would make setProperty throw
            // NullPointerException, because Properties rejects null values.
            UserInfo userInfo = gson.fromJson(sp_user, UserInfo.class);
            String uid = userInfo.getUid();
            prop.setProperty("uid", uid);
            LogUtils.iTag("uid", uid + ":" + pageName);
        }
        StatService.trackCustomKVEvent(context, pageName, prop);
    }

    public static void pushCustomKVEvent(Context context, String pageName, HashMap<String,String> hashMap){
        Properties prop = new Properties();
        // This reads "fast_store" directly, so it ignores any file chosen with
        // PrefsHelper.setPrefFile.
        String sp_user = SPUtils.getInstance("fast_store").getString("avatar","");
        if ("".equals(sp_user) || "{}".equals(sp_user)) {
            prop.setProperty("uid", "unknown");
            LogUtils.iTag("uid", "unknown:" + pageName);
        } else {
            Gson gson = new Gson();
            UserInfo userInfo = gson.fromJson(sp_user, UserInfo.class);
            String uid = userInfo.getUid();
            prop.setProperty("uid", uid);
            LogUtils.iTag("uid", uid + ":" + pageName);
        }

        // Extra pairs are added after uid, so a "uid" key in hashMap replaces the looked-up value.
        for(Map.Entry<String, String> entry : hashMap.entrySet()){
            prop.setProperty(entry.getKey(), entry.getValue());
        }

        StatService.trackCustomKVEvent(context, pageName, prop);
    }

}
