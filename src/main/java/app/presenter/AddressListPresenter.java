/*
 * Loads and deletes the user's saved addresses and hands each returned list to the
 * AddressListView. Each call builds a JSON RequestBody and sends it through the injected
 * apiService. compose(responseTransformer()) gives the subscriber the unwrapped ArrayList, as the
 * handler parameter types show, and failures go to errorConsumer with ErrorType.DIALOG.
 */
package app.presenter;

import android.annotation.SuppressLint;

import app.di.ApiService;
import app.mvp.BasePresenter;
import app.ui.view.AddressListView;

import com.blankj.utilcode.util.GsonUtils;

import com.st.publiclib.bean.response.main.MyAddressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddressListPresenter extends BasePresenter<AddressListView> {

    /**
     * Set by AddressListPresenterInjector after construction; both request methods dereference it.
     */
    public ApiService apiService;

    public AddressListPresenter() {
    }

    @SuppressLint("CheckResult")
    public void deleteAddress(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String pushCode = GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), pushCode);
        apiService.deleteAddress(body).compose(responseTransformer())
                .subscribe(this::handleDeleteResult, errorConsumer(ErrorType.DIALOG));
    }

    @SuppressLint("CheckResult")
    public void loadAddressList() {
        HashMap<String, Object> map = new HashMap<>();
        // An empty map serializes to {}, so the list request carries an empty JSON object.
        String pushCode = GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), pushCode);
        apiService.getMyAddressList(body).compose(responseTransformer())
                .subscribe(this::handleAddressList, errorConsumer(ErrorType.DIALOG));
    }

    /**
     * The list returned after a delete goes to showAddresses, whereas a plain load goes to
     * showSortedAddresses.
     */
    private void handleDeleteResult(ArrayList<MyAddressBean> data) throws Exception {
        getView().showAddresses(data);
    }

    private void handleAddressList(ArrayList<MyAddressBean> data) throws Exception {
        getView().showSortedAddresses(data);
    }
}
