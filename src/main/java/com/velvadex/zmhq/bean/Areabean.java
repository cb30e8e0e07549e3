/*
 * Gson model of an area list response: data holds entries that pair a key with a display name.
 */
package com.velvadex.zmhq.bean;

import java.util.List;

/**
 * 地区列表
 */
public class Areabean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
