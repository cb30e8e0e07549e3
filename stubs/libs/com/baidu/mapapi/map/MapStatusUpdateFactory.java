// Stand-in for the Baidu map SDK's MapStatusUpdateFactory: builds zoom and centre changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate zoomTo(float zoom) {
        // 百度地图缩放级别范围 3-21
        float z = Math.max(3f, Math.min(21f, zoom));
        return new MapStatusUpdate(z, null);
    }

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(null, latLng);
    }
}
