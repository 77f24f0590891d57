/*
 * Uploads picked images as one multipart request and submits a JSON form, passing each reply to
 * the UploadView. uploadImages turns every LocalMedia into a File, adds the files with a target
 * directory and file name type, and posts them to uploadFiles. submitData posts a map as JSON to
 * unbanChar. Both report errors through errorConsumer with ErrorType.DIALOG.
 */
package app.presenter;

import android.annotation.SuppressLint;

import app.config.AppConfig;
import app.config.ImageConfig;
import app.di.ApiService;
import app.mvp.BasePresenter;
import app.ui.view.UploadView;

import com.blankj.utilcode.util.GsonUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadPresenter extends BasePresenter<UploadView> {


    public ApiService apiService;

    public ImageUploadPresenter() {
    }

    /**
     * 上传反馈图片方法
     */
    @SuppressLint("CheckResult")
    public void uploadImages(List<LocalMedia> beans) {
        // Each item's compressed path is used; an item that was not compressed sends its own file.
        List<File> files = new ArrayList<>();
        // beans must not be null; an empty list adds no files parts.
        for (int i = 0; i < beans.size(); i++) {
            String compressPath = beans.get(i).getCompressPath();
            files.add(new File(compressPath != null ? compressPath : beans.get(i).getPath()));
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < files.size(); i++) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            // Every image uses the same part name, files, so the server receives them as one
            // repeated field. Each part's filename is the File's name, the last path segment.
            builder.addFormDataPart("files", files.get(i).getName(), imageBody);
        }
        // These two parts are always added, so the body is never empty, which
        // MultipartBody.Builder.build would reject, even with zero images. ENVIRONMENT + "" turns
        // the value into its string form.
        builder.addFormDataPart("fileDir", ImageConfig.FEEDBACK_IMAGE_PATH)
                .addFormDataPart("fileNameType", AppConfig.ENVIRONMENT + "");
        // FORM sets the multipart/form-data content type on the whole body.
        builder.setType(MultipartBody.FORM);
        MultipartBody requestBody = builder.build();
        apiService.uploadFiles(requestBody).compose(responseTransformer())
                .subscribe(this::handleUploadedFiles, errorConsumer(ErrorType.DIALOG));
    }

    @SuppressLint("CheckResult")
    public void submitData(Map<String, Object> map) {
        String pushCode = GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), pushCode);
        apiService.unbanChar(body).compose(responseTransformer())
                .subscribe(this::handleUploadUrl, errorConsumer(ErrorType.DIALOG));

    }


    /**
     * Receives the uploaded UploadPicBean list as a raw List and passes it on to showUploadPics.
     */
    private void handleUploadedFiles(List result) throws Exception {
        getView().showUploadPics(result);
    }

    private void handleUploadUrl(String url) throws Exception {
        getView().showUploadResult(url);
    }
}
