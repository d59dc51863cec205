/*
 * Plain holder for one bet entry: a bet string, a float return rate and a Kelly value kept as
 * text. With no annotations, any JSON binding uses the field names, including the capitalized
 * Kelly.
 */
package com.ralrotra.soccer_android.Models;

public class SingleBetInfo {

    private String betString;

    private float returnRate;

    private String Kelly;

    public String getBetString() {
        return betString;
    }

    public void setBetString(String betString) {
        this.betString = betString;
    }

    public float getReturnRate() {
        return returnRate;
    }

    public void setReturnRate(float returnRate) {
        this.returnRate = returnRate;
    }

    public String getKelly() {
        return Kelly;
    }

    public void setKelly(String kelly) {
        Kelly = kelly;
    }
}
