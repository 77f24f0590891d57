package app.update;

import androidx.annotation.NonNull;

import c.d0.a.g.Downloader;
import c.d0.a.g.Downloader.DownloadCallback;
import c.f.a.a.d_2;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import lib.net.SslUtil;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpDownloader implements Downloader {

    public OkHttpDownloader() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(SslUtil.sslSocketFactory(), SslUtil.trustManager())
                .hostnameVerifier(SslUtil.hostnameVerifier())
                .proxy(d_2.g() ? null : Proxy.NO_PROXY)
                .build();

        OkHttpUtils.initClient(okHttpClient);
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull DownloadCallback callBack) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(path, fileName) {

                    @Override
                    public void onResponse(File file, int id) {
                        callBack.onComplete(file);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callBack.onProgress(progress, total);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        callBack.onStart();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //错误回调
                        callBack.onError(e);
                    }
                });
    }

    @Override
    public void cancel(@NonNull String url) {

    }
}
