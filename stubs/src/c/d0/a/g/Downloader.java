// Stand-in for XUpdate's IUpdateHttpService download part (shrunk name c.d0.a.g): the app's downloader.
package c.d0.a.g;

import java.io.File;

public interface Downloader {
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancel(String url);

    interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onComplete(File file);

        void onError(Exception e);
    }
}
