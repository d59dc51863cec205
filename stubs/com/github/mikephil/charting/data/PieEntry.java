/* Stand-in for MPAndroidChart's PieEntry (not served by Maven here): one slice's value, plus any data object the caller attaches. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final Object data;

    public PieEntry(float value, Object data) {
        super(0f, value);
        this.data = data;
    }

    public float getValue() {
        return getY();
    }

    public Object getData() {
        return data;
    }
}
