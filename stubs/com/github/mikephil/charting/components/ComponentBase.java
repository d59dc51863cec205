/* Stand-in for MPAndroidChart's ComponentBase (not served by Maven here): the on/off switch and text size shared by axes, legend and description. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Kept raw; MPAndroidChart clamps and converts dp.
     */
    public void setTextSize(float size) {
        this.textSize = size;
    }
}
