/*
 * Asks the server for the value stored under the key ANDROID_VERSION2_CONTROLLER through
 * selectValueByKey and passes the resulting HomeAppVersionBean to the view's showAppVersion.
 * Failures go to errorConsumer with ErrorType.JINGMO rather than the DIALOG type the address
 * presenters use.
 */
package app.presenter;

import android.annotation.SuppressLint;

import app.di.ApiService;
import app.mvp.BasePresenter;
import app.ui.view.AppVersionView;

import com.st.publiclib.bean.response.home.HomeAppVersionBean;

import java.util.HashMap;

public class AppVersionPresenter extends BasePresenter<AppVersionView> {

    public ApiService apiService;

    public AppVersionPresenter() {
    }

    @SuppressLint("CheckResult")
    public void checkAppVersion() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parmKey", "ANDROID_VERSION2_CONTROLLER");//安卓更新版本号
        apiService.selectValueByKey(map)
                .compose(responseTransformer())
                .subscribe(this::handleAppVersion, errorConsumer(ErrorType.JINGMO));
    }

    private void handleAppVersion(HomeAppVersionBean bean) throws Exception {
        getView().showAppVersion(bean);
    }
}
