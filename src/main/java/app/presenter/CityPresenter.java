/*
 * Loads open-province groups for a city screen and fills the shared UserCache with the open-city
 * list. loadCityInfo passes its result to the view only under JINGMO. loadCityList writes straight
 * into UserCache and skips the request once a list is cached.
 */
package app.presenter;

import app.di.ApiService;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.ui.view.CityView;

import com.st.publiclib.bean.response.main.CityInfoBean;

import java.util.HashMap;

public class CityPresenter extends BasePresenter<CityView> {
    public ApiService api;

    /**
     * With any errorType other than JINGMO, a successful result is dropped without touching the
     * view.
     */
    private void onCityInfo(ErrorType errorType, CityInfoBean cityInfoBean) throws Exception {
        if (errorType == ErrorType.JINGMO) {
            getView().showCityInfo(cityInfoBean);
        }
    }

    public void loadCityInfo(ErrorType errorType) {
        this.api.getOpenProvinceGroup().compose(responseTransformer()).subscribe(cityInfoBean -> onCityInfo(errorType, cityInfoBean), errorConsumer(errorType));
    }

    /** Caches the open-city list, which a tapped place is checked against, when nothing has yet. */
    public void loadCityList(ErrorType errorType) {
        if (UserCache.getInstance().getCityInfo() != null) return;
        HashMap<String, Object> map = new HashMap<>();
        // Only page 1 is ever requested, so these up to 500 entries are the whole list that gets
        // cached.
        map.put("c_page", 1);
        map.put("page_size", 500);
        map.put("query_isopen", 1);
        api.selectAreas(map).compose(responseTransformer()).subscribe(UserCache.getInstance()::setCityInfo, errorConsumer(errorType));
    }
}
