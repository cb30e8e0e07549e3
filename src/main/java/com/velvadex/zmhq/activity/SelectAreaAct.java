/*
 * First level of a region browser. On start it asks seed/findResourcesByParentKey/ for the
 * children of key "001" and lists their names. Tapping an entry opens SelectAreaAct2 with that
 * entry's name and key as extras. list1 is the same list object the adapter draws from, so each
 * response is written into it in place and the adapter is told to redraw. A static field points at
 * the most recently created instance.
 */
package com.velvadex.zmhq.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.zmhq.R;
import com.velvadex.zmhq.base.Constants;
import com.velvadex.zmhq.base.BaseActivity;
import com.velvadex.zmhq.base.XutilsHttp;
import com.velvadex.zmhq.bean.Areabean;
import com.velvadex.zmhq.ui.adapter.CommonAdapter;
import com.velvadex.zmhq.ui.adapter.ViewHolderUtils;
import com.velvadex.zmhq.utils.AppManager;
import com.velvadex.zmhq.utils.JsonUtil;
import com.velvadex.zmhq.utils.Loading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAreaAct extends BaseActivity {
    @BindView(R.id.listview_1)
    ListView listview1;
    private Adapter adapter;
    List<Areabean.DataBean> list1 = new ArrayList<>();
    /**
     * Assigned in initView, so it refers to the latest SelectAreaAct created, until another one
     * replaces it.
     */
    public static SelectAreaAct instance;

    @Override
    protected void initView() {
        setContentView(R.layout.act_select_area);
        instance = this;
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The adapter receives list1 itself, so later updates must mutate list1 rather than assign
        // a new list, or the rows would stop following it.
        adapter = new Adapter(list1, ct, R.layout.item_area);
        listview1.setAdapter(adapter);
        GetlistArea("001");
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                // position indexes list1, which is the list the adapter draws, so the tapped row
                // and the extras refer to the same entry.
                i.putExtra("name", list1.get(position).getName());
                i.putExtra("key", list1.get(position).getKey());
                forward(SelectAreaAct2.class, i);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    /**
     * convert ignores the item object it is passed and reads the name from its own list by
     * position.
     */
    class Adapter extends CommonAdapter {
        List<Areabean.DataBean> list;

        public Adapter(List<Areabean.DataBean> list, Context context, int layoutId) {
            super(list, context, layoutId);
            this.list = list;
        }

        @Override
        public void convert(ViewHolderUtils holder, Object o, int position) {
            holder.setText(R.id.tv_name, list.get(position).getName());
        }
    }

    private void GetlistArea(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("parentKey", key);
        // The loading indicator is shown before the request and closed in both the success and the
        // error callback.
        Loading.showLoading(ct);
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "seed/findResourcesByParentKey/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Loading.closeLoading();
                Log.i("findKey", result);
                Areabean bean = JsonUtil.fromJson(result, Areabean.class);
                // Clearing before addAll replaces the rows instead of appending to the ones from
                // an earlier load.
                list1.clear();
                list1.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String result) {
                Loading.closeLoading();
            }
        }, ct);
    }
}
