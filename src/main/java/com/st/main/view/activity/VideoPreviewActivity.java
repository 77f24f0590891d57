/*
 * Full-screen player for the videoUrl route extra. onCreate2 hides the status bar, attaches a
 * StandardVideoController, starts playback and loads a cover image into the controller's
 * thumbnail. The lifecycle overrides pause, resume and release the player in step with the
 * activity.
 */
package com.st.main.view.activity;

import android.os.Bundle;

import app.di2.AppComponent;
import app.login.ImageUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.st.main.databinding.MainActivityVideoPreviewBinding;
import com.st.publiclib.base.BaseActivity;

@Route(path = "/main/videoPreviewActivity")
public class VideoPreviewActivity extends BaseActivity<MainActivityVideoPreviewBinding> {

    @Autowired
    public String videoUrl;

    @Override
    public void setListener() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();

        StandardVideoController controller = new StandardVideoController(this);
        controller.a();
        binding.videoView.setVideoController(controller);
        binding.videoView.setUrl(videoUrl);
        binding.videoView.start();

        //加载封面图
        String url50 = ImageUtils.zipUrl(videoUrl, 50);
        // The cover is ImageUtils.zipUrl applied to the video URL itself with 50, loaded by Glide
        // into the controller's thumb view.
        Glide.with(this).load(url50).into(controller.getThumb());
    }

    @Override
    public MainActivityVideoPreviewBinding getPresenter() {
        return MainActivityVideoPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // The video view gets the Back press first; the activity closes only if the video view
        // does not handle it.
        if (binding.videoView == null || !binding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.videoView != null) {
            binding.videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.videoView != null) {
            binding.videoView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding.videoView != null) {
            // Releases the player so it stops holding playback resources once the screen is gone.
            binding.videoView.release();
        }
    }
}
