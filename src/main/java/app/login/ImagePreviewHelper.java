/*
 * Opens full-screen image previews in an ImagePreviewPop, either a list starting at a given index
 * or a single image, anchored to the source ImageView. Both paths hide the save button and consume
 * touches on the popup view. Both also load images through the inner PreviewImageLoader, which
 * draws rounded bitmaps and fetches files through Glide.
 */
package app.login;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import com.st.publiclib.view.popup.ImagePreviewPop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览帮助类
 */
public class ImagePreviewHelper {

    /**
     * Created on the first getInstance call; the helper holds no other state.
     */
    public static ImagePreviewHelper instance;

    public static ImagePreviewHelper getInstance() {
        if (instance == null) {
            synchronized (ImagePreviewHelper.class) {
                if (instance == null) {
                    instance = new ImagePreviewHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 查看大图
     */
    public void showImagePreviewList(Context context, boolean watermark, ImageView imgView, List<Object> imgList, int index, OnSrcViewUpdateListener callback) {
        List<Object> list = new ArrayList<>();
        list.clear();
        // With watermark on, each entry's string form gets the !WatermarkOnly suffix, so
        // non-string entries become strings. imgList itself is left unchanged.
        if (watermark) {
            for (int i = 0; i < imgList.size(); i++) {
                list.add(imgList.get(i) + "!WatermarkOnly");
            }
        }
        ImagePreviewPop imagePreviewPop = new ImagePreviewPop(context);
        // index selects the starting page and ties that page to imgView.
        imagePreviewPop.setSrcView(imgView, index);
        if (watermark) {
            imagePreviewPop.setImageUrls(list);
        } else {
            imagePreviewPop.setImageUrls(imgList);
        }
        imagePreviewPop.isShowSaveButton(false);
        imagePreviewPop.setXPopupImageLoader(new PreviewImageLoader());
        imagePreviewPop.setSrcViewUpdateListener(callback);
        // Returning true consumes every touch event on the popup view itself.
        imagePreviewPop.setOnTouchListener((v, event) -> true);
        // asCustom hands the builder's settings to this popup. Its return value is not needed,
        // since show is called on the same object afterwards.
        new XPopup.Builder(context)
                .asCustom(imagePreviewPop);
        imagePreviewPop.show();
    }

    public void showImagePreview(Context context, ImageView imgView, String imgUrl) {
        ImagePreviewPop imagePreviewPop = new ImagePreviewPop(context);
        imagePreviewPop.setSingleSrcView(imgView, imgUrl);
        imagePreviewPop.isShowSaveButton(false);
        imagePreviewPop.setXPopupImageLoader(new PreviewImageLoader());
        imagePreviewPop.setOnTouchListener((v, event) -> true);
        new XPopup.Builder(context)
                .asCustom(imagePreviewPop);
        imagePreviewPop.show();
    }

    // 预览功能图片加载
    public class PreviewImageLoader implements XPopupImageLoader {

        @Override
        public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
            // Uses the application context rather than the popup's, and passes the model's string
            // form as the URL.
            ImageUtils.loadRoundedBitmap(Utils.getApp(), imageView, url.toString());
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            // submit().get() blocks until Glide has the file, so this must not run on the main
            // thread. Any failure returns null.
            try {
                RequestBuilder<File> future = Glide.with(context).asFile();
                future.load(uri);
                return future.submit().get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
