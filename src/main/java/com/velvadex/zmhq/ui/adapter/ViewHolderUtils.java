/*
 * Row holder for CommonAdapter. A new holder inflates the row layout and stores itself as the
 * view's tag, so get can recover it from a recycled view. getView caches each child looked up by
 * id in a SparseArray, so findViewById runs once per id per row.
 */
package com.velvadex.zmhq.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * CommonAdapter 的行缓存，按 id 保存找到的子 View
 */
public class ViewHolderUtils {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolderUtils(Context context, ViewGroup parent, int layoutId) {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the row, which ListView does itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ViewHolderUtils get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolderUtils(context, parent, layoutId);
        }
        return (ViewHolderUtils) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public ViewHolderUtils setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
