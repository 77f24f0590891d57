package app.login;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import c.f.a.a.m0;
import c.g.a.b_2;

import com.st.publiclib.view.popup.ImagePreviewPop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览帮助类
 */
public class ImagePreviewHelper {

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
    public void showImagePreviewList(Context context, boolean watermark, ImageView imgView, List<Object> imgList, int index, c.r.b.e.g_2 callback) {
        List<Object> list = new ArrayList<>();
        list.clear();
        if (watermark) {
            for (int i = 0; i < imgList.size(); i++) {
                list.add(imgList.get(i) + "!WatermarkOnly");
            }
        }
        ImagePreviewPop imagePreviewPop = new ImagePreviewPop(context);
        imagePreviewPop.T0(imgView, index);
        if (watermark) {
            imagePreviewPop.R0(list);
        } else {
            imagePreviewPop.R0(imgList);
        }
        imagePreviewPop.P0(false);
        imagePreviewPop.V0(new PreviewImageLoader());
        imagePreviewPop.U0(callback);
        imagePreviewPop.setOnTouchListener((v, event) -> true);
        new c.r.b.a_2.a_3(context)
                .c(imagePreviewPop);
        imagePreviewPop.G0();
    }

    public void showImagePreview(Context context, ImageView imgView, String imgUrl) {
        ImagePreviewPop imagePreviewPop = new ImagePreviewPop(context);
        imagePreviewPop.S0(imgView, imgUrl);
        imagePreviewPop.P0(false);
        imagePreviewPop.V0(new PreviewImageLoader());
        imagePreviewPop.setOnTouchListener((v, event) -> true);
        new c.r.b.a_2.a_3(context)
                .c(imagePreviewPop);
        imagePreviewPop.G0();
    }

    // 预览功能图片加载
    public class PreviewImageLoader implements c.r.b.e.i_2 {

        @Override
        public void a(int position, @NonNull Object url, @NonNull ImageView imageView) {
            ImageUtils.loadRoundedBitmap(m0.a(), imageView, url.toString());
        }

        @Override
        public File b(@NonNull Context context, @NonNull Object uri) {
            try {
                c.g.a.h_2<File> future = b_2.t(context).p();
                future.B0(uri);
                return future.F0().get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
