/*
 * Write-only body set through four setters. scene is a primitive int, so it is sent as 0 unless
 * setScene is called, while unset strings stay null.
 */
package com.ralrotra.soccer_android.Models;

/**
 * Request for a one-time WeChat subscribe message: the user's openid, platform, the scene the
 * user agreed to and the message template.
 */
public class OnceWxPost {
    private String openid;
    private String pf;
    private int scene;
    private String template_id;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }
}
