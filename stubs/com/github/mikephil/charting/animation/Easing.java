/* Stand-in for MPAndroidChart's Easing (not served by Maven here): only the easing option this app uses. */
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear
    }
}
