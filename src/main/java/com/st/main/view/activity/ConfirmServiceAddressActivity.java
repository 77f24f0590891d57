/*
 * Lets the user pick a service address on an AMap map. The map centres on an address passed in
 * through routing or, without one, on one location callback, and a POI search within 5000 metres
 * of that point fills the nearby list; a city posted on bus tag 9009 recentres it and may search
 * again. Typing runs keyword POI searches in the city shown. Every search path shares the
 * searching flag, searchType and query, and onPoiSearched keeps only results of the latest query.
 * A chosen POI whose city matches a cached open service area is posted on bus tag 9008 and the
 * screen closes.
 */
package com.st.main.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.presenter.CityPresenter;
import app.ui.view.CityView;
import app.di2.AppComponent;
import app.di.DaggerActivityComponent;
import app.mvp.BasePresenter;
import app.prefs.UserCache;

import com.blankj.utilcode.util.BusUtils;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.st.common.widget.recycleview.RecycleViewDivider;
import com.st.main.R;
import com.st.main.databinding.MainActivityConfirmServiceAddressBinding;
import com.st.main.view.adapter.CitySearchAdapter;
import com.st.main.view.adapter.NearAddress1Adapter;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.common.ServiceCityInfoBean;
import com.st.publiclib.bean.response.common.ServiceH5AddressBean;
import com.st.publiclib.bean.response.main.CityInfoBean;
import com.st.publiclib.bean.response.main.MyAddressBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's CityView and as the listener for the POI searches it starts itself.
 */
