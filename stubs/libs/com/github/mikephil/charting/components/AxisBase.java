// Stand-in for MPAndroidChart's AxisBase: range, granularity, grid/line flags and label formatter of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter mValueFormatter;
    private float mGranularity = 1f, mAxisMinimum = 0f, mAxisMaximum = 0f;
    private boolean mGranularityEnabled = false, mDrawGridLines = true, mDrawAxisLine = true, mCustomMin = false, mCustomMax = false;

    public void setValueFormatter(IAxisValueFormatter formatter) { mValueFormatter = formatter; }

    /** The formatter set on this axis, or a default one printing up to two decimals. */
    public IAxisValueFormatter getValueFormatter() {
        if (mValueFormatter != null) return mValueFormatter;
        return new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) { return new DecimalFormat("#0.##").format(value); }
        };
    }

    public float getGranularity() { return mGranularity; }
    /** Smallest step between labels; setting it also turns granularity on. */
    public void setGranularity(float granularity) { mGranularity = granularity; mGranularityEnabled = true; }
    public boolean isGranularityEnabled() { return mGranularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public void setAxisMinimum(float min) { mCustomMin = true; mAxisMinimum = min; }
    public void setAxisMaximum(float max) { mCustomMax = true; mAxisMaximum = max; }
    /** The bound set by hand, else the one last calculated from the chart's data. */
    public float getAxisMinimum() { return mAxisMinimum; }
    public float getAxisMaximum() { return mAxisMaximum; }

    /** Takes the data's range for every bound not set by hand; an empty range is widened by 1 each side. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomMin ? mAxisMinimum : dataMin;
        float max = mCustomMax ? mAxisMaximum : dataMax;
        if (min == max) {
            if (!mCustomMin) min -= 1f;
            if (!mCustomMax) max += 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }
}
