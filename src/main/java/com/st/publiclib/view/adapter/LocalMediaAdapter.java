/*
 * Shows the picked media followed by up to two add cells, which exist only in edit mode and only
 * for the allowed kinds. getItemCount and getItemViewType are extended past the data list, so
 * positions after the last media map to add cells. Those cells are created and bound here instead
 * of going through convert. An add cell opens the picker with the current media of its kind
 * preselected, and the hosting activity handles the result by request code. Delete buttons remove
 * the item from the data list and redraw the whole grid.
 */
package com.st.publiclib.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.login.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.st.publiclib.R;
import com.st.publiclib.enums.MediaTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked local pictures and videos. In LOCAL_EDIT mode each cell has a delete button, and
 * "add picture" / "add video" cells follow the media; they open the picker with request code 1
 * (pictures) or 2 (videos), whose result the activity puts back into the list.
 */
public class LocalMediaAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /**
     * View types for the two add cells; they must differ from every type the base adapter returns
     * for media rows.
     */
    private static final int TYPE_ADD_IMAGE = 0x701;
    private static final int TYPE_ADD_VIDEO = 0x702;
    /**
     * The picker limits: at most 9 images and 1 video.
     */
    private static final int MAX_IMAGES = 9;
    private static final int MAX_VIDEOS = 1;

    public MediaTypeEnum mediaType;
    public boolean allowImage;
    public boolean allowVideo;

    public LocalMediaAdapter(int layoutResId, List<LocalMedia> data, MediaTypeEnum mediaType, boolean allowImage, boolean allowVideo) {
        super(layoutResId, data);
        this.mediaType = mediaType;
        this.allowImage = allowImage;
        this.allowVideo = allowVideo;
    }

    /**
     * Redraws every cell, including the add cells, after the caller changes the data or the mode
     * and allow flags.
     */
    public void refreshData() {
        notifyDataSetChanged();
    }

    /** The grid uploads nothing itself (the screen's presenter does, behind its loading dialog). */
    public boolean isUploading() {
        return false;
    }

    private boolean editable() {
        return mediaType == MediaTypeEnum.LOCAL_EDIT;
    }

    /**
     * Collects the media whose video test matches the flag, so false gathers every non-video item.
     * The list is rebuilt from getData() on each call.
     */
    private List<LocalMedia> ofKind(boolean video) {
        List<LocalMedia> list = new ArrayList<>();
        for (LocalMedia media : getData()) {
            if (PictureMimeType.isHasVideo(media.getMimeType()) == video) {
                list.add(media);
            }
        }
        return list;
    }

    /**
     * The image cell always comes before the video cell. Example: LOCAL_EDIT with both flags set
     * gives [TYPE_ADD_IMAGE, TYPE_ADD_VIDEO]. Any other mode gives an empty list, so the grid
     * shows only media.
     */
    private List<Integer> addCells() {
        List<Integer> cells = new ArrayList<>();
        if (editable() && allowImage) {
            cells.add(TYPE_ADD_IMAGE);
        }
        if (editable() && allowVideo) {
            cells.add(TYPE_ADD_VIDEO);
        }
        return cells;
    }

    @Override
    public int getItemCount() {
        // Example: 3 media and both add cells give 5 positions.
        return super.getItemCount() + addCells().size();
    }

    @Override
    public int getItemViewType(int position) {
        int mediaCount = super.getItemCount();
        // With 3 media, position 3 maps to addCells().get(0) and position 4 maps to
        // addCells().get(1).
        return position < mediaCount ? super.getItemViewType(position) : addCells().get(position - mediaCount);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD_IMAGE || viewType == TYPE_ADD_VIDEO) {
            // mContext is assigned here so the string lookup in onBindViewHolder has a context
            // even if no media cell has been created yet.
            mContext = parent.getContext();
            View view = LayoutInflater.from(mContext).inflate(R.layout.public_adapter_local_media, parent, false);
            return new BaseViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // An add cell has no LocalMedia at its position in getData(), so it must not reach the
        // base binding and convert.
        int viewType = getItemViewType(position);
        if (viewType != TYPE_ADD_IMAGE && viewType != TYPE_ADD_VIDEO) {
            super.onBindViewHolder(holder, position);
            return;
        }
        boolean video = viewType == TYPE_ADD_VIDEO;
        // The add cell reuses the media layout, so the image, play and delete views are hidden and
        // only the add text is shown.
        holder.setGone(R.id.mediaIv, false);
        holder.setGone(R.id.playIv, false);
        holder.setGone(R.id.deleteIv, false);
        holder.setGone(R.id.addTv, true);
        holder.setText(R.id.addTv, mContext.getString(video ? R.string.media_add_video : R.string.media_add_image));
        holder.setOnClickListener(R.id.addTv, v -> openPicker(video));
    }

    @Override
    public void convert(BaseViewHolder helper, LocalMedia item) {
        helper.setGone(R.id.mediaIv, true);
        helper.setGone(R.id.addTv, false);
        // The play icon appears only for video mime types, and the delete button only in edit
        // mode.
        helper.setGone(R.id.playIv, PictureMimeType.isHasVideo(item.getMimeType()));
        helper.setGone(R.id.deleteIv, editable());
        // The compressed file is used when the picker produced one; otherwise the original path is
        // used.
        String path = item.getCompressPath() != null ? item.getCompressPath() : item.getPath();
        ImageUtils.loadRoundedImage(mContext, helper.getView(R.id.mediaIv), path);
        // The lambda captures the item itself, so a shift in positions since binding can't remove
        // the wrong item. The full refresh also recounts the add cells.
        helper.setOnClickListener(R.id.deleteIv, v -> {
            getData().remove(item);
            notifyDataSetChanged();
        });
    }

    /**
     * Opens the picker with the media of that kind already chosen, so its result replaces them.
     */
    private void openPicker(boolean video) {
        // mContext must be an Activity for this cast. forResult returns the picks to that activity
        // with request code 2 for videos and 1 for pictures.
        PictureSelector.create((Activity) mContext)
                .openGallery(video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .maxSelectNum(video ? MAX_VIDEOS : MAX_IMAGES)
                .selectionData(ofKind(video))
                .forResult(video ? 2 : 1);
    }
}
