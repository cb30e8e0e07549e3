/*
 * Base for the app's fragments. onCreateView caches the host activity first, inflates the layout
 * through loadViewLayout, then calls bindViews, processLogic and setListener in that order before
 * returning the root view. Because mContext is set before any hook runs, the hooks and
 * intent2Activity can use it.
 */
package com.velvadex.zmhq.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.zmhq.utils.ToastUtils;

/**
 * Fragment 基类：依次 loadViewLayout、bindViews、processLogic、setListener
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Activity mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        rootView = loadViewLayout(inflater, container);
        // bindViews receives the freshly inflated root, so the later hooks can rely on the fields
        // it binds.
        bindViews(rootView);
        processLogic();
        setListener();
        return rootView;
    }

    protected abstract View loadViewLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void bindViews(View view);

    protected abstract void processLogic();

    protected abstract void setListener();

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void intent2Activity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }
}
