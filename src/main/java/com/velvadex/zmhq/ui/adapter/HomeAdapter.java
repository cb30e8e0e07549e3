/*
 * Binds each HomeListBean row of the home list: it highlights selected rows, shows an up or down
 * arrow from the isup flag and prints the price with two decimals, or a dash when it is zero.
 */
package com.velvadex.zmhq.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvadex.zmhq.R;
import com.velvadex.zmhq.bean.HomeListBean;

import java.text.DecimalFormat;
import java.util.List;

public class HomeAdapter extends CommonAdapter {
    List<HomeListBean> list;

    public HomeAdapter(List<HomeListBean> list, Context context, int item) {
        super(list, context, item);
        this.list = list;
    }

    @Override
    public void convert(ViewHolderUtils holder, Object o, int pos) {
        LinearLayout ll_bg = (LinearLayout) holder.getView(R.id.ll_bg);
        //高亮
        if (list.get(pos).isSelect()) {
            ll_bg.setBackgroundResource(R.drawable.bg_home_list_press);
        } else {
            ll_bg.setBackgroundResource(R.drawable.bg_home_list);
        }
        //涨跌
        if (list.get(pos).getIsup().equals("1")) {
            holder.getView(R.id.iv_up_down).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.iv_up_down)).setImageResource(R.mipmap.up);
        } else if (list.get(pos).getIsup().equals("0")) {
            holder.getView(R.id.iv_up_down).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.iv_up_down)).setImageResource(R.mipmap.down);
        } else if (list.get(pos).getIsup().equals("2")) {
            holder.getView(R.id.iv_up_down).setVisibility(View.GONE);
        }
        //价格
        String price;
        // An empty price is treated as zero, and a non-numeric one makes Float.valueOf throw
        // NumberFormatException.
        if (list.get(pos).getPrice().equals("")) {
            price = "0.000";
        } else {
            price = list.get(pos).getPrice();
        }
        DecimalFormat fnum = new DecimalFormat("##0.00");
        String dd = fnum.format(Float.valueOf(price));
        // Any price that rounds to 0.00, e.g. "0.001", shows as "--", while "7.5" shows as "7.50".
        if (dd.equals("0.00")) {
            holder.setText(R.id.tv_price, "--");
        } else {
            holder.setText(R.id.tv_price, dd);
        }

        //类型
        holder.setText(R.id.tv_type, list.get(pos).getType());
    }
}
