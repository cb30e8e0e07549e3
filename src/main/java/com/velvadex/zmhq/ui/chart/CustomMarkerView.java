/*
 * Chart marker for a selected point. refreshContent writes the entry's y value into tvContent
 * before the superclass lays the marker out. getOffset places the marker centred above the point.
 */
package com.velvadex.zmhq.ui.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.velvadex.zmhq.R;

/**
 * 折线图选中点的提示框，显示该点的价格
 */
public class CustomMarkerView extends MarkerView {

    private TextView tvContent;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(String.valueOf(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // For a 100 by 40 marker the offset is (-50, -50): half the width to the left, and the
        // height plus 10 pixels upward.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }
}
