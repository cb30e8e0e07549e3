/*
 * Shows seed prices for one area and one date on a list, a line chart, a bar chart and a history
 * line chart, and lets the user change the area, the date and the fetch type. The area key comes
 * either from values saved in SharedPrefsUtil or, when no area name is saved, from a Baidu
 * location fix that GetKey turns into a key on the server. Each change of key, date or fetch type
 * calls Getlist and GetHistory. Getlist fills the shared list and, through parse, the line and bar
 * charts, while GetHistory fills chart_history. Tapping a list row redraws the line chart for that
 * row and requests bar data for it. The EventBus registration made in bindViews is undone in
 * onDestroyView.
 */
package com.velvadex.zmhq.ui.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.velvadex.zmhq.R;
import com.velvadex.zmhq.base.Constants;
import com.velvadex.zmhq.activity.SelectAreaAct;
import com.velvadex.zmhq.base.BaseFragment;
import com.velvadex.zmhq.base.XutilsHttp;
import com.velvadex.zmhq.bean.HomeBean;
import com.velvadex.zmhq.bean.HomeListBean;
import com.velvadex.zmhq.bean.Msg;
import com.velvadex.zmhq.listener.DateSelect;
import com.velvadex.zmhq.ui.adapter.HomeAdapter;
import com.velvadex.zmhq.ui.chart.ChartManger;
import com.velvadex.zmhq.ui.view.NoScrollListview;
import com.velvadex.zmhq.utils.HomeUtils;
import com.velvadex.zmhq.utils.JsonUtil;
import com.velvadex.zmhq.utils.Loading;
import com.velvadex.zmhq.utils.SharedPrefsUtil;
import com.velvadex.zmhq.utils.TimeUtils;
import com.velvadex.zmhq.utils.baidu.BaiduLocationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.chart_history)
    LineChart chart_history;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Passed unchanged to HomeUtils.showLine on every line-chart redraw.
     */
    String LineName="40衣分";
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
     * The adapter holds this same list, so it is only cleared and refilled in place, followed by
     * notifyDataSetChanged, and never reassigned.
     */
    private List<HomeListBean> list;
    private HomeAdapter adapter;
    /**
     * Null until parse succeeds; the item click handler checks it before drawing the line chart.
     */
    private HomeBean homeBean;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    /**
     * 地址名称
     */
    String address="";
    /**
     * 时间
     */
    String nowTime="";
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_jicai)
    TextView tvJiCai;
    @BindView(R.id.tv_shoucai)
    TextView tvShouCai;
    /**
     * Used as parentKey or key in requests until a saved key or the one returned by GetKey
     * replaces it.
     */
    private String key = "001";

    /**
     * 1 手采  2 机采 默认手采
     */
    private String fetchType = "1";

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    Unbinder unbinder;
    /**
     * 市
     */
    private String city;
    /**
     * 区
     */
    private String district;
    /**
     * 省
     */
    private String province;
    @BindView(R.id.rl_bar)
    RelativeLayout rl_bar;
    @BindView(R.id.rl_line)
    RelativeLayout rl_line;
    @BindView(R.id.rl_history)
    RelativeLayout rl_history;
    /**
     * 百度地图定位的Latlng
     */
    private LatLng latlng;
    /**
     * 当前选择的日期
     */
    private String time;

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so the layout is not attached here.
        return inflater.inflate(R.layout.home_fragment, null);
    }

    @Override
    protected void bindViews(View view) {
        // The unbinder is kept for onDestroyView; registration here is matched by the unregister
        // there.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // 设置时间为当天日期
        try {
            // If getTime throws, time stays null and the date label keeps its layout text.
            time = TimeUtils.getTime();
            nowTime=time;
            tvTime.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty saved name takes the location path, which ends in GetKey; otherwise the saved
        // key is used and the data loads at once.
        String name=SharedPrefsUtil.getValue(mContext,"Home_Area_Name","");
        // 如果为空就开始定位当前城市 默认自己当前城市
        if (name.equals("")){
            // 百度地图定位
            BaiduLocationUtils.getLocation(new BaiduLocationUtils.BaiDuLocationCallBack() {
                @Override
                public void showLoc(BDLocation location) {
                    // 定位结果在界面销毁后才到时不再处理
                    if (getView() == null) {
                        return;
                    }
                    // These fields must be set before GetKey, which sends them as the request
                    // parameters.
                    HomeFragment.this.city = location.getCity();
                    HomeFragment.this.province=location.getProvince();
                    HomeFragment.this.district = location.getDistrict();
                    tvAddress.setText(district);
                    address=district;
                    Log.i("address",province+" "+HomeFragment.this.city+" "+HomeFragment.this.district);
                    GetKey();
                }
            });
        }else {
            // The saved key is paired with the saved name, and both are written by whatever saves
            // the area choice.
            key = SharedPrefsUtil.getValue(mContext, "Home_Area_Key", "");
            tvAddress.setText(name);
            address=name;
            Getlist();
            GetHistory();
        }

    }

    @Override
    protected void processLogic() {
        list = new ArrayList<>();
        adapter = new HomeAdapter(list, mContext,R.layout.item_home);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps a single selection by clearing every row before marking the tapped one.
                for (HomeListBean homeListBean : list) {
                    homeListBean.setSelect(false);
                }
                list.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                // A row price of exactly "0.00" counts as no data, and both charts are emptied
                // instead of drawn.
                if (list.get(position).getPrice().equals("0.00")){
                    showToast("暂时没有数据");
                    chart.clear();
                    chart.invalidate();
                    barChart.clear();
                    barChart.invalidate();
                }else {
                    if (homeBean!=null){
                        //显示折线图
                        HomeUtils.showLine(position,homeBean,LineName,chart,mContext);
                    }else {
                        showToast("数据错误");
                    }

                    // Rows 0 to 4 map to ginTurnout "38" to "42", for example row 2 gives "40";
                    // taps on any later row load no bar data.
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

    /**
     * One handler serves all ten ids and branches on view.getId().
     */
    @OnClick({R.id.tv_address, R.id.iv_focus ,R.id.tv_zoushi,R.id.tv_pingjun,R.id.tv_qian,R.id.tv_hou
    ,R.id.tv_time,R.id.tv_jicai,R.id.tv_shoucai,R.id.tv_history
    })
        public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address://跳转设置省市区
                intent2Activity(SelectAreaAct.class);
                break;
            case R.id.iv_focus://点击添加收藏
                HomeUtils.addFavorite(mContext,address,key);
                break;
            case R.id.tv_shoucai://切换手采
                // Changing fetch type reloads the list and the history, then swaps the two
                // buttons' backgrounds and text colours so the chosen one looks selected.
                fetchType="1";
                Getlist();
                GetHistory();
                tvJiCai.setBackgroundResource(R.drawable.login_defult);
                tvShouCai.setBackgroundResource(R.drawable.login);
                tvShouCai.setTextColor(getResources().getColor(R.color.white));
                tvJiCai.setTextColor(getResources().getColor(R.color.text_3));
                break;
            case R.id.tv_jicai://切换机采
                fetchType="2";
                Getlist();
                GetHistory();
                tvJiCai.setBackgroundResource(R.drawable.login);
                tvShouCai.setBackgroundResource(R.drawable.login_defult);
                tvShouCai.setTextColor(getResources().getColor(R.color.text_3));
                tvJiCai.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_time:
                //选择时间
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
                    //加载前一天日期
                    Date p = TimeUtils.QianYiTian(TimeUtils.ConverToDate(time));
                    time = TimeUtils.ConverToString(p);
                    tvTime.setText(time);
                    Getlist();
                    GetHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_hou:
                try {
                    //加载后一天日期
                    Date x = TimeUtils.HouYiTian(TimeUtils.ConverToDate(time));
                        time = TimeUtils.ConverToString(x);
                        tvTime.setText(time);
                        Getlist();
                        GetHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_zoushi://走势
               ZouShi();
                break;
            case R.id.tv_pingjun://平均
                PingJun();
                break;
            case R.id.tv_history:
                History();
                break;
            default:
                break;
        }
    }

    /**
     * 走势
     * 文字跟view visible切换
     */
    private void ZouShi(){
        tvZoushi.setTextColor(getResources().getColor(R.color.text_main));
        tvPingjun.setTextColor(getResources().getColor(R.color.b5));
        tvHistory.setTextColor(getResources().getColor(R.color.b5));

        viewHistory.setBackgroundResource(R.color.b5);
        viewZoushi.setBackgroundResource(R.color.text_main);
        viewPingjun.setBackgroundResource(R.color.b5);

        rl_bar.setVisibility(View.GONE);
        rl_line.setVisibility(View.VISIBLE);
        rl_history.setVisibility(View.GONE);
    }

    /**
     * 平均
     * 文字跟view visible切换
     */
    private void PingJun(){
        tvZoushi.setTextColor(getResources().getColor(R.color.b5));
        tvPingjun.setTextColor(getResources().getColor(R.color.text_main));
        tvHistory.setTextColor(getResources().getColor(R.color.b5));

        viewHistory.setBackgroundResource(R.color.b5);
        viewZoushi.setBackgroundResource(R.color.b5);
        viewPingjun.setBackgroundResource(R.color.text_main);

        rl_bar.setVisibility(View.VISIBLE);
        rl_line.setVisibility(View.GONE);
        rl_history.setVisibility(View.GONE);
    }

    /**
     * 历史
     * 文字跟view visible切换
     */
    private void History(){
        tvHistory.setTextColor(getResources().getColor(R.color.text_main));
        viewHistory.setBackgroundResource(R.color.text_main);

        tvZoushi.setTextColor(getResources().getColor(R.color.b5));
        tvPingjun.setTextColor(getResources().getColor(R.color.b5));

        viewZoushi.setBackgroundResource(R.color.b5);
        viewPingjun.setBackgroundResource(R.color.b5);

        rl_bar.setVisibility(View.GONE);
        rl_line.setVisibility(View.GONE);
        rl_history.setVisibility(View.VISIBLE);
    }

    /**
     * 网络请求
     */
    private void Getlist() {
        // Loading is shown before the POST and closed in both callbacks; in onResponse it is
        // closed after the try, so a JSONException still hides it.
        Map<String, String> map = new HashMap<>();
        map.put("weighDate", time);
        map.put("fetchType", fetchType);
        map.put("parentKey", key);
        Loading.showLoading(mContext);
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "seed/getSeedPriceByKey/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("getSeedPriceByPosition ", " \n" +
                        fetchType+" \n" + result);
                try {
                    JSONObject o = new JSONObject(result);
                    // A non-empty data array is parsed in full; an empty one clears the list
                    // before setNull, because setNull appends placeholder rows rather than
                    // replacing them.
                    if (o.getJSONArray("data").length() > 0) {
                        parse(result);
                        }else {
                            list.clear();
                            setNull();
                        }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Loading.closeLoading();
            }

            @Override
            public void onError(String result) {
                Loading.closeLoading();
            }
        }, mContext);
    }

    /**
     * 网络请求图表
     * 历史行情
     */
    private void GetHistory() {
        // No loading indicator is shown for this request, and errors are silently ignored.
        Map<String, String> map = new HashMap<>();
        map.put("weighDate", time);
        map.put("fetchType", fetchType);
        map.put("key", key);
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "/seed/summaryWeightAndPriceByKey/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("type", " \n" +
                        fetchType + " \n" + result);
                try {
                    JSONObject o = new JSONObject(result);
                    JSONArray arrayDate = o.getJSONArray("dateRange");
                    JSONArray arrayPrice = o.getJSONArray("priceList");
                    List<String> xval = new ArrayList<>();
                    List<Float> yVal = new ArrayList<>();
                    // Dates and prices are read by the same index, so priceList needs at least as
                    // many entries as dateRange.
                    for (int i = 0; i <arrayDate.length() ; i++) {
                        // A "-" price drops both the date and the price, which keeps xval and yVal
                        // the same length.
                        if (!arrayPrice.getString(i).equals("-")){
                            // Drops the first five characters, so a date in yyyy-MM-dd form is
                            // shown as MM-dd.
                            xval.add(arrayDate.getString(i).substring(5));
                            float price=Float.valueOf(arrayPrice.getString(i));
                            // Prices are clamped to the range 5 to 8: "9.1" becomes 8, "4.2"
                            // becomes 5, and "6.5" is kept.
                            if (price>8f){
                                price=8f;
                            }else if (price<5f){
                                price=5f;
                            }
                            yVal.add(price);
                        }
                    }
                    ChartManger.drawLineHistory(chart_history,mContext,yVal,xval,
                            1,10f,5f,"历史行情");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String result) {
            }
        }, mContext);
    }

    /**
     * 获取bar数据调用HomeUtils
     * @param ginTurnout
     */
    private void GetlistBarChart(String ginTurnout){
        // Only time, key, fetchType and ginTurnout change between calls; the other arguments are fixed.
        HomeUtils.GetlistBarChart("2","","",0,time,key,fetchType,ginTurnout,barChart,mContext);
    }

    /**
     * 有数据的时候
     * @param result
     */
    private void parse(String result){
        // Clears the previous rows first, since rows are only ever appended.
        if (list!=null){
            list.clear();
        }
        homeBean = JsonUtil.fromJson(result, HomeBean.class);
        // Requires data to have at least eight entries; a null OP_TIME on the eighth entry is
        // treated as no data.
        HomeBean.DataBean dataBean = homeBean.getData().get(7);
        if (dataBean.getOP_TIME()!=null){
            list.addAll(HomeUtils.GetListData(homeBean));
            adapter.notifyDataSetChanged();
            //显示折线图
            HomeUtils.showLine(2,homeBean,LineName,chart,mContext);
            GetlistBarChart("40");
        }else {
            setNull();
        }
    }

    /**
     * 没有数据的时候
     */
    private void setNull(){
        // Appends placeholder rows from HomeUtils, so callers clear the list first to avoid
        // duplicates.
        list.addAll(HomeUtils.setNull());
        adapter.notifyDataSetChanged();
        showToast("暂时没有数据");
        chart.clear();
        chart.invalidate();
        barChart.clear();
        barChart.invalidate();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbinding stops any further Msg from reaching get and touching
        // views that unbind has nulled.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Called on the main thread for each posted Msg; it reloads the area from SharedPrefsUtil and
     * requests fresh data with the saved key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void get(Msg msg) {
        String name = SharedPrefsUtil.getValue(mContext, "Home_Area_Name_two", "");
        name = SharedPrefsUtil.getValue(mContext, "Home_Area_Name", "");
        key = SharedPrefsUtil.getValue(mContext, "Home_Area_Key", "");
        tvAddress.setText(name);
        address=name;
        Getlist();
        GetHistory();
    }

    /**
     * 获取key
     */
    private void GetKey(){
        // Looks up the area key by province, city and district from the location fix. On success
        // it loads the list and the history; if "data" is absent, placeholder rows are shown.
        Map<String, String> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "seed/findResourcesByName/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("name", result);
                try {
                    JSONObject o = new JSONObject(result);
                    // The key is taken as the string value of data; a response without data shows
                    // placeholder rows instead of loading anything.
                    if(o.has("data")){
                        key=o.getString("data");
                        //开始网络请求
                        Getlist();
                        GetHistory();
                    }else {
                        list.clear();
                        setNull();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
                Loading.closeLoading();
            }
        },mContext);
    }
}
