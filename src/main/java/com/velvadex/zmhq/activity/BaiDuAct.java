/*
 * Shows the user's position on a Baidu map, draws a search circle around it and marks nearby price
 * collection points fetched from the server. initView derives a date string and starts location.
 * Each location callback updates the location layer and address. Only the first fix also sets the
 * centre, moves the map and draws the circle. Every fix then requests points within mRadius, and
 * parse turns the response into a price display and markers. Tapping a radius option clears the
 * map, redraws the circle and requests again. Tapping the bottom panel stores radius, address and
 * centre in shared preferences and opens FujinDetailsAct.
 */
package com.velvadex.zmhq.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.alertview.AlertView;
import com.velvadex.zmhq.R;
import com.velvadex.zmhq.base.Constants;
import com.velvadex.zmhq.base.BaseActivity;
import com.velvadex.zmhq.base.XutilsHttp;
import com.velvadex.zmhq.bean.HomeBeanFujin;
import com.velvadex.zmhq.utils.JsonUtil;
import com.velvadex.zmhq.utils.Loading;
import com.velvadex.zmhq.utils.LocationHelper;
import com.velvadex.zmhq.utils.SharedPrefsUtil;
import com.velvadex.zmhq.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiDuAct extends BaseActivity implements LocationHelper.LocationCallBack {

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_15)
    TextView tv15;
    @BindView(R.id.tv_address)
    TextView tv_address;
    private BaiduMap mBaiduMap;
    /**
     * Cleared on the first fix, so centring, setting ll and drawing the circle happen once; later
     * fixes only update the location layer and address.
     */
    boolean isFirstLoc = true;
    /**
     * Search centre, set only on the first fix; it is null before that, which Getlist and
     * drawCircle check.
     */
    private LatLng ll;
    private LocationHelper helper;
    /**
     * Search radius; Getlist sends mRadius / 1000 (5000 gives "5") and drawCircle uses it as is.
     * Only the three radius buttons change it.
     */
    private int mRadius = 5000;
    private HomeBeanFujin homeBeanFujin;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_citys)
    TextView tv_citys;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Date string sent as weighDate; it stays null if the TimeUtils conversion in initView throws.
     */
    private String time;
    /**
     * City-district-street text from the latest fix, stored for the details screen when the bottom
     * panel is tapped.
     */
    String address = "";

    @Override
    protected void initView() {
        setContentView(R.layout.act_baidu);
        ButterKnife.bind(this);
        Date date = null;//取时间
        // A failure here is only printed, so startup continues with time left null.
        try {
            date = TimeUtils.QianYiTian(TimeUtils.ConverToDate(TimeUtils.getTime()));
            time = TimeUtils.ConverToString(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must follow ButterKnife.bind, because initMapView uses mMapView.
        initMapView();
    }

    @Override
    protected void initData() {
        // Highlights the 5 option to match the starting mRadius of 5000.
        tv5.setTextColor(getResources().getColor(R.color.blue_baidu));
    }

    /**
     * Posts date, centre and range to the position price endpoint while a loading indicator shows.
     * Both outcomes close the indicator, but only a response reaches parse. Because callBack calls
     * this on every fix, the request repeats on each location update.
     */
    private void Getlist() {
        if (ll == null) return;// 首次定位前没有中心点，定位后再取
        Map<String, String> map = new HashMap<>();
        map.put("weighDate", time);
        map.put("lat", ll.latitude + "");
        map.put("lng", ll.longitude + "");
        // Integer division, so 5000 gives "5", 10000 gives "10" and 15000 gives "15".
        map.put("range", String.valueOf(mRadius / 1000));
        Loading.showLoading(ct);
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "seed/getSeedPriceByPosition/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("getSeedPriceByPosition", result);
                Loading.closeLoading();
                homeBeanFujin = JsonUtil.fromJson(result, HomeBeanFujin.class);
                parse(homeBeanFujin);
            }

            @Override
            public void onError(String result) {
                Loading.closeLoading();
            }
        }, ct);
    }

    /**
     * 百度地图
     */
    private void initMapView() {
        mMapView.showZoomControls(false);//不显示缩放控件
        mMapView.showScaleControl(false);//不显示比例尺
        mBaiduMap = mMapView.getMap();
        // The location layer must be on for the setMyLocationData calls in callBack to show.
        mBaiduMap.setMyLocationEnabled(true);//开启定位功能 必须设置
        // Starting zoom 14; the radius buttons later switch to 13, 12 or 11.
        MapStatusUpdate status = MapStatusUpdateFactory.zoomTo(14);//地图缩放显示到14级
        mBaiduMap.setMapStatus(status);
        startLocation();
    }

    /**
     * 百度地图定位
     */
    public void startLocation() {
        // A new helper is made on each call, and onDestroy stops the one stored last.
        helper = new LocationHelper();
        helper.setCallBack(this);
        helper.start();
    }

    /**
     * 百度地图定位
     */
    @Override
    public void callBack(BDLocation location) {
        // Builds the point shown by the map's location layer from the fix's accuracy radius and
        // coordinates; direction is fixed at 100.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        Log.i("address", JsonUtil.toJson(location));
        // address keeps the city for the details screen, while the label shows only district and
        // street.
        this.address = location.getCity()+"-"+location.getDistrict()+"-"+location.getStreet();
        tv_address.setText(location.getDistrict() +"-"+ location.getStreet());
        if (isFirstLoc) {//首次定位时移动地图并画圈
            isFirstLoc = false;
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(u);
            DecimalFormat df = new DecimalFormat("##0.000000");
            df.format(location.getLatitude());
            df.format(location.getLongitude());

            mBaiduMap.animateMapStatus(u);
            // The circle is drawn here only once; radius changes redraw it in onViewClicked.
            drawCircle(mRadius, ll);
        }
        // Runs on every fix; after the first one ll is set, so the request goes out.
        Getlist();
    }

    /**
     * 数据处理
     */
    private void parse(HomeBeanFujin bean) {
        List<OverlayOptions> options = new ArrayList<>();
        // A non-empty data1 list means collection points exist: show the summary panel, price and
        // markers; otherwise show an alert and hide the panel.
        if (bean.getData1().size() > 0) {
            ll_bottom.setVisibility(View.VISIBLE);
            int days = bean.getData().size();
            // The last entry of data is the latest price and the one before it the previous price.
            // With one entry only the latest is set; with none both become "".
            String silingQian = days > 1 ? bean.getData().get(days - 2).get_$40() : "";
            String siling = days > 0 ? bean.getData().get(days - 1).get_$40() : "";
            DecimalFormat fnum = new DecimalFormat("##0.00");
            // Two decimals, e.g. "12.5" becomes "12.50元/公斤"; an empty price leaves the label
            // blank.
            tv_price.setText(siling.isEmpty() ? "" : fnum.format(Float.valueOf(siling)) + "元/公斤");
            // The up icon appears only when both prices exist and the latest is higher; an equal,
            // lower or missing price shows the down icon.
            if (!siling.isEmpty() && !silingQian.isEmpty() && Float.valueOf(siling) > Float.valueOf(silingQian)) {
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.up);
                tv_price.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            } else {
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.down);
                tv_price.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            }
            tv_citys.setText("附近（" + bean.getData1().size() + "个采集点）");

            // One marker per collection point from its lat/lng strings; Double.parseDouble throws
            // if either string is not a number.
            for (int i = 0; i < bean.getData1().size(); i++) {// 加个点
                LatLng pt = new LatLng(Double.parseDouble(bean.getData1().get(i).getLat()), Double.parseDouble(bean.getData1().get(i).getLng()));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw);
                OverlayOptions option1 = new MarkerOptions()
                        .position(pt)
                        .title("bbb").icon(bitmap).zIndex(0);
                options.add(option1);
            }
            // All markers are added in one call; they stay until the next mBaiduMap.clear.
            mBaiduMap.addOverlays(options);// 地图上画上各个点
        } else {
            new AlertView("提示", "附近暂时没有采集点，可以切换距离再尝试", null, new String[]{"确定"}, null, BaiDuAct.this, AlertView.Style.Alert, null).show();
            ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 画圈
     *
     * @param mRadius
     * @param ll
     */
    private void drawCircle(int mRadius, LatLng ll) {
        // Skips drawing until the first fix has set the centre.
        if (ll == null) return;
        // ARGB colours: fill and stroke share the same RGB, and the stroke has the higher alpha
        // (0x78 vs 0x38), so the edge is more opaque than the fill; stroke width is 3.
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x384D73B3)
                .center(ll).stroke(new Stroke(3, 0x784D73B3))
                .radius(mRadius);
        mBaiduMap.addOverlay(ooCircle);
    }

    @OnClick({R.id.tv_5, R.id.tv_10, R.id.tv_15, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom://周边行情
                // The current search is handed to FujinDetailsAct through shared preferences, not
                // the intent, with lat/lng stored as strings.
                SharedPrefsUtil.putValue(ct,"BaiDuForwordType","1");
                SharedPrefsUtil.putValue(ct,"BaiDuRadius",mRadius);
                SharedPrefsUtil.putValue(ct,"BaiDuAddress",address);
                SharedPrefsUtil.putValue(ct,"BaiDuLat",""+ll.latitude);
                SharedPrefsUtil.putValue(ct,"BaiDuLng",""+ll.longitude);
                forward(FujinDetailsAct.class);
                break;
            case R.id.tv_5:
                tv5.setTextColor(getResources().getColor(R.color.blue_baidu));
                tv10.setTextColor(getResources().getColor(R.color.text_3));
                tv15.setTextColor(getResources().getColor(R.color.text_3));
                mBaiduMap.clear();
                mRadius = 5000;
                // Radius and zoom go together: 5000 uses zoom 13, 10000 uses 12 and 15000 uses 11.
                MapStatusUpdate status = MapStatusUpdateFactory.zoomTo(13);//地图缩放显示到13级
                mBaiduMap.setMapStatus(status);
                drawCircle(mRadius, ll);
                Getlist();
                break;
            case R.id.tv_10:
                tv5.setTextColor(getResources().getColor(R.color.text_3));
                tv10.setTextColor(getResources().getColor(R.color.blue_baidu));
                tv15.setTextColor(getResources().getColor(R.color.text_3));
                mBaiduMap.clear();
                mRadius = 10000;
                MapStatusUpdate status1 = MapStatusUpdateFactory.zoomTo(12);//地图缩放显示到12级
                mBaiduMap.setMapStatus(status1);
                drawCircle(mRadius, ll);
                Getlist();
                break;
            case R.id.tv_15:
                tv5.setTextColor(getResources().getColor(R.color.text_3));
                tv10.setTextColor(getResources().getColor(R.color.text_3));
                tv15.setTextColor(getResources().getColor(R.color.blue_baidu));
                mBaiduMap.clear();
                mRadius = 15000;
                MapStatusUpdate status2 = MapStatusUpdateFactory.zoomTo(11);//地图缩放显示到11级
                mBaiduMap.setMapStatus(status2);
                drawCircle(mRadius, ll);
                Getlist();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The MapView is told about each lifecycle change, as the Baidu map view requires.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so callBack no longer runs against the destroyed map.
        helper.stop();
        mMapView.onDestroy();
    }
}
