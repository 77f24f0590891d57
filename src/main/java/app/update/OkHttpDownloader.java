/*
 * Implements the XUpdate download service with OkHttpUtils. The constructor builds one
 * OkHttpClient with fixed timeouts and the SslUtil socket factory, trust manager and hostname
 * verifier, then hands it to OkHttpUtils.initClient. download writes the response to path/fileName
 * through a FileCallBack and forwards start, progress, success and error to the XUpdate callback.
 */
package app.update;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateHttpService.DownloadCallback;
import com.blankj.utilcode.util.AppUtils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import lib.net.SslUtil;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpDownloader implements IUpdateHttpService {

    public OkHttpDownloader() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(SslUtil.sslSocketFactory(), SslUtil.trustManager())
                .hostnameVerifier(SslUtil.hostnameVerifier())
                .proxy(AppUtils.isAppDebug() ? null : Proxy.NO_PROXY)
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
                        callBack.onSuccess(file);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Progress and total are passed on from FileCallBack unchanged.
                        callBack.onProgress(progress, total);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // The parent's onBefore runs first; XUpdate is then told the download has
                        // started.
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
    public void cancelDownload(@NonNull String url) {

    }
}
