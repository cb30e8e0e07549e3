package com.velvadex.zmhq.utils;

import java.math.BigDecimal;

public class FloatUtils {

    /**

     *提供精确的加法运算。

     *@param a 被加数

     *@param b 加数

     *@return a与b的和

     */

    public static Float AddDouble(Float a, Float b){

        BigDecimal a1 = new BigDecimal(Double.toString(a));
        BigDecimal b1 = new BigDecimal(Double.toString(b));

        return (float) a1.add(b1).doubleValue();

    }

    /**

     *提供精确的减法运算。

     *@param a 被减数

     *@param b 减数

     *@return 两个参数的差

     */

    public static Float JianDouble(Float a, Float b){


        BigDecimal a1 = new BigDecimal(Double.toString(a));
        BigDecimal b1 = new BigDecimal(Double.toString(b));

        return (float) a1.subtract(b1).doubleValue();

    }
}
