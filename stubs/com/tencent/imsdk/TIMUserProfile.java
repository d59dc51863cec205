/* Stand-in for the Tencent IM SDK's TIMUserProfile (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Profile of a user the service has seen (logged in, sent a message, was messaged or joined a
 * group) or whose profile the app's back end set (LocalIMService.setProfile). Nick name and face
 * URL start empty; custom fields are kept as raw bytes under their tag names (e.g.
 * "Tag_Profile_Custom_Role") in the map getCustomInfo returns.
 */
public class TIMUserProfile {
    private final String identifier;
    private String nickName = "";
    private String faceUrl = "";
    private final Map<String, byte[]> customInfo = new HashMap<>();

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    void set(String nickName, String faceUrl) {
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
