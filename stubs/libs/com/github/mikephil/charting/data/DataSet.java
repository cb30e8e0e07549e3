// Stand-in for MPAndroidChart's DataSet: a labelled list of entries with its drawing style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> {
    private List<E> mValues;
    private String mLabel;
    private int mColor = Color.rgb(64, 128, 255), mValueTextColor = Color.BLACK;
    private float mValueTextSize = 9f;
    private boolean mDrawValues = true;
    private IValueFormatter mValueFormatter;

    public DataSet(List<E> values, String label) {
        setValues(values);
        mLabel = label;
    }

    public List<E> getValues() { return mValues; }
    public void setValues(List<E> values) { mValues = values == null ? new ArrayList<E>() : values; }
    public int getEntryCount() { return mValues.size(); }
    public E getEntryForIndex(int index) { return mValues.get(index); }
    public String getLabel() { return mLabel; }
    public int getColor() { return mColor; }
    public void setColor(int color) { mColor = color; }
    public int getValueTextColor() { return mValueTextColor; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public float getValueTextSize() { return mValueTextSize; }
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    // The legend's form size and line width are not used by the stand-in.
    public void setFormSize(float formSize) { }
    public void setFormLineWidth(float formLineWidth) { }
    public void setValueFormatter(IValueFormatter formatter) { mValueFormatter = formatter; }

    /** The formatter set on this set, or a default one printing up to two decimals. */
    public IValueFormatter getValueFormatter() {
        if (mValueFormatter != null) return mValueFormatter;
        return new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler handler) {
                return new DecimalFormat("#0.##").format(value);
            }
        };
    }

    /** The entry whose x is nearest to xValue, or null when the set is empty. */
    public E getEntryForXValue(float xValue) {
        E best = null;
        for (E e : mValues) {
            if (best == null || Math.abs(e.getX() - xValue) < Math.abs(best.getX() - xValue)) best = e;
        }
        return best;
    }

    // Ranges of this set; only meaningful when it has entries.
    public float getXMin() { float m = Float.MAX_VALUE; for (E e : mValues) m = Math.min(m, e.getX()); return m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (E e : mValues) m = Math.max(m, e.getX()); return m; }
    public float getYMin() { float m = Float.MAX_VALUE; for (E e : mValues) m = Math.min(m, e.getY()); return m; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (E e : mValues) m = Math.max(m, e.getY()); return m; }
}
