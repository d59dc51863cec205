/*
 * Holds one int expert_level with no range check; unset it reads 0.
 */
package com.ralrotra.soccer_android.Models;

public class ChatExpertInfo {

    private int expert_level;

    public int getExpert_level() {
        return expert_level;
    }

    public void setExpert_level(int expert_level) {
        this.expert_level = expert_level;
    }
}
