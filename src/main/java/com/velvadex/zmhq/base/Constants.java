package com.velvadex.zmhq.base;

/**
 * Each key's value equals its own name, so changing a value changes which stored entry the key
 * addresses.
 */
public interface Constants {
    String BaiDuForwordKey = "BaiDuForwordKey";                 //接收百度转发key
    String BaiDuForwordType = "BaiDuForwordType";               //接收百度转发type
    String BaiDuLat = "BaiDuLat";
    String BaiDuLng = "BaiDuLng";
    String BaiDuAddress = "BaiDuAddress";
    String IsHttpForword = "IsHttpForword";                     //是否访问网络
    String BaiDuRadius = "BaiDuRadius";                         //搜搜范围

    String Home_Area_Name = "Home_Area_Name";  //地区名字
    String Home_Area_Key = "Home_Area_Key";         //地区key值
    String Home_Area_Name_two = "Home_Area_Name_two";  //第二地区名字

    String IsLogin = "IsLogin";                     //是否登录


    /**
     * Ends with a slash, so relative request paths are appended straight after it. The system
     * property seed.baseUrl points it at another server (the stand-in on 127.0.0.1).
     */
    String BaseUrl = System.getProperty("seed.baseUrl", "https://backend.example/seed/");

    String Login_name = "Login_name";               //登录人员姓名
    String Login_psw = "Login_psw";                 //登录人员密码
    String Login_Id = "Login_Id";                   //登录人员id
    String Login_phone = "Login_phone";             //登录人员手机号
    String sessionID = "sessionID";                 //人员id
    String User_info = "User_info";                 //登录人员信息



}
