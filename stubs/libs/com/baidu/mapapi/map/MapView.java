// Stand-in for the Baidu map SDK's MapView: a plain View that draws the BaiduMap's overlays as
// circles and dots around the map centre (no tiles, no gestures).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(0xFFF2EFE9);// 地图底色
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** 当前缩放级别下每像素代表的米数（墨卡托近似） */
    private double metersPerPixel(LatLng center) {
        return 156543.03 * Math.cos(Math.toRadians(center.latitude))
                / Math.pow(2, map.getMapStatus().zoom);
    }

    private float toX(LatLng center, LatLng p, double mpp) {
        double dx = (p.longitude - center.longitude) * 111320.0 * Math.cos(Math.toRadians(center.latitude));
        return (float) (getWidth() / 2.0 + dx / mpp);
    }

    private float toY(LatLng center, LatLng p, double mpp) {
        double dy = (p.latitude - center.latitude) * 110540.0;
        return (float) (getHeight() / 2.0 - dy / mpp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MyLocationData loc = map.getLocationData();
        LatLng center = map.getMapStatus().target;
        if (center == null && loc != null) {
            center = new LatLng(loc.latitude, loc.longitude);
        }
        if (center == null) return;// 还不知道地图中心，只画底色
        double mpp = metersPerPixel(center);
        float density = getResources().getDisplayMetrics().density;

        for (OverlayOptions o : map.getOverlays()) {
            if (o instanceof CircleOptions) {
                CircleOptions c = (CircleOptions) o;
                if (c.getCenter() == null) continue;
                float x = toX(center, c.getCenter(), mpp);
                float y = toY(center, c.getCenter(), mpp);
                float r = (float) (c.getRadius() / mpp);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(c.getFillColor());
                canvas.drawCircle(x, y, r, paint);
                if (c.getStroke() != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(c.getStroke().strokeWidth);
                    paint.setColor(c.getStroke().color);
                    canvas.drawCircle(x, y, r, paint);
                }
            } else if (o instanceof MarkerOptions) {
                MarkerOptions m = (MarkerOptions) o;
                if (m.getPosition() == null) continue;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(toX(center, m.getPosition(), mpp), toY(center, m.getPosition(), mpp),
                        6 * density, paint);
            }
        }

        if (map.isMyLocationEnabled() && loc != null) {// 我的位置：精度圈 + 蓝点
            LatLng me = new LatLng(loc.latitude, loc.longitude);
            float x = toX(center, me, mpp);
            float y = toY(center, me, mpp);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x330078FF);
            canvas.drawCircle(x, y, (float) (loc.accuracy / mpp), paint);
            paint.setColor(0xFF0078FF);
            canvas.drawCircle(x, y, 5 * density, paint);
        }
    }
}
