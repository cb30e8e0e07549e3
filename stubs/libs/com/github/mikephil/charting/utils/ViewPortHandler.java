// Stand-in for MPAndroidChart's ViewPortHandler: the chart's content area in pixels and its zoom factors.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();
    private float mScaleX = 1f, mScaleY = 1f;

    public void setContentRect(float left, float top, float right, float bottom) { mContentRect.set(left, top, right, bottom); }
    public RectF getContentRect() { return mContentRect; }
    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }

    /** Multiplies the current zoom; a chart cannot be zoomed out past its full data range (factor 1). */
    public void zoom(float scaleX, float scaleY) {
        mScaleX = Math.max(1f, mScaleX * scaleX);
        mScaleY = Math.max(1f, mScaleY * scaleY);
    }
}
