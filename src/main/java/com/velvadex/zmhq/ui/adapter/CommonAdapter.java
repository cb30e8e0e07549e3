/*
 * Base ListView adapter over any list. getCount and getItem read mDatas directly, and item ids are
 * simply the positions. getView reuses or inflates a row through ViewHolderUtils and passes it to
 * convert together with the item and its position.
 */
package com.velvadex.zmhq.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器，子类在 convert 中填充每一行
 */
public abstract class CommonAdapter extends BaseAdapter {

    protected List<?> mDatas;
    protected Context mContext;
    protected int mItemLayoutId;

    public CommonAdapter(List<?> mDatas, Context mContext, int mItemLayoutId) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.mItemLayoutId = mItemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row returns its cached holder, so convert must set every view it uses, or
        // values from another position remain visible.
        ViewHolderUtils holder = ViewHolderUtils.get(mContext, convertView, parent, mItemLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolderUtils holder, Object item, int position);
}
