/* Stand-in for Weex's WXModule (not served by Maven here): the base of the JSBundle modules, with the instance they run in. */
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
