// Stand-in for the Baidu map SDK's BaiduMap: the state behind a MapView (status, my-location, overlays).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    private final MapView mapView;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MapStatus mapStatus = new MapStatus(12f, null);
    private final List<OverlayOptions> overlays = new ArrayList<>();

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        refresh();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        mapStatus = update.applyTo(mapStatus);
        refresh();
    }

    /** 没有动画，直接移到目标状态 */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMyLocationData(MyLocationData data) {
        this.locationData = data;
        refresh();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void addOverlay(OverlayOptions options) {
        if (options == null) return;
        overlays.add(options);
        refresh();
    }

    public void addOverlays(List<OverlayOptions> options) {
        if (options == null) return;
        for (OverlayOptions o : options) {
            if (o != null) overlays.add(o);
        }
        refresh();
    }

    /** 清空地图上所有覆盖物（定位图层保留） */
    public void clear() {
        overlays.clear();
        refresh();
    }

    public List<OverlayOptions> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    private void refresh() {
        if (mapView != null) mapView.invalidate();
    }
}
