/*
 * Binds comment media items into grid cells, where type 1 is an image and type 2 a video. A tapped
 * video opens a video preview page; a tapped image opens a preview popup over all of the adapter's
 * image URLs. The constructor collects those URLs in data order and notes whether any video
 * exists. When a video is present, the popup's start index and its source-view lookup both shift
 * by one, which matches lists whose video sits at position 0. Each tap first posts a statistics
 * event chosen by statsSource.
 */
package com.st.publiclib.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.login.ImagePreviewHelper;
import app.login.ImageUtils;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ConvertUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.st.publiclib.R;
import com.st.publiclib.bean.custom.NetworkMediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @asName 评论媒体
 */
public class CommentNetworkMediaAdapter extends BaseQuickAdapter<NetworkMediaBean, BaseViewHolder> {

    /**
     * Cell styling selector: 1 enlarges both the cell and the play icon, 2 enlarges only the play
     * icon. CommentListAdapter passes its grid span here.
     */
    public int displayStyle;
    /**
     * Chooses which bus tag a tap posts; values outside 0 to 3 post nothing.
     */
    public int statsSource;
    /**
     * Sent as the payload of that bus event.
     */
    public int statsPosition;
    public boolean allowDownload;

    public boolean hasVideo = false;
    /**
     * Holds image URLs only and is built once in the constructor; the popup pages through this
     * list.
     */
    public List<Object> mediaUrls = new ArrayList<>();

    public CommentNetworkMediaAdapter(int layoutResId, List<NetworkMediaBean> data, int displayStyle, int statsSource, int statsPosition, boolean allowDownload) {
        super(layoutResId, data);
        this.displayStyle = displayStyle;
        this.statsSource = statsSource;
        this.statsPosition = statsPosition;
        this.allowDownload = allowDownload;

        for (NetworkMediaBean item : data) {
            if (item.getType() == 1) {
                mediaUrls.add(item.getUrl());
            }
            if (item.getType() == 2) {
                hasVideo = true;
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, NetworkMediaBean item) {

        // Style 1 sets the whole cell to a ConvertUtils.dp2px(200) square, and styles 1 and 2 set the play icon
        // to ConvertUtils.dp2px(40). Other styles keep the layout sizes.
        if (displayStyle == 1) {
            ViewGroup.LayoutParams layoutParams = holder.getConvertView().getLayoutParams();
            layoutParams.width = ConvertUtils.dp2px(200.0F);
            layoutParams.height = ConvertUtils.dp2px(200.0F);
            holder.getConvertView().setLayoutParams(layoutParams);
        }

        if (displayStyle == 1 || displayStyle == 2) {
            ViewGroup.LayoutParams layoutParams = holder.getView(R.id.playIv).getLayoutParams();
            layoutParams.width = ConvertUtils.dp2px(40.0F);
            layoutParams.height = ConvertUtils.dp2px(40.0F);
            holder.getView(R.id.playIv).setLayoutParams(layoutParams);
        }

        // Both branches set the overlay, the icon and the listener, because recycled cells may
        // carry another item's state.
        if (item.getType() == 1) {
            holder.setGone(R.id.bgView, false);
            holder.setGone(R.id.playIv, false);
            holder.setOnClickListener(R.id.mediaIv, v -> onImageClick(holder, v));
        } else if (item.getType() == 2) {
            holder.setGone(R.id.bgView, true);
            holder.setGone(R.id.playIv, true);
            holder.setOnClickListener(R.id.mediaIv, v -> onVideoClick(item, v));
        }

        String finalUrl;
        if (item.getType() == 2) {
            finalUrl = item.getUrl();
        } else {
            // Only images pass through zipUrl; video URLs are handed to the loader unchanged.
            finalUrl = ImageUtils.zipUrl(item.getUrl(), 50);
        }
        ImageUtils.loadRoundedBitmap(mContext, holder.getView(R.id.mediaIv), finalUrl);
    }

    private void onVideoClick(NetworkMediaBean item, View v) {
        if (statsSource == 0) {
            BusUtils.post("8006", statsPosition);
        } else if (statsSource == 1) {
            BusUtils.post("8007", statsPosition);
        } else if (statsSource == 2) {
            BusUtils.post("8008", statsPosition);
        } else if (statsSource == 3) {
            BusUtils.post("8009", statsPosition);
        }

        ARouter.getInstance().build("/main/videoPreviewActivity")
                .withString("url", item.getUrl())
                .navigation();
    }

    private void onImageClick(BaseViewHolder holder, View v) {

        if (statsSource == 0) {
            BusUtils.post("8006", statsPosition);
        } else if (statsSource == 1) {
            BusUtils.post("8007", statsPosition);
        } else if (statsSource == 2) {
            BusUtils.post("8008", statsPosition);
        } else if (statsSource == 3) {
            BusUtils.post("8009", statsPosition);
        }
        // The parent RecyclerView is captured now so the popup callback can find sibling cells
        // later.
        RecyclerView parentView = (RecyclerView) holder.itemView.getParent();
        ImagePreviewHelper.getInstance().showImagePreviewList(mContext, allowDownload, holder.getView(R.id.mediaIv), mediaUrls,
                hasVideo ? holder.getAdapterPosition() - 1 : holder.getAdapterPosition(), (popupView, position) -> {
                    bindViewerImage(parentView, popupView, position);
                });
    }

    private void bindViewerImage(RecyclerView parentView, ImageViewerPopupView popupView, int position) {
        try {
            // Reverses the shift: popup index 1 maps back to child 2. getChildAt counts only
            // attached children, so a cell that is not attached yields null. The resulting
            // exception is swallowed without calling updateSrcView.
            View childAt = parentView.getChildAt(hasVideo ? position + 1 : position);
            ImageView imageView = childAt.findViewById(R.id.mediaIv);
            popupView.updateSrcView(imageView);
        } catch (Exception e) {
        }

    }
}
