/*
 * Gson model of the user details response, wrapped in a user object rather than data. It exposes
 * login name, phone, type, address and enterprise code as read-only strings.
 */
package com.velvadex.zmhq.bean;

/**
 * 我的：用户详情
 */
public class MineUserBean {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String loginName;
        private String phone;
        private String type;
        private String address;
        private String enterpriseCode;

        public String getLoginName() {
            return loginName;
        }

        public String getPhone() {
            return phone;
        }

        public String getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public String getEnterpriseCode() {
            return enterpriseCode;
        }
    }
}
