/*
 * Keeps at most one loading dialog in a static field: showLoading dismisses any current dialog
 * before creating and showing a new circle-style one, closeLoading dismisses and clears it, and
 * getDialogState reports whether one is held.
 */
package com.velvadex.zmhq.utils;

import android.content.Context;
import android.graphics.Color;

import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class Loading {

    private static ZLoadingDialog dialog;

    public static void showLoading(Context context){
        closeLoading();
        dialog = new ZLoadingDialog(context);
        dialog.setLoadingBuilder(Z_TYPE.CIRCLE)
                .setLoadingColor(Color.BLACK)
                .setHintText("加载中")
                .show();
    }

    public static void closeLoading(){
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    public static boolean getDialogState(){
        if (dialog == null){
            return false;
        }else {
            return true;
        }
    }
}
