// Stand-in for MPAndroidChart's chart base (Chart / BarLineChartBase): keeps the data, axes, legend,
// description, marker and highlight set on it, and draws them plainly on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.GRAY;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private boolean mTouchEnabled = true;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Shows the given data (null shows the no-data text); drops any highlight and redraws. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        if (data != null) calcMinMax();
        invalidate();
    }

    public T getData() { return mData; }

    /** Removes the data and highlight; the chart then shows its no-data text. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /** Fits every axis bound not set by hand to the data's range. */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /** Draws the data sets into the content rect (the canvas is clipped to it). */
    protected abstract void drawData(Canvas canvas);

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public void setDescription(Description description) { mDescription = description; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setNoDataTextColor(int color) { mNoDataTextColor = color; }
    public void setMarkerView(MarkerView marker) { mMarker = marker; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    // The stand-in neither drags, scales, animates nor paints grid background/borders.
    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { }
    public void setDrawBorders(boolean enabled) { }
    public void animateX(int durationMillis) { }
    public void animateY(int durationMillis) { }
    public void animateXY(int durationMillisX, int durationMillisY) { }

    /** Multiplies the zoom (never below the full range); the visible part starts at the axis minimums, x and y are ignored. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mViewPortHandler.zoom(scaleX, scaleY);
        invalidate();
    }

    /** Selects a point (null clears it); the marker view, if set, is drawn at it. */
    public void highlightValue(Highlight highlight) {
        mHighlight = highlight;
        invalidate();
    }

    /** Highlights the entry of the given data set whose x is nearest to x. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry e = nearestEntry(x, dataSetIndex);
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex));
    }

    private Entry nearestEntry(float x, int dataSetIndex) {
        DataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        return set == null ? null : set.getEntryForXValue(x);
    }

    /** A tap highlights the entry of the first data set nearest to it in x. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            RectF c = mViewPortHandler.getContentRect();
            highlightValue(mXAxis.getAxisMinimum() + (event.getX() - c.left) / Math.max(1f, c.width()) * range(mXAxis, true), 0);
            performClick();
        }
        return true;
    }

    /** Visible span of an axis under the current zoom. */
    private float range(AxisBase axis, boolean x) {
        float r = (axis.getAxisMaximum() - axis.getAxisMinimum()) / (x ? mViewPortHandler.getScaleX() : mViewPortHandler.getScaleY());
        return r > 0 ? r : 1f;
    }

    /** Pixel position of a value pair (y on the left axis' scale), from the content rect of the last draw. */
    public MPPointF getPixelForValues(float x, float y) {
        RectF c = mViewPortHandler.getContentRect();
        return new MPPointF(c.left + (x - mXAxis.getAxisMinimum()) / range(mXAxis, true) * c.width(),
                c.bottom - (y - mAxisLeft.getAxisMinimum()) / range(mAxisLeft, false) * c.height());
    }

    protected float dp(float value) { return value * getResources().getDisplayMetrics().density; }

    private void textPaint(float sizeDp, int color, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(sizeDp));
        mPaint.setColor(color);
        mPaint.setTextAlign(align);
    }

    private void linePaint(int color) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(color == Color.GRAY ? 1f : 0.5f));
        mPaint.setColor(color);
    }

    /** About six label values across the visible span, on a step no finer than the axis' granularity. */
    private List<Float> labelValues(AxisBase axis, boolean x) {
        List<Float> out = new ArrayList<>();
        double min = axis.getAxisMinimum(), max = min + range(axis, x), step = (max - min) / 5, g = axis.getGranularity();
        if (axis.isGranularityEnabled() && g > 0) step = Math.ceil(Math.max(step, g) / g - 1e-4) * g;
        for (double v = Math.ceil(min / step - 1e-4) * step; v <= max + step * 1e-4; v += step) out.add((float) v + 0f); // + 0f turns -0 into 0
        return out;
    }

    private boolean xLabelsOnTop() {
        return mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
    }

    private float labelWidth(YAxis axis) {
        float w = 0;
        if (!axis.isEnabled()) return w;
        textPaint(axis.getTextSize(), axis.getTextColor(), Paint.Align.LEFT);
        for (float v : labelValues(axis, false)) w = Math.max(w, mPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        return w + dp(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            textPaint(12f, mNoDataTextColor, Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        calcMinMax();
        // Room around the plot for axis labels, the legend row and the value texts above points.
        float left = dp(8) + labelWidth(mAxisLeft), right = dp(8) + labelWidth(mAxisRight), top = dp(16), bottom = dp(8);
        float xLabels = mXAxis.isEnabled() ? dp(mXAxis.getTextSize()) + dp(4) : 0;
        float legend = mLegend.isEnabled() ? dp(mLegend.getTextSize()) + dp(8) : 0;
        boolean legendTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        top += (xLabelsOnTop() ? xLabels : 0) + (legendTop ? legend : 0);
        bottom += (xLabelsOnTop() ? 0 : xLabels) + (legendTop ? 0 : legend);
        mViewPortHandler.setContentRect(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
        RectF c = mViewPortHandler.getContentRect();

        drawYAxis(canvas, mAxisLeft, c.left, Paint.Align.RIGHT, -dp(4));
        drawYAxis(canvas, mAxisRight, c.right, Paint.Align.LEFT, dp(4));
        if (mXAxis.isEnabled()) {
            float labelY = xLabelsOnTop() ? c.top - dp(4) : c.bottom + dp(2) + dp(mXAxis.getTextSize());
            for (float v : labelValues(mXAxis, true)) {
                float px = getPixelForValues(v, 0).x;
                linePaint(Color.LTGRAY);
                if (mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(px, c.top, px, c.bottom, mPaint);
                textPaint(mXAxis.getTextSize(), mXAxis.getTextColor(), Paint.Align.CENTER);
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v, mXAxis), px, labelY, mPaint);
            }
            linePaint(Color.GRAY);
            float lineY = xLabelsOnTop() ? c.top : c.bottom;
            if (mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(c.left, lineY, c.right, lineY, mPaint);
        }
        int save = canvas.save();
        canvas.clipRect(c);
        drawData(canvas);
        canvas.restoreToCount(save);

        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            DataSet<? extends Entry> set = sets.get(i);
            if (!set.isDrawValuesEnabled()) continue;
            textPaint(set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER);
            for (Entry e : set.getValues()) {
                MPPointF p = getPixelForValues(e.getX(), e.getY());
                if (!c.contains(p.x, p.y)) continue;
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler), p.x, p.y - dp(5), mPaint);
            }
        }
        if (mLegend.isEnabled()) {
            // One row at the left: a square of each set's colour, then its label.
            float x = dp(8), y = legendTop ? dp(4) + dp(mLegend.getTextSize()) : getHeight() - dp(6), size = dp(mLegend.getTextSize());
            for (DataSet<? extends Entry> set : sets) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, mPaint);
                textPaint(mLegend.getTextSize(), mLegend.getTextColor(), Paint.Align.LEFT);
                canvas.drawText(String.valueOf(set.getLabel()), x += size, y, mPaint);
                x += mPaint.measureText(String.valueOf(set.getLabel())) + size;
            }
        }
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText().length() > 0) {
            textPaint(mDescription.getTextSize(), mDescription.getTextColor(), Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(8), getHeight() - dp(6), mPaint);
        }
        Entry e = mHighlight == null ? null : nearestEntry(mHighlight.getX(), mHighlight.getDataSetIndex());
        MPPointF p = e == null ? null : getPixelForValues(e.getX(), e.getY());
        if (mMarker != null && p != null && c.contains(p.x, p.y)) {
            mMarker.refreshContent(e, mHighlight);
            mMarker.draw(canvas, p.x, p.y);
        }
    }

    /** Grid lines, labels and axis line of one y axis, its labels placed at lineX + labelDx. */
    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, Paint.Align align, float labelDx) {
        if (!axis.isEnabled()) return;
        RectF c = mViewPortHandler.getContentRect();
        for (float v : labelValues(axis, false)) {
            float y = c.bottom - (v - axis.getAxisMinimum()) / range(axis, false) * c.height();
            linePaint(Color.LTGRAY);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(c.left, y, c.right, y, mPaint);
            textPaint(axis.getTextSize(), axis.getTextColor(), align);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), lineX + labelDx, y + mPaint.getTextSize() / 3, mPaint);
        }
        linePaint(Color.GRAY);
        if (axis.isDrawAxisLineEnabled()) canvas.drawLine(lineX, c.top, lineX, c.bottom, mPaint);
    }
}
