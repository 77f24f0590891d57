/*
 * Launch screen that holds back SDK start-up until privacy consent is given, then routes to the
 * main page. onCreate2 first drops a duplicate launcher start, then tells the map SDK that the
 * privacy notice is shown. It then either relies on the stored consent flags or shows
 * PrivacyDialog. Both accepting paths call initSdks on BaseApplication before init, whose call
 * chain ends in openMainPage.
 */
package com.st.main.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.di.DaggerActivityComponent;
import app.presenter.PlaceholderPresenter;
import app.ui.privacy.PrivacyDialog;
import app.di2.AppComponent;
import app.mvp.BaseView;
import app.prefs.AppPrefs;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.MapsInitializer;
import com.st.main.databinding.MainActivitySplashBinding;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.base.BaseApplication;

import javax.inject.Inject;

/**
 * 闪屏页
 */
@Route(path = "/main/splashActivity")
public class SplashActivity extends BaseActivity<MainActivitySplashBinding> implements BaseView {


    @Inject
    public PlaceholderPresenter presenter;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().appModule(appComponent).build().injectSplashActivity(this);
        presenter.attachView(this, this);
    }

    @Override
    public MainActivitySplashBinding getPresenter() {
        return MainActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
    }


    @Override
    public void onCreate2(Bundle savedInstanceState) {

        // When the app task already exists and this start came from the launcher icon (MAIN action
        // with LAUNCHER category), the screen closes instead of opening a second splash over the
        // running task.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        MapsInitializer.updatePrivacyShow(this, true, true);

        // Both the old and the new consent flag must be set; a user who agreed only under the old
        // flag sees the dialog again.
        if (AppPrefs.getInstance().isAgreePrivacy() && AppPrefs.getInstance().isNewAgreePrivacy()) {
            MapsInitializer.updatePrivacyAgree(SplashActivity.this, true);
            //同意隐私政策后初始化 SDK
            ((BaseApplication) getApplication()).initSdks();
            init();
        } else {
            PrivacyDialog privacyDialog = new PrivacyDialog(context);
            privacyDialog.setOnLeftClickListener(view -> onPrivacyRejected(privacyDialog, view));
            privacyDialog.setOnRightClickListener(view -> onPrivacyAgreed(privacyDialog, view));
            privacyDialog.show();
        }
    }

    /**
     * Saves both flags so the next launch skips the dialog, then starts the SDKs and navigates;
     * the map SDK is told of consent last.
     */
    private void onPrivacyAgreed(PrivacyDialog privacyDialog, View privacyDialogRightView) {
        privacyDialog.dismiss();
        AppPrefs.getInstance().setAgreePrivacy(true);
        AppPrefs.getInstance().setNewAgreePrivacy(true);
        //同意隐私政策后初始化 SDK
        ((BaseApplication) getApplication()).initSdks();
        init();
        MapsInitializer.updatePrivacyAgree(SplashActivity.this, true);
    }

    /**
     * Declining reports refusal to the map SDK and closes without starting any SDKs.
     */
    private void onPrivacyRejected(PrivacyDialog privacyDialog, View privacyDialogLeftView) {
        privacyDialog.dismiss();
        MapsInitializer.updatePrivacyAgree(SplashActivity.this, false);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void init() {
        startMainFlow();
    }

    public void startMainFlow() {
        goToMainPage();

    }

    public final void goToMainPage() {
        openMainPage();

    }

    /**
     * 进入主页
     */
    public void openMainPage() {
        // The activity finishes after navigating, so Back from the main page does not return here.
        ARouter.getInstance().build("/main/mainActivity").navigation();
        finish();
    }
}
