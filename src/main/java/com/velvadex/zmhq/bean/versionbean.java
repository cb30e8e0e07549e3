/*
 * Gson model of the app version response: data holds an integer vcode and a string downPath.
 */
package com.velvadex.zmhq.bean;

/**
 * 服务器上的 app 版本
 */
public class versionbean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int vcode;
        private String downPath;

        public int getVcode() {
            return vcode;
        }

        public String getDownPath() {
            return downPath;
        }
    }
}
