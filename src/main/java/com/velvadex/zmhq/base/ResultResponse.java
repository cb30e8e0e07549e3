/*
 * Holds one network response: an error code, a result message and a payload typed by T.
 */
package com.velvadex.zmhq.base;

/**
 * 网络响应接收基本类，区分不同 data 关键字
 *
 */
public class ResultResponse<T> {
    public String errorCode;
    public String resultMsg;
    public T data;

    public ResultResponse(String errorCode,String resultMsg,T data){
        this.errorCode = errorCode;
        this.resultMsg = resultMsg;
        this.data = data;
    }

}
