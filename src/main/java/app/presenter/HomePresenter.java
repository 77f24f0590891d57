/*
 * Backs the home screen. Each public request method builds a parameter map, calls one ApiService
 * endpoint, runs the result through responseTransformer and passes it to a private handler. Each
 * handler forwards the bean to exactly one HomeView method. The requests do not depend on each
 * other and share only the api field and the attached view. api must be injected through
 * HomePresenterInjector before any call. Most errors use ErrorType.DIALOG; requestTuinaCatalog
 * uses JINGMO and requestRecommend uses PAGE.
 */
package app.presenter;

import com.blankj.utilcode.util.GsonUtils;
import app.di.ApiService;
import app.mvp.BasePresenter;
import app.ui.view.HomeView;

import com.st.publiclib.bean.response.common.CommonCityInfoBean;
import com.st.publiclib.bean.response.common.HomeObjectBean;
import com.st.publiclib.bean.response.home.HomeAppVersionBean;
import com.st.publiclib.bean.response.home.HomeCouponBean;
import com.st.publiclib.bean.response.home.HomeUnreadCountBean;
import com.st.publiclib.bean.response.home.RecommendInfoBean;
import com.st.publiclib.bean.response.home.TypeTabBean;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

// 主页的 Presenter。 继承自 BasePresenter
public class HomePresenter extends BasePresenter<HomeView> {

    // 接口服务层，由注入类赋值
    public ApiService api;

    /**
     * The empty map is serialized to the JSON body "{}" and posted to batchReceiveCoupons. The
     * resulting HomeObjectBean goes to showHomeObjectList.
     */
    public void requestHomeObject(){
        HashMap<String,Object> map = new HashMap<>();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(map));
        api.batchReceiveCoupons(body).compose(responseTransformer())
                .subscribe(this::handleHomeObject, errorConsumer(ErrorType.DIALOG));
    }

    private void handleHomeObject(HomeObjectBean result) throws Exception {
        getView().showHomeObjectList(result);
    }

    /**
     * The id is printed to standard output, then sent with an "android:" prefix. For example, the
     * id "abc123" is sent as "android:abc123".
     */
    public void uploadDevicePushId(String devicePushId){
        System.out.println("devicePushId==>>" + devicePushId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("devicePushId", "android:" + devicePushId);
        api.updateMemberDevicePushId(map).compose(responseTransformer())
                .subscribe(this::handleDevicePush, errorConsumer(ErrorType.DIALOG));
    }

    /**
     * The response to the push-id update is shown through showHomeObject, which is a different
     * view method from showHomeObjectList.
     */
    private void handleDevicePush(HomeObjectBean result) throws Exception{
        getView().showHomeObject(result);
    }

    /**
     * Looks up the parameter key SPECIAL_CATLOG_TUINA through selectValueByKey. The response is
     * read as a HomeAppVersionBean and shown through showAppVersion, and errors use JINGMO.
     */
    public void requestTuinaCatalog(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("parmKey", "SPECIAL_CATLOG_TUINA");
        api.selectValueByKey(map).compose(responseTransformer())
                .subscribe(this::handleAppVersion, errorConsumer(ErrorType.JINGMO));
    }

    private void handleAppVersion(HomeAppVersionBean result) throws Exception {
        getView().showAppVersion(result);
    }

    /**
     * Requests the first page of up to 500 areas with query_isopen set to 1. These are the same
     * parameters that SelectCityPresenter.loadCityList sends to selectAreas.
     */
    public void requestCityList(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("c_page", 1);
        map.put("page_size", 500);
        map.put("query_isopen", 1);
        api.selectAreas(map).compose(responseTransformer())
                .subscribe(this::handleCityInfo, errorConsumer(ErrorType.DIALOG));
    }

    private void handleCityInfo(CommonCityInfoBean result) throws Exception{
        getView().showCommonCity(result);
    }

    /**
     * Sends an empty parameter map; the resulting coupon list goes to showCoupons.
     */
    public void requestCoupon(){
        HashMap<String, Object> map = new HashMap<>();
        api.getMemberUnclaimedCouponList(map).compose(responseTransformer())
                .subscribe(this::handleCoupon, errorConsumer(ErrorType.DIALOG));
    }

    private void handleCoupon(HomeCouponBean result) throws Exception {
        getView().showCoupons(result);
    }

    /**
     * cityId is passed through as given, and query_type 6 and query_ad_type 4 are fixed. Failures
     * are reported with ErrorType.PAGE instead of a dialog.
     */
    public void requestRecommend(String cityId){
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("city_id", cityId);
        map2.put("query_type", 6);
        map2.put("query_ad_type", 4);
        api.pageQueryDirectProduct(map2).compose(responseTransformer())
                .subscribe(this::handleRecommend, errorConsumer(ErrorType.PAGE));
    }

    private void handleRecommend(RecommendInfoBean result) throws Exception {
        getView().showRecommend(result);
    }

    /**
     * Looks up the parameter key NEW_INDEX_ANDROID_CONTROL through selectIndexValueByKey and shows
     * the result as type tabs.
     */
    public void requestTypeTab(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("parmKey", "NEW_INDEX_ANDROID_CONTROL");
        api.selectIndexValueByKey(map).compose(responseTransformer())
                .subscribe(this::handleTypeTab, errorConsumer(ErrorType.DIALOG));
    }

    private void handleTypeTab(TypeTabBean result) throws Exception {
        getView().showTypeTabs(result);
    }

    /**
     * Sends an empty parameter map; the total unread count goes to showUnreadCount.
     */
    public void requestUnreadCount(){
        HashMap<String, Object> map = new HashMap<>();
        api.queryAllUnreadMessageCount(map).compose(responseTransformer())
                .subscribe(this::handleUnreadCount, errorConsumer(ErrorType.DIALOG));
    }

    private void handleUnreadCount(HomeUnreadCountBean result) throws Exception {
        getView().showUnreadCount(result);
    }
}
