/*
 * Base for the app's activities. onCreate stores the activity as ct, registers it on AppManager's
 * stack, then calls initView and initData in that order. onDestroy removes it from the stack, so a
 * subclass is tracked from creation until it is destroyed. Subclasses also get toast and
 * navigation helpers.
 */
package com.velvadex.zmhq.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velvadex.zmhq.utils.AppManager;
import com.velvadex.zmhq.utils.ToastUtils;

/**
 * Activity 基类：onCreate 中依次调用 initView()、initData()，并登记到 AppManager
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context ct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ct = this;
        AppManager.getAppManager().addActivity(this);
        // initView runs before initData so that data loading can rely on the views already
        // existing.
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void forward(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void forward(Class<?> cls, Intent intent) {
        // setClass keeps the caller's extras and flags while pointing the intent at cls.
        intent.setClass(this, cls);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
