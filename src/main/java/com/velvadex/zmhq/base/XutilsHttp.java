/*
 * Sends form POST requests through xUtils and hands the outcome to an XCallBack. Each map entry
 * becomes a body parameter. The response body goes to onResponse, and any failure is turned into a
 * short string for onError. getInstance creates one shared instance lazily.
 */
package com.velvadex.zmhq.base;

import android.content.Context;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.net.SocketTimeoutException;
import java.util.Map;

/**
 * xUtils 网络请求封装，cookie 由 xUtils 的 DbCookieStore 保存
 */
public class XutilsHttp {

    private static XutilsHttp instance;

    public static XutilsHttp getInstance() {
        if (instance == null) {
            instance = new XutilsHttp();
        }
        return instance;
    }

    public void Post(String url, Map<String, String> map, final XCallBack callBack, Context context) {
        RequestParams params = new RequestParams(url);
        // A null map sends the request with no body parameters.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBack.onResponse(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A timeout is reported as the fixed string "timeout". Other errors pass their
                // message, and String.valueOf turns a null message into "null".
                callBack.onError(ex instanceof SocketTimeoutException ? "timeout" : String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public interface XCallBack {
        void onResponse(String result);

        void onError(String result);
    }
}
