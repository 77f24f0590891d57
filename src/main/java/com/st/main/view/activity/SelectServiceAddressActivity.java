/*
 * Lets the user pick a service address from three sources: saved addresses, places near a location
 * fix, and keyword search results. The chosen address is broadcast on bus tag "9002". onCreate2
 * builds the three lists and starts a location fix. The location listener then runs a nearby
 * search, and typing runs a keyword search; both share poiQuery, poiSearch, searching and
 * searchType, and onPoiSearched routes each result by searchType. A chosen place is matched to an
 * open service area from cached city info; when that cache is empty, the presenter loads the city
 * list and showCommonCity resumes with pendingPoi or the location fix.
 */
package com.st.main.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.di.DaggerActivityComponent;
import app.presenter.AreaPresenter;
import app.ui.view.ServiceAddressView;
import app.di2.AppComponent;
import app.prefs.UserCache;
import app.config.WebUrls;
import app.login.LocationUtils;
import app.login.PermissionUtils2;
import app.login.OneKeyLoginHelper;
import app.location.LocationConverter;
import com.blankj.utilcode.util.BusUtils;
import com.app.common.widget.dialog.ConfirmDialog;
import com.app.ui.widget.dialog.loading.LoadingDialog.TypeDialogBuilder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.st.main.R;
import com.st.main.databinding.MainActivitySelectServiceAddressBinding;
import com.st.main.view.adapter.CitySearchAdapter;
import com.st.main.view.adapter.NearAddressAdapter;
import com.st.main.view.adapter.ServiceAddressAdapter;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.common.CommonCityInfoBean;
import com.st.publiclib.bean.response.common.ServiceCityInfoBean;
import com.st.publiclib.bean.response.home.HomeServiceAddressBean;
import com.st.publiclib.bean.response.home.ServiceAddressInfoBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, receiving saved addresses and the city list, and as the listener
 * for asynchronous place searches started by searchNearby and searchKeyword.
 */
@Route(path = "/main/selectServiceAddress")
public class SelectServiceAddressActivity extends BaseActivity<MainActivitySelectServiceAddressBinding> implements ServiceAddressView, PoiSearch.OnPoiSearchListener {
    /**
     * Injected in setupActivityComponent, which also attaches this activity as its view. Results
     * of loadServiceAddress and loadCityList come back through showServiceAddress and
     * showCommonCity.
     */
    @Inject
    public AreaPresenter addressPresenter;
    public ServiceAddressAdapter addressAdapter;
    public NearAddressAdapter nearAdapter;
    public CitySearchAdapter citySearchAdapter;
    /**
     * Holds the latest query; onPoiSearched drops any result whose query is not equal to it, so a
     * late response to older text is not shown.
     */
    public PoiSearch.Query poiQuery;
    public PoiResult poiResult;
    public PoiSearch poiSearch;
    /**
     * Backs addressAdapter and, after showServiceAddress, holds at most two entries.
     */
    public List<ServiceAddressInfoBean> serviceAddresses = new ArrayList<>();
    /**
     * The three lists are handed to their adapters in onCreate2 and are only cleared and refilled
     * in place, so notifyDataSetChanged on the adapters reflects the new contents.
     */
    public List<PoiItem> nearPois = new ArrayList<>();
    // 1: nearby search, 2: keyword search
    public int searchType = 0;
    /**
     * True while a search is outstanding. It is cleared by onPoiSearched or by a search that
     * throws, and while it is set no nearby search is started.
     */
    public boolean searching = false;
    /**
     * Backs citySearchAdapter; onCityItemClick indexes it by adapter position.
     */
    public List<PoiItem> cityPois = new ArrayList<>();
    // The place tapped while the city list was not cached; showCommonCity goes on with it.
    public PoiItem pendingPoi;

