/*
 * EventBus message object carrying one string fixed at construction.
 */
package com.velvadex.zmhq.bean;

/**
 * EventBus 消息：地区已选择
 */
public class Msg {

    private String msg;

    public Msg(String msg) {
        this.msg = msg;
    }
}
