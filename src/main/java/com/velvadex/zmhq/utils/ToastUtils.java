package com.velvadex.zmhq.utils;

import android.widget.Toast;

import com.velvadex.zmhq.base.MyApplication;

/**
 * Shows a short toast through the application context, so callers need no Context.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
