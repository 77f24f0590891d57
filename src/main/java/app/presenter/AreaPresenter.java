/*
 * Feeds the ServiceAddressView with two independent lookups: the list of open areas and the
 * member's current service address. Both send a query map through the injected apiService, unwrap
 * the response with responseTransformer and report failures through errorConsumer with
 * ErrorType.DIALOG.
 */
package app.presenter;

import android.annotation.SuppressLint;

import app.di.ApiService;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.ui.view.ServiceAddressView;

import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.common.CommonCityInfoBean;
import com.st.publiclib.bean.response.home.HomeServiceAddressBean;

import java.util.HashMap;

public class AreaPresenter extends BasePresenter<ServiceAddressView> {

    public AreaPresenter() {
    }

    public ApiService apiService;

    /**
     * 查询所有城市列表
     */
    @SuppressLint("CheckResult")
    public void loadCityList() {
        // Requests a single page, c_page 1 with page_size 500, filtered by query_isopen 1; no
        // further pages are fetched.
        HashMap<String, Object> map = new HashMap<>();
        map.put("c_page", 1);
        map.put("page_size", 500);
        map.put("query_isopen", 1);
        apiService.selectAreas(map).compose(responseTransformer())
                .subscribe(this::handleCityList, errorConsumer(ErrorType.DIALOG));
    }

    /**
     * 查询我的地址以及定位位置
     */
    @SuppressLint("CheckResult")
    public void loadServiceAddress() {
        HashMap<String, Object> map = new HashMap<>();
        // A cached ServiceAddressBean narrows the query by its city code. With nothing cached, the
        // map stays empty and the request has no query parameters.
        ServiceAddressBean bean = UserCache.getInstance().getServiceAddress();
        if (UserCache.getInstance().getServiceAddress() != null) {
            map.put("query_cityid", bean.getCityCode());
        }
        apiService.queryIndexCurrentMemberAddress(map)
                .compose(responseTransformer())
                .subscribe(this::handleServiceAddress, errorConsumer(ErrorType.DIALOG));
    }

    private void handleCityList(CommonCityInfoBean bean) throws Exception {
        getView().showCommonCity(bean);
    }

    private void handleServiceAddress(HomeServiceAddressBean bean) throws Exception {
        getView().showServiceAddress(bean);
    }
}
