/*
 * Reads and writes String, int and boolean values in a private SharedPreferences file whose name
 * is kept in a static field shared by every caller. setPrefFile switches all later calls to
 * "fast_store" plus a suffix, and backPrefFile switches back. Which file a call uses therefore
 * depends on the order of those calls across the whole process.
 */
package com.ralrotra.soccer_android.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PrefsHelper {

    /**
     * Starts as "fast_store", the same file MicrospotUtils reads directly.
     */
    private static String PREF_FILE = "fast_store";

    public static void backPrefFile(){
        PREF_FILE = "fast_store";
    }

    public static void setPrefFile(String fileName){
        // Example: setPrefFile("42") makes every later get and set use "fast_store42" until
        // backPrefFile is called.
        PREF_FILE = "fast_store" + fileName;
    }



    //setString、setBool、setInt 设置键值对
    public static void setString(Context context, String key, String value){
        // The setters do not check context, so unlike the getters they throw NullPointerException
        // on a null Context.
        SharedPreferences preferences = context.
        getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        Log.d("store","set "+PREF_FILE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value, but no write error is ever reported.
        editor.apply();
    }

    public static void setInt(Context context, String key, int value){
        SharedPreferences preferences = context.
                getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        Log.d("store","set "+PREF_FILE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setBool(Context context, String key, boolean value){
        SharedPreferences preferences = context.
                getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        Log.d("store","set "+PREF_FILE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    //返回键值对
    public static String getString(Context context, String key, String defaultValue){
        if(context != null) {
            SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
            Log.d("store","get "+PREF_FILE);
            return preferences.getString(key, defaultValue);
        }
        // With a null Context the getters return "", 0 or false, ignoring defaultValue.
        return "";
    }

    public static int getInt(Context context, String key, int defaultValue){
        if(context != null) {
            SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
            Log.d("store","get "+PREF_FILE);
            return preferences.getInt(key, defaultValue);
        }
        return 0;
    }

    public static boolean getBool(Context context, String key, boolean defaultValue){
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
            Log.d("store","get "+PREF_FILE);
            return preferences.getBoolean(key, defaultValue);
        }
        return false;
    }


    // 根据key删除SharedPreferences值
    public static void remove(Context context, String key){
        // With a null Context nothing is removed and no error is raised.
        if(context != null) {
            SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(key);
            editor.apply();
        }
    }

}
