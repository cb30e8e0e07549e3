// Stand-in for the Baidu map SDK's MapStatusUpdate: a change to the zoom and/or centre of a map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    private final Float zoom;
    private final LatLng target;

    MapStatusUpdate(Float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }

    /** 把这次变化作用到旧状态上，得到新状态 */
    MapStatus applyTo(MapStatus old) {
        float newZoom = zoom != null ? zoom : old.zoom;
        LatLng newTarget = target != null ? target : old.target;
        return new MapStatus(newZoom, newTarget);
    }
}
