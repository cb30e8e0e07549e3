// Stand-in for MPAndroidChart's LineChart: draws each LineDataSet as a path (straight, or smoothed for the
// bezier modes), with optional circles at the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Entries are joined in list order (sorted by x, as the library expects). */
    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            MPPointF prev = null;
            for (Entry e : set.getValues()) {
                MPPointF p = getPixelForValues(e.getX(), e.getY());
                if (prev == null) {
                    path.moveTo(p.x, p.y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER || set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Both bezier modes take this midpoint curve, unlike the library, where
                    // CUBIC_BEZIER also uses the set's cubic intensity.
                    float midX = (prev.x + p.x) / 2;
                    path.cubicTo(midX, prev.y, midX, p.y, p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
                prev = p;
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // Fixed width, unlike the library, which uses the set's line width.
            mPaint.setStrokeWidth(dp(1.5f));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                for (Entry e : set.getValues()) {
                    MPPointF p = getPixelForValues(e.getX(), e.getY());
                    // Fixed 3 dp radius, not the set's circle radius as in the library.
                    canvas.drawCircle(p.x, p.y, dp(3), mPaint);
                }
            }
        }
    }
}
