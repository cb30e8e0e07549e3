// Stand-in for MPAndroidChart's YAxis: a vertical axis (left or right); its data range gets 10% room at both ends.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    @Override
    public void calculate(float dataMin, float dataMax) {
        float space = Math.abs(dataMax - dataMin) * 0.1f;
        float min = dataMin - space;
        // Data that never goes below zero keeps zero as its floor.
        if (dataMin >= 0f && min < 0f) min = 0f;
        super.calculate(min, dataMax + space);
    }
}
