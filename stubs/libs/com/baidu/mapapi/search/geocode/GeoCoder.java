// Stand-in for the Baidu map SDK's GeoCoder: only its creation and release are used by the app.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    /** 释放检索实例 */
    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
