/*
 * Second level of the region browser, reusing the act_select_area and item_area layouts. It reads
 * the parent key from the "key" extra set by the first level, loads that key's children, leaves
 * out entries with one specific name, and lists the rest. Tapping an entry forwards its name and
 * key to SelectAreaAct3. The adapter draws from list1, so updates are made in place, and a static
 * field points at the most recently created instance.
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

public class SelectAreaAct2 extends BaseActivity {
    public static SelectAreaAct2 instance;

    @BindView(R.id.listview_1)
    ListView listview1;
    private Adapter adapter;
    List<Areabean.DataBean> list1 = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.act_select_area);
        ButterKnife.bind(this);
        // Assigned after binding, so it refers to the latest SelectAreaAct2 created.
        instance = this;
    }

    @Override
    protected void initData() {
        adapter = new Adapter(list1, ct, R.layout.item_area);
        listview1.setAdapter(adapter);
        // The key is the one the first level put in its intent for the tapped entry, so this level
        // lists that entry's children.
        GetlistArea(getIntent().getStringExtra("key"));
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                i.putExtra("name", list1.get(position).getName());
                // The tapped row's index selects the same entry in list1, whose key becomes the
                // parent key one level down.
                i.putExtra("key", list1.get(position).getKey());
                forward(SelectAreaAct3.class, i);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    class Adapter extends CommonAdapter {
        List<Areabean.DataBean> list;

        public Adapter(List<Areabean.DataBean> list, Context context, int layoutId) {
            super(list, context, layoutId);
            this.list = list;
        }

        @Override
        public void convert(ViewHolderUtils holder, Object o, int position) {
            // The row text comes from the adapter's own list by position, not from the item object
            // passed in.
            holder.setText(R.id.tv_name, list.get(position).getName());
        }
    }

    private void GetlistArea(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("parentKey", key);
        Loading.showLoading(ct);
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "seed/findResourcesByParentKey/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {

                Log.i("findKey", result);
                Areabean bean = JsonUtil.fromJson(result, Areabean.class);
                list1.clear();
                // Removes every entry carrying this name from the response before it reaches list1.
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (bean.getData().get(i).getName().equals("兵地企业")) {
                        // Stepping i back after a removal makes the loop re-check the entry that
                        // shifted into slot i. For [X, N, N, Z], where N carries the filtered
                        // name, i=1 removes the first N, drops back to 0 and advances to 1, then
                        // removes the second N.
                        bean.getData().remove(i--);
                    }
                }
                list1.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                // The indicator closes only after the list has been refilled and the adapter
                // notified, and onError closes it when the request fails.
                Loading.closeLoading();
            }

            @Override
            public void onError(String result) {
                Loading.closeLoading();
            }
        }, ct);
    }
}
