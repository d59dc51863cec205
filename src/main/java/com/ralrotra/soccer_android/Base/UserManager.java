/*
 * Caches the logged-in user in memory, reading it from preferences the first time it is asked for.
 * It keeps OKHTTPUtil's uid and token headers in step with that user. loaded records that
 * preferences were read; login and logout also set it, so the memory copy stays authoritative
 * after them.
 */
package com.ralrotra.soccer_android.Base;

import android.content.Context;

import com.google.gson.Gson;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.Network.OKHTTPUtil;

/**
 * Keeps the logged-in user. It is stored as UserInfo JSON in the preferences file "fast_store"
 * under "avatar", where SplashActivity and MicrospotUtils read it; "" means nobody is logged in.
 * While a user is logged in, every request carries its uid and token headers.
 */
public class UserManager {
    private static final String PREF_FILE = "fast_store";
    private static final String KEY_USER = "avatar";
    private static UserManager instance;
    private UserInfo currentUser;
    /**
     * Becomes true only after a real preference read, or after login or logout; while MyApp has no
     * instance, the next call tries the read again.
     */
    private boolean loaded;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public boolean isUserLogin() {
        return loadUser() != null;
    }

    /**
     * The user of the last login; an empty UserInfo while nobody is logged in.
     */
    public UserInfo getCurrentLoginUser() {
        UserInfo user = loadUser();
        return user != null ? user : new UserInfo();
    }

    private UserInfo loadUser() {
        if (!loaded && MyApp.getInstance() != null) {
            String json = MyApp.getInstance().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getString(KEY_USER, "");
            // "{}" counts as nobody logged in, as does the empty value that logout writes.
            if (!"".equals(json) && !"{}".equals(json)) {
                currentUser = new Gson().fromJson(json, UserInfo.class);
                // Headers change only when a user was actually read; an empty entry leaves them as
                // they are.
                sendWithRequests(currentUser);
            }
            loaded = true;
        }
        return currentUser;
    }

    public void createLocalLoginUser(UserInfo userInfo, Context context) {
        currentUser = userInfo;
        loaded = true;
        // Headers are replaced before the preference write, so requests sent right after use the
        // new user; apply() writes the file in the background.
        sendWithRequests(userInfo);
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit()
                .putString(KEY_USER, new Gson().toJson(userInfo)).apply();
    }

    public void logout(Context context) {
        currentUser = null;
        loaded = true;
        // Makes the same OKHTTPUtil.remove() call as sendWithRequests, but adds no uid or token
        // headers afterwards.
        OKHTTPUtil.getInstance().remove();
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit().putString(KEY_USER, "").apply();
    }

    private void sendWithRequests(UserInfo user) {
        OKHTTPUtil.getInstance().remove();
        // Each array is a header name followed by its value, taken from the stored user.
        OKHTTPUtil.getInstance().addHeaders(new String[]{"uid", user.getUid()}, new String[]{"token", user.getToken()});
    }
}
