/*
 * Shows seed prices for a location saved earlier in shared preferences, either by coordinates plus
 * radius (type "1") or by a key (type "2"). bindViews reads those settings and the current date,
 * then fires two POST requests. Getlist fills the price list, the line chart and, through
 * GetlistBarChart, the bar chart; GetHistory fills the history line chart. The fetchType toggle,
 * the date buttons and re-showing the fragment all repeat both requests, using the shared fields
 * time, fetchType, type, lat, lng, mRadius and key. The three tab buttons only switch which chart
 * panel is visible.
 */
package com.velvadex.zmhq.ui.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.velvadex.zmhq.R;
import com.velvadex.zmhq.base.Constants;
import com.velvadex.zmhq.base.BaseFragment;
import com.velvadex.zmhq.base.XutilsHttp;
import com.velvadex.zmhq.bean.HomeBean;
import com.velvadex.zmhq.bean.HomeListBean;
import com.velvadex.zmhq.listener.DateSelect;
import com.velvadex.zmhq.ui.adapter.HomeAdapter;
import com.velvadex.zmhq.ui.chart.ChartManger;
import com.velvadex.zmhq.ui.view.NoScrollListview;
import com.velvadex.zmhq.utils.HomeUtils;
import com.velvadex.zmhq.utils.JsonUtil;
import com.velvadex.zmhq.utils.Loading;
import com.velvadex.zmhq.utils.SharedPrefsUtil;
import com.velvadex.zmhq.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 周围棉价
 */

public class FujinDetailsFragment extends BaseFragment {


