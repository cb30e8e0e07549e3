/*
 * Mutable row model for the home list, with a getter and setter for each field. All values are
 * strings except select, a boolean that stays false until setSelect marks the row.
 */
package com.velvadex.zmhq.bean;

/**
 * 首页列表的一行：衣分、价格、涨跌（1 涨 0 跌 2 无）、是否选中
 */
public class HomeListBean {

    private String type;
    private String price;
    private String isup;
    private boolean select;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsup() {
        return isup;
    }

    public void setIsup(String isup) {
        this.isup = isup;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
