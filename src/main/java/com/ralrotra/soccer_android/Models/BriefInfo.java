/*
 * Gson-mapped, Serializable pair of lists, home and away, each entry an Integer array. Boxed
 * elements can be null and arrays can differ in length, so readers must check both.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BriefInfo implements Serializable {

    @SerializedName("home")
    private ArrayList<Integer[]> home;

    @SerializedName("away")
    private ArrayList<Integer[]> away;

    public ArrayList<Integer[]> getHome() {
        return home;
    }

    public void setHome(ArrayList<Integer[]> home) {
        this.home = home;
    }

    public ArrayList<Integer[]> getAway() {
        return away;
    }

    public void setAway(ArrayList<Integer[]> away) {
        this.away = away;
    }
}
