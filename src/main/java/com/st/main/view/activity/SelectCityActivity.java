/*
 * Lets the user pick a service city from a hot-city header, an alphabetically indexed list of open
 * cities, a live text search or the device's current AMap location. The presenter loads city data,
 * which arrives in showCityOptions or showCityList; updateCityData then refills hotAreas,
 * openAreas and indexSourceList in place, and the adapters, item decoration and index bar all hold
 * those same list instances. Every pick path builds a ServiceAddressBean and hands it to
 * selectCity, which checks it against the cached open areas, posts a bus event chosen by type and
 * closes the screen. The presenter must be injected and attached in setupActivityComponent before
 * loadCityList runs.
 */
package com.st.main.view.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.di.DaggerActivityComponent;
import app.presenter.SelectCityPresenter;
import app.ui.view.CityPickerView;
import app.di2.AppComponent;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.login.LocationUtils;
import app.login.PermissionUtils2;
import com.app.common.widget.dialog.ConfirmDialog;
import com.app.base.index.bean.BaseIndexBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.st.main.R;
import com.st.main.bean.HotAreaIndexBean;
import com.st.main.bean.OpenAreaIndexBean;
import com.st.main.databinding.MainActivitySelectCityBinding;
import com.st.main.view.adapter.HotAreaAdapter;
import com.st.main.view.adapter.OpenAreaAdapter;
import com.st.main.view.adapter.SearchAreaAdapter;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.common.CommonCityInfoBean;
import com.st.publiclib.bean.response.common.ServiceCityInfoBean;
import com.st.publiclib.widget.bar.SuspensionDecoration;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The screen is reached through this route path; type is filled from the route extra "type" and
 * decides which event selectCity posts.
 */
@Route(path = "/main/selectCityActivity")
public class SelectCityActivity extends BaseActivity<MainActivitySelectCityBinding> implements CityPickerView, PageLoadFrameLayout.PageLoadListener {
    /**
     * Injected and attached in setupActivityComponent; loadCityList and onRetry send requests
     * through it.
     */
    @Inject
    public SelectCityPresenter presenter;

    //定位
    public AMapLocationClient locationClient = null;
    /**
     * Replaced with a fresh option object on every startLocating call.
     */
    public AMapLocationClientOption locationOption = null;

    /**
     * Last result given to the listener, kept even when its error code marks a failure;
     * onConfirmClick reads its latitude and longitude.
     */
    public AMapLocation currentLocation;
    /**
     * 入口类型
     */
    @Autowired
    public int type;

    /**
     * The decoration and index bar get the same indexSourceList object that updateCityData later
     * clears and refills, so they pick up new data without being created again.
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // The component (with its ApiModule) is already built by setupActivityComponent.

        openAreaAdapter = new OpenAreaAdapter(R.layout.main_adapter_open_area, openAreas);
        // The adapter holds openAreas by reference, so updateCityData only has to call
        // notifyDataSetChanged after refilling it.
        binding.cityRv.setAdapter(openAreaAdapter);

        /** 添加热门城市头部 */
        View headerView = View.inflate(context, R.layout.main_header_hot_city, null);
        RecyclerView hotAreaRv = headerView.findViewById(R.id.hotAreaRv);
        hotAreaAdapter = new HotAreaAdapter(R.layout.main_adapter_hot_area, hotAreas);
        hotAreaRv.setAdapter(hotAreaAdapter);

        openAreaAdapter.addHeaderView(headerView);
        SuspensionDecoration mDecoration = new SuspensionDecoration(this, indexSourceList);
        mDecoration.setTitleHeight(SizeUtils.dp2px(40.0f));
        mDecoration.setTitleBgColor(Color.WHITE);
        mDecoration.setTitleFontSize(SizeUtils.dp2px(13.0f));
        mDecoration.setTitleFontColor(ColorUtils.getColor(R.color.ui_c_333333));
        binding.cityRv.addItemDecoration(mDecoration);

        binding.indexBar.setPressedShowView(binding.indexHint);
        binding.indexBar.setNeedRealIndex(true);
        binding.indexBar.setHintEnabled(true);
        // The cast requires cityRv to already have a LinearLayoutManager; any other manager type
        // throws ClassCastException here.
        binding.indexBar.setLayoutManager((LinearLayoutManager) binding.cityRv.getLayoutManager());
        binding.indexBar.setSourceDatas(indexSourceList);
        binding.indexBar.invalidate();

