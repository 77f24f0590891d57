/*
 * Helpers for image URLs and Glide loading. The URL helpers append a ! processing suffix to an
 * image address, turn empty input into "" and leave video frame addresses untouched. The load
 * helpers share a placeholder and error drawable (a default head for avatars). They differ only in
 * the crop and corner treatment applied before the image reaches the ImageView.
 */
package app.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.image.transform.CornerRadiusTransform;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import com.st.publiclib.R;

public class ImageUtils {


    /*
     * 自定义裁切类型 在url后面增加 !Tailoring 加上参数 i
     */
    public static String tailorUrl(String url, int i) {
        //判断url是否为空
        if (TextUtils.isEmpty(url)) {
            // TextUtils.isEmpty treats null and "" alike, so both give an empty result.
            return "";
        }


        //判断是否是视频
        if (url.contains("?x-oss-process=video/snapshot,t_10000,m_fast,ar_auto")) {
            // Video frame URLs keep their query and get no suffix.
            return url;
        }

        //判断是否是视频
        if (url.contains("?vframe/jpg/offset/1")) {
            return url;
        }

        // Everything from the last ? and then from the last ! is cut before the suffix is added.
        // For example, "a/b.jpg!zip50?v=1" with i 3 becomes "a/b.jpg" and then
        // "a/b.jpg!Tailoring3".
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


        // Nothing is stripped first, so a URL that already has a query or ! suffix gets !zip50
        // after it; for example, "b.jpg!zip50" becomes "b.jpg!zip50!zip50".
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

        // Same stripping as tailorUrl; for example, "b.jpg?x=1" with i 80 becomes "b.jpg!zip80".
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
        // The default head drawable is shown while loading and when the load fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.public_jw_default_head).error(R.drawable.public_jw_default_head);
        // Transforms run in the order given: the center crop fills the view's box first.
        // CornerRadiusTransform then gets 88dp converted to pixels and 0.
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .transform(new CenterCrop(), new CornerRadiusTransform(ConvertUtils.dp2px(88.0F), 0))
                .into(imgView);
    }

    /**
     * 四周圆角的图片
     */
    public static void loadRoundedImage(Context context, ImageView imgView, Object url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.public_default_square_circular_bg).error(R.drawable.public_default_square_circular_bg);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .transform(new CenterCrop(), new CornerRadiusTransform(ConvertUtils.dp2px(4.0F), 0))
                .into(imgView);
    }

    // 圆角图片
    public static void loadCircleImage(Context context, ImageView imgView, Object url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.public_default_square_circular_bg).error(R.drawable.public_default_square_circular_bg);
        // CircleCrop crops to a circle first, and CornerRadiusTransform with 4dp then runs on that
        // result.
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .transform(new CircleCrop(), new CornerRadiusTransform(ConvertUtils.dp2px(4.0F), 0))
                .into(imgView);
    }

    /**
     * 四周圆角的图片
     */
    public static void loadRoundedBitmap(Context context, ImageView imgView, Object url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.public_default_square_circular_bg).error(R.drawable.public_default_square_circular_bg);
        // Loads as a Bitmap so the custom target can wrap it in a RoundedBitmapDrawable with a 4dp
        // radius. Placeholder and error drawables do not pass through setResource, so they are
        // shown unrounded.
        RequestBuilder<Bitmap> builder = Glide.with(context)
                .asBitmap();
        builder.load(url);
        builder.apply(requestOptions)
                .into(new BitmapImageViewTarget(imgView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(ConvertUtils.dp2px(4.0F));
                        imgView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 居中裁剪的图片
     */
    public static void loadCenterCropImage(Context context, ImageView imgView, Object url) {
        // Same placeholders as the others, with only a center crop and no corner treatment.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.public_default_square_circular_bg).error(R.drawable.public_default_square_circular_bg);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .transform(new CenterCrop())
                .into(imgView);
    }
}
