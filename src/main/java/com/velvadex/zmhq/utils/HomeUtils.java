/*
 * Turns the home screen's price history into list rows and a line chart, and sends the favorite
 * and weight-distribution requests. GetListData compares the last two history records for the five
 * grades labelled 38衣分 to 42衣分 and marks each row as higher, not higher or unknown. setNull
 * supplies the same five rows with zero prices for when there is no data. showLine extracts one
 * grade's series, drops zero values and passes the rest to ChartManger.drawLine with an upper
 * bound one above the maximum. addFavorite and GetlistBarChart post form maps through XutilsHttp
 * and respond in callbacks with toasts or by drawing or clearing the bar chart.
 */
package com.velvadex.zmhq.utils;

import android.content.Context;
import android.util.Log;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.velvadex.zmhq.R;
import com.velvadex.zmhq.base.XutilsHttp;
import com.velvadex.zmhq.base.Constants;
import com.velvadex.zmhq.bean.BarChartBean;
import com.velvadex.zmhq.bean.HomeBean;
import com.velvadex.zmhq.bean.HomeListBean;
import com.velvadex.zmhq.ui.chart.ChartManger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeUtils {
    /**
     * 初始化无数据时候的列表数据
     */
    public static List<HomeListBean> setNull(){
        // Five placeholder rows with the same labels and order as GetListData, so the list keeps
        // its shape before data arrives; every row gets isup "2", the value GetListData also uses
        // when no comparison can be made.
        List<HomeListBean> h = new ArrayList<HomeListBean>();
        HomeListBean h1 = new HomeListBean();
        h1.setType("38衣分");
        h1.setPrice("0.00");
        h1.setIsup("2");
        h.add(h1);

        HomeListBean h2 = new HomeListBean();
        h2.setType("39衣分");
        h2.setPrice("0.00");
        h2.setIsup("2");
        h.add(h2);

        HomeListBean h3 = new HomeListBean();
        h3.setType("40衣分");
        h3.setPrice("0.00");
        // Only the 40衣分 row is preselected, as in GetListData.
        h3.setSelect(true);
        h3.setIsup("2");
        h.add(h3);

        HomeListBean h4 = new HomeListBean();
        h4.setType("41衣分");
        h4.setPrice("0.00");
        h4.setIsup("2");
        h.add(h4);

        HomeListBean h5 = new HomeListBean();
        h5.setType("42衣分");
        h5.setPrice("0.00");
        h5.setIsup("2");
        h.add(h5);
        return h;
    }

    /**
     * 网络请求添加收藏信息
     */
    public static void addFavorite(Context mContext,String address,String key){
        Map<String, String> map = new HashMap<String, String>();
        map.put("address", address);//地址字段
        map.put("key", key);
        // type is fixed to "2" for this request; address and key are sent as given.
        map.put("type", "2");
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "seed/addFavorite/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("addFavorite", result);
                ToastUtils.showToast("收藏成功");
            }

            @Override
            public void onError(String result) {
                ToastUtils.showToast("收藏失败");
            }
        }, mContext);
    }

    /**
     * 由获取到的历史数据处理成当日实时列表信息
     */
    public static List<HomeListBean> GetListData(HomeBean homeBean){
        List<HomeListBean> h = new ArrayList<HomeListBean>();
        // Needs at least two records: the second-to-last holds the previous values for the up/down
        // comparison, and with fewer than two entries get(size-2) throws
        // IndexOutOfBoundsException.
        HomeBean.DataBean dataQian =  homeBean.getData().get(homeBean.getData().size()-2);//倒数第二条数据，用于比较涨跌

        String sanba="";
        String sanjiu="";
        String sishi="";
        String siyi="";
        String sier="";
        // A missing previous value becomes "0.0", so the comparison still runs; only an empty
        // string from the server leaves the variable empty, which gives isup "2" below.
        if(dataQian.get_$38()==null){
            sanba="0.0";
        }else{
            sanba=dataQian.get_$38();
        }
        if(dataQian.get_$39()==null){
            sanjiu="0.0";
        }else{
            sanjiu=dataQian.get_$39();
        }
        if(dataQian.get_$40()==null){
            sishi="0.0";
        }else{
            sishi=dataQian.get_$40();
        }
        if(dataQian.get_$41()==null){
            siyi="0.0";
        }else{
            siyi=dataQian.get_$41();
        }
        if(dataQian.get_$42()==null){
            sier="0.0";
        }else{
            sier=dataQian.get_$42();
        }
        // The last record supplies the current prices shown in the list.
        HomeBean.DataBean data =  homeBean.getData().get(homeBean.getData().size()-1);//最后一条数据

        HomeListBean h1 = new HomeListBean();
        h1.setType("38衣分");
        // With no current price the row shows "0.00" and isup "2"; otherwise isup is "1" only when
        // the current price is strictly greater than the previous one and "0" otherwise, including
        // equal prices. Float.valueOf throws NumberFormatException on non-numeric text.
        if(data.get_$38()==null||data.get_$38().equals("")){
            h1.setPrice("0.00");
            h1.setIsup("2");

        }else{
            h1.setPrice(data.get_$38());
            if(sanba.equals("")){
                h1.setIsup("2");
            }else{
                // For example, a current "7.25" against a previous "7.10" gives "1", while a
                // current "7.10" against a previous "7.25" gives "0".
                h1.setIsup(Float.valueOf(data.get_$38())>Float.valueOf(sanba)?"1":"0");
            }
        }
        h.add(h1);

        HomeListBean h2 = new HomeListBean();
        h2.setType("39衣分");
        if(data.get_$39()==null||data.get_$39().equals("")){
            h2.setPrice("0.00");
            h2.setIsup("2");
        }else{
            h2.setPrice(data.get_$39());
            if(sanjiu.equals("")){
                h2.setIsup("2");
            }else{
                h2.setIsup(Float.valueOf(data.get_$39())>Float.valueOf(sanjiu)?"1":"0");
            }
        }
        h.add(h2);

        HomeListBean h3 = new HomeListBean();
        h3.setType("40衣分");
        if(data.get_$40()==null||data.get_$40().equals("")){
            h3.setPrice("0.00");
            // 40衣分 is selected whether or not it has a price, matching setNull.
            h3.setSelect(true);
            h3.setIsup("2");
        }else{
            h3.setPrice(data.get_$40());
            h3.setSelect(true);
            if(sishi.equals("")){
                h3.setIsup("2");
            }else {
                h3.setIsup(Float.valueOf(data.get_$40())>Float.valueOf(sishi)?"1":"0");
            }
        }
        h.add(h3);

        HomeListBean h4 = new HomeListBean();
        h4.setType("41衣分");
        if(data.get_$41()==null||data.get_$41().equals("")){
            h4.setPrice("0.00");
            h4.setIsup("2");
        }else{
            h4.setPrice(data.get_$41());
            if(siyi.equals("")){
                h4.setIsup("2");
            }else{
                h4.setIsup(Float.valueOf(data.get_$41())>Float.valueOf(siyi)?"1":"0");
            }
        }
        h.add(h4);

        HomeListBean h5 = new HomeListBean();
        h5.setType("42衣分");
        if(data.get_$42()==null||data.get_$42().equals("")){
            h5.setPrice("0.00");
            h5.setIsup("2");
        }else{
            h5.setPrice(data.get_$42());
            if(sier.equals("")){
                h5.setIsup("2");
            }else{
                h5.setIsup(Float.valueOf(data.get_$42())>Float.valueOf(sier)?"1":"0");
            }
        }
        h.add(h5);
        return h;
    }

    /**
     * 绘制所选衣分的折线图
     */
    public static void showLine(int position, HomeBean homeBean, String LineName, LineChart chart, Context mContext){
        List<Float> list_y = new ArrayList<>();//所选衣分的数据
        List<Float> listtemp = new ArrayList<>();//去掉0值后用于求最大最小值
        List<String> list_x = new ArrayList<>();//横轴日期

        DecimalFormat fnum = new DecimalFormat("##0.00");
        // Only records with a non-null OP_TIME add a point, and each adds one value and one label,
        // so list_y and list_x stay index-aligned.
        for (HomeBean.DataBean m : homeBean.getData()) {
            String line_content="0.00";
            if (m.getOP_TIME() != null) {
                    // position follows the row order above (0 is 38衣分, 4 is 42衣分); any other value
                    // leaves line_content at "0.00" and LineName as passed, so every point is
                    // later dropped as zero and nothing is drawn.
                    switch (position) {
                        case 0:
                            // Null or empty values count as 0.0; the ##0.00 pattern rounds to two
                            // decimals, e.g. "7.256" becomes "7.26", which is then parsed back
                            // into a Float.
                            line_content=fnum.format(Float.valueOf(m.get_$38()==null||m.get_$38().equals("")?"0.0":m.get_$38()));
                            // LineName is the method's own parameter, so this assignment does not
                            // change the caller's string.
                            LineName = "38衣分";
                            break;
                        case 1:
                            line_content=fnum.format(Float.valueOf(m.get_$39()==null||m.get_$39().equals("")?"0.0":m.get_$39()));
                            LineName = "39衣分";
                            break;
                        case 2:
                            line_content=fnum.format(Float.valueOf(m.get_$40()==null||m.get_$40().equals("")?"0.0":m.get_$40()));
                            LineName = "40衣分";
                            break;
                        case 3:
                            line_content=fnum.format(Float.valueOf(m.get_$41()==null||m.get_$41().equals("")?"0.0":m.get_$41()));
                            LineName = "41衣分";
                            break;
                        case 4:
                            line_content=fnum.format(Float.valueOf(m.get_$42()==null||m.get_$42().equals("")?"0.0":m.get_$42()));
                            LineName = "42衣分";
                            break;

                    }
                list_y.add(Float.valueOf(line_content));
                // substring(5) drops the first five characters of the time, e.g. a value in
                // yyyy-MM-dd form becomes MM-dd for the axis label.
                list_x.add(m.getOP_TIME().substring(5,m.getOP_TIME().length()));
            }
        }

        //删除值为0的数据
        for(int i=0;i<list_y.size();i++){
            // Zero is detected by comparing string forms with "0.0"; each removal from list_y is
            // mirrored in list_x to keep labels aligned, and i-- rechecks the element that moved
            // into slot i.
            if(String.valueOf(list_y.get(i)).equals(String.valueOf(0.0f))){
                list_y.remove(i);

                list_x.remove(i);
                i--;
            }
        }
        //删除值为0的数据
        for(int i=0;i<list_y.size();i++){
            if(String.valueOf(list_y.get(i)).equals(String.valueOf(0.0f))){
                list_y.remove(i);
                list_x.remove(i);
            }
        }
        // listtemp is a copy used only to find the bounds, so filtering it does not change the
        // plotted series.
        listtemp.addAll(list_y);
        for(Iterator<Float> it = listtemp.iterator(); it.hasNext();){
            Float x = it.next();
            if(String.valueOf(x).equals(String.valueOf(0.0f))) {
                it.remove();
            }
        }
        // When no non-zero point remains, nothing is drawn and the chart is left unchanged.
        if(listtemp.size()>0){
            List<Float> maxMin = ListGetMaxMin.getMaxMin(listtemp);
            // The upper bound is the maximum plus 1 via BigDecimal addition, e.g. a maximum of
            // 7.26 gives 8.26.
            Float max = FloatUtils.AddDouble(maxMin.get(0),1.00f);//最大值
            FloatUtils.JianDouble(maxMin.get(1),1.00f);

            //绘制折线图
            ChartManger.drawLine(chart, mContext,list_y,list_x,list_y.size(),max,5f,LineName);
        }

    }

    /**
     *重量分布图的数据
     */
    public static void GetlistBarChart(String type, String lat, String lng, int mRadius,String time, String key,String fetchType,String ginTurnout, BarChart barChart, Context mContext) {
        String url = "";
        Map<String, String> map_barChart = new HashMap<String, String>();
        map_barChart.put("weighDate", time);
        map_barChart.put("ginTurnout", ginTurnout);
        map_barChart.put("fetchType", fetchType);
        // type "1" queries by position, with range as mRadius divided by 1000 in integer
        // arithmetic, e.g. 2500 becomes "2" and anything below 1000 becomes "0"; type "2" queries
        // by parentKey instead.
        if (type.equals("1")) {
            map_barChart.put("lat", ""+lat);
            map_barChart.put("lng", ""+lng);
            map_barChart.put("range", String.valueOf(mRadius/1000));
            url = Constants.BaseUrl + "seed/summaryWeightByPrice/";
        } else if (type.equals("2")) {
            map_barChart.put("parentKey", key);
            url = Constants.BaseUrl + "seed/summaryWeightByPriceByKey/";
        }
        XutilsHttp.getInstance().Post(url, map_barChart, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("summaryByPriceByKey", result);
                BarChartBean barChartBean = JsonUtil.fromJson(result, BarChartBean.class);
                // A non-empty data list is drawn; an empty one shows a toast and clears the chart
                // so bars from an earlier request are not left on screen.
                if(barChartBean.getData().size()>0){
                    ChartManger.drawBar(barChart, mContext, barChartBean, ginTurnout);
                }else{
                    ToastUtils.showToast("重量价格分布暂时没有数据");
                    barChart.clear();
                    barChart.invalidate();
                }
            }

            @Override
            public void onError(String result) {
                Log.i("summaryByPriceByKey", result);

                if (result.equals("timeout")) {

                }
                // 请求失败时提示，并清掉上一次的柱状图
                ToastUtils.showToast(mContext.getString(R.string.connect_error));
                barChart.clear();
                barChart.invalidate();
            }
        }, mContext);
    }



}
