/*
 * Stand-in for Weex's WXSDKEngine (not served by Maven here): only what the Application needs to set
 * Weex up. There is no JS engine here: initialize() has nothing to start, and registerModule() keeps
 * the name -> module class table (no script calls the modules).
 */
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> MODULES = new HashMap<>();

    public static void initialize(Application application, InitConfig config) {
    }

    /** Throws for an empty name or a null class; a later call with the same name replaces the class. */
    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (moduleName == null || moduleName.isEmpty() || moduleClass == null) {
            throw new WXException("cannot register module " + moduleName);
        }
        MODULES.put(moduleName, moduleClass);
        return true;
    }
}
