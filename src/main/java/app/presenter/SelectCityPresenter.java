/*
 * Loads the list of open cities. The caller's ErrorType chooses both how errors are reported and
 * which view method receives the result. The api field must be injected through
 * SelectCityPresenterInjector before loadCityList is called.
 */
package app.presenter;

import app.di.ApiService;
import app.mvp.BasePresenter;
import app.ui.view.CityPickerView;

import com.st.publiclib.bean.response.common.CommonCityInfoBean;

import java.util.HashMap;

// 选择城市的 Presenter。 继承自 BasePresenter
public class SelectCityPresenter extends BasePresenter<CityPickerView> {

    // 接口服务层，由注入类赋值
    public ApiService api;

    /**
     * Requests the first page of up to 500 areas with query_isopen set to 1. For example,
     * loadCityList(PAGE) shows the result through showCityOptions, while loadCityList(DIALOG)
     * reports errors as a dialog but shows nothing on success.
     */
    public void loadCityList(ErrorType errorType){
        HashMap<String, Object> map = new HashMap<>();
        map.put("c_page", 1);
        map.put("page_size", 500);
        map.put("query_isopen", 1);
        api.selectAreas(map).compose(responseTransformer())
                .subscribe(result -> {
                    dispatchCityResult(errorType, result);
                }, errorConsumer(errorType));
    }

    /**
     * Only PAGE and JINGMO map to a view method. Any other ErrorType drops the result.
     */
    private void dispatchCityResult(ErrorType errorType, CommonCityInfoBean result) throws Exception {
        if (errorType == ErrorType.PAGE) {
            getView().showCityOptions(result);
        } else if (errorType == ErrorType.JINGMO) {
            getView().showCityList(result);
        }
    }
}
