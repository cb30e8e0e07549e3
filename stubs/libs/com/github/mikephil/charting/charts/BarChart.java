// Stand-in for MPAndroidChart's BarChart: draws each BarEntry as a rectangle barWidth wide, from 0 up to y.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.MPPointF;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    // Bar shadows and full-bar highlights are not drawn by the stand-in.
    public void setDrawBarShadow(boolean enabled) { }
    public void setHighlightFullBarEnabled(boolean enabled) { }

    /** The x range takes in half a bar on each side; the y range always includes 0, the bars' base. */
    @Override
    protected void calcMinMax() {
        float half = mData.getBarWidth() / 2f;
        getXAxis().calculate(mData.getXMin() - half, mData.getXMax() + half);
        float yMin = Math.min(0f, mData.getYMin()), yMax = Math.max(0f, mData.getYMax());
        getAxisLeft().calculate(yMin, yMax);
        getAxisRight().calculate(yMin, yMax);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            for (BarEntry e : set.getValues()) {
                MPPointF top = getPixelForValues(e.getX() - half, e.getY());
                MPPointF base = getPixelForValues(e.getX() + half, 0f);
                canvas.drawRect(top.x, Math.min(top.y, base.y), base.x, Math.max(top.y, base.y), mPaint);
            }
        }
    }
}
