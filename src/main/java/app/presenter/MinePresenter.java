/*
 * Drives the MineView with three requests: member info, a product list for a city, and a parameter
 * lookup for the service phone. Each unwraps its BaseResponse with responseTransformer. loadAds
 * and loadServicePhone report errors with ErrorType.JINGMO, while loadMineInfo uses the caller's
 * ErrorType.
 */
package app.presenter;

import android.annotation.SuppressLint;

import app.di.ApiService;
import app.mvp.BasePresenter;
import app.ui.view.MineView;

import com.st.publiclib.bean.response.home.HomeAppVersionBean;
import com.st.publiclib.bean.response.mine.MineInfoBean;
import com.st.publiclib.bean.response.mine.MineMoreChoseBean;

import java.util.HashMap;

public class MinePresenter extends BasePresenter<MineView> {

    public MinePresenter() {
    }

    public ApiService apiService;

    /**
     * type both chooses the error handling and routes success. PAGE calls showMineInfoRefresh,
     * JINGMO calls showMineInfo, and any other value, such as DIALOG, drops the loaded bean.
     */
    @SuppressLint("CheckResult")
    public void loadMineInfo(ErrorType type) {
        HashMap<String, Object> param = new HashMap<>();
        apiService.queryCurrentMemberInfo(param)//个人中心
                .compose(responseTransformer())
                .subscribe(mineInfoBean -> handleMineInfo(type, mineInfoBean), errorConsumer(type));
    }

    @SuppressLint("CheckResult")
    public void loadAds(String cityId) {
        HashMap<String, Object> params = new HashMap<>();
        // A null cityId makes Retrofit reject the query map, because it does not accept null
        // values.
        params.put("city_id", cityId);
        params.put("query_type", 1);
        params.put("query_ad_type", 4);
        apiService.pageQueryDirectProductMore(params)
                .compose(responseTransformer())
                .subscribe(this::handleMoreChose, errorConsumer(ErrorType.JINGMO));
    }


    /**
     * 客服
     */
    @SuppressLint("CheckResult")
    public void loadServicePhone() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("parmKey", "JW_KEFU_PHONE");
        apiService.selectValueByKey(param)
                .compose(responseTransformer())
                .subscribe(this::handleServicePhone, errorConsumer(ErrorType.JINGMO));
    }

    /**
     * The service phone value arrives as the HomeAppVersionBean that selectValueByKey declares and
     * is passed to showAppVersion.
     */
    private void handleServicePhone(HomeAppVersionBean bean) throws Exception {
        getView().showAppVersion(bean);
    }

    private void handleMoreChose(MineMoreChoseBean bean) throws Exception {
        getView().showMoreChoices(bean);
    }

    private void handleMineInfo(ErrorType type, MineInfoBean bean) throws Exception {
        if (type == ErrorType.PAGE) {
            getView().showMineInfoRefresh(bean);
        } else if (type == ErrorType.JINGMO) {
            //公用方法，静默
            getView().showMineInfo(bean);
        }
    }
}
