/*
 * Gson model of the favourites list. Each data entry holds an address, key, type, latitude and
 * longitude, all as strings, so callers must parse the coordinates before using them as numbers.
 * ConcernAdapter shows each entry's address.
 */
package com.velvadex.zmhq.bean;

import java.util.List;

/**
 * 关注列表
 */
public class FavoriteBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private String key;
        private String type;
        private String lat;
        private String lng;

        public String getAddress() {
            return address;
        }

        public String getKey() {
            return key;
        }

        public String getType() {
            return type;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
