// Stand-in for XUpdate's proxy.IUpdateHttpService under its shrunk package (c.d0.a.g): cancel() = cancelDownload(),
// DownloadCallback.onComplete() = onSuccess(); hands on to com.xuexiang.xupdate.proxy.IUpdateHttpService.
package c.d0.a.g;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;

public interface Downloader extends IUpdateHttpService {
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancel(String url);

    @Override
    default void cancelDownload(String url) {
        cancel(url);
    }

    @Override
    default void download(String url, String path, String fileName, IUpdateHttpService.DownloadCallback callback) {
        download(url, path, fileName, new DownloadCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onComplete(File file) {
                callback.onSuccess(file);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onComplete(File file);

        void onError(Exception e);
    }
}
