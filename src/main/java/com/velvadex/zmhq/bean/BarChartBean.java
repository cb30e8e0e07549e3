/*
 * Gson model of the weight and price distribution response; each data entry holds a unit price and
 * a net weight, both as strings.
 */
package com.velvadex.zmhq.bean;

import java.util.List;

/**
 * 重量价格分布
 */
public class BarChartBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String UNITPRICE;
        private String NETWEIGH;

        public String getUNITPRICE() {
            return UNITPRICE;
        }

        public String getNETWEIGH() {
            return NETWEIGH;
        }
    }
}
