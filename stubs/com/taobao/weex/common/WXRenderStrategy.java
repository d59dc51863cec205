/* Stand-in for Weex's WXRenderStrategy (not served by Maven here): only the constant this app uses. */
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC
}
