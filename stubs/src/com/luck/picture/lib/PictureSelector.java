// Stand-in for PictureSelector (io.github.lucksiege:pictureselector): the picker's result travels in the result
// Intent; there is no picker screen here: forResult asks the system for content, a test builds the result with putIntentResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String EXTRA_RESULT = "extra_result_media";

    private final Activity activity;
    private int mimeType;
    private int maxSelectNum = 1;
    private List<LocalMedia> selection = new ArrayList<>();

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** The media already chosen; the result replaces them. */
    public PictureSelector selectionData(List<LocalMedia> selection) {
        this.selection = selection;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1)
                .putExtra(EXTRA_RESULT, new ArrayList<>(selection));
        activity.startActivityForResult(intent, requestCode);
    }

    public static Intent putIntentResult(List<LocalMedia> selection) {
        return new Intent().putExtra(EXTRA_RESULT, new ArrayList<>(selection));
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(EXTRA_RESULT);
        return list instanceof List ? (List<LocalMedia>) list : new ArrayList<>();
    }
}
