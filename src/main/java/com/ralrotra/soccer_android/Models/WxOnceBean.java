/*
 * Holds six values, four strings and two ints, set and read through matching getters and setters
 * with no validation, defaults or derived state.
 */
package com.ralrotra.soccer_android.Models;

public class WxOnceBean {

    private String openId;
    private String templateID;
    private String action;
    private String reserved;
    /**
     * scene and errCode are primitives, so they read 0 until set, while openId, templateID, action
     * and reserved stay null until set.
     */
    private int scene;
    private int errCode;


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getTemplateID() {
        return templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
