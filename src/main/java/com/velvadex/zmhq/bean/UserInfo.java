/*
 * Gson model of the login response: data holds the user's id and phone as strings.
 */
package com.velvadex.zmhq.bean;

/**
 * 登录返回的用户信息
 */
public class UserInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String phone;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
