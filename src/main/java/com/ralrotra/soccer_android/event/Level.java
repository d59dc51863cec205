/*
 * Holds a display level for the home side and one for the away side, set through the constructor
 * and changeable through setters.
 */
package com.ralrotra.soccer_android.event;

public class Level {
    /**
     * 主队显示等级
     */
    private int homeLevel;
    /**
     * 客队显示等级
     */
    private int awayLevel;

    /**
     * Arguments come home first, then away, even though the fields are assigned in the other
     * order.
     */
    public Level(int homeLevel,int awayLevel){
        this.awayLevel=awayLevel;
        this.homeLevel=homeLevel;
    }

    public int getHomeLevel() {
        return homeLevel;
    }

    public void setHomeLevel(int homeLevel) {
        this.homeLevel = homeLevel;
    }

    public int getAwayLevel() {
        return awayLevel;
    }

    public void setAwayLevel(int awayLevel) {
        this.awayLevel = awayLevel;
    }
}
