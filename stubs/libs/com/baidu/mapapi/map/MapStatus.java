// Stand-in for the Baidu map SDK's MapStatus: the map's zoom level and centre (target).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    /** 缩放级别，百度地图为 3-21 级 */
    public final float zoom;
    /** 地图中心点，未设置时为 null */
    public final LatLng target;

    MapStatus(float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }
}
