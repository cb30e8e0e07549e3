/*
 * Popup shown over a highlighted line chart point. It prints the point's x label, taken from the
 * chart's own x axis formatter, above its raw y value, and places itself centred just above the
 * touched point.
 */
package com.velvadex.zmhq.ui.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.velvadex.zmhq.R;

/**
 * Custom implementation of the MarkerView.
 */
public class CustomMarkerViewNew extends MarkerView {
    /**
     * Field initializers run after the super constructor has inflated layoutResource, so the
     * lookup finds tvContent there; that layout must contain this id.
     */
    private TextView tvContent = (TextView) findViewById(R.id.tvContent);


    LineChart chart;
    Context context;

    public CustomMarkerViewNew(Context context, int layoutResource, LineChart chart) {
        super(context, layoutResource);
        this.chart = chart;
        this.context = context;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // 数值转换为X轴标签
        XAxis xAxis = chart.getXAxis();
        // The cast expects the chart's x formatter to be a MyXFormatter, as drawLineHistory
        // installs when it has labels.
        MyXFormatter myXFormatter = (MyXFormatter) xAxis.getValueFormatter();
        String realValue = myXFormatter.getFormattedValue(e.getX(), xAxis);
        // The y value is shown unformatted, e.g. a label, a newline, then "6.5".
        tvContent.setText(realValue+"\n"+ e.getY());
        // Called after setText so the base class measures and lays out the view with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // With width 120 and height 60 this gives (-60, -70): centred horizontally and 10 px above
        // the point.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }
}
