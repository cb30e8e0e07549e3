/*
 * Static helpers that set up MPAndroidChart charts. The two line methods share one pattern: clear
 * the chart, set touch and zoom, turn each float into an entry whose x is its list index, style
 * the axes, zoom, set the data and invalidate. drawLine prints each point's value and takes its y
 * range from the caller. drawLineHistory fixes the y range, hides values and circles, and installs
 * CustomMarkerViewNew, which reads the x formatter back from this chart. drawBar plots net weight
 * against unit price and filters out low prices.
 */
package com.velvadex.zmhq.ui.chart;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.velvadex.zmhq.R;
import com.velvadex.zmhq.bean.BarChartBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChartManger {
    /**
     * 均价折线图
     */
    public static void drawLine(LineChart chart, Context c, List<Float> listleft, List<String> list_x_y, int x_num, float max_left, float min_left, String name) {
        // Clearing first drops earlier data, so calling this again for a new region redraws from
        // scratch.
        chart.clear();
        chart.setDragEnabled(false);
        //启用触摸
        chart.setTouchEnabled(true);
        chart.setNoDataText("暂时没有数据");
        chart.setNoDataTextColor(c.getResources().getColor(R.color.main_color));
        //启用拉伸和缩放
        chart.setScaleEnabled(true);
        chart.animateXY(1000, 1000);
        final List<Entry> entries = new ArrayList<>();
        // Using the index as x ties point i to label i of list_x_y, the list handed to
        // MyXFormatter below.
        for (int i = 0; i < listleft.size(); i++) {
            entries.add(new Entry(i, listleft.get(i)));

        }
        LineDataSet xY = new LineDataSet(entries, name + "籽棉均价（元/公斤）");
        xY.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        xY.setColor(c.getResources().getColor(R.color.main_color));
        xY.setValueTextSize(14f);
        xY.setDrawValues(true);
        xY.setCircleColor(c.getResources().getColor(R.color.main_color));
        // Point labels use two decimals, e.g. 6.5 is printed as "6.50".
        IValueFormatter iValueFormatter = new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                DecimalFormat fnum = new DecimalFormat("##0.00");
                return fnum.format(value);
            }
        };
        xY.setValueFormatter(iValueFormatter);
        // This later call overrides the 14f size set above, so values are drawn at 11f.
        xY.setValueTextSize(11f);
        xY.setValues(entries);
        xY.setDrawCircles(true);
        xY.setValueTextColor(c.getResources().getColor(R.color.main_color));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(13f);
        // The y range is fixed by the caller instead of fitted to the data, so points above
        // max_left or below min_left fall outside the plot.
        leftAxis.setAxisMaximum(max_left);
        leftAxis.setAxisMinimum(min_left);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularity(0.1f);
        // Returning empty strings keeps the grid lines but hides the left axis numbers; readings
        // come from the point labels instead.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {//自定义左侧Y轴格式
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });
        leftAxis.setGranularityEnabled(true);
        MyXFormatter myXFormatter = new MyXFormatter(list_x_y);
        XAxis xAxis1 = chart.getXAxis();
        xAxis1.setTextSize(10f);
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setDrawGridLines(true);
        // A granularity of 1 places x labels only on whole indexes, which are the only x values
        // the entries use.
        xAxis1.setGranularity(1f);
        xAxis1.setDrawAxisLine(false);
        // Without labels the default numeric x formatter stays, showing the raw indexes.
        if (list_x_y != null && list_x_y.size() != 0) {
            xAxis1.setValueFormatter(myXFormatter);
        }
        // Divides by the label count; with no labels x is not zoomed. Example: 20 points over 10
        // labels zooms x by 2. The y factor 0.5 zooms out vertically.
        float ratio1 = list_x_y == null || list_x_y.isEmpty() ? 1f : (float) entries.size() / list_x_y.size();
        chart.zoom(ratio1, 0.5f, 0, 0);

        LineData lineData = new LineData(xY);
        chart.setData(lineData);
        //设置自定义的marker
        CustomMarkerView mv = new CustomMarkerView(c, R.layout.custom_marker);
        chart.setMarkerView(mv);

        // Only the left axis is shown, so every point is read against its range.
        chart.getAxisRight().setEnabled(false);
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.invalidate();//刷新图表
    }

    /**
     * 柱状图
     */

    public static void drawBar(BarChart barChart, Context c, BarChartBean bean, String name) {

        // Unlike the line methods, this neither clears the chart nor calls invalidate; it only
        // sets new data at the end.
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);
        barChart.setNoDataText("暂时没有数据");
        barChart.setNoDataTextColor(c.getResources().getColor(R.color.main_color));
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);
        barChart.setPinchZoom(false);
        barChart.setTouchEnabled(true);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setDrawBorders(false);
        barChart.getAxisRight().setEnabled(false);
        //设置动画
        barChart.animateY(1000);
        barChart.animateX(1000);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x values here are unit prices, and the axis starts at 5.5 rather than at zero.
        xAxis.setAxisMinimum(5.5f);
        // A granularity of 0.01 lets x labels step as finely as one hundredth of a price unit.
        xAxis.setGranularity(0.01f);
        // Starting y at zero keeps bar heights proportional to weight.
        barChart.getAxisLeft().setAxisMinimum(0f);
        Legend legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            // A non-numeric UNITPRICE throws NumberFormatException here and aborts the whole
            // chart.
            float s = Float.valueOf(bean.getData().get(i).getUNITPRICE());
            // 只取单价不低于4的数据
            if ((int) s >= 4) {
                // Each bar sits at its unit price on x with its net weight as height; the price is
                // parsed a second time.
                BarEntry barEntry = new BarEntry(Float.valueOf(bean.getData().get(i).getUNITPRICE()), Float.valueOf(bean.getData().get(i).getNETWEIGH()));
                yVals1.add(barEntry);
            }
        }
        BarDataSet barDataSet = new BarDataSet(yVals1, name + "衣分籽棉重量价格分布 (重量/吨)");
        barDataSet.setColor(c.getResources().getColor(R.color.main_color));
        barDataSet.setFormLineWidth(10f);
        barDataSet.setFormSize(11f);
        BarData barData = new BarData(barDataSet);
        // The width is in x units, i.e. price, so each bar spans 0.07 of a price unit around its
        // value.
        float barWidth = 0.07f;
        barData.setBarWidth(barWidth);
        barChart.setData(barData);
    }

    /**
     * 历史价格折线图
     */
    public static void drawLineHistory(LineChart chart, Context c, List<Float> listleft, List<String> list_x_y, int x_num, float max_left, float min_left, String name) {
        chart.clear();
        chart.setDragEnabled(false);
        //启用触摸
        chart.setTouchEnabled(true);
        chart.setNoDataText("暂时没有数据");
        chart.setNoDataTextColor(c.getResources().getColor(R.color.main_color));
        //启用拉伸和缩放
        chart.setScaleEnabled(true);
        chart.animateXY(1000, 1000);
        final List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < listleft.size(); i++) {
            entries.add(new Entry(i, listleft.get(i)));
        }
        LineDataSet xY = new LineDataSet(entries, name + "（元/公斤）");
        xY.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        xY.setColor(c.getResources().getColor(R.color.main_color));

        // The history line shows neither point values nor circles; readings come only from the
        // marker.
        xY.setDrawValues(false);
        xY.setDrawCircles(false);
        xY.setValueTextColor(c.getResources().getColor(R.color.main_color));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(13f);
        // The y range is fixed at 5 to 8 here whatever the data holds, so values outside it lie
        // beyond the plot.
        leftAxis.setAxisMaximum(8f);
        leftAxis.setAxisMinimum(5f);
        leftAxis.setTextColor(c.getResources().getColor(R.color.text_3));
        leftAxis.setGranularity(0.1f);
        leftAxis.setGranularityEnabled(true);
        MyXFormatter myXFormatter = new MyXFormatter(list_x_y);
        XAxis xAxis1 = chart.getXAxis();
        xAxis1.setTextSize(10f);
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        // No vertical grid lines here, unlike drawLine.
        xAxis1.setDrawGridLines(false);
        xAxis1.setGranularity(1f);
        xAxis1.setDrawAxisLine(false);
        if (list_x_y != null && list_x_y.size() != 0) {
            xAxis1.setValueFormatter(myXFormatter);
        }
        // Same ratio as in drawLine, e.g. 30 points over 10 labels zooms x by 3.
        float ratio1 = list_x_y == null || list_x_y.isEmpty() ? 1f : (float) entries.size() / list_x_y.size();
        chart.zoom(ratio1, 0.5f, 0, 0);

        LineData lineData = new LineData(xY);
        chart.setData(lineData);
        //设置自定义的marker
        CustomMarkerViewNew mv = new CustomMarkerViewNew(c, R.layout.custom_marker, chart);
        chart.setMarkerView(mv);

        chart.getAxisRight().setEnabled(false);
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.invalidate();//刷新图表
    }

}
