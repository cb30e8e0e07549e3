/*
 * Wraps a Baidu LocationClient. start creates the client on first use with the application
 * context, registers one listener and starts it; every fix is then forwarded to the current
 * callback until stop. Later starts reuse the same client, so the listener is registered only
 * once.
 */
package com.velvadex.zmhq.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.velvadex.zmhq.base.MyApplication;

/**
 * 百度定位帮助类：start() 开始定位，每次得到位置都回调给 LocationCallBack，stop() 停止定位
 */
public class LocationHelper {

    public interface LocationCallBack {
        void callBack(BDLocation location);
    }

    private LocationClient mLocationClient;
    private LocationCallBack callBack;

    private final BDLocationListener listener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes that arrive before a callback is set are dropped, as are null fixes.
            if (location != null && callBack != null) {
                callBack.callBack(location);
            }
        }
    };

    public LocationHelper() {
    }

    public void setCallBack(LocationCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 开始定位
     */
    public void start() {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(MyApplication.getContext());
            mLocationClient.registerLocationListener(listener);
        }
        mLocationClient.start();
    }

    /**
     * 停止定位
     */
    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
