/*
 * X axis formatter that truncates the axis value to an index into the label list; a value outside
 * the list gives an empty label. For example, 2.7 shows the third label.
 */
package com.velvadex.zmhq.ui.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * X 轴按下标显示日期标签
 */
public class MyXFormatter implements IAxisValueFormatter {

    private List<String> mValues;

    public MyXFormatter(List<String> values) {
        this.mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        if (index < 0 || index >= mValues.size()) {
            return "";
        }
        return mValues.get(index);
    }
}
