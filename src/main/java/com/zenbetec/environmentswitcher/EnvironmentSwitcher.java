/*
 * Keeps a fixed catalogue of backend environments for two modules, app and weex. The selection for
 * each module is stored in a private SharedPreferences file named after the package, and
 * registered listeners hear when it changes. Static initialisers fill MODULE_LIST and each
 * module's environment list in source order. Each get method reads storage once, matches the
 * stored url, name and alias against the module's list, and caches the hit or the default. Each
 * set method writes all three values; when the selection differs, it updates the cache and
 * notifies listeners with the old and new beans.
 */
package com.zenbetec.environmentswitcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenbetec.environmentswitcher.bean.EnvironmentBean;
import com.zenbetec.environmentswitcher.bean.ModuleBean;
import com.zenbetec.environmentswitcher.listener.OnEnvironmentChangeListener;

import java.util.ArrayList;

public final class EnvironmentSwitcher {

    /**
     * Raw list, so onEnvironmentChange filters entries by type. Duplicates are allowed: a listener
     * added twice is called twice, and remove drops only the first match.
     */
    private static final ArrayList ON_ENVIRONMENT_CHANGE_LISTENERS = new ArrayList();
    public static void addOnEnvironmentChangeListener(OnEnvironmentChangeListener listener) {
        ON_ENVIRONMENT_CHANGE_LISTENERS.add(listener);
    }

    public static void removeOnEnvironmentChangeListener(OnEnvironmentChangeListener listener) {
        ON_ENVIRONMENT_CHANGE_LISTENERS.remove(listener);
    }

    public static void removeAllOnEnvironmentChangeListener() {
        ON_ENVIRONMENT_CHANGE_LISTENERS.clear();
    }

    private static void onEnvironmentChange(ModuleBean module, EnvironmentBean oldEnvironment, EnvironmentBean newEnvironment) {
        // Listeners must not add or remove listeners inside the callback, because the for-each
        // iterator over the ArrayList would then throw ConcurrentModificationException.
        for (Object listenerObj : ON_ENVIRONMENT_CHANGE_LISTENERS) {
            if (listenerObj instanceof OnEnvironmentChangeListener) {
                OnEnvironmentChangeListener listener = (OnEnvironmentChangeListener) listenerObj;
                listener.onEnvironmentChanged(module, oldEnvironment, newEnvironment);
            }
        }
    }

    /**
     * Static initialisers run in textual order, so this list must be declared before the static
     * blocks that add to it; moved below them, it would still be null when they run.
     */
    private static final ArrayList MODULE_LIST = new ArrayList();
    public static ArrayList getModuleList() {
        // Returns the live list, not a copy, so a caller's changes affect every later reader.
        return MODULE_LIST;
    }

    public static final ModuleBean MODULE_APP = new ModuleBean("App", "");
    public static final EnvironmentBean APP_RELEASE_ENVIRONMENT = new EnvironmentBean("release", "https://api.company.example/", "正式", MODULE_APP);
    public static final EnvironmentBean APP_DEV_ENVIRONMENT = new EnvironmentBean("dev", "", "dev", MODULE_APP);
    public static final EnvironmentBean APP_STAGING_ENVIRONMENT = new EnvironmentBean("staging", "", "staging", MODULE_APP);
    public static final EnvironmentBean APP_CHENHAO_ENVIRONMENT = new EnvironmentBean("alice", "", "alice", MODULE_APP);
    public static final EnvironmentBean APP_JPMIKE_ENVIRONMENT = new EnvironmentBean("bob", "", "bob", MODULE_APP);
    /**
     * Used whenever storage is bypassed or holds no matching entry.
     */
    private static final EnvironmentBean DEFAULT_APP_ENVIRONMENT = APP_RELEASE_ENVIRONMENT;
    /**
     * Cache of the app selection. It stays null until the first stored read or set; once filled,
     * storage is not read again.
     */
    private static EnvironmentBean sCurrentAppEnvironment;

