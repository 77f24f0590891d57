/*
 * Form for asking that a disabled account be unsealed: a typed reason plus optional pictures and
 * videos held in selectedMedia and shown by the LocalMediaAdapter. Submitting checks the reason
 * and the upload state, shows a loading dialog, then sends the form at once or first uploads the
 * media through the injected ImageUploadPresenter. showUploadPics matches the upload results to
 * the media and joins their names into picture and video strings for submitApply.
 * showUploadResult, on success, posts bus event 3021 and closes the screen. setupActivityComponent
 * must inject the presenter before it is attached to this view.
 */
package com.st.main.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BusUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import app.di2.AppComponent;
import app.login.PermissionUtils2;
import com.st.main.R;
import com.st.main.databinding.MainActivityApplyUnsealBinding;
import app.di.DaggerActivityComponent;
import app.ui.view.UploadView;
import app.presenter.ImageUploadPresenter;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.response.common.UploadPicBean;
import com.st.publiclib.enums.MediaTypeEnum;
import com.st.publiclib.view.adapter.LocalMediaAdapter;
import com.app.ui.widget.dialog.loading.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 申请解封页面
 */
@Route(path = "/main/applyUnsealActivity")
public class ApplyUnsealActivity extends BaseActivity<MainActivityApplyUnsealBinding> implements UploadView {


    @Autowired
    public String userId;
    /**
     * Created in onCreate2 from selectedMedia, the list that onActivityResult rewrites before
     * calling refreshData.
     */
    public LocalMediaAdapter mediaAdapter;
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    @Inject
    public ImageUploadPresenter presenter;


    private void onCallPhoneClick(View view) {
        // The second inner array holds the label shown for the permission. The call is placed only
        // once permission is granted; denial or a move to settings does nothing here.
        PermissionUtils2.requestPermissions(this, new String[][]{{Manifest.permission.CALL_PHONE}, {"拨打电话"}}, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onGranted() {
                PhoneUtils.call(StringUtils.getString(R.string.public_service_number));
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onGoToSettings() {
            }
        }, true);
    }

    private void onSubmitClick(View view) {
        // Trimming first means a reason made only of spaces counts as empty.
        if (TextUtils.isEmpty(binding.reasonEt.getText().toString().trim())) {
            ToastUtils.showShort("请输入申请理由");
            return;
        }
        if (mediaAdapter.isUploading()) {
            ToastUtils.showShort("正在上传,请完成后再试");
            return;
        }
        // The dialog is stored in the inherited loadingDialog field so that the upload and result
        // callbacks can dismiss it later.
        LoadingDialog.TypeDialogBuilder builder = new LoadingDialog.TypeDialogBuilder(context);
        builder.setType(1);
        loadingDialog = builder.create();
        loadingDialog.show();
        //开始上传
        List<LocalMedia> pics = mediaAdapter.getData();
        // With no media, submitApply gets null for both names, so neither banners nor videoUrl is
        // sent. Otherwise submission waits until showUploadPics runs.
        if (pics.size() == 0)
            submitApply(null, null);
        else
            presenter.uploadImages(pics);
    }

    /**
     * 申请提交成功后提示并关闭页面
     */
    @Override
    public void showUploadResult(String result) {
        loadingDialog.dismiss();
        ToastUtils.showShort("申请成功");
        BusUtils.post("3021");
        finish();
    }

    /**
     * 上传完成后拼接文件名并提交申请
     */
    @Override
    public void showUploadPics(List<UploadPicBean> pics) {
        // Results are matched to media by index, so pics must follow the adapter's order and be no
        // longer than its data.
        List<LocalMedia> medias = mediaAdapter.getData();
        // A null or empty result list closes the dialog and returns without submitting.
        if (pics == null || pics.size() <= 0) {
            loadingDialog.dismiss();
            return;
        }
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer stringBuffer2 = new StringBuffer();
        for (int i = 0; i < pics.size(); i++) {
            // Only results with status 1000 are used. With three images a, b and c all at 1000,
            // the picture string becomes a,b,c, because every image but the last gets a comma.
            // Each video name is appended as is.
            if (pics.get(i).getStatus() == 1000)
                if (i == pics.size() - 1) {
                    if (PictureMimeType.isHasImage(medias.get(i).getMimeType())) {
                        stringBuffer.append(pics.get(i).getName());
                    } else if (PictureMimeType.isHasVideo(medias.get(i).getMimeType())) {
                        stringBuffer2.append(pics.get(i).getName());
                    }
                } else {
                    if (PictureMimeType.isHasImage(medias.get(i).getMimeType()))
                        stringBuffer.append(pics.get(i).getName()).append(",");
                    else if (PictureMimeType.isHasVideo(medias.get(i).getMimeType())) {
                        stringBuffer2.append(pics.get(i).getName());
                    }
                }
        }
        // An empty string reaches submitApply when no item qualified, and that key is then left
        // out of the request.
        submitApply(stringBuffer.toString(), stringBuffer2.toString());
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // onSubmitClick and showUploadPics use mediaAdapter, so it must be created here before any
        // click can happen.
        mediaAdapter = new LocalMediaAdapter(com.st.publiclib.R.layout.public_adapter_local_media, selectedMedia, MediaTypeEnum.LOCAL_EDIT, true, true);
        binding.mediaRecyclerView.setAdapter(mediaAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Both kinds are collected before the switch because clear() empties the list they
            // come from.
            List<LocalMedia> localImageMedias = new ArrayList<>();
            List<LocalMedia> localVideoMedias = new ArrayList<>();


            for (LocalMedia m : selectedMedia) {//取出本地所有图片
                if (PictureMimeType.isHasImage(m.getMimeType())) {
                    localImageMedias.add(m);
                }
            }
            for (LocalMedia m : selectedMedia) {//取出本地所有视频
                if (PictureMimeType.isHasVideo(m.getMimeType())) {
                    localVideoMedias.add(m);
                }
            }
            // Request code 1 returns pictures and 2 returns videos. Each replaces only its own
            // kind and keeps the other. For example, with two videos and one picture chosen, a new
            // pick of three pictures leaves the two videos followed by the three new pictures.
            switch (requestCode) {
                case 1: {//图片
                    selectedMedia.clear();
                    selectedMedia.addAll(localVideoMedias);
                    selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
                    mediaAdapter.refreshData();
                    break;
                }
                case 2: {//视频
                    selectedMedia.clear();
                    selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
                    selectedMedia.addAll(localImageMedias);
                    mediaAdapter.refreshData();
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void setListener() {
        titleBar.getRightCtv().setOnClickListener(this::onCallPhoneClick);
        binding.submitBtn.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter field is set only by this injection, so it must run before attachView and
        // before any submit.
        DaggerActivityComponent.builder().appComponent(appComponent).build().injectApplyUnsealActivity(this);
        presenter.attachView(this, this);

    }

    @Override
    public MainActivityApplyUnsealBinding getPresenter() {
        return MainActivityApplyUnsealBinding.inflate(getLayoutInflater());
    }


    /**
     * userId and the trimmed reason are always sent. banners and videoUrl are added only when StringUtils.isEmpty
     * rejects their value.
     */
    public final void submitApply(String picNames, String videoNames) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("reason", binding.reasonEt.getText().toString().trim());
        if (!StringUtils.isEmpty(picNames))
            map.put("banners", picNames);//图片
        if (!StringUtils.isEmpty(videoNames))
            map.put("videoUrl", videoNames);//视频
        // The outcome comes back through the UploadView callbacks, not through a return value.
        presenter.submitData(map);
    }

}
