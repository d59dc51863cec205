/* Stand-in for Meizu push's MzPushMessage (not served by Maven here): only the members this app calls. */
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    private String content;
    private String selfDefineContentString;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }
}
