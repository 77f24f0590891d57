/*
 * Saves or deletes one address for the AddressView by posting JSON through the injected
 * apiService. compose(responseTransformer()) hands the handlers the unwrapped ArrayList of
 * MyAddressBean, and errors go to errorConsumer with ErrorType.DIALOG.
 */
package app.presenter;

import android.annotation.SuppressLint;

import app.di.ApiService;
import app.mvp.BasePresenter;
import app.ui.view.AddressView;

import com.blankj.utilcode.util.GsonUtils;

import com.st.publiclib.bean.response.main.MyAddressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddressPresenter extends BasePresenter<AddressView> {


    /**
     * Assigned by AddressPresenterInjector and null until then.
     */
    public ApiService apiService;

    public AddressPresenter() {
    }

    @SuppressLint("CheckResult")
    public void saveAddress(HashMap<String, Object> map) {
        // The caller's map is serialized as it is, so its keys and values form the whole request;
        // nothing is added or checked here.
        String pushCode = GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), pushCode);
        apiService.createOrUpdateUserAddress(body).compose(responseTransformer())
                .subscribe(this::handleAddressSaved, errorConsumer(ErrorType.DIALOG));
    }

    @SuppressLint("CheckResult")
    public void deleteAddress(long id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        String pushCode = GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), pushCode);
        apiService.deleteAddress(body).compose(responseTransformer())
                .subscribe(this::handleAddressDeleted, errorConsumer(ErrorType.DIALOG));
    }


    /**
     * A save result reaches showMoreAddresses, and a delete result reaches showAddresses.
     */
    private void handleAddressSaved(ArrayList<MyAddressBean> beans) throws Exception {
        getView().showMoreAddresses(beans);
    }

    private void handleAddressDeleted(ArrayList<MyAddressBean> beans) throws Exception {
        getView().showAddresses(beans);
    }
}
