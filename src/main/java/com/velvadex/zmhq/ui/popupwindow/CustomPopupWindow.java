/*
 * Popup configured through a Builder. The Builder collects the activity, layout id, size, focus
 * and outside-touch flags, and builder() inflates the layout and wraps it in a PopupWindow with
 * those values. showAsDropDown shows the popup below an anchor and returns this for chaining.
 * getPopupWindow exposes the window for further settings or dismissal.
 */
package com.velvadex.zmhq.ui.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 由 Builder 配置的弹窗，包装一个 PopupWindow
 */
public class CustomPopupWindow {

    private PopupWindow mPopupWindow;

    private CustomPopupWindow(Builder builder) {
        // Inflating with a null parent drops the root layout's own layout params; the window size
        // comes from the builder instead.
        View contentView = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        mPopupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.focusable);
        mPopupWindow.setOutsideTouchable(builder.outSideCancel);
        // 设置背景后点击外部才能关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 在 anchor 下方显示
     */
    public CustomPopupWindow showAsDropDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public static class Builder {
        private Activity context;
        private int layoutId;
        /**
         * Width and height stay 0 unless their setters are called, and they are passed to
         * PopupWindow unchanged, so callers should set a size or a LayoutParams constant.
         */
        private int width;
        private int height;
        private boolean focusable;
        private boolean outSideCancel;

        public Builder(Activity context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFouse(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutSideCancel(boolean outSideCancel) {
            this.outSideCancel = outSideCancel;
            return this;
        }

        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
