/*
 * Application start-up: stores the application context in a static field for static helpers such
 * as ToastUtils and initializes xUtils. getContext returns null until onCreate has run.
 */
package com.velvadex.zmhq.base;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

/**
 * 应用入口：初始化 xUtils，并为静态工具类提供 Context
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        x.Ext.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
