/*
 * Two loads fill a category screen. loadCategories asks for the tab list under a fixed parameter
 * key and hands it to showTypeTab. loadHotProducts asks for a city's direct products and hands
 * them to showRecommend. Each request passes through responseTransformer before subscribe, and its
 * failures go to errorConsumer with the type the caller picked, or PAGE.
 */
package app.presenter;

import app.di.ApiService;
import app.mvp.BasePresenter;
import app.ui.view.TypeTabView;

import com.st.publiclib.bean.response.home.RecommendInfoBean;
import com.st.publiclib.bean.response.home.TypeTabBean;

import java.util.HashMap;

public class CategoryPresenter extends BasePresenter<TypeTabView> {
    public ApiService api;

    private void onRecommendInfo(RecommendInfoBean recommendInfoBean) throws Exception {
        getView().showRecommend(recommendInfoBean);
    }

    private void onTypeTabs(TypeTabBean typeTabBean) throws Exception {
        getView().showTypeTab(typeTabBean);
    }
    /**
     * The caller's errorType only decides how a failure is handled. A successful tab list always
     * goes to showTypeTab.
     */
    public void loadCategories(ErrorType errorType) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("parmKey", "CATLOG_HOT_PRODUCT_LIST");

        api.selectTypeTab(paramMap)
                .compose(responseTransformer())
                .subscribe(typeTabBean -> onTypeTabs(typeTabBean), errorConsumer(errorType));
    }

    public void loadHotProducts(String cityId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("city_id", cityId);
        hashMap.put("query_type", 6);
        hashMap.put("query_ad_type", 4);
        this.api.pageQueryDirectProduct(hashMap).compose(responseTransformer()).subscribe(recommendInfoBean -> onRecommendInfo(recommendInfoBean), errorConsumer(ErrorType.PAGE));
    }
}
