/*
 * Shows one level of areas as a list and saves the tapped entry as the home area. initData reads a
 * parent key and a name from the intent, attaches the adapter and asks the server for the children
 * of that key. The response replaces the contents of list1 and refreshes the adapter. Tapping a
 * row saves the name and the row's name and key to shared preferences, finishes the two earlier
 * area screens, posts an empty Msg on EventBus and closes this screen.
 */
package com.velvadex.zmhq.activity;

import android.content.Context;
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
import com.velvadex.zmhq.bean.Msg;
import com.velvadex.zmhq.ui.adapter.CommonAdapter;
import com.velvadex.zmhq.ui.adapter.ViewHolderUtils;
import com.velvadex.zmhq.utils.AppManager;
import com.velvadex.zmhq.utils.JsonUtil;
import com.velvadex.zmhq.utils.Loading;
import com.velvadex.zmhq.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectAreaAct3 extends BaseActivity {


    @BindView(R.id.listview_1)
    ListView listview1;
    private Adapter adapter;
    /**
     * The Adapter keeps a reference to this same list object, so whatever GetlistArea puts into it
     * is what the list view draws after notifyDataSetChanged.
     */
    List<Areabean.DataBean> list1 = new ArrayList<>();
    private String name;
    @Override
    protected void initView() {

        setContentView(R.layout.act_select_area);

        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {


        String key = getIntent().getStringExtra("key");
        // Kept in a field because the click listener saves it under the second-level area name
        // key.
        name = getIntent().getStringExtra("name");
        adapter = new Adapter(list1, ct, R.layout.item_area);
        listview1.setAdapter(adapter);
        GetlistArea(key);
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SharedPrefsUtil.putValue(ct, "Home_Area_Name_two", name);
                // position indexes list1 directly and matches the row the adapter drew from that
                // same list.
                SharedPrefsUtil.putValue(ct, "Home_Area_Name", list1.get(position).getName());
                SharedPrefsUtil.putValue(ct, "Home_Area_Key", list1.get(position).getKey());
                SelectAreaAct.instance.finish();
                SelectAreaAct2.instance.finish();
                // The Msg has an empty text, so whoever receives it has to reread the area from
                // preferences rather than from the event.
                EventBus.getDefault().post(new Msg(""));
                AppManager.getAppManager().finishActivity();
            }
        });

    }
    private void GetlistArea(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("parentKey",key);
        Loading.showLoading(ct);
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "seed/findResourcesByParentKey/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Loading.closeLoading();
                Log.i("findKey", result);
                Areabean areabean = JsonUtil.fromJson(result, Areabean.class);
                // Clearing before addAll replaces the old rows rather than appending to them, so
                // list1 ends up equal to the server's data.
                list1.clear();
                list1.addAll(areabean.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String result) {
                // On failure only the loading indicator is closed, and list1 keeps whatever rows
                // it already held.
                Loading.closeLoading();
            }
        }, ct);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class Adapter extends CommonAdapter {

        List<Areabean.DataBean> list;

        public Adapter(List<Areabean.DataBean> mDatas, Context mContext, int mItemLayoutId) {
            super(mDatas, mContext, mItemLayoutId);
            // This is the same list object passed in as list1, not a copy, so it follows the
            // activity's updates.
            list = mDatas;
        }

        @Override
        public void convert(ViewHolderUtils helper, Object item, int position) {
            // Takes the name from list by position instead of using item. Both point to the same
            // entry because the adapter was built on this list.
            helper.setText(R.id.tv_name, list.get(position).getName());
        }
    }
}