        loadFrameLayout.attach(binding.pageContent, this);
        // PAGE makes loadCityList cover the page with the loading view until showCityOptions swaps
        // in the content.
        loadCityList(BasePresenter.ErrorType.PAGE);
        startLocating();
        // Locating has already been started above; the dialog only offers to open the GPS
        // settings, and its left button just uses the dialog's default handling.
        if (!LocationUtils.isGpsEnabled()) {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setTitle(StringUtils.getString(R.string.public_wxts));
            dialog.setLeftText(StringUtils.getString(R.string.public_text_10));
            dialog.setRightText(StringUtils.getString(R.string.public_text_11));
            dialog.setOnRightClickListener((view) -> {
                dialog.dismiss();
                LocationUtils.openGpsSettings();

            });
            dialog.show();
        }

    }

    /**
     * Only the PAGE error type shows the full-page loading view; other types let the presenter
     * reload without covering what is shown.
     */
    public final void loadCityList(BasePresenter.ErrorType errorType) {
        if (errorType == BasePresenter.ErrorType.PAGE) {
            loadFrameLayout.showLoading();
        }
        presenter.loadCityList(errorType);
    }

    /**
     * Any previous client is destroyed before a new one is built, so repeated calls from relocate
     * or from a failed-location tap never leave two clients running. An exception here is printed
     * and swallowed, leaving the location text unchanged.
     */
    public final void startLocating() {
        try {
            if (locationClient != null) {
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(locationListener);
            //设置高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each callback records the result, writes the city or a failure text into locationCityTv, and
     * stops the client, so each startLocating call yields one result.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                currentLocation = amapLocation;
                // Error code 0 means a successful fix; the city text shown here later becomes both
                // the city name and hotel address in onConfirmClick.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功，显示所在城市
                    binding.locationCityTv.setText(amapLocation.getCity());
                } else {
                    //定位失败
                    binding.locationCityTv.setText(StringUtils.getString(R.string.public_location_fail));
                }
            }
            //得到定位信息就停止定位
            locationClient.stopLocation();
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection comes before attachView so presenter is non-null when attached; attaching lets
        // presenter results reach showCityList and showCityOptions.
        DaggerActivityComponent.builder()
                .setAppModule(appComponent).build().injectSelectCityActivity(this);
        presenter.attachView(this, this);
    }

    @Override
    public MainActivitySelectCityBinding getPresenter() {
        return MainActivitySelectCityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
        binding.back.setOnClickListener((v) -> {
            onBackClick(v);
        });
        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query keeps each open area whose city name contains the text or
                // whose pinyin starts with it, ignoring case; for example "Bei" is lowered to
                // "bei" and matches pinyin "beijing".
                if (s.length() > 0) {
                    final ArrayList<OpenAreaIndexBean> pinyinMatchDatas = new ArrayList<>();
                    binding.searchRv.setVisibility(View.VISIBLE);
                    for (OpenAreaIndexBean cityListBean : openAreas) {
                        if (cityListBean.getCity().contains(s) || cityListBean.getBaseIndexPinyin().toLowerCase().startsWith(s.toString().toLowerCase())) {
                            pinyinMatchDatas.add(cityListBean);
                        }
                    }
                    // A new adapter is built on every text change; the inflated empty view shows
                    // when no city matches.
                    BaseQuickAdapter areaAdapter = new SearchAreaAdapter(R.layout.main_adapter_search_area, pinyinMatchDatas);
                    binding.searchRv.setAdapter(areaAdapter);
                    areaAdapter.setEmptyView(View.inflate(context, R.layout.public_adapter_empty, null));

                    // The listener captures this change's pinyinMatchDatas, so a clicked position
                    // maps into the filtered list, not into openAreas.
                    areaAdapter.setOnItemClickListener((adapter, view, position) -> {
                        ServiceAddressBean addressBean = new ServiceAddressBean();
                        addressBean.setCityName(pinyinMatchDatas.get(position).getFullCity());
                        addressBean.setLongitude(pinyinMatchDatas.get(position).getCityLongitude());
                        addressBean.setLatitude(pinyinMatchDatas.get(position).getCityLatitude());
                        addressBean.setHotelAddress(pinyinMatchDatas.get(position).getCity());
                        selectCity(addressBean);
                    });
                } else {
                    // Clearing the query only hides the results; the indexed list underneath is
                    // left as it was.
                    binding.searchRv.setVisibility(View.GONE);
                }
            }
        });
        binding.relocate.setOnClickListener(v -> {
            onLocationClick(v);
        });
        binding.locationCityTv.setOnClickListener((btnView) -> {
            onConfirmClick(btnView);
        });
        hotAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            onHotAreaItemClick(adapter, view, position);
        });
        openAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            onOpenAreaItemClick(adapter, view, position);
        });
    }

    /**
     * 热门城市点击
     */
    private void onHotAreaItemClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceAddressBean addressBean = new ServiceAddressBean();
        addressBean.setCityName(hotAreas.get(position).getAreaName());
        // center is read as "longitude,latitude": index 0 is longitude and index 1 latitude, e.g.
        // "116.4,39.9" gives latitude 39.9. A center without a comma makes index 1 throw
        // ArrayIndexOutOfBoundsException.
        addressBean.setLatitude(Double.parseDouble(hotAreas.get(position).getCenter().split(",")[1]));
        addressBean.setLongitude(Double.parseDouble(hotAreas.get(position).getCenter().split(",")[0]));
        addressBean.setHotelAddress(hotAreas.get(position).getAreaName());
        selectCity(addressBean);
    }

    /**
     * 开通城市列表点击
     */
    private void onOpenAreaItemClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceAddressBean addressBean = new ServiceAddressBean();
        // The click position is used directly as an index into openAreas, which updateCityData
        // keeps in sorted order.
        addressBean.setCityName(openAreas.get(position).getCity());
        addressBean.setLatitude(openAreas.get(position).getCityLatitude());
        addressBean.setLongitude(openAreas.get(position).getCityLongitude());
        addressBean.setHotelAddress(openAreas.get(position).getCity());
        selectCity(addressBean);
    }

    /**
     * The location text decides the outcome: the failure text restarts locating, the in-progress
     * text or a missing fix does nothing, and any other text is used as the picked city with the
     * fix's coordinates.
     */
    private void onConfirmClick(View btnView) {
        /** 单独判断定位失败*/
        if (binding.locationCityTv.getText().equals(StringUtils.getString(R.string.public_location_fail))) {
            binding.locationCityTv.setText(StringUtils.getString(R.string.public_in_location));
            startLocating();
            return;
        }
        if (binding.locationCityTv.getText().equals(StringUtils.getString(R.string.public_in_location))
                || currentLocation == null) {
            return;
        }
        ServiceAddressBean addressBean = new ServiceAddressBean();
        addressBean.setCityName(binding.locationCityTv.getText().toString());
        addressBean.setLatitude(currentLocation.getLatitude());
        addressBean.setLongitude(currentLocation.getLongitude());
        addressBean.setHotelAddress(binding.locationCityTv.getText().toString());
        selectCity(addressBean);
    }

    /**
     * The GPS check comes first; with GPS on, the fine-location permission is requested and, once
     * granted, locating restarts unless the text already shows it is in progress, which avoids
     * restarting a running request.
     */
    private void onLocationClick(View v) {
        if (LocationUtils.isGpsEnabled()) {
            PermissionUtils2.requestPermissions(this,
                    new String[][]{{Manifest.permission.ACCESS_FINE_LOCATION}, {"\u4f4d\u7f6e\u4fe1\u606f"}},
                    new PermissionUtils2.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (!binding.locationCityTv.getText().equals(StringUtils.getString(R.string.public_in_location))) {
                                binding.locationCityTv.setText(StringUtils.getString(R.string.public_in_location));
                                startLocating();
                            }
                        }

                        @Override
                        public void onDenied() {

                        }

                        @Override
                        public void onGoToSettings() {

                        }
                    }
                    , true);
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setTitle(StringUtils.getString(R.string.public_wxts));
            dialog.setLeftText(StringUtils.getString(R.string.public_text_10));
            dialog.setRightText(StringUtils.getString(R.string.public_text_11));
            dialog.setOnRightClickListener((view) -> {
                dialog.dismiss();
                LocationUtils.openGpsSettings();

            });
            dialog.show();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void showCityList(CommonCityInfoBean bean) {
        // Caches the city data then refreshes the lists, like showCityOptions but without touching
        // the loading view.
        UserCache.getInstance().setCityInfo(bean);
        updateCityData(bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定位客户端。
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    //热门城市
    public HotAreaAdapter hotAreaAdapter;
    /**
     * Filled by updateCityData from the response's hot areas; the header adapter reads it by
     * reference.
     */
    public List<ServiceCityInfoBean> hotAreas = new ArrayList<>();

    //开通城市
    public OpenAreaAdapter openAreaAdapter;
    /**
     * Holds only the open areas, in index order, without the hot-city entry; the list adapter,
     * search and click handler all index into it.
     */
    public List<OpenAreaIndexBean> openAreas = new ArrayList<>();

    /**
     * First entry is the hot-city marker, followed by the open areas; the decoration and index bar
     * both read this list.
     */
    public List<BaseIndexBean> indexSourceList = new ArrayList<>();

    @Override
    public void showCityOptions(CommonCityInfoBean bean) {
        // Switches from the loading or error view to content only when content is not already
        // showing.
        if (!loadFrameLayout.isShowingContent()) {
            loadFrameLayout.showContent();
        }
        UserCache.getInstance().setCityInfo(bean);
        updateCityData(bean);
    }

    /**
     * Rebuilds all shared lists from one response. For each open area, spell gives the pinyin and
     * its first letter the index tag, e.g. "beijing" gives tag "b"; an empty spell makes substring
     * throw. The hot-city marker is added before sorting with an empty pinyin.
     */
    public void updateCityData(CommonCityInfoBean bean) {
        indexSourceList.clear();
        hotAreas.clear();
        hotAreas.addAll(bean.getRst().getHotAreas());
        hotAreaAdapter.notifyDataSetChanged();
        List<BaseIndexBean> openAreaSourceList = new ArrayList<>();
        for (ServiceCityInfoBean openArea : bean.getRst().getOpenAreas()) {
            OpenAreaIndexBean indexBean = new OpenAreaIndexBean();
            indexBean.setCity(openArea.getAreaName(), openArea.getAreaName(), Double.parseDouble(openArea.getCenter().split(",")[1]),
                    Double.parseDouble(openArea.getCenter().split(",")[0]));
            indexBean.setBaseIndexPinyin(openArea.getSpell());
            indexBean.setBaseIndexTag(openArea.getSpell().substring(0, 1));
            openAreaSourceList.add(indexBean);
        }
        indexSourceList.add(new HotAreaIndexBean(StringUtils.getString(R.string.main_text_80), ""));
        indexSourceList.addAll(openAreaSourceList);
        // Sorts indexSourceList in place with the index bar's own helper, so the letters on the
        // bar and the list order agree.
        binding.indexBar.getDataHelper().sortSourceDatas(indexSourceList);
        openAreas.clear();
        // Index 0 is skipped and every other entry is cast to OpenAreaIndexBean. After sorting,
        // the hot-city entry must still be first, so that openAreas holds only the open areas in
        // sorted order. The sorted entries themselves are kept, so the search still has their pinyin.
        for (int i = 0; i < indexSourceList.size(); i++) {
            if (i > 0) {
                openAreas.add((OpenAreaIndexBean) indexSourceList.get(i));
            }
        }
        openAreaAdapter.notifyDataSetChanged();
        // The same list instance is set again and the bar redrawn so its letters match the
        // refilled data.
        binding.indexBar.setSourceDatas(indexSourceList);
        binding.indexBar.invalidate();

    }

    @Override
    public void onRetry() {
        // Retries with PAGE so the loading view covers the error page while reloading.
        loadCityList(BasePresenter.ErrorType.PAGE);
    }

    /**
     * With cached city data, the address is matched against every open area whose full name
     * contains its hotel address; the loop does not break, so the last match sets the city code.
     * With no cached data, no check runs and the event is posted without a code.
     */
    public void selectCity(ServiceAddressBean addressBean) {
        /** 城市包含地点进行处理*/
        if (!ObjectUtils.isEmpty(UserCache.getInstance().getCityInfo())) {
            List<ServiceCityInfoBean> openAreas = UserCache.getInstance().getCityInfo().getRst().getOpenAreas();
            if (ObjectUtils.isNotEmpty(openAreas)) {
                for (ServiceCityInfoBean openArea : openAreas) {
                    if (openArea.getFullName().contains(addressBean.getHotelAddress())) {
                        //记录城市code
                        addressBean.setCityCode(openArea.getId());
                    }
                }
            }
            // No matching open area means the city is not served: a toast is shown and the screen
            // stays open without posting.
            if (TextUtils.isEmpty(addressBean.getCityCode())) {
                ToastUtils.showShort("\u60a8\u5f53\u524d\u6240\u5728\u57ce\u5e02\u670d\u52a1\u8fd8\u672a\u5f00\u901a\uff0c\u656c\u8bf7\u5173\u6ce8");
                return;
            }
        }

        // type 2 posts event "9009"; any other value posts "9002".
        if (type == 2) {
            // Listeners registered for "9009" receive the bean when the screen was opened with
            // type 2.
            BusUtils.post("9009", addressBean);
        } else {
            BusUtils.post("9002", addressBean);
        }
        // The screen closes only after the event has been posted.
        finish();
    }
}