@Route(path = "/main/confirmServiceAddressActivity")
public class ConfirmServiceAddressActivity extends BaseActivity<MainActivityConfirmServiceAddressBinding>
        implements CityView, PoiSearch.OnPoiSearchListener {
    @Inject public CityPresenter presenter;
    /**
     * Address handed in through ARouter; when it carries a non-empty city name it becomes the
     * starting point and no location fix is requested.
     */
    @Autowired public ServiceH5AddressBean myAddressBean;

    /**
     * Obtained once from the map view in init and used by every camera move and marker placement.
     */
    public AMap aMap;
    /**
     * Current map centre, set from the passed address, a location fix or a selected city, and read
     * by the nearby search, camera moves and the locate button; it stays null until one of these
     * arrives.
     */
    public LatLng latLng;
    /**
     * Read by onPoiSearched to decide which list a matching result fills: 1 refills the nearby
     * list, any other value the keyword results.
     */
    public int searchType = 0;//搜索类型：1附近的地址，2搜索地址
    /**
     * Last successful fix; onCitySelected reuses its coordinates when the chosen city name
     * contains its city.
     */
    public AMapLocation location;//定位相关
    public Double latitude, longitude;
    /**
     * Blocks overlapping searches. It is cleared when the result for the current query arrives, when
     * a search fails or when none could be sent, so until then no new nearby search starts, and no
     * keyword search while a nearby one is pending; a new keyword search replaces a pending one.
     */
    public boolean searching = false;//是否正在搜索

    /**
     * Backing list of nearAddressAdapter; it is cleared and refilled in place rather than
     * replaced, and item clicks index into it by adapter position.
     */
    public List<PoiItem> nearAddresses = new ArrayList<>();
    public NearAddress1Adapter nearAddressAdapter;
    public CitySearchAdapter citySearchAdapter;
    /**
     * Backing list of citySearchAdapter, refilled in place by keyword results and emptied whenever
     * the input is cleared; item clicks index into it by position.
     */
    public List<PoiItem> cityResults = new ArrayList<>();

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption;
    /**
     * Latest query sent; a result is accepted only when its query equals this one, so a result for
     * a replaced query is dropped.
     */
    public PoiSearch.Query query;// Poi查询条件类
    public PoiSearch poiSearch;// POI搜索
    /**
     * Last accepted result; its POIs are copied into one of the two lists.
     */
    public PoiResult poiResult; // poi返回的结果

    /**
     * Returns a newly inflated view binding for this screen's layout.
     */
    @Override public MainActivityConfirmServiceAddressBinding getPresenter() {
        return MainActivityConfirmServiceAddressBinding.inflate(getLayoutInflater());
    }

    /**
     * nearAddressAdapter and citySearchAdapter must already exist when this runs, because their
     * click listeners are set here and onCreate2 is where they are created.
     */
    @Override public void setListener() {
        binding.cityTv.setOnClickListener(v -> ARouter.getInstance().build("/main/selectCityActivity")
                .withInt("type", 2)
                .navigation());

        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty or whitespace-only text hides the result list. Otherwise a keyword search
            // starts unless a nearby search is pending; one that starts while a keyword search is
            // pending replaces it, so the result shown is that of the latest text.
            @Override public void afterTextChanged(Editable s) {
                if (binding.searchEt.getText().toString().trim().length() == 0) {
                    cityResults.clear();
                    binding.searchResultRv.setVisibility(View.GONE);
                } else {
                    if (!searching || searchType == 2) {
                        searching = true;
                        searchType = 2;
                        startKeywordSearch();
                    }
                }
            }
        });

        binding.searchEt.setOnTouchListener(this::onSearchTouch);

        binding.searchEt.setOnEditorActionListener(this::onSearchEditorAction);

        binding.clearIv.setOnClickListener(this::onClearClick);

        binding.cancelTv.setOnClickListener(this::onCancelClick);

        binding.locationIv.setOnClickListener(this::onLocateClick);

        nearAddressAdapter.setOnItemClickListener(this::onNearAddressItemClick);
        citySearchAdapter.setOnItemClickListener(this::onCitySearchItemClick);
    }

    /**
     * Injection has to come before attachView, since presenter is null until the component fills
     * it.
     */
    @Override public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppModule(appComponent);
        builder.build().injectConfirmServiceAddressActivity(this);
        presenter.attachView(this, this);
    }

    @Override public void onCreate2(Bundle savedInstanceState) {
        // Forwarded first so the map view is created before init reads its map.
        binding.mapView.onCreate(savedInstanceState);
        init();
        // If the map view's second child is an ImageView or ZoomControls it is made invisible; any
        // other child is left as it is.
        View v = binding.mapView.getChildAt(1);
        if (v != null && (v instanceof ImageView || v instanceof ZoomControls)) {
            v.setVisibility(View.INVISIBLE);
        }
        nearAddressAdapter = new NearAddress1Adapter(R.layout.main_adapter_near_address_1, nearAddresses);
        RecycleViewDivider decoration = new RecycleViewDivider(context, LinearLayout.HORIZONTAL, 1, Color.parseColor("#eeeeee"));//设置颜色
        decoration.setLeftMargin(ConvertUtils.dp2px(37.0F));
        binding.nearAddressRv.addItemDecoration(decoration);
        binding.nearAddressRv.setAdapter(nearAddressAdapter);

        //搜索结果
        citySearchAdapter = new CitySearchAdapter(R.layout.main_adapter_poi_city_search, cityResults);
        binding.searchResultRv.setAdapter(citySearchAdapter);
        RecycleViewDivider dividerDecoration = new RecycleViewDivider(context, LinearLayout.HORIZONTAL, 1, Color.parseColor("#E0E0E0"));
        dividerDecoration.setLeftMargin(ConvertUtils.dp2px(15.0F));
        binding.searchResultRv.addItemDecoration(dividerDecoration);
        // Shown by the search adapter when it has no items, with the image hidden so only the text
        // remains.
        View empty = View.inflate(context, R.layout.public_adapter_empty, null);
        ImageView imgIv = empty.findViewById(com.st.publiclib.R.id.imgIv);
        TextView dataTv = empty.findViewById(com.st.publiclib.R.id.dataTv);
        imgIv.setVisibility(View.GONE);
        dataTv.setText("暂无结果");
        citySearchAdapter.setEmptyView(empty);
        //传入了H5地址时直接使用该地址，否则开启定位
        if (myAddressBean != null && ObjectUtils.isNotEmpty(myAddressBean.getCityName())) {
            binding.cityTv.setText(myAddressBean.getCityName());
            latLng = new LatLng(myAddressBean.getLat(), myAddressBean.getLng());
            moveCameraToLatLng();
            // Skips the nearby search when one is already pending; searchNearbyPois sets the flag
            // again from latLng itself.
            if (!searching) {
                searching = true;
                searchType = 1;
                searchNearbyPois();
            }
        } else {
            // With no usable passed address, nothing is searched until a location fix arrives.
            startLocation();
        }
        loadCityData(BasePresenter.ErrorType.JINGMO);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The location client exists only if startLocation created it, which happens only when no
        // address was passed in.
        binding.mapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * onResume, onPause and onSaveInstanceState are all passed on so the map view follows the
     * activity lifecycle.
     */
    @Override public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    //初始化AMap对象
    public final void init() {
        // Calling init again keeps the first map object.
        if (aMap == null) {
            aMap = binding.mapView.getMap();
        }
    }

    //开启定位
    public final void startLocation() {
        // Any exception while building or starting the client is printed and ignored, leaving
        // latLng unset so the locate button does nothing.
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //高德定位回调
    public AMapLocationListener locationListener = new AMapLocationListener() {
        // A null location or a non-zero error code changes nothing, but the client is stopped
        // after any callback, so one callback ends location updates for this screen.
        @Override public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                if (loc.getErrorCode() == 0) {
                    location = loc;
                    latitude = loc.getLatitude();//获取纬度
                    longitude = loc.getLongitude();//获取经度
                    // Keyword searches read this label as their city, so they follow the fix.
                    binding.cityTv.setText(loc.getCity());
                    latLng = new LatLng(latitude, longitude);
                    moveCameraToLatLng();
                    if (!searching) {
                        searching = true;
                        searchType = 1;
                        searchNearbyPois();
                    }
                }
            }
            locationClient.stopLocation();
        }
    };

    /********************************* 事件处理 ***********************************/

    private boolean onSearchTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN reveals the cursor and the clear and cancel buttons; returning false
        // lets the EditText still handle the touch itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            binding.searchEt.setCursorVisible(true);
            binding.clearIv.setVisibility(View.VISIBLE);
            binding.cancelTv.setVisibility(View.VISIBLE);
        }
        return false;
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key only hides the keyboard and cursor, since the text watcher already
        // searches on every edit; returning true consumes that action, and other actions get
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(this);
            binding.searchEt.setCursorVisible(false);
            return true;
        }
        return false;
    }

    //清除事件
    private void onClearClick(View v) {
        // Clear and cancel behave the same way.
        clearSearchInput();
    }

    //取消事件
    private void onCancelClick(View v) {
        clearSearchInput();
    }

    //点击定位当前位置事件
    private void onLocateClick(View v) {
        // Without a position (no fix and no address passed in) there is nowhere to move to.
        if (latLng != null) {
            moveCameraToLatLng();
        }
    }

    //地址列表项点击
    private void onNearAddressItemClick(BaseQuickAdapter adapter, View view, int position) {
        PoiItem item = nearAddresses.get(position);
        returnSelectedAddress(item);
    }

    //搜索地址列表项点击
    private void onCitySearchItemClick(BaseQuickAdapter adapter, View view, int position) {
        PoiItem item = cityResults.get(position);
        returnSelectedAddress(item);
    }

    /********************************* 公共方法 ***********************************/

    /*************  定位或者点击等事件  *************/
    public void clearSearchInput() {
        binding.searchEt.setCursorVisible(false);
        KeyboardUtils.hideSoftInput(this);
        binding.cancelTv.setVisibility(View.GONE);
        binding.clearIv.setVisibility(View.GONE);
        binding.searchResultRv.setVisibility(View.GONE);
        cityResults.clear();
        // Results are cleared before this setText fires the text watcher, whose empty branch
        // clears and hides the list again; a keyword result still pending is then not shown.
        binding.searchEt.setText("");
    }

    //返回选择的地址
    public final void returnSelectedAddress(PoiItem item) {
        // Without cached city info the tap does nothing: no toast, and the screen stays open.
        if (UserCache.getInstance().getCityInfo() != null) {
            List<ServiceCityInfoBean> list = UserCache.getInstance().getCityInfo().getRst().getOpenAreas();
            String cityId = null;
            if (ObjectUtils.isNotEmpty(list)) {
                for (ServiceCityInfoBean s : list) {
                    // Depending on StringUtils.isEmpty of the city name, the province name is matched instead.
                    // The loop does not break, so the last open area whose full name contains it
                    // wins.
                    if (s.getFullName().contains(StringUtils.isEmpty(item.getCityName()) ? item.getProvinceName() : item.getCityName())) {
                        cityId = s.getId();
                    }
                }
            }
            // No open area matched, so the address is refused and the screen stays open for
            // another choice.
            if (TextUtils.isEmpty(cityId)) {
                ToastUtils.showLong("您当前所在城市服务还未开通，敬请关注");
                return;
            }
            ServiceAddressBean sav = new MyAddressBean();
            sav.setLatitude(item.getLatLonPoint().getLatitude());
            sav.setLongitude(item.getLatLonPoint().getLongitude());
            // Title and snippet are joined with no separator, e.g. title "A" and snippet "B" give
            // "AB".
            sav.setHotelAddress(item.getTitle() + item.getSnippet());
            sav.setCityName(item.getCityName());
            // The city code is the matched open area's id.
            sav.setCityCode(cityId);
            // Posted on bus tag 9008 before finish, so the address is delivered before the screen
            // closes.
            BusUtils.post("9008", sav);
            finish();
        }
    }

    //移动相机到指定位置
    public final void moveCameraToLatLng() {
        // Arguments are target, zoom 15, tilt 0 and bearing 30. latLng must already be set; the
        // locate button checks it.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 30));
        aMap.moveCamera(mCameraUpdate);
        // Every camera move also places a marker at latLng.
        addLocationMarker();
    }

    //放置定位的mark
    public void addLocationMarker() {
        MarkerOptions options = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.main_ic_location_marker))
                .draggable(true);
        aMap.addMarker(options).showInfoWindow();//显示定位标志
    }

    //根据传入的地址更新城市与地图位置
    @BusUtils.Bus(tag = "9009")
    public void onCitySelected(ServiceAddressBean bean) {
        binding.cityTv.setText(bean.getCityName());
        //定位城市与所选城市相同时使用定位坐标
        if (this.location != null && !TextUtils.isEmpty(this.location.getCity()) && bean.getCityName().contains(this.location.getCity())) {
            latitude = this.location.getLatitude();
            longitude = this.location.getLongitude();
        } else {
            latitude = bean.getLatitude();
            longitude = bean.getLongitude();
        }
        latLng = new LatLng(latitude, longitude);
        if (!searching) {
            searchType = 1;
            searching = true;
            searchNearbyPois();
        }
        moveCameraToLatLng();
    }

    //城市信息回调，此页面不做处理
    public void showCityInfo(CityInfoBean bean) {
    }

    //搜索附近地址
    public final void searchNearbyPois() {
        // Empty keyword, type and city, so only the 5000-metre bound around latLng limits the
        // nearby search.
        query = new PoiSearch.Query("", "", "");
        query.setPageSize(20);// 设置每页最多返回多少条poi item
        query.setPageNum(0);//设置查第一页
        // With no latLng nothing is sent, and searching is cleared.
        searching = latLng != null;
        if (latLng != null) {
            try {
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 5000, true));
                poiSearch.searchPOIAsyn();// 异步搜索
            } catch (AMapException e) {
                e.printStackTrace();
                // No result will arrive for a search that failed to send, so the flag is cleared
                // to let the next location or city change search again.
                searching = false;
            }
        }
    }

    //搜索地址
    public final void startKeywordSearch() {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(binding.searchEt.getText().toString().trim(), "", binding.cityTv.getText().toString());
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查第一页
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            searching = false;
        }
    }

    @Override public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    //搜索结果回调
    @Override public void onPoiSearched(PoiResult result, int rCode) {
        // 1000 is the AMap success code; any other code leaves the lists unchanged and ends the
        // search, so later searches can start.
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            searching = false;
        } else {
            if (result != null && result.getQuery() != null) {
                // A result for an earlier, replaced query is dropped without clearing searching,
                // since the newer query's own callback clears it.
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    // Each search sets searchType before it replaces query, so a result matching
                    // query also matches searchType.
                    if (searchType == 1) {// 附近地址
                        nearAddresses.clear();
                        nearAddresses.addAll(poiResult.getPois());
                        nearAddressAdapter.notifyDataSetChanged();
                        searching = false;
                    } else {// 搜索
                        // The adapter's keyword comes from the current box text, which may differ
                        // from the query text if the user kept typing.
                        citySearchAdapter.setKeyword(binding.searchEt.getText().toString().trim());
                        cityResults.clear();
                        cityResults.addAll(poiResult.getPois());
                        // A result that arrives after the input was cleared is not shown.
                        if (cityResults != null && cityResults.size() > 0 && binding.searchEt.getText().toString().trim().length() > 0) {
                            binding.searchResultRv.setVisibility(View.VISIBLE);
                            citySearchAdapter.notifyDataSetChanged();
                        } else {
                            binding.searchResultRv.setVisibility(View.GONE);
                        }
                        searching = false;
                    }
                }
            }
        }
    }

    /**
     * Requests city info and then the city list through the presenter, both with the given error
     * type; showCityInfo ignores the info.
     */
    public final void loadCityData(BasePresenter.ErrorType type) {
        presenter.loadCityInfo(type);
        presenter.loadCityList(type);
    }

}
