package app.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.image.transform.CornerRadiusTransform;
import c.f.a.a.j_2;
import c.g.a.b_2;

import com.st.publiclib.R;

public class ImageUtils {


    /*
     * 自定义裁切类型 在url后面增加 !Tailoring 加上参数 i
     */
    public static String tailorUrl(String url, int i) {
        //判断url是否为空
        if (TextUtils.isEmpty(url)) {
            return "";
        }


        //判断是否是视频
        if (url.contains("?x-oss-process=video/snapshot,t_10000,m_fast,ar_auto")) {
            return url;
        }

        //判断是否是视频
        if (url.contains("?vframe/jpg/offset/1")) {
            return url;
        }

        String url1;
        //先判断url 中有没有？
        if (url.indexOf("?") != -1) {
            //如果?存在 则截取前面的键前面的值
            url1 = url.substring(0, url.lastIndexOf('?'));
        } else {
            url1 = url;
        }

        //判断url中有没有叹号 如果有

        if (url1.indexOf("!") != -1) {

            //返回url中的!前面的字符串
            url1 = url1.substring(0, url1.lastIndexOf('!'));
        }
        return url1 + "!Tailoring" + i;
    }


    /*
     * 自定义图片压缩 在url后面增加 !zip50
     */

    public static String zip50Url(String url) {

        if (TextUtils.isEmpty(url)) {
            return "";
        }


        return url + "!zip50";
    }


    /*
     * 自定义图片压缩 在url后面增加 !zip 加上参数 i
     */

    public static String zipUrl(String url, int i) {

        if (TextUtils.isEmpty(url)) {
            return "";
        }

        //判断是否是视频
        if (url.contains("?x-oss-process=video/snapshot,t_10000,m_fast,ar_auto")) {
            return url;
        }

        //判断是否是视频
        if (url.contains("?vframe/jpg/offset/1")) {
            return url;
        }

        String url1;
        //先判断url 中有没有？
        if (url.indexOf("?") != -1) {
            //如果?存在 则截取前面的键前面的值
            url1 = url.substring(0, url.lastIndexOf('?'));
        } else {
            url1 = url;
        }

        //判断url中有没有叹号 如果有

        if (url1.indexOf("!") != -1) {

            //返回url中的!前面的字符串
            url1 = url1.substring(0, url1.lastIndexOf('!'));
        }


        return url1 + "!zip" + i;
    }


    /**
     * 圆形头像加载
     *
     * @param context  上下文
     */

    public static void loadHeadImage(Context context, ImageView imgView, String imageUrl) {
        c.g.a.q.h_2 requestOptions = new c.g.a.q.h_2();
        requestOptions.T(R.drawable.public_jw_default_head).i(R.drawable.public_jw_default_head);
        b_2.t(context)
                .v(imageUrl)
                .a(requestOptions)
                .i0(new c.g.a.m.r.d.i_2(), new CornerRadiusTransform(j_2.e(88.0F), 0))
                .w0(imgView);
    }

    /**
     * 四周圆角的图片
     */
    public static void loadRoundedImage(Context context, ImageView imgView, Object url) {
        c.g.a.q.h_2 requestOptions = new c.g.a.q.h_2();
        requestOptions.T(R.drawable.public_default_square_circular_bg).i(R.drawable.public_default_square_circular_bg);
        b_2.t(context)
                .u(url)
                .a(requestOptions)
                .i0(new c.g.a.m.r.d.i_2(), new CornerRadiusTransform(j_2.e(4.0F), 0))
                .w0(imgView);
    }

    // 圆角图片
    public static void loadCircleImage(Context context, ImageView imgView, Object url) {
        c.g.a.q.h_2 requestOptions = new c.g.a.q.h_2();
        requestOptions.T(R.drawable.public_default_square_circular_bg).i(R.drawable.public_default_square_circular_bg);
        b_2.t(context)
                .u(url)
                .a(requestOptions)
                .i0(new c.g.a.m.r.d.q(), new CornerRadiusTransform(j_2.e(4.0F), 0))
                .w0(imgView);
    }

    /**
     * 四周圆角的图片
     */
    public static void loadRoundedBitmap(Context context, ImageView imgView, Object url) {
        c.g.a.q.h_2 requestOptions = new c.g.a.q.h_2();
        requestOptions.T(R.drawable.public_default_square_circular_bg).i(R.drawable.public_default_square_circular_bg);
        c.g.a.h_2<Bitmap> builder = b_2.t(context)
                .j();
        builder.B0(url);
        builder.a(requestOptions)
                .t0(new c.g.a.q.l.b_2(imgView) {
                    @Override
                    public void o(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(j_2.e(4.0F));
                        imgView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 居中裁剪的图片
     */
    public static void loadCenterCropImage(Context context, ImageView imgView, Object url) {
        c.g.a.q.h_2 requestOptions = new c.g.a.q.h_2();
        requestOptions.T(R.drawable.public_default_square_circular_bg).i(R.drawable.public_default_square_circular_bg);
        b_2.t(context)
                .u(url)
                .a(requestOptions)
                .e0(new c.g.a.m.r.d.i_2())
                .w0(imgView);
    }
}
