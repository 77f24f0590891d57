/*
 * Builds one comment's media strip: a video thumbnail, two image thumbnails and a "+N" badge when
 * there are more images. setDataList inflates a fresh layout, sorts the media list into image URLs
 * and one video URL, loads the thumbnails and swaps the new view in. Taps open a video preview
 * route or an image viewer that pages through every image URL. Because the binding and its
 * listeners only exist after setDataList, it must run before any tap or before bindClickListeners
 * is called.
 */
package com.st.publiclib.widget.frameLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import app.login.ImagePreviewHelper;
import app.login.ImageUtils;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.st.publiclib.R;
import com.st.publiclib.bean.custom.NetworkMediaBean;
import com.st.publiclib.databinding.PublicViewCommentVideoImgBinding;

import java.util.ArrayList;
import java.util.List;

public class CommentVideoImgView extends FrameLayout {
    public Context context;
    /**
     * Holds only type-1 URLs in list order and is cleared on each setDataList; the whole list goes
     * to the viewer, so it can page past the two shown thumbnails.
     */
    public List<Object> imageUrls = new ArrayList<>();
    public PublicViewCommentVideoImgBinding binding;
    /**
     * When several type-2 entries arrive the last one wins; setDataList does not reset it, so a
     * list with no video keeps the previous call's value.
     */
    public String videoUrl;

    public CommentVideoImgView(Context context) {
        super(context);
        this.context = context;

    }

    public CommentVideoImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    /**
     * Needs a non-null binding; setDataList calls it after every inflate because each freshly
     * inflated view starts with no listeners.
     */
    public void bindClickListeners() {
        binding.ivVideo.setOnClickListener(this::openVideoPreview);

        binding.ivFirstImage.setOnClickListener(this::openFirstImageViewer);

        binding.ivSecondImage.setOnClickListener(this::openSecondImageViewer);
    }

    private void openVideoPreview(View view) {
        ARouter.getInstance().build("/main/videoPreviewActivity")
                .withString("url", videoUrl)
                .navigation();
    }

    /**
     * Starts the viewer at index 0, anchored on the first thumbnail; the callback lets the viewer
     * re-anchor as the user pages.
     */
    private void openFirstImageViewer(View view) {
        ImagePreviewHelper.getInstance().showImagePreviewList(
                context,
                false,
                binding.ivFirstImage,
                imageUrls,
                0,
                this::bindFirstImageViewer
        );
    }

    private void openSecondImageViewer(View view) {
        ImagePreviewHelper.getInstance().showImagePreviewList(
                context,
                false,
                binding.ivSecondImage,
                imageUrls,
                1,
                this::bindSecondImageViewer
        );
    }

    /**
     * Only two thumbnails exist, so index 0 anchors on the first and every other index on the
     * second; paging to index 4 of 5 closes onto the second thumbnail. bindSecondImageViewer
     * applies the same mapping.
     */
    private void bindFirstImageViewer(ImageViewerPopupView popupView, int position) {
        if (position == 0) {
            popupView.updateSrcView(binding.ivFirstImage);
        } else if (position == 1) {
            popupView.updateSrcView(binding.ivSecondImage);
        } else {
            popupView.updateSrcView(binding.ivSecondImage);
        }
    }

    private void bindSecondImageViewer(ImageViewerPopupView popupView, int position) {
        if (position == 0) {
            popupView.updateSrcView(binding.ivFirstImage);
        } else if (position == 1) {
            popupView.updateSrcView(binding.ivSecondImage);
        } else {
            popupView.updateSrcView(binding.ivSecondImage);
        }
    }

    public void setDataList(List<NetworkMediaBean> list) {
        imageUrls.clear();
        // Inflated with no parent and attached only at the end by addView, after the binding,
        // listeners and thumbnails are set up.
        View networkVideoImgView = View.inflate(context, R.layout.public_view_comment_video_img, null);
        binding = PublicViewCommentVideoImgBinding.bind(networkVideoImgView);
        bindClickListeners();

        // Type 1 is an image and type 2 a video; entries of any other type are ignored.
        for (NetworkMediaBean urlBean : list) {
            // 图片
            if (urlBean.getType() == 1) {
                imageUrls.add(urlBean.getUrl());
            }
            // 视频
            if (urlBean.getType() == 2) {
                videoUrl = urlBean.getUrl();
            }
        }

        ImageUtils.loadRoundedBitmap(context, binding.ivVideo, videoUrl);

        // 只显示两个item
        ImageUtils.loadRoundedBitmap(context, binding.ivFirstImage, imageUrls.get(0));
        ImageUtils.loadRoundedBitmap(context, binding.ivSecondImage, imageUrls.get(1));
        // The badge counts the images beyond the two thumbnails: with 5 images it reads "+3"; with
        // 2 or fewer it is hidden.
        if (imageUrls.size() > 2) {
            binding.tvMoreCount.setVisibility(VISIBLE);
            binding.tvMoreCount.setText("+" + (imageUrls.size() - 2));
        } else {
            binding.tvMoreCount.setVisibility(GONE);
        }
        // A recycled row binds again: the previous comment's media view goes.
        removeAllViews();
        addView(networkVideoImgView);
    }
}
