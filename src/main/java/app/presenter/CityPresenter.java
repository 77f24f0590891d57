package app.presenter;

import app.di.ApiService;
import app.mvp.BasePresenter;
import app.ui.view.CityView;

import com.st.publiclib.bean.response.main.CityInfoBean;

public class CityPresenter extends BasePresenter<CityView> {
    public ApiService api;

    /**
     * Only a JINGMO load reaches the view. Results for any other type are dropped, but their
     * errors still go through errorConsumer.
     */
    private void onCityInfo(ErrorType errorType, CityInfoBean cityInfoBean) throws Exception {
        if (errorType == ErrorType.JINGMO) {
            getView().showCityInfo(cityInfoBean);
        }
    }

    public void loadCityInfo(ErrorType errorType) {
        this.api.getOpenProvinceGroup().compose(responseTransformer()).subscribe(cityInfoBean -> onCityInfo(errorType, cityInfoBean), errorConsumer(errorType));
    }
}