    static {
        // Registers the module, then its environments in this order. The lookup loop scans them in
        // the same order and stops at the first full match.
        MODULE_LIST.add(MODULE_APP);
        MODULE_APP.getEnvironments().add(APP_RELEASE_ENVIRONMENT);
        MODULE_APP.getEnvironments().add(APP_DEV_ENVIRONMENT);
        MODULE_APP.getEnvironments().add(APP_STAGING_ENVIRONMENT);
        MODULE_APP.getEnvironments().add(APP_CHENHAO_ENVIRONMENT);
        MODULE_APP.getEnvironments().add(APP_JPMIKE_ENVIRONMENT);
    }

    /**
     * Returns only the URL of the bean chosen by getAppEnvironmentBean.
     */
    public static final String getAppEnvironment(Context context, boolean isFromStorage) {
        return getAppEnvironmentBean(context, isFromStorage).getUrl();
    }

    public static final EnvironmentBean getAppEnvironmentBean(Context context, boolean isFromStorage) {
        // With isFromStorage false, the default is returned without reading storage or the cache,
        // even after another environment was set.
        if (!isFromStorage) {
            return DEFAULT_APP_ENVIRONMENT;
        }

        if (sCurrentAppEnvironment == null) {
            // Mode 0 is Context.MODE_PRIVATE. The weex keys live in the same file.
            SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", 0);
            // Each missing key falls back to the default's own value, so an empty store matches
            // the default bean.
            String url = sp.getString("appEnvironmentUrl", DEFAULT_APP_ENVIRONMENT.getUrl());
            String name = sp.getString("appEnvironmentName", DEFAULT_APP_ENVIRONMENT.getName());
            String alias = sp.getString("appEnvironmentAlias", DEFAULT_APP_ENVIRONMENT.getAlias());
            for (EnvironmentBean eb : MODULE_APP.getEnvironments()) {
                // All three stored fields must equal one listed bean. Example: if the stored name
                // is the dev entry's but the URL differs, nothing matches and the default is
                // cached.
                if (TextUtils.equals(eb.getUrl(), url) && TextUtils.equals(eb.getName(), name) && TextUtils.equals(eb.getAlias(), alias)) {
                    sCurrentAppEnvironment = eb;
                    break;
                }
            }
            // Falls back to the default, so an edited or stale store never yields null.
            if (sCurrentAppEnvironment == null) {
                sCurrentAppEnvironment = DEFAULT_APP_ENVIRONMENT;
            }
        }
        return sCurrentAppEnvironment;
    }

    public static final void setAppEnvironment(Context context, EnvironmentBean environment) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", 0);
        // apply() writes asynchronously, but the cache below is set at once, so the next stored
        // get returns the new bean.
        sp.edit().putString("appEnvironmentUrl", environment.getUrl()).putString("appEnvironmentName", environment.getName()).putString("appEnvironmentAlias", environment.getAlias()).apply();

