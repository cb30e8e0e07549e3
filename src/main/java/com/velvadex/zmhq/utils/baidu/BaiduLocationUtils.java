/*
 * One-shot location lookup: getLocation creates a fresh LocationClient whose listener stops the
 * client at the first non-null fix and then passes that fix to the callback.
 */
package com.velvadex.zmhq.utils.baidu;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.velvadex.zmhq.base.MyApplication;

/**
 * 百度地图单次定位：拿到第一次定位结果后回调并停止定位
 */
public class BaiduLocationUtils {

    public interface BaiDuLocationCallBack {
        void showLoc(BDLocation location);
    }

    public static void getLocation(final BaiDuLocationCallBack callBack) {
        final LocationClient client = new LocationClient(MyApplication.getContext());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The isStarted check drops fixes that arrive after the client has been stopped.
                if (!client.isStarted() || location == null) {
                    return;
                }
                client.stop();// 只要一次
                if (callBack != null) {
                    callBack.showLoc(location);
                }
            }
        });
        client.start();
    }
}
