/* Stand-in for MPAndroidChart's YAxis (not served by Maven here): the value axis; everything the app sets is in AxisBase. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