        // If nothing was read or set yet, the cache is null: equals returns false, and listeners
        // receive null as the old environment. An equal selection is saved but not announced.
        if (!environment.equals(sCurrentAppEnvironment)) {
            EnvironmentBean oldEnvironment = sCurrentAppEnvironment;
            EnvironmentBean newEnvironment = environment;
            sCurrentAppEnvironment = newEnvironment;
            onEnvironmentChange(MODULE_APP, oldEnvironment, newEnvironment);
        }
    }

    /**
     * The weex module follows the app pattern with its own keys, cache and default. Its static
     * block runs after the app block, so it is second in MODULE_LIST.
     */
    public static final ModuleBean MODULE_WEEX = new ModuleBean("Weex","Weex");
    public static final EnvironmentBean WEEX_ONLINE_ENVIRONMENT = new EnvironmentBean("online","https://service.company.example/native/","正式",MODULE_WEEX);
    public static final EnvironmentBean WEEX_STAGING_ENVIRONMENT = new EnvironmentBean("staging","","staging",MODULE_WEEX);
    public static final EnvironmentBean WEEX_TEST1_ENVIRONMENT = new EnvironmentBean("test1","","qp",MODULE_WEEX);
    public static final EnvironmentBean WEEX_TEST4_ENVIRONMENT = new EnvironmentBean("test4","","测试总线",MODULE_WEEX);
    public static final EnvironmentBean WEEX_YIKWING_ENVIRONMENT = new EnvironmentBean("carol","","ry",MODULE_WEEX);
    public static final EnvironmentBean WEEX_JIAKUAN_ENVIRONMENT = new EnvironmentBean("dave","","dave",MODULE_WEEX);
    private static final EnvironmentBean DEFAULT_WEEX_ENVIRONMENT = WEEX_ONLINE_ENVIRONMENT;
    private static EnvironmentBean sCurrentWeexEnvironment;

    static {
        MODULE_LIST.add(MODULE_WEEX);
        MODULE_WEEX.getEnvironments().add(WEEX_ONLINE_ENVIRONMENT);
        MODULE_WEEX.getEnvironments().add(WEEX_STAGING_ENVIRONMENT);
        MODULE_WEEX.getEnvironments().add(WEEX_TEST1_ENVIRONMENT);
        MODULE_WEEX.getEnvironments().add(WEEX_TEST4_ENVIRONMENT);
        MODULE_WEEX.getEnvironments().add(WEEX_YIKWING_ENVIRONMENT);
        MODULE_WEEX.getEnvironments().add(WEEX_JIAKUAN_ENVIRONMENT);
    }

    public static final String getWeexEnvironment(Context context, boolean isFromStorage) {
        return getWeexEnvironmentBean(context, isFromStorage).getUrl();
    }

    /**
     * Same flow as getAppEnvironmentBean, using the weex keys, cache and environment list.
     */
    public static final EnvironmentBean getWeexEnvironmentBean(Context context, boolean isFromStorage) {
        if (!isFromStorage) {
            return DEFAULT_WEEX_ENVIRONMENT;
        }

        if (sCurrentWeexEnvironment == null) {
            SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", 0);
            // Missing weex keys fall back to the online default's fields, so a store without weex
            // entries selects that default.
            String url = sp.getString("weexEnvironmentUrl", DEFAULT_WEEX_ENVIRONMENT.getUrl());
            String name = sp.getString("weexEnvironmentName", DEFAULT_WEEX_ENVIRONMENT.getName());
            String alias = sp.getString("weexEnvironmentAlias", DEFAULT_WEEX_ENVIRONMENT.getAlias());
            for (EnvironmentBean eb : MODULE_WEEX.getEnvironments()) {
                if (TextUtils.equals(eb.getUrl(), url) && TextUtils.equals(eb.getName(), name) && TextUtils.equals(eb.getAlias(), alias)) {
                    sCurrentWeexEnvironment = eb;
                    break;
                }
            }
            if (sCurrentWeexEnvironment == null) {
                sCurrentWeexEnvironment = DEFAULT_WEEX_ENVIRONMENT;
            }
        }
        return sCurrentWeexEnvironment;
    }

    public static final void setWeexEnvironment(Context context, EnvironmentBean environment) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", 0);
        // The weex keys sit beside the app keys in one file, so the two selections are saved
        // independently.
        sp.edit().putString("weexEnvironmentUrl", environment.getUrl()).putString("weexEnvironmentName", environment.getName()).putString("weexEnvironmentAlias", environment.getAlias()).apply();

        // Same rule as setAppEnvironment: only a differing bean updates the cache and reaches
        // listeners, with null as the old value if the cache was empty.
        if (!environment.equals(sCurrentWeexEnvironment)) {
            EnvironmentBean oldEnvironment = sCurrentWeexEnvironment;
            EnvironmentBean newEnvironment = environment;
            sCurrentWeexEnvironment = newEnvironment;
            onEnvironmentChange(MODULE_WEEX, oldEnvironment, newEnvironment);
        }
    }

}
