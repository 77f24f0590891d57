/*
 * Lists the user's service addresses and lets the user pick, edit, add or delete them. onCreate2
 * binds ServiceAddressAdapter to the addressList field and asks AddressListPresenter to load the
 * addresses. The presenter answers through showAddresses or showSortedAddresses, which write the
 * list into the UserCache user info and refill the same list the adapter holds. onResume re-reads
 * the cache, so whatever UserCache holds when the user comes back is what gets shown. The type
 * extra decides whether tapping a row hands the address back over BusUtils or opens the editor
 * route.
 */
package com.st.main.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.BusUtils;
import app.di.DaggerActivityComponent;
import app.presenter.AddressListPresenter;
import app.ui.view.AddressListView;
import app.di2.AppComponent;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import com.app.common.widget.dialog.ConfirmDialog;
import com.app.ui.widget.dialog.loading.LoadingDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.st.main.R;
import com.st.main.databinding.MainActivityServiceAddressBinding;
import com.st.main.view.adapter.ServiceAddressAdapter;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.response.main.MyAddressBean;
import com.st.publiclib.bean.response.main.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 服务地址
 */
@Route(path = "/main/serviceAddress")
public class ServiceAddressActivity extends BaseActivity<MainActivityServiceAddressBinding> implements AddressListView{


    /**
     * Injected in setupActivityComponent; it must be attached before requestAddressList or
     * deleteAddress is called.
     */
    @Inject
    public AddressListPresenter presenter;


    public ServiceAddressAdapter adapter;

    /**
     * onItemClick handles only 1 and 2; with any other value a row tap does nothing.
     */
    @Autowired
    public int type; //1选择地址 2地址管理
    /**
     * Never read here; it is passed unchanged as the addAction extra on every navigation to the
     * editor.
     */
    @Autowired
    public int addAction;
    /**
     * The adapter keeps this exact instance, so updates clear and refill it in place; assigning a
     * new list would leave the adapter showing the old rows.
     */
    public List<MyAddressBean> addressList = new ArrayList<>();

    @Override
    public void setListener() {
        // The title bar's right button opens the editor in add mode (type 1).
        titleBar.getRightCtv().setOnClickListener(this::onAddClick);


        // adapter is dereferenced here, so onCreate2 must already have built it before listeners
        // are set.
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        //长按删除
        adapter.setOnItemLongClickListener(this::showDeleteDialog);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().appModule(appComponent).build().injectServiceAddressActivity(this);
        // Attach only after injection, since presenter is null until the inject call runs.
        presenter.attachView(this, this);
    }

    @Override
    public MainActivityServiceAddressBinding getPresenter() {
        return MainActivityServiceAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {

        adapter = new ServiceAddressAdapter(R.layout.main_adapter_service_address,addressList);


        View emptyAddressView = View.inflate(this, R.layout.public_adapter_empty, null);
        TextView dataTv=emptyAddressView.findViewById(R.id.dataTv);

        dataTv.setText(StringUtils.getString( R.string.main_text_66));

        // The empty view is shown whenever addressList has no rows, for example before the first
        // load answers.
        adapter.setEmptyView(emptyAddressView);

        binding.recyclerView.setAdapter(adapter);

        //加载地址列表
        requestAddressList(BasePresenter.ErrorType.PAGE);
    }

    /**
     * In selection mode (type 1) the tapped address is posted on BusUtils tag 1008 and the screen
     * closes. In management mode (type 2) the editor opens with the bean and type 2, the same as
     * tapping the edit icon.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (type == 1) {
            BusUtils.post("1008", addressList.get(position));
            finish();
        } else if (type == 2) {
            ARouter.getInstance().build("/main/addAndModifyServiceAddressActivity")
                    .withSerializable("myAddressBean", addressList.get(position))
                    .withInt("type", 2)
                    .withInt("addAction", addAction)
                    .navigation();
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();

        if (id == R.id.editIv) {
            ARouter.getInstance().build("/main/addAndModifyServiceAddressActivity")
                    .withSerializable("myAddressBean", addressList.get(position))
                    .withInt("type", 2)
                    .withInt("addAction", addAction)
                    .navigation();
        }
    }

    private void onAddClick(View view) {
        ARouter.getInstance().build("/main/addAndModifyServiceAddressActivity")
                .withInt("type", 1)
                .withInt("addAction", addAction)
                .navigation();
    }

    /**
     * Copies the cached user's address list into addressList and redraws. It runs on every resume
     * and after each load, so the screen always shows what the cache holds.
     */
    public void showCachedAddresses() {
        UserInfoBean userInfo = UserCache.getInstance().getUserInfo();
        ArrayList<MyAddressBean> addressList = userInfo.getAddressList();
        this.addressList.clear();
        this.addressList.addAll(addressList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSortedAddresses(ArrayList<MyAddressBean> addressList) {

        // Stores the presenter's ordered list in the cache first, then shows it directly without
        // going through showCachedAddresses.
        UserInfoBean userInfo = UserCache.getInstance().getUserInfo();
        userInfo.setAddressList(addressList);
        UserCache.getInstance().setUserInfo(userInfo);
        this.addressList.clear();
        this.addressList.addAll(addressList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAddresses(ArrayList<MyAddressBean> addressList) {
        // Dismisses loadingDialog, which onDeleteConfirmed shows while a delete runs, then caches
        // the fresh list and redraws from the cache.
        loadingDialog.dismiss();

        UserInfoBean userInfo = UserCache.getInstance().getUserInfo();
        userInfo.setAddressList(addressList);
        UserCache.getInstance().setUserInfo(userInfo);
        showCachedAddresses();
    }

    /**
     * Long-press handler: asks for confirmation and returns true, so the long press is consumed
     * and no item click follows.
     */
    private boolean showDeleteDialog(BaseQuickAdapter adapter, View view, int position) {

        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(StringUtils.getString( R.string.public_wxts));
        confirmDialog.setContent(StringUtils.getString( R.string.main_text_84));
        confirmDialog.setOnRightClickListener(confirmDialogRightView -> onDeleteConfirmed(confirmDialog, position, confirmDialogRightView));
        confirmDialog.show();

        return true;
    }

    private void onDeleteConfirmed(ConfirmDialog confirmDialog, int position, View confirmDialogRightView) {
        confirmDialog.dismiss();
        //删除服务地址
        LoadingDialog.TypeDialogBuilder builder = new LoadingDialog.TypeDialogBuilder(context);
        builder.setType(1);
        (loadingDialog = builder.create()).show();
        // position was captured when the dialog opened; the id is read from addressList at that
        // index only now, at confirm time.
        presenter.deleteAddress(addressList.get(position).getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the cache each time the screen comes back to the front, so the list matches
        // whatever UserCache holds at that moment.
        showCachedAddresses();
    }


    /**
     * Starts a presenter load; results arrive through showAddresses or showSortedAddresses.
     */
    public final void requestAddressList(BasePresenter.ErrorType errorType) {
        presenter.loadAddressList();
    }
}
