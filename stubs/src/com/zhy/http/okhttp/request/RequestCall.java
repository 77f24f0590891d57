// Stand-in for okhttputils' RequestCall (com.zhy:okhttputils): runs the request on the OkHttp client;
// onBefore on the calling thread, parseNetworkResponse on OkHttp's thread, the rest on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    /**
     * Every callback gets id 0 here; in okhttputils the id is the one set on the request builder.
     */
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(Callback<T> callback) {
        callback.onBefore(request, id);
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(c, e, callback);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("request failed, response code: " + r.code());
                    }
                    T result = callback.parseNetworkResponse(r, id);
                    main(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    fail(c, e, callback);
                }
            }
        });
    }

    private <T> void fail(Call c, Exception e, Callback<T> callback) {
        main(() -> {
            callback.onError(c, e, id);
            callback.onAfter(id);
        });
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
