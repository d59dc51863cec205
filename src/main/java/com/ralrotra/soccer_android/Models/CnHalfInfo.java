/*
 * An immutable row built by the odds screen from values it has already computed; the three strings
 * are shown in the order they were given.
 */
package com.ralrotra.soccer_android.Models;

/**
 * One row of the half/full-time odds table, built on the device: three labelled odds and the
 * trend value of the row.
 */
public class CnHalfInfo {

    private String data1;
    private String data2;
    private String data3;
    private String trend;

    /**
     * Arguments are stored in the order given, so callers must pass the three odds columns left to
     * right and then the trend.
     */
    public CnHalfInfo(String data1, String data2, String data3, String trend) {
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.trend = trend;
    }

    public String getData1() {
        return data1;
    }

    public String getData2() {
        return data2;
    }

    public String getData3() {
        return data3;
    }
}
