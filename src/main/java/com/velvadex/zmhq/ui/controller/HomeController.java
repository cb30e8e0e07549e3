/*
 * Posts a seed-price query in one of two modes and hands the raw reply string to a caller-supplied
 * callback. When type is "1" the request carries map coordinates and a radius, and when it is "2"
 * it carries a parent key. Each request also carries weighDate. Any other type leaves the URL as
 * an empty string.
 */
package com.velvadex.zmhq.ui.controller;

import android.content.Context;

import com.velvadex.zmhq.base.XutilsHttp;
import com.velvadex.zmhq.base.Constants;
import com.velvadex.zmhq.utils.Loading;

import java.util.HashMap;
import java.util.Map;

public class HomeController {
    /**
     * Shows a loading indicator and closes it only on error, so on success the callback gets the
     * reply while the indicator is still showing.
     */
    public void Getlist(Context mContext, String type, String time, String lat, String lng, int mRadius,String key, final OnHomeGetCallBack onHomeGetCallBack) {
        String url = "";
        Map<String, String> map = new HashMap<>();
        map.put("weighDate", time);
        if (type.equals("1")){
            //按地区百度地图
            map.put("lat", lat);
            map.put("lng", lng);
            // The radius arrives in metres and is sent in whole kilometres by integer division:
            // 15000 becomes 15, and anything under 1000 becomes 0.
            map.put("range", String.valueOf(mRadius/1000));
            url = Constants.BaseUrl + "seed/getSeedPriceByPosition/";
        }else if (type.equals("2")){
            //按区县
            map.put("parentKey", key);
            url = Constants.BaseUrl + "seed/getSeedPriceByKey/";
        }

        Loading.showLoading(mContext);
        XutilsHttp.getInstance().Post(url, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                onHomeGetCallBack.CallBack(result);
            }

            @Override
            public void onError(String result) {
                Loading.closeLoading();
            }
        }, mContext);
    }

    /**
     * Uses the same two modes as Getlist but calls the summary endpoints, shows no loading
     * indicator and ignores errors.
     */
    public void GetlistBarChart(Context mContext,String type ,  String time, String lat, String lng, int mRadius,String key, final OnHomeGetCallBack onHomeGetCallBack) {
        String url = "";
        Map<String, String> map = new HashMap<>();
        map.put("weighDate", time);
        // The mode value is also sent to the server as the ginTurnout parameter.
        map.put("ginTurnout", type);
        if (type.equals("1")){
            //按地区百度地图
            map.put("lat", lat);
            map.put("lng", lng);
            map.put("range", String.valueOf(mRadius/1000));
            url = Constants.BaseUrl + "seed/summaryWeightByPrice/";
        }else if (type.equals("2")){
            //按区县
            map.put("parentKey", key);
            url = Constants.BaseUrl + "seed/summaryWeightByPriceByKey/";
        }
        XutilsHttp.getInstance().Post(url, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                onHomeGetCallBack.CallBack(result);
            }

            @Override
            public void onError(String result) {
            }
        }, mContext);
    }


    /**
     * Receives the unparsed reply body from either request.
     */
    public interface OnHomeGetCallBack {
        void CallBack(String result);
    }
}
