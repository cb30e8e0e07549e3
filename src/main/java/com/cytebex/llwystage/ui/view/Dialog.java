/*
 * Builds a ZLoadingDialog for the given context with a black double-circle animation and an
 * 11-size hint text, and returns it without showing it.
 */
package com.cytebex.llwystage.ui.view;

import android.content.Context;
import android.graphics.Color;

import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class Dialog {
    public static ZLoadingDialog showDialog(Context ct){
        ZLoadingDialog dialog = new ZLoadingDialog(ct);
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setHintText("正在加载")
                .setHintTextSize(11f);
        return dialog;
    }
}
