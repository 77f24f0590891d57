/*
 * Fetches the recommended direct products for a city and shows them through showRecommendList,
 * with failures routed through DIALOG. It sends the same query as
 * CategoryPresenter.loadHotProducts; only the view method and the error type differ.
 */
package app.presenter;

import app.di.ApiService;
import app.mvp.BasePresenter;
import app.ui.view.RecommendView;

import com.st.publiclib.bean.response.home.RecommendInfoBean;

import java.util.HashMap;

public class RecommendPresenter extends BasePresenter<RecommendView> {
    public ApiService api;

    private void onRecommend(RecommendInfoBean recommendInfoBean) throws Exception {
        getView().showRecommendList(recommendInfoBean);
    }

    public void loadRecommend(String cityId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("city_id", cityId);
        hashMap.put("query_type", 6);
        hashMap.put("query_ad_type", 4);
        this.api.pageQueryDirectProduct(hashMap).compose(responseTransformer()).subscribe(recommendInfoBean -> onRecommend(recommendInfoBean), errorConsumer(ErrorType.DIALOG));
    }
}
