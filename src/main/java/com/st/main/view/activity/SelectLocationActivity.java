/*
 * Lets the user pick a point of interest from a map and a result list, then posts it to the event
 * bus and closes. onCreate2 builds the list and asks for one location fix; locationListener
 * centres the camera there and starts a nearby POI search. Panning the map reverse-geocodes the
 * new centre and searches around it, and typing runs a keyword search. Every POI search replaces
 * the shared query field, and onPoiSearched refills poiItems, the list the adapter displays, only
 * when the result's query matches it. isSearching and isIgnoreCameraChangeFinish coordinate these
 * paths, and the map view gets each lifecycle callback forwarded to it.
 */
package com.st.main.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BusUtils;
import app.di2.AppComponent;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.st.common.widget.recycleview.RecycleViewDivider;
import com.st.main.R;
import com.st.main.databinding.MainActivitySelectLocationBinding;
import com.st.main.view.adapter.AddressSelectAdapter;
import com.st.publiclib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives its own POI, geocoding and camera callbacks from the AMap SDK, so all search results
 * come back through the methods below.
 */
@Route(path = "/main/selectLocationActivity")
public class SelectLocationActivity extends BaseActivity<MainActivitySelectLocationBinding> implements PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Set in onCreate2 from the map view; initList and every camera call depend on it being
     * assigned first.
     */
    private AMap aMap;
    private PoiSearch poiSearch;
    /**
     * The most recent POI query from any path; onPoiSearched accepts only results whose query
     * equals this one.
     */
    private PoiSearch.Query query;
    private PoiResult poiResult; // poi返回的结果
    private GeocodeSearch geocodeSearch;
    /**
     * The adapter is built on this same list, so it is changed in place (clear, addAll) and then
     * notifyDataSetChanged is called.
     */
    private List<PoiItem> poiItems = new ArrayList<>();//poi数据
    /**
     * Replaced on each initLocation call; the previous client is destroyed first.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption = null;
    private InputMethodManager inputMethodManager;
    private RotateAnimation loadingAnimation;
    /**
     * Null until the first successful fix; searchNearby returns early while it is null.
     */
    private LatLng currentLatLng;
    private AddressSelectAdapter adapter;
    /**
     * Last successful fix; its city narrows keyword searches.
     */
    private AMapLocation aMapLocation;
    //判断是否存在搜索
    private boolean isSearching = false;
    //判断是否过滤onCameraChangeFinish
    private boolean isIgnoreCameraChangeFinish = false;
    /**
     * Index into poiItems; reset to 0 whenever the map settles after a pan.
     */
    private int selectedIndex;
    /**
     * Centre of the last settled camera position, read when the reverse-geocode result arrives.
     */
    private LatLonPoint regeoPoint;


    @Override
    public MainActivitySelectLocationBinding getPresenter() {
        // Inflates the view binding for this screen's layout.
        return MainActivitySelectLocationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // The map view needs the saved state before getMap is called; onResume, onPause,
        // onSaveInstanceState and onDestroy forward the rest of its lifecycle.
        binding.map.onCreate(savedInstanceState);
        aMap = binding.map.getMap();
        // Spins 0 to 359 degrees about the view centre, with 1000 ms, infinite repeats and linear
        // timing, giving one steady turn per second.
        loadingAnimation = new RotateAnimation(0, 359,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(1000);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        binding.imgLoading.setImageResource(R.drawable.dkplayer_progress_loading);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.center_anim);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        binding.etSearch.setHint("搜索地点");
        binding.tvSearch.setText("搜索地点");
        binding.etSearch.addTextChangedListener(new SearchTextWatcher());
        // Runs last because initList needs aMap for the camera listener and starts locating.
        initList();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {
        binding.tvCancel.setOnClickListener(this::onBackClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        binding.tvCancelSearch.setOnClickListener(this::onSearchClick);
        // Swaps the back button for the search bar and focuses the field.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.btnBack.setVisibility(View.GONE);
                binding.llSearch.setVisibility(View.VISIBLE);
                showKeyboard(binding.etSearch);
            }
        });
        // adapter is created in initList, so this requires onCreate2 to have run already.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onBackClick(View view){
        finish();
    }

    private void onConfirmClick(View view){
        // nothing to confirm while the list is empty
        if (selectedIndex >= poiItems.size()) {
            return;
        }
        // The chosen PoiItem is posted to BusUtils under "1011" before the screen closes.
        BusUtils.post("1011", poiItems.get(selectedIndex));
        finish();
    }

    /**
     * Cancels keyword search. setText("") triggers afterTextChanged, which empties and hides the
     * list; the new location fix then starts a nearby search whose result shows it again.
     */
    private void onSearchClick(View view){
        binding.btnBack.setVisibility(View.VISIBLE);
        binding.llSearch.setVisibility(View.GONE);
        binding.etSearch.setText("");
        binding.etSearch.clearFocus();
        hideKeyboard(view);
        initLocation();

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing the flag makes onCameraChangeFinish skip the move below, so the tapped
        // selection is not reset to 0 and the list is not replaced.
        isIgnoreCameraChangeFinish = false;
        selectedIndex = position;
        // Moves the camera to the tapped POI, keeping the current zoom.
        aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(poiItems.get(position).getLatLonPoint().getLatitude(), poiItems.get(position).getLatLonPoint().getLongitude())));
        this.adapter.setSelectedIndex(position);
        this.adapter.notifyDataSetChanged();
    }

    private void initList() {
        // Hands the adapter the shared poiItems list.
        adapter = new AddressSelectAdapter(R.layout.main_adapter_address_select, poiItems);
        binding.rcList.setLayoutManager(new LinearLayoutManager(this));
        binding.rcList.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#eeeeee")));
        // Starts with the first row highlighted, keeping selectedIndex and the adapter in step.
        selectedIndex = 0;
        adapter.setSelectedIndex(0);
        binding.rcList.setAdapter(adapter);
        initLocation();
        // From here on, every settled camera move can start a reverse-geocode search.
        aMap.setOnCameraChangeListener(this);
    }

    private void initLocation(){
        // 初始化定位
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
            // Releases the earlier client before another fix is requested.
            if(locationClient != null){
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // locationListener stops the client after its first callback, so each call yields at
            // most one fix.
            locationClient.startLocation();
        }catch (Exception e){
            e.printStackTrace();
            // No fix will come, so nothing would hide the spinner.
            return;
        }
        // Hidden again in onPoiSearched, whatever its result code, or by a fix that starts no search.
        showLoading(true);
    }


    /**
     * Needs currentLatLng set; it is called only after a successful fix, and each call adds
     * another marker.
     */
    public void addCenterMarker() {
        //绘制一个自定义的圆点
        MarkerOptions options = new MarkerOptions()
                .position(currentLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.public_map_location_ic))
                .draggable(true);;
        Marker marker = aMap.addMarker(options);
        marker.showInfoWindow();
    }

    private void moveCameraToCurrent() {
        // Zoom 15, tilt 0 and bearing 30 degrees around the fix.
        CameraPosition cameraPosition = new CameraPosition(currentLatLng, 15, 0, 30);
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(update);
        addCenterMarker();
    }

    private void showLoading(boolean showOrHide) {
        // Posted to the UI thread because it is also called from SDK callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showOrHide) {
                    binding.imgLoading.setVisibility(View.VISIBLE);
                    binding.imgLoading.setImageResource(R.drawable.dkplayer_progress_loading);
                    // The animation is reattached on each show because clearAnimation detaches it
                    // on hide.
                    binding.imgLoading.setAnimation(loadingAnimation);
                    binding.imgLoading.getAnimation().start();
                } else {
                    binding.imgLoading.clearAnimation();
                    binding.imgLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    public void showKeyboard(EditText et) {
        et.requestFocus();
        // Flag 1 is SHOW_IMPLICIT; nothing is shown while the input method is inactive.
        if(inputMethodManager.isActive())
            inputMethodManager.showSoftInput(et, 1);
    }
    private void hideKeyboard(View view){
        if(inputMethodManager.isActive())
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * 根据关键字搜索
     */
    private void searchByKeyword() {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query = new PoiSearch.Query(binding.etSearch.getText().toString().trim(), "",
                aMapLocation == null ? "" : aMapLocation.getCity());
        // Only the first page of up to 20 items is ever requested.
        query.setPageSize(20);// 设置每页最多返回多少条poiItem
        query.setPageNum(0);
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            // Clears the flag when the search cannot start, since no result callback will follow.
            isSearching = false;
        }
    }

    private void searchNearby() {

        // query is replaced before the null check, so even an early return makes any pending
        // result fail the match in onPoiSearched.
        query = new PoiSearch.Query("", "", "");
        query.setPageSize(20);// 设置每页最多返回多少条poiItem
        query.setPageNum(0);
        if(currentLatLng==null){
            return;
        }
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // Limits results to 5000 metres around the fix; true sorts them by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(
                    new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude), 5000, true));
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult reGeocodeResult, int rCode) {
        // The formatted address only gates the search; the POI search uses regeoPoint, not the
        // geocode result.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (reGeocodeResult != null && reGeocodeResult.getRegeocodeAddress() != null
                    && reGeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                query = new PoiSearch.Query("", "", "");
                query.setPageSize(20);// 设置每页最多返回多少条poiItem
                query.setPageNum(0);
                if(regeoPoint==null){
                    return;
                }
                try {
                    poiSearch = new PoiSearch(this, query);
                    poiSearch.setOnPoiSearchListener(this);
                    // Same 5000 metre distance-sorted bound as searchNearby, but centred on the
                    // panned map position.
                    poiSearch.setBound(new PoiSearch.SearchBound(regeoPoint, 5000, true));
                    poiSearch.searchPOIAsyn();
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }else{
                ToastUtils.showShort("未搜索到相关结果");
            }
        } else {
            // Shows the raw SDK error code as the toast text.
            ToastUtils.showShort("" + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Hidden before the result is checked, so it stops whether the result is used or dropped.
        showLoading(false);
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // query is replaced by every search, so results from an older, slower request fail
            // this check and are dropped. isSearching is cleared when a matching result succeeds
            // or a search fails.
            if (result!=null && result.getQuery() != null && result.getQuery().equals(query)) {// 是否是同一条
                poiResult = result;
                poiItems.clear();
                // Replaces the whole list with the first page; an older page's items never remain.
                poiItems.addAll(poiResult.getPois());
                adapter.notifyDataSetChanged();
                isSearching = false;
                binding.rcList.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed search must not block later ones.
            isSearching = false;
        }
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null or non-zero-error fix skips everything down to the spinner check.
            if(amapLocation != null){
                if(amapLocation.getErrorCode() == 0){
                    //可在其中解析amapLocation获取相应内容。
                    aMapLocation = amapLocation;
                    currentLatLng = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                    // Passes the fix coordinates to the adapter for its rows.
                    adapter.setLocation(amapLocation.getLatitude(),amapLocation.getLongitude());
                    moveCameraToCurrent();
                    // Starts a nearby search only if no keyword or nearby search is already
                    // pending.
                    if(!isSearching){
                        isSearching = true;
                        searchNearby();
                    }
                }
            }
            // A failed fix starts no search, so no result will hide the spinner.
            if(!isSearching){
                showLoading(false);
            }
            // Stops after the first callback, successful or not.
            locationClient.stopLocation();
        }
    };

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The first settled move after start, and the first after an item tap, are skipped; the
        // flag then stays true until the next tap. Example: launch, fix and camera move give one
        // skipped event, and the user's first pan then triggers a reverse-geocode.
        if(!isIgnoreCameraChangeFinish){
            isIgnoreCameraChangeFinish = true;
            return;
        }
        selectedIndex = 0;
        // A pan invalidates the old selection, so the highlight goes back to row 0.
        adapter.setSelectedIndex(0);
        adapter.notifyDataSetChanged();
        regeoPoint = new LatLonPoint(cameraPosition.target.latitude,cameraPosition.target.longitude);
        RegeocodeQuery query = new RegeocodeQuery(regeoPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // Its result arrives in onRegeocodeSearched, which reads regeoPoint stored above.
        geocodeSearch.getFromLocationAsyn(query);
    }
    /**
     * 搜索内容改变监听
     */
    public class SearchTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only text counts as empty, so it clears rather than searches.
            if(binding.etSearch.getText().toString().trim().length()==0){
                // Empty text hides the list and empties the backing data.
                poiItems.clear();
                adapter.notifyDataSetChanged();
                binding.rcList.setVisibility(View.GONE);
            }else{
                // A search still pending is replaced, and its result dropped, so the latest text is searched.
                //执行搜索关键字
                isSearching = true;
                searchByKeyword();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map view and the location client with the screen.
        binding.map.onDestroy();
        if(locationClient != null){
            locationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the map view renders and pauses with the activity.
        binding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its state for the onCreate call in onCreate2.
        binding.map.onSaveInstanceState(outState);
    }
}
