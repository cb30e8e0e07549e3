/*
 * Gson model of the nearby response. data reuses HomeBean.DataBean for the daily prices, so it is
 * read the same way. data1 lists points as string latitude and longitude pairs.
 */
package com.velvadex.zmhq.bean;

import java.util.List;

/**
 * 附近：按日均价（data）与范围内的采集点（data1）
 */
public class HomeBeanFujin {

    private List<HomeBean.DataBean> data;
    private List<Data1Bean> data1;

    public List<HomeBean.DataBean> getData() {
        return data;
    }

    public List<Data1Bean> getData1() {
        return data1;
    }

    public static class Data1Bean {
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
