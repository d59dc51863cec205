/*
 * Mutable view state: setCheck changes the selection in place so the page can redraw the row. The
 * fields start as null and false.
 */
package com.ralrotra.soccer_android.Models;

/**
 * One choice on the plan filter page: its name and whether it is selected.
 */
public class RcmdDisplayInfo {

    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