    /**
     * Inflates the layout binding; the other methods reach every view through binding.
     */
    @Override
    public MainActivitySelectServiceAddressBinding getPresenter() {
        return MainActivitySelectServiceAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
        // Only afterTextChanged acts, so each edit is judged on the full trimmed text.
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text sends no query; it empties the keyword results and
                // hides their list instead.
                if (binding.searchEditText.getText().toString().trim().length() == 0) {
                    cityPois.clear();
                    binding.searchRecyclerView.setVisibility(View.GONE);
                } else {
                    // While a nearby search is in flight, keystrokes start no new query. One that
                    // starts while a keyword search is in flight replaces it, so the list shows the
                    // results of the latest text.
                    if (!searching || searchType == 2) {
                        searching = true;
                        searchType = 2;
                        searchKeyword();
                    }
                }
            }
        });
        // The touch handler returns false so the field still takes focus and places the cursor; it
        // only shows the cursor and the shade on a press.
        binding.searchEditText.setOnTouchListener((v, event) -> onSearchTouch(v, event));
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        // Tapping the shade ends keyword search through clearSearch.
        binding.shadeView.setOnClickListener(v->onClearSearchClick(v));
        titleBar.getRightCtv().setOnClickListener(v -> onAddressListClick(v));
        binding.selectCityLayout.setOnClickListener(v -> ARouter.getInstance().build("/main/selectCityActivity").withInt("type", 1).navigation());
        binding.cxdwTextView.setOnClickListener(v -> onLocationClick(v));
        binding.addressTextView.setOnClickListener(v -> onConfirmClick(v));
        addressAdapter.setOnItemClickListener((adapter, view, position) -> onServiceItemClick(adapter, view, position));
        citySearchAdapter.setOnItemClickListener((adapter, view, position) -> onCityItemClick(adapter, view, position));
        nearAdapter.setOnItemClickListener((adapter, view, position) -> onNearItemClick(adapter, view, position));
        binding.moreServiceAddressTextView.setOnClickListener(v -> onMoreAddressesClick(v));
    }

    /**
     * Only ACTION_DOWN is handled, so the shade appears once per touch rather than on every move.
     */
    private boolean onSearchTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            binding.searchEditText.setCursorVisible(true);
            binding.shadeView.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * The search key only hides the keyboard and cursor and consumes the action; the query already
     * runs from afterTextChanged on each edit.
     */
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            KeyboardUtils.hideSoftInput(this);
            binding.searchEditText.setCursorVisible(false);
            return true;
        }
        return false;
    }

    /**
     * The position indexes nearPois because that list backs nearAdapter.
     */
    private void onNearItemClick(BaseQuickAdapter adapter, View view, int position) {
        openPoiAddress(nearPois.get(position));
    }

    /**
     * Guests are sent to one-key login and the page is not opened; logged-in users get the web
     * page for picking among all saved addresses.
     */
    private void onMoreAddressesClick(View view) {
        if (!UserCache.getInstance().isLoggedIn()) {
            OneKeyLoginHelper.getInstance().start(this, 0);
            return;
        }
        ARouter.getInstance().build("/main/webViewActivity").withString("url", WebUrls.SERVICE_ADDRESS_SELECT_URL).navigation();
    }

    private void onClearSearchClick(View view) {
        clearSearch();
    }

    /**
     * Uses the same login gate as onMoreAddressesClick, but opens the saved-address web page
     * linked from the title bar.
     */
    private void onAddressListClick(View view) {
        if (!UserCache.getInstance().isLoggedIn()) {
            OneKeyLoginHelper.getInstance().start(this, 0);
            return;
        }
        ARouter.getInstance().build("/main/webViewActivity").withString("url", WebUrls.SERVICE_ADDRESS_URL).navigation();
    }

    /**
     * With GPS on, this asks for fine location and, once it is granted, restarts a fix unless one
     * is already running. A fix is taken as running while addressTextView shows the in-location
     * text. With GPS off, a dialog offers a button that opens the GPS settings. Denial and the
     * go-to-settings callback do nothing.
     */
    private void onLocationClick(View view) {
        if (LocationUtils.isGpsEnabled()) {
            PermissionUtils2.requestPermissions(this, new String[][]{{"android.permission.ACCESS_FINE_LOCATION"}, {"位置信息"}}, new PermissionUtils2.PermissionCallback() {
                @Override
                public void onGranted() {
                    if(!binding.addressTextView.getText().equals(StringUtils.getString(R.string.public_in_location))){
                        binding.addressTextView.setText(StringUtils.getString(R.string.public_in_location));
                        // Dropping the old fix means a later confirm cannot use stale coordinates
                        // while the new fix is pending.
                        location = null;
                        startLocation();
                    }
                }

                @Override
                public void onDenied() {

                }

                @Override
                public void onGoToSettings() {

                }
            }, true);
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.setTitle(StringUtils.getString(R.string.public_wxts));
            confirmDialog.setContent(StringUtils.getString(R.string.public_text_10));
            confirmDialog.setRightText(StringUtils.getString(R.string.public_text_11));
            confirmDialog.setOnRightClickListener(view1 -> {
                confirmDialog.dismiss();
                LocationUtils.openGpsSettings();
            });
            confirmDialog.show();
        }
    }

    /**
     * addressTextView doubles as the fix state. The failure text makes a tap retry the fix, and
     * the in-location text makes the tap do nothing. Any other text is taken as a fix's place name
     * and confirms that location.
     */
    private void onConfirmClick(View view) {
        if(binding.addressTextView.getText().equals(StringUtils.getString(R.string.public_location_fail))){
            binding.addressTextView.setText(StringUtils.getString(R.string.public_in_location));
            location = null;
            startLocation();
        }else if(!binding.addressTextView.getText().equals(StringUtils.getString(R.string.public_in_location))){
            // Without cached city info, the list is loaded and showCommonCity finishes the
            // confirmation. pendingPoi stays null here, so that method uses the location fix.
            if(UserCache.getInstance().getCityInfo() == null || UserCache.getInstance().getCityInfo().getRst() == null){
                loadingDialog = new TypeDialogBuilder(context).setLayout(R.layout.main_dialog_sec_verify_login).build();
                loadingDialog.show();
                addressPresenter.loadCityList();
            }else{
                ServiceAddressBean addressBean = LocationConverter.toServiceAddress(location);
                List<ServiceCityInfoBean> cities = UserCache.getInstance().getCityInfo().getRst().getOpenAreas();
                if(ObjectUtils.isNotEmpty(cities) && cities.size() > 0){
                    for(ServiceCityInfoBean item : cities){
                        // This is a substring match of the fix's city name inside each area's full
                        // name, and the last matching area wins. For example, a city name "Xi"
                        // contained in the full names of two areas takes the id of the later one.
                        if(item.getFullName().contains(addressBean.getCityName())){
                            addressBean.setCityCode(item.getId());
                        }
                    }
                    // With no matching area the service is not open there, so a long toast is
                    // shown and nothing is posted.
                    if(TextUtils.isEmpty(addressBean.getCityCode())){
                        ToastUtils.showLong("您当前所在城市服务还未开通，敬请关注");
                        return;
                    }
                    postAddress(addressBean);
                }else{
                    // An empty open-area list is treated like a missing cache, and the city list
                    // is loaded again.
                    loadingDialog = new TypeDialogBuilder(context).setLayout(R.layout.main_dialog_sec_verify_login).build();
                    loadingDialog.show();
                    addressPresenter.loadCityList();
                }
            }
        }
    }

    /**
     * Saved addresses already carry a city id, so unlike map places they skip the open-area
     * lookup.
     */
    private void onServiceItemClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceAddressBean bean = new ServiceAddressBean();
        bean.setLatitude(serviceAddresses.get(position).getLat());
        bean.setLongitude(serviceAddresses.get(position).getLng());
        bean.setHotelAddress(serviceAddresses.get(position).getAddressDesc());
        bean.setCityName(serviceAddresses.get(position).getCityName());
        bean.setCityCode(serviceAddresses.get(position).getCityId());
        postAddress(bean);
    }

    private void onCityItemClick(BaseQuickAdapter adapter, View view, int position) {
        openPoiAddress(cityPois.get(position));
    }

    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    public AMapLocation location;
    public Double latitude, longitude;
    /**
     * Each callback stops the client after it runs, so a fix is taken once per startLocation call.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // Error code 0 is success; any other code shows the failure text and hides the
                // city label.
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    location = aMapLocation;
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    binding.addressTextView.setText(location.getPoiName());
                    binding.locCityNameTextView.setText(location.getCity());
                    binding.locCityNameTextView.setVisibility(View.VISIBLE);
                    binding.titleTextView.setText("当前城市");
                    // A search already in flight, whether nearby or keyword, is left alone and no
                    // nearby search starts.
                    if(!searching){
                        searchType = 1;
                        searching = true;
                        searchNearby();
                    }
                } else {
                    binding.addressTextView.setText(StringUtils.getString(R.string.public_location_fail));
                    binding.locCityNameTextView.setVisibility(View.GONE);
                    binding.titleTextView.setText("选择当前定位位置");
                    // Even a failed fix runs a nearby search, which then relies on the cached
                    // service address or on coordinates kept from an earlier successful fix.
                    if(!searching){
                        searchType = 1;
                        searching = true;
                        searchNearby();
                    }
                }
            }
            // The client is stopped even when the callback delivered null.
            locationClient.stopLocation();
        }
    };

    /**
     * Centres on the cached service address when there is one and otherwise on the last fix. It
     * asks for the first page of 20 places within 5000 metres.
     */
    public final void searchNearby() {
        //地址经纬度
        double latitude, longitude;
        if(UserCache.getInstance().getServiceAddress() != null){
            latitude = UserCache.getInstance().getServiceAddress().getLatitude();
            longitude = UserCache.getInstance().getServiceAddress().getLongitude();
        }else{
            latitude = this.latitude != null ? this.latitude : 0;
            longitude = this.longitude != null ? this.longitude : 0;
        }
        // Empty keyword, type and city make this a pure area search bounded by setBound.
        poiQuery = new PoiSearch.Query("", "", "");
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(0);
        // A missing fix falls back to 0, and a latitude of 0 or less starts no search and ends the
        // searching state.
        searching = latitude > 0;
        if (latitude > 0){
            try {
                poiSearch = new PoiSearch(this, poiQuery);
                poiSearch.setOnPoiSearchListener(this);
                // The last argument asks for results sorted by distance from the centre.
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 5000, true));
                poiSearch.searchPOIAsyn();
            }catch (AMapException e) {
                e.printStackTrace();
                searching = false;
            }
        }
    }

    /**
     * Searches the trimmed input within the city shown in selectCityTextView and asks for the
     * first page of 20. searching stays set until onPoiSearched, unless creating the search
     * throws.
     */
    public final void searchKeyword() {
        poiQuery = new PoiSearch.Query(binding.searchEditText.getText().toString().trim(), "",
                binding.selectCityTextView.getText().toString());
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(0);
        try {
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            searching = false;
        }
    }

    /**
     * Setting empty text last makes afterTextChanged run with blank input, which again empties
     * cityPois and hides the result list.
     */
    public void clearSearch(){
        binding.searchEditText.setCursorVisible(false);
        KeyboardUtils.hideSoftInput(this);
        binding.shadeView.setVisibility(View.GONE);
        binding.searchRecyclerView.setVisibility(View.GONE);
        cityPois.clear();
        binding.searchEditText.setText("");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection must come before attachView, because addressPresenter is null until inject
        // fills it.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        addressPresenter.attachView(this, this);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        addressAdapter = new ServiceAddressAdapter(R.layout.main_adapter_service_address, serviceAddresses);
        binding.serviceAddressRecyclerView.setAdapter(addressAdapter);

        nearAdapter = new NearAddressAdapter(R.layout.main_adapter_near_address, nearPois);
        binding.nearRecyclerView.setAdapter(nearAdapter);

        citySearchAdapter = new CitySearchAdapter(R.layout.main_adapter_poi_city_search, cityPois);
        binding.searchRecyclerView.setAdapter(citySearchAdapter);

        // The empty view shows only its text with the image hidden; the adapter displays it when a
        // keyword search returns no places.
        View emptyView = View.inflate(context, R.layout.public_adapter_empty, null);
        ImageView imgIv = emptyView.findViewById(com.st.publiclib.R.id.imgIv);
        TextView dataTv = emptyView.findViewById(com.st.publiclib.R.id.dataTv);
        imgIv.setVisibility(View.GONE);
        dataTv.setText("暂无结果");
        citySearchAdapter.setEmptyView(emptyView);

        // A cached service address sets the city that searchKeyword uses as its city filter.
        if(UserCache.getInstance().getServiceAddress() != null){
            binding.selectCityTextView.setText(UserCache.getInstance().getServiceAddress().getCityName());
        }
        startLocation();
    }

    /**
     * Any earlier client is destroyed first, so at most one client is held. Exceptions are only
     * printed, and the address text then stays as it was.
     */
    public final void startLocation() {
        try {
            if (locationClient != null) {
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(locationListener);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This subscribes to the same tag that openPoiAddress and postAddress post on, and it closes
     * the screen when an address arrives.
     */
    @BusUtils.Bus(tag = "9002")
    public void onAddressSelected(ServiceAddressBean bean) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Saved addresses are reloaded each time the screen resumes for a logged-in user, which
     * includes returning from the saved-address web pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserCache.getInstance().isLoggedIn()) {
            loadingDialog = new TypeDialogBuilder(context).setType(1).build();
            loadingDialog.show();
            addressPresenter.loadServiceAddress();
        }
    }

    /**
     * Shows at most the first two saved addresses. For example, five addresses show two plus the
     * "more" link, two show both without the link, and none hides the whole section.
     */
    @Override
    public void showServiceAddress(HomeServiceAddressBean bean) {
        loadingDialog.dismiss();
        serviceAddresses.clear();
        if (bean.getRst() != null && bean.getRst().size() > 0) {
            if (bean.getRst().size() > 2) {
                serviceAddresses.addAll(bean.getRst().subList(0, 2));
            } else {
                serviceAddresses.addAll(bean.getRst());
            }
        }
        addressAdapter.notifyDataSetChanged();

        if (serviceAddresses.size() > 0) {
            binding.myServiceAddressLayout.setVisibility(View.VISIBLE);
            if (bean.getRst() != null && bean.getRst().size() > 2) {
                binding.moreServiceAddressTextView.setVisibility(View.VISIBLE);
            } else {
                binding.moreServiceAddressTextView.setVisibility(View.GONE);
            }
        } else {
            binding.myServiceAddressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the loaded city list first so that openPoiAddress finds it. A pending place is
     * resumed and then cleared; otherwise the location fix is confirmed as in onConfirmClick.
     */
    @Override
    public void showCommonCity(CommonCityInfoBean bean) {
        loadingDialog.dismiss();
        UserCache.getInstance().setCityInfo(bean);
        if (pendingPoi != null) {
            openPoiAddress(pendingPoi);
            pendingPoi = null;
            return;
        }
        List<ServiceCityInfoBean> cities = UserCache.getInstance().getCityInfo().getRst().getOpenAreas();
        ServiceAddressBean addressBean = LocationConverter.toServiceAddress(location);
        if(ObjectUtils.isNotEmpty(cities)){
            for(ServiceCityInfoBean item : cities){
                // Like onConfirmClick, the last area whose full name contains the fix's city name
                // supplies the city code.
                if(item.getFullName().contains(addressBean.getCityName())){
                    addressBean.setCityCode(item.getId());
                }
            }
        }

        if(TextUtils.isEmpty(addressBean.getCityCode())){
            ToastUtils.showLong("您当前所在城市服务还未开通，敬请关注");
            return;
        }

        postAddress(addressBean);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Only code 1000 is handled; any other code leaves the lists unchanged and ends the search.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // A result for an older query is dropped without touching searching, since the
                // newer query is still outstanding and will clear it.
                if (poiResult.getQuery().equals(poiQuery)) {
                    this.poiResult = poiResult;
                    if(searchType == 1){
                        // Nearby results replace the list; when the search finds nothing, the
                        // whole nearby section is hidden.
                        nearPois.clear();
                        nearPois.addAll(this.poiResult.getPois());
                        if(nearPois != null && nearPois.size() > 0){
                            binding.nearAddressLayout.setVisibility(View.VISIBLE);
                            nearAdapter.notifyDataSetChanged();
                        }else{
                            binding.nearAddressLayout.setVisibility(View.GONE);
                        }
                        // searching is cleared here, after a matching result with code 1000, or by a
                        // failed search; until then typing and new location fixes start no further search.
                        searching = false;
                    }else{
                        // The adapter receives the current trimmed text along with the new places,
                        // so both describe the same search.
                        citySearchAdapter.setKeyword(binding.searchEditText.getText().toString().trim());
                        cityPois.clear();
                        cityPois.addAll(this.poiResult.getPois());
                        // A result that arrives after the input was cleared is not shown.
                        if(cityPois != null && cityPois.size() > 0 && binding.searchEditText.getText().toString().trim().length() > 0){
                            binding.searchRecyclerView.setVisibility(View.VISIBLE);
                            citySearchAdapter.notifyDataSetChanged();
                        }else{
                            binding.searchRecyclerView.setVisibility(View.GONE);
                        }
                        searching = false;
                    }
                }
            }
        } else {
            searching = false;
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Matches a place to an open area and posts it on tag "9002". When no area matches, a short
     * not-open toast is shown and nothing is posted.
     */
    public final void openPoiAddress(PoiItem poiItem){
        // Without cached city info, the list is loaded first and showCommonCity goes on with this
        // place.
        if(UserCache.getInstance().getCityInfo() == null || UserCache.getInstance().getCityInfo().getRst() == null){
            pendingPoi = poiItem;
            loadingDialog = new TypeDialogBuilder(context).setLayout(R.layout.main_dialog_sec_verify_login).build();
            loadingDialog.show();
            addressPresenter.loadCityList();
            return;
        }
        // From here on the cache is known to be present, so no further city-list load is needed
        // for this place.
        List<ServiceCityInfoBean> cities = UserCache.getInstance().getCityInfo().getRst().getOpenAreas();
        String cityCode = null;
        if(ObjectUtils.isNotEmpty(cities)){
            for(ServiceCityInfoBean item : cities){
                // Depending on StringUtils.isEmpty of the city name, the POI title is matched instead of its city
                // name; the last matching area wins.
                if(item.getFullName().contains(StringUtils.isEmpty(poiItem.getCityName()) ? poiItem.getTitle() : poiItem.getCityName())){
                    cityCode = item.getId();
                }
            }
        }

        if(ObjectUtils.isEmpty(cityCode)){
            ToastUtils.showShort(StringUtils.getString(R.string.public_not_open));
            return;
        }
        // The place's title becomes the hotel address; its coordinates come from its LatLonPoint.
        ServiceAddressBean bean = new ServiceAddressBean();
        bean.setLatitude(poiItem.getLatLonPoint().getLatitude());
        bean.setLongitude(poiItem.getLatLonPoint().getLongitude());
        bean.setHotelAddress(poiItem.getTitle());
        bean.setCityName(poiItem.getCityName());
        bean.setCityCode(cityCode);
        BusUtils.post("9002", bean);
    }

    /**
     * Posts on the same tag as openPoiAddress, so all address sources reach onAddressSelected the
     * same way.
     */
    public final void postAddress(ServiceAddressBean bean){
        BusUtils.post("9002", bean);
    }
}
