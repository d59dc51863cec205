/* Stand-in for Meizu push's UnRegisterStatus (not served by Maven here): only the field this app reads. */
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
    public String message;
}
