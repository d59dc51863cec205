/*
 * Immutable: the constructor sets all four values in the order shirt number, name, player name,
 * tag, and only getters follow.
 */
package com.ralrotra.soccer_android.Models;

/**
 * One line-up row, built on the device. tag 0 is a starter, 1 a substitute, -1 an empty filler row.
 */
public class ZhenRongInfo {

    private String shirtnumber;
    private String name;
    private String playername;
    /**
     * A three-way int, so compare with ==; values other than 0, 1 and -1 have no meaning given
     * here.
     */
    private int tag;

    public ZhenRongInfo(String shirtnumber, String name, String playername, int tag) {
        this.shirtnumber = shirtnumber;
        this.name = name;
        this.playername = playername;
        this.tag = tag;
    }

    public String getShirtnumber() {
        return shirtnumber;
    }

    public String getName() {
        return name;
    }

    public String getPlayername() {
        return playername;
    }

    public int getTag() {
        return tag;
    }
}
