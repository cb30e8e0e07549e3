/*
 * BaseQuickAdapter for FavoriteBean entries. The caller supplies the row layout, and convert
 * writes each entry's address into the row's tv_address view, the only view it sets.
 */
package com.velvadex.zmhq.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvadex.zmhq.R;
import com.velvadex.zmhq.bean.FavoriteBean;

import java.util.List;

/**
 * Rows of the favourites list: each row shows the favourite's address.
 */
public class ConcernAdapter extends BaseQuickAdapter<FavoriteBean.DataBean, BaseViewHolder> {

    public ConcernAdapter(int layoutResId, List<FavoriteBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavoriteBean.DataBean item) {
        helper.setText(R.id.tv_address, item.getAddress());
    }
}
