/*
 * Gson model of daily average prices: each data entry holds the date in OP_TIME plus one price per
 * grade, keyed in the JSON by a bare number.
 */
package com.velvadex.zmhq.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 按日的各衣分均价
 */
public class HomeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String OP_TIME;
        /**
         * A key made only of digits cannot be a Java field name, so SerializedName maps the keys
         * "38" to "42" onto the _$ fields.
         */
        @SerializedName("38")
        private String _$38;
        @SerializedName("39")
        private String _$39;
        @SerializedName("40")
        private String _$40;
        @SerializedName("41")
        private String _$41;
        @SerializedName("42")
        private String _$42;

        public String getOP_TIME() {
            return OP_TIME;
        }

        public String get_$38() {
            return _$38;
        }

        public String get_$39() {
            return _$39;
        }

        public String get_$40() {
            return _$40;
        }

        public String get_$41() {
            return _$41;
        }

        public String get_$42() {
            return _$42;
        }
    }
}
