// Stand-in for the Baidu location SDK's LocationClient. Device stand-in: on start() it takes the
// last fix known to Android's LocationManager (GPS, then network, then passive), looks up its
// address with android.location.Geocoder, and posts one BDLocation to the listeners on the main
// Looper. Nothing is delivered when no fix is known or after stop().
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** 已 start() 且尚未 stop() 的客户端，供测试检查是否都已停止 */
    private static final List<LocationClient> STARTED = new ArrayList<>();

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    /** 所有客户端共用一个 Geocoder（按 Application 区分），测试可经 getGeocoder 设置地址 */
    private static Geocoder sGeocoder;
    private static Context sGeocoderContext;

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private int generation;// stop() 后作废尚未送出的定位结果

    public LocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            synchronized (STARTED) {
                STARTED.add(this);
            }
        }
        final BDLocation location = readLocation();
        if (location == null) return;// 没有可用的位置，不回调
        final int gen = generation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || gen != generation) return;
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        generation++;
        if (started) {
            started = false;
            synchronized (STARTED) {
                STARTED.remove(this);
            }
        }
    }

    /** 当前处于启动状态的客户端（副本） */
    public static List<LocationClient> getStartedClients() {
        synchronized (STARTED) {
            return new ArrayList<>(STARTED);
        }
    }

    /** 取共用的 Geocoder；换了 Application 就重新创建 */
    public static synchronized Geocoder getGeocoder(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sGeocoder == null || sGeocoderContext != app) {
            sGeocoder = new Geocoder(app);
            sGeocoderContext = app;
        }
        return sGeocoder;
    }

    @SuppressWarnings("deprecation")
    private BDLocation readLocation() {
        Location fix = lastKnownFix();
        if (fix == null) return null;
        BDLocation location = new BDLocation();
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        location.setRadius(fix.hasAccuracy() ? fix.getAccuracy() : 0f);
        try {
            List<Address> addresses = getGeocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address a = addresses.get(0);
                location.setProvince(a.getAdminArea());
                location.setCity(a.getLocality());
                location.setDistrict(a.getSubLocality());
                location.setStreet(a.getThoroughfare());
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();// 地址解析失败，只给坐标
        }
        return location;
    }

    private Location lastKnownFix() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        for (String provider : PROVIDERS) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) return l;
            } catch (SecurityException | IllegalArgumentException e) {
                // 没有权限或没有这个 provider，试下一个
            }
        }
        return null;
    }
}
