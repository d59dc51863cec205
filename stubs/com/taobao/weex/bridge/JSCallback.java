/* Stand-in for Weex's JSCallback (not served by Maven here): only the members this app calls. */
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
