/*
 * Runs the add/edit service-address screen. setupActivityComponent injects the presenter and
 * attaches this view, onCreate2 chooses add or edit mode and prefills the form, and setListener
 * wires the three clicks. The location comes either from the edited address or from the map
 * picker, whose result arrives on bus tag 9008 and replaces all five location fields together.
 * Save and delete both show a loading dialog, call the presenter, and end in storeAndFinish when
 * the presenter returns the new address list.
 */
package com.st.main.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.common.widget.dialog.ConfirmDialog;
import com.app.ui.widget.dialog.loading.LoadingDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.st.main.R;
import com.st.main.databinding.MainActivityAddAndModifyServiceAddressBinding;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.common.ServiceH5AddressBean;
import com.st.publiclib.bean.response.main.MyAddressBean;
import com.st.publiclib.bean.response.main.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import app.di.DaggerActivityComponent;
import app.di2.AppComponent;
import app.prefs.UserCache;
import app.presenter.AddressPresenter;
import app.ui.view.AddressView;

/**
 * 新增/编辑服务地址: contact, phone, a location picked on the map and a house number. Saving or
 * deleting stores the returned address list in the user cache and closes the screen.
 */
@Route(path = "/main/addAndModifyServiceAddressActivity")
public class AddAndModifyServiceAddressActivity extends BaseActivity<MainActivityAddAndModifyServiceAddressBinding> implements AddressView {

    @Inject
    public AddressPresenter presenter;

    @Autowired
    public int type; //1新增 2编辑
    @Autowired
    public int addAction;
    @Autowired
    public MyAddressBean myAddressBean; //编辑时的地址

    // The picked location; hotelAddress stays empty until one is picked.
    public double latitude;
    public double longitude;
    public String hotelAddress;
    public String cityName;
    public String cityCode;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger must fill presenter before attachView runs; otherwise the next line hits a null
        // presenter.
        DaggerActivityComponent.builder().setAppModule(appComponent).build().injectAddAndModifyServiceAddressActivity(this);
        presenter.attachView(this, this);
    }

    @Override
    public MainActivityAddAndModifyServiceAddressBinding getPresenter() {
        // Returns a new binding inflated from this activity's LayoutInflater with no parent.
        return MainActivityAddAndModifyServiceAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // Edit mode needs both type 2 and an address. Type 2 without myAddressBean falls back to
        // the add title with the delete button hidden.
        boolean editing = type == 2 && myAddressBean != null;
        titleBar.setTitle(getString(editing ? R.string.address_edit_title_edit : R.string.address_edit_title_add));
        binding.deleteTv.setVisibility(editing ? View.VISIBLE : View.GONE);
        if (editing) {
            binding.contactEt.setText(myAddressBean.getContactPerson());
            binding.phoneEt.setText(myAddressBean.getMobilePhone());
            binding.houseNumberEt.setText(myAddressBean.getAddressDesc());
            // Copies the address's location into the fields, so saving without picking again keeps
            // it.
            showLocation(myAddressBean);
        }
    }

    @Override
    public void setListener() {
        binding.addressTv.setOnClickListener(this::onAddressClick);
        binding.saveTv.setOnClickListener(this::onSaveClick);
        binding.deleteTv.setOnClickListener(this::onDeleteClick);
    }

    /**
     * Takes a ServiceAddressBean, so both the edited MyAddressBean and the picker's result fit.
     */
    private void showLocation(ServiceAddressBean bean) {
        latitude = bean.getLatitude();
        longitude = bean.getLongitude();
        hotelAddress = bean.getHotelAddress();
        cityName = bean.getCityName();
        cityCode = bean.getCityCode();
        binding.addressTv.setText(hotelAddress);
    }

    /**
     * Opens the map picker, centred on the current location when one is set.
     */
    private void onAddressClick(View view) {
        Postcard postcard = ARouter.getInstance().build("/main/confirmServiceAddressActivity");
        // Without a location, the picker opens with no myAddressBean extra; with one, cityCode is
        // passed as the H5 bean's cityId.
        if (!TextUtils.isEmpty(hotelAddress)) {
            ServiceH5AddressBean current = new ServiceH5AddressBean();
            current.setLat(latitude);
            current.setLng(longitude);
            current.setAddressDesc(hotelAddress);
            current.setCityName(cityName);
            current.setCityId(cityCode);
            postcard.withSerializable("myAddressBean", current);
        }
        postcard.navigation();
    }

    /**
     * The map picker's answer.
     */
    @BusUtils.Bus(tag = "9008")
    public void onLocationPicked(ServiceAddressBean bean) {
        showLocation(bean);
    }

    private void onSaveClick(View view) {
        String contact = binding.contactEt.getText().toString().trim();
        String phone = binding.phoneEt.getText().toString().trim();
        // Checks run contact, then phone, then location; the first failure shows its toast and
        // stops, so only one message appears per tap.
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.showShort(R.string.address_edit_contact_hint);
            return;
        }
        // matches needs the whole trimmed text to be 1 followed by ten digits: 10000000000 passes,
        // while the ten-digit 1000000000, or any value with spaces inside, fails.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.showShort(R.string.address_edit_phone_error);
            return;
        }
        if (TextUtils.isEmpty(hotelAddress)) {
            ToastUtils.showShort(R.string.address_edit_address_hint);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The id is sent only in edit mode; an add request carries no id.
        if (type == 2 && myAddressBean != null) {
            map.put("id", myAddressBean.getId());
        }
        map.put("contactPerson", contact);
        map.put("mobilePhone", phone);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("hotelAddress", hotelAddress);
        map.put("cityName", cityName);
        map.put("cityCode", cityCode);
        // The house number is optional and may be sent as an empty string.
        map.put("addressDesc", binding.houseNumberEt.getText().toString().trim());
        showLoading();
        presenter.saveAddress(map);
    }

    private void onDeleteClick(View view) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(getString(R.string.public_wxts));
        confirmDialog.setContent(getString(R.string.main_text_84));
        confirmDialog.setOnRightClickListener(v -> {
            confirmDialog.dismiss();
            showLoading();
            // The delete button is visible only in edit mode, where myAddressBean is non-null.
            presenter.deleteAddress(myAddressBean.getId());
        });
        confirmDialog.show();
    }

    private void showLoading() {
        // Each call builds a new dialog into loadingDialog; storeAndFinish dismisses whichever one
        // is current.
        loadingDialog = new LoadingDialog.TypeDialogBuilder(context).setType(1).build();
        loadingDialog.show();
    }

    /**
     * The address list after a save.
     */
    @Override
    public void showMoreAddresses(ArrayList<MyAddressBean> list) {
        storeAndFinish(list);
    }

    /**
     * The address list after a delete.
     */
    @Override
    public void showAddresses(ArrayList<MyAddressBean> list) {
        storeAndFinish(list);
    }

    private void storeAndFinish(ArrayList<MyAddressBean> list) {
        // The dialog may already be gone, so it is dismissed only while still showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        UserInfoBean userInfo = UserCache.getInstance().getUserInfo();
        // With no cached user the list is not stored, but the screen still closes.
        if (userInfo != null) {
            userInfo.setAddressList(list);
            UserCache.getInstance().setUserInfo(userInfo);
        }
        finish();
    }
}