    @BindView(R.id.chart_history)
    LineChart chart_history;
    @BindView(R.id.tv_jicai)
    TextView tvJiCai;
    @BindView(R.id.tv_shoucai)
    TextView tvShouCai;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.list_view)
    NoScrollListview listView;
    @BindView(R.id.tv_zoushi)
    TextView tvZoushi;
    @BindView(R.id.tv_pingjun)
    TextView tvPingjun;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.view_history)
    View viewHistory;
    @BindView(R.id.view_zoushi)
    View viewZoushi;
    @BindView(R.id.view_pingjun)
    View viewPingjun;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    /**
     * Label passed to HomeUtils.showLine. It stays the same whichever row is selected.
     */
    String LineName = "40衣分";
    private String lat,lng;
    /**
     * Backing list of the adapter. It is created once in processLogic and afterwards only cleared
     * and refilled in place, so the adapter always sees the same object.
     */
    private List<HomeListBean> list;
    private HomeAdapter adapter;
    /**
     * Last parsed list response. A row click redraws the line chart from it without a new request,
     * and it stays null until the first Getlist response is parsed.
     */
    private HomeBean homeBean;
    @BindView(R.id.tv_time)
    TextView tvTime;
    String address = "", nowTime = "";
    private String time;
    Unbinder unbinder;
    /**
     * Either "1" or "2", switched by tv_shoucai and tv_jicai. It is sent with the list, history
     * and bar-chart requests.
     */
    private String fetchType = "1";
    /**
     * Read in bindViews: "1" selects the position-based endpoints and "2" the key-based ones. Any
     * other value leaves url empty in Getlist and GetHistory, and no location parameters are sent.
     */
    private String type;

    @BindView(R.id.rl_bar)
    RelativeLayout rl_bar;
    @BindView(R.id.rl_line)
    RelativeLayout rl_line;
    @BindView(R.id.rl_history)
    RelativeLayout rl_history;
    /**
     * Radius from preferences, defaulting to 5000. Requests send it integer-divided by 1000, e.g.
     * 5000 becomes "5" and 2500 becomes "2".
     */
    private int mRadius;
    /**
     * Created in bindViews and destroyed in onDestroyView, so those two calls must stay paired.
     */
    private GeoCoder mSearch;
    private LatLng latlng;
    private String key;


    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fujin_details_fragment,null);
    }

    @Override
    protected void bindViews(View view) {
        // Binds the annotated fields through rootView. The returned unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        // type defaults to the empty string. A missing preference therefore matches neither
        // branch, leaving lat, lng and key null and mRadius at 0.
        type = SharedPrefsUtil.getValue(mContext,"BaiDuForwordType","");
        if (type.equals("1")){
                mRadius = SharedPrefsUtil.getValue(mContext, "BaiDuRadius", 5000);
                lat = SharedPrefsUtil.getValue(mContext, "BaiDuLat", "");
                lng = SharedPrefsUtil.getValue(mContext, "BaiDuLng", "");

        }else if (type.equals("2")){
             key = SharedPrefsUtil.getValue(mContext,"BaiDuForwordKey","");
        }

        address = SharedPrefsUtil.getValue(mContext, "BaiDuAddress", "");
        tvAddress.setText(address);
        // If TimeUtils.getTime throws, time stays null and is put into both request maps as null.
        try {
            time = TimeUtils.getTime();
            nowTime = time;
            tvTime.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSearch = GeoCoder.newInstance();
        // Both requests start right after binding. Their list callback uses list and adapter, so
        // processLogic must have created them before that response arrives.
        Getlist();
        GetHistory();
    }

    @Override
    protected void processLogic() {
        list = new ArrayList<>();
        adapter = new HomeAdapter(list, mContext, R.layout.item_home);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is exclusive: every row is unselected before the clicked one is
                // marked.
                for (HomeListBean item : list) {
                    item.setSelect(false);
                }
                list.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                // Only the exact string "0.00" counts as no data. In that case both charts are
                // cleared and invalidated so the previous curves disappear.
                if (list.get(position).getPrice().equals("0.00")) {
                    showToast("暂时没有数据");
                    chart.clear();
                    chart.invalidate();
                    barChart.clear();
                    barChart.invalidate();
                } else {
                    if (homeBean != null) {
                        HomeUtils.showLine(position, homeBean, LineName, chart, mContext);
                    } else {
                        showToast("数据错误");
                    }
                    // Row positions 0 to 4 map to ginTurnout values "38" to "42"; e.g. the third
                    // row (position 2) requests "40". Positions 5 and above redraw the line chart
                    // but leave the bar chart as it was.
                    if (position==0){
                        GetlistBarChart("38");
                    }else if (position==1){
                        GetlistBarChart("39");
                    }else if (position==2){
                        GetlistBarChart("40");
                    }else if (position==3){
                        GetlistBarChart("41");
                    }else if (position==4){
                        GetlistBarChart("42");
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tv_shoucai, R.id.tv_jicai, R.id.tv_qian, R.id.tv_hou, R.id.tv_zoushi, R.id.tv_pingjun,
            R.id.tv_history, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shoucai:
                // Changing fetchType reloads both data sets. The background and text colours then
                // mark tv_shoucai as the active choice and tv_jicai as inactive.
                fetchType = "1";
                Getlist();
                GetHistory();
                tvJiCai.setBackgroundResource(R.drawable.login_defult);
                tvShouCai.setBackgroundResource(R.drawable.login);
                tvShouCai.setTextColor(getResources().getColor(R.color.white));
                tvJiCai.setTextColor(getResources().getColor(R.color.text_3));
                break;
            case R.id.tv_jicai:
                fetchType = "2";
                Getlist();
                GetHistory();
                tvJiCai.setBackgroundResource(R.drawable.login);
                tvShouCai.setBackgroundResource(R.drawable.login_defult);
                tvShouCai.setTextColor(getResources().getColor(R.color.text_3));
                tvJiCai.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_time:
                // A date change reloads the list and the history chart, because both requests
                // send weighDate.
                TimeUtils.showDateSelect(mContext, new DateSelect() {
                    @Override
                    public void OnDateSelect(Date date) {
                        time = TimeUtils.getTimeType(date);
                        tvTime.setText(time);
                        Getlist();
                        GetHistory();
                    }
                });
                break;
            case R.id.tv_qian:
                try {
                    // Moves the shown date with QianYiTian, starting from time. If the conversion
                    // throws before time is reassigned, the catch leaves time, the label and the
                    // data unchanged.
                    Date mDate = TimeUtils.QianYiTian(TimeUtils.ConverToDate(time));
                    time = TimeUtils.ConverToString(mDate);
                    tvTime.setText(time);
                    Getlist();
                    GetHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_hou:
                try {
                    // Same steps as tv_qian, but applies HouYiTian to the shown date.
                    Date mDate = TimeUtils.HouYiTian(TimeUtils.ConverToDate(time));
                    time = TimeUtils.ConverToString(mDate);
                    tvTime.setText(time);
                    Getlist();
                    GetHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The three tab cases make no request. Each one colours its own text and underline
            // with text_main, greys the other two with b5, and shows exactly one of rl_line,
            // rl_bar or rl_history.
            case R.id.tv_zoushi:
                tvZoushi.setTextColor(getResources().getColor(R.color.text_main));
                tvPingjun.setTextColor(getResources().getColor(R.color.b5));
                tvHistory.setTextColor(getResources().getColor(R.color.b5));
                viewHistory.setBackgroundResource(R.color.b5);
                viewZoushi.setBackgroundResource(R.color.text_main);
                viewPingjun.setBackgroundResource(R.color.b5);
                rl_bar.setVisibility(View.GONE);
                rl_line.setVisibility(View.VISIBLE);
                rl_history.setVisibility(View.GONE);
                break;
            case R.id.tv_pingjun:
                tvZoushi.setTextColor(getResources().getColor(R.color.b5));
                tvPingjun.setTextColor(getResources().getColor(R.color.text_main));
                tvHistory.setTextColor(getResources().getColor(R.color.b5));
                viewHistory.setBackgroundResource(R.color.b5);
                viewZoushi.setBackgroundResource(R.color.b5);
                viewPingjun.setBackgroundResource(R.color.text_main);
                rl_bar.setVisibility(View.VISIBLE);
                rl_line.setVisibility(View.GONE);
                rl_history.setVisibility(View.GONE);
                break;
            case R.id.tv_history:
                tvHistory.setTextColor(getResources().getColor(R.color.text_main));
                viewHistory.setBackgroundResource(R.color.text_main);
                tvZoushi.setTextColor(getResources().getColor(R.color.b5));
                tvPingjun.setTextColor(getResources().getColor(R.color.b5));
                viewZoushi.setBackgroundResource(R.color.b5);
                viewPingjun.setBackgroundResource(R.color.b5);
                rl_bar.setVisibility(View.GONE);
                rl_line.setVisibility(View.GONE);
                rl_history.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Posts the price-list request. Loading is shown before the call and closed in both onResponse
     * and onError.
     */
    private void Getlist() {
        Map<String, String> map = new HashMap<>();
        String url ="";
        map.put("weighDate", time);
        map.put("fetchType", fetchType);
        if (type.equals("1")) {
            map.put("lat", lat);
            map.put("lng", lng);
            map.put("range", String.valueOf(mRadius / 1000));
            url = Constants.BaseUrl + "seed/getSeedPriceByPosition/";
        }else if (type.equals("2")) {
            map.put("parentKey",key);
            url = Constants.BaseUrl + "seed/getSeedPriceByKey/";
        }
        Loading.showLoading(mContext);
        XutilsHttp.getInstance().Post(url, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("getSeedPriceByPosition", result);
                parse(result);
                // Loading is closed only after parse, so the list and charts are updated while the
                // indicator is still visible.
                Loading.closeLoading();
            }
            @Override
            public void onError(String result) {
                Loading.closeLoading();
            }
        },mContext);
    }

    /**
     * Hands the bar-chart request to HomeUtils with the same type, location, date and fetchType as
     * the list request, plus the ginTurnout value chosen from the row.
     */
    private void GetlistBarChart(String ginTurnout) {
        HomeUtils.GetlistBarChart(type,lat,lng,mRadius,time,key,fetchType,ginTurnout,barChart,mContext);
    }


    /**
     * Refills the list from the response. The response must contain at least eight data elements,
     * because index 7 is read unconditionally, and that element's OP_TIME decides which branch
     * runs. When data is present, row 2's line and the "40" bar chart are drawn, matching the
     * row-click mapping where position 2 requests "40".
     */
    private void parse(String json) {
        if (list != null) {
            list.clear();
        }
        homeBean = JsonUtil.fromJson(json, HomeBean.class);
        HomeBean.DataBean dataBean = homeBean.getData().get(7);
        if (dataBean.getOP_TIME() != null) {
            list.addAll(HomeUtils.GetListData(homeBean));
            adapter.notifyDataSetChanged();
            HomeUtils.showLine(2, homeBean, LineName, chart, mContext);
            GetlistBarChart("40");
        } else {
            // Without data, HomeUtils.setNull supplies the rows shown instead, and both charts are
            // cleared and redrawn empty.
            list.addAll(HomeUtils.setNull());
            adapter.notifyDataSetChanged();
            showToast("暂时没有数据");
            chart.clear();
            chart.invalidate();
            barChart.clear();
            barChart.invalidate();
        }
    }

    /**
     * Reloads both data sets each time the fragment becomes visible again, reusing the current
     * time and fetchType rather than resetting them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Getlist();
            GetHistory();
        }
    }

    /**
     * Unlike Getlist, this shows no loading indicator. Its key endpoint also takes the key under
     * "key" rather than "parentKey".
     */
    private void GetHistory() {
        String url = "";
        Map<String, String> map = new HashMap<>();
        map.put("weighDate", time);
        map.put("fetchType", fetchType);
        if (type.equals("1")) {
            map.put("lat", lat);
            map.put("lng", lng);
            map.put("range", String.valueOf(mRadius / 1000));
            url = Constants.BaseUrl + "seed/summaryWeightAndPriceByPosition/";
        }else if (type.equals("2")) {
            map.put("key",key);
            url = Constants.BaseUrl + "seed/summaryWeightAndPriceByKey/";
        }
        XutilsHttp.getInstance().Post(url, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("type", " \n" + fetchType + " \n" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray arrayDate = jsonObject.getJSONArray("dateRange");
                    JSONArray arrayPrice = jsonObject.getJSONArray("priceList");
                    List<String> listDate = new ArrayList<>();
                    List<Float> listPrice = new ArrayList<>();
                    // priceList is read at the same index as dateRange, so it must be at least as
                    // long. Entries whose price is "-" are skipped together with their date, which
                    // keeps listDate and listPrice aligned.
                    for (int i = 0; i < arrayDate.length(); i++) {
                        if (!arrayPrice.getString(i).equals("-")) {
                            // substring(5) drops the first five characters of each date; e.g. a
                            // yyyy-MM-dd string keeps only MM-dd.
                            listDate.add(arrayDate.getString(i).substring(5));
                            float price = Float.valueOf(arrayPrice.getString(i));
                            // Prices are clamped to the range 5 to 8. For example, 9.2 is drawn as
                            // 8, 4.1 as 5, and 6.3 stays 6.3.
                            if (price > 8) {
                                price = 8;
                            } else if (price < 5) {
                                price = 5;
                            }
                            listPrice.add(price);
                        }
                    }
                    // The 8 and 5 passed here are the same bounds used for the clamping above.
                    ChartManger.drawLineHistory(chart_history, mContext, listPrice, listDate, 1, 8, 5,"历史行情");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
            }
        },mContext);
    }

    @Override
    public void onDestroyView() {
        // After super, the geocoder is destroyed and the bindings are released. unbind nulls every
        // bound view field and removes the click listeners, and it throws if called a second time.
        super.onDestroyView();
        mSearch.destroy();
        unbinder.unbind();
    }

}
