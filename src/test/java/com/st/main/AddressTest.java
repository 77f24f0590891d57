/*
 * Robolectric tests for picking, confirming, listing, adding, editing and deleting service
 * addresses, run against the stub backend and stubbed location and POI search. Before each test,
 * fine location is granted, GPS is enabled, the stub device location is reset and POI searches are
 * set to succeed. A Posts receiver is also registered on the bus, so tests can assert exactly
 * which addresses the screens post and in what order. Flows start from real activities opened
 * through ARouter or launch. They then poll with waitUntil and idle the main looper, so list rows
 * exist before they are tapped.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.BusUtils;
import com.st.main.view.activity.AddAndModifyServiceAddressActivity;
import com.st.main.view.activity.ConfirmServiceAddressActivity;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.SelectCityActivity;
import com.st.main.view.activity.SelectServiceAddressActivity;
import com.st.main.view.activity.ServiceAddressActivity;
import com.st.main.view.fragment.HomeFragment;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.main.MyAddressBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.WebUrls;
import app.prefs.UserCache;
import stubs.server.Store;

/** Issue 9: service addresses (pick, confirm on the map, list and manage, add and edit). */
public class AddressTest extends AppTest {
    private static final String PHONE = "13800138000"; // two addresses in 长沙, one in 北京
    /**
     * One receiver per test instance. It is registered before each test and unregistered after it,
     * so posts from other tests never land in it.
     */
    private final Posts posts = new Posts();

    /** Records the addresses the screens post. */
    public static class Posts {
        public final List<String> values = new ArrayList<>();

        /**
         * Tag 9002 carries a picked service address. It is recorded as tag, address text and city
         * code.
         */
        @BusUtils.Bus(tag = "9002")
        public void serviceAddress(ServiceAddressBean bean) {
            values.add("9002:" + bean.getHotelAddress() + ":" + bean.getCityCode());
        }

        /**
         * Tag 1008 carries the address chosen for an order; only its id is recorded.
         */
        @BusUtils.Bus(tag = "1008")
        public void orderAddress(MyAddressBean bean) {
            values.add("1008:" + bean.getId());
        }
    }

    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Reset before each test, so no device location set by an earlier test carries over.
        AMapLocationClient.setDeviceLocation(null);
        // Each test starts with searches succeeding. Tests that need a failure set another code,
        // then put this one back.
        PoiSearch.setResultCode(1000);
        BusUtils.register(posts);
    }

    @After
    public void unregister() {
        BusUtils.unregister(posts);
    }

    /** The open cities, cached for the POI pickers as the city picker (or home) does. */
    private static void cacheOpenCities() {
        // Only the city cache is wanted, so the picker is finished once it has stored the open
        // cities.
        SelectCityActivity picker = launch(SelectCityActivity.class, null);
        waitUntil(() -> UserCache.getInstance().getCityInfo() != null);
        picker.finish();
    }

    private HomeFragment home;

    /** Starts the app, waits until home has located the device in 长沙, and taps home's address bar. */
    private SelectServiceAddressActivity openPick() {
        MainActivity main = launch(MainActivity.class, null);
        home = (HomeFragment) main.homeFragment;
        // 430100 is the city code of the home fix, as the stub data shows. Waiting for it ensures
        // home has finished locating before the tap.
        waitUntil(() -> UserCache.getInstance().getServiceAddress() != null
                && "430100".equals(UserCache.getInstance().getServiceAddress().getCityCode()));
        skipStarted(); // only what the address bar opens counts
        home.binding.addressLayout.performClick();
        SelectServiceAddressActivity pick = started(SelectServiceAddressActivity.class);
        // A filled nearby list shows the pick screen's nearby search has returned.
        waitUntil(() -> !pick.nearPois.isEmpty());
        return pick;
    }

    private static View row(RecyclerView list, int position) {
        // Idling the main looper lets the RecyclerView lay out pending rows; without it,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // ---------------------------------------------------------------- pick (SelectServiceAddressActivity)

    @Test
    public void pickShowsTheFixNearbyPlacesAndSavedAddressesAndPostsTheTappedOne() {
        Store.Member member = loginAs(PHONE);
        Store.Address third = new Store.Address();
        third.contactPerson = "小明";
        third.mobilePhone = PHONE;
        third.hotelAddress = "坡子街";
        third.cityName = "长沙市";
        third.cityCode = "430100";
        third.latitude = 28.1928;
        third.longitude = 112.9720;
        // The extra address is saved straight into the store. The screen then lists two saved
        // addresses and shows the more link, as the asserts below check.
        backend.store().saveAddress(member, third, null);

        SelectServiceAddressActivity pick = openPick();
        waitUntil(() -> pick.serviceAddresses.size() == 2);

        assertEquals("五一广场", pick.binding.addressTextView.getText().toString());
        assertEquals("长沙市", pick.binding.locCityNameTextView.getText().toString());
        assertEquals("五一广场", pick.nearPois.get(0).getTitle());
        assertEquals(View.VISIBLE, pick.binding.myServiceAddressLayout.getVisibility());
        assertEquals(View.VISIBLE, pick.binding.moreServiceAddressTextView.getVisibility());

        // Row 1 is the second saved address. Tapping it posts 9002 and finishes the pick screen,
        // and home's address bar updates from the post.
        row(pick.binding.serviceAddressRecyclerView, 1).performClick();

        assertEquals(List.of("9002:湖南省博物馆 东门:430100"), posts.values);
        assertTrue(pick.isFinishing());
        assertEquals("湖南省博物馆 东门", home.binding.addressText.getText().toString());
    }

    @Test
    public void aKeywordHitInAnOpenCityIsPosted() {
        SelectServiceAddressActivity pick = openPick();

        // Typing starts a keyword search, and idling the looper delivers its result before the
        // list is checked.
        pick.binding.searchEditText.setText("博物馆");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, pick.binding.searchRecyclerView.getVisibility());
        row(pick.binding.searchRecyclerView, 0).performClick();

        assertEquals(List.of("9002:湖南省博物馆:430100"), posts.values);
        assertTrue(pick.isFinishing());
    }

    @Test
    public void aPlaceInACityThatIsNotOpenIsRefused() {
        SelectServiceAddressActivity pick = openPick();
        // Taking the fix's city out of the cached open areas makes every place there count as not
        // open.
        UserCache.getInstance().getCityInfo().getRst().getOpenAreas().removeIf(a -> a.getId().equals("430100"));

        // The refusal is a toast only: nothing is posted and the screen stays open.
        row(pick.binding.nearRecyclerView, 0).performClick();

        assertEquals(str(R.string.public_not_open), ShadowToast.getTextOfLatestToast());
        assertTrue(posts.values.isEmpty());
        assertFalse(pick.isFinishing());
    }

    @Test
    public void withoutAFixAPickedPlaceWaitsForTheCityList() {
        // Denying location and answering the prompt with no makes home settle on a service address
        // without a fix, before any city list is cached.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = launch(MainActivity.class, null);
        home = (HomeFragment) main.homeFragment;
        answerPermission(main, Manifest.permission.ACCESS_FINE_LOCATION, false);
        waitUntil(() -> UserCache.getInstance().getServiceAddress() != null);
        // No open-city list is cached yet, so tapping a place first has to load one.
        assertNull(UserCache.getInstance().getCityInfo());
        skipStarted();
        home.binding.addressLayout.performClick();
        SelectServiceAddressActivity pick = started(SelectServiceAddressActivity.class);
        waitUntil(() -> !pick.nearPois.isEmpty());
        assertEquals(str(R.string.public_location_fail), pick.binding.addressTextView.getText().toString());

        row(pick.binding.nearRecyclerView, 0).performClick();

        // The post waits on the city list request, so it is polled for rather than checked right
        // after the tap.
        waitUntil(() -> !posts.values.isEmpty());
        assertEquals(List.of("9002:王府井步行街:110100"), posts.values);
        assertTrue(pick.isFinishing());
    }

    @Test
    public void theKeywordSearchGoesOnWhenTheNearbySearchHasNoCentreOrFails() {
        // no fix and no saved address: no nearby search can be sent
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SelectServiceAddressActivity pick = launch(SelectServiceAddressActivity.class, null);
        pick.binding.searchEditText.setText("王府井");
        pick.binding.searchEditText.setText("天安门"); // while the first keyword search is pending
        shadowOf(Looper.getMainLooper()).idle();
        // Only the latest keyword's results are shown; the earlier pending search does not
        // overwrite them.
        assertEquals("天安门广场", pick.cityPois.get(0).getTitle());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The failing code applies only while this screen opens, so only its first nearby search
        // fails and the keyword search after it succeeds.
        PoiSearch.setResultCode(1804); // the SDK reports a network error for the nearby search
        SelectServiceAddressActivity failed = launch(SelectServiceAddressActivity.class, null);
        PoiSearch.setResultCode(1000);
        failed.binding.searchEditText.setText("天安门");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("天安门广场", failed.cityPois.get(0).getTitle());
    }

    @Test
    public void theTitleBarButtonOpensTheAddressPageAfterLogin() {
        SelectServiceAddressActivity pick = openPick();
        pick.titleBar.getRightCtv().performClick();
        // Without login, the button opens phone login instead of the address page.
        assertEquals("com.st.main.view.activity.PhoneLoginActivity", nextStarted().getComponent().getClassName());

        loginAs(PHONE);
        pick.titleBar.getRightCtv().performClick();

        Intent web = nextStarted();
        assertEquals("com.st.main.view.activity.WebViewActivity", web.getComponent().getClassName());
        assertEquals(WebUrls.SERVICE_ADDRESS_URL, web.getStringExtra("url"));
    }

    // ---------------------------------------------------------------- list and manage (ServiceAddressActivity)

    private ActivityController<ServiceAddressActivity> listController;

    private ServiceAddressActivity openList(int type) {
        // ARouter produces the intent, and the activity is built from it with a controller that
        // the tests keep, so they can later pause, stop and restart the list.
        ARouter.getInstance().build("/main/serviceAddress").withInt("type", type).navigation();
        Intent intent = nextStarted();
        listController = Robolectric.buildActivity(ServiceAddressActivity.class, intent).setup();
        ServiceAddressActivity list = listController.get();
        // A filled list means the member's addresses have loaded.
        waitUntil(() -> !list.addressList.isEmpty());
        return list;
    }

    @Test
    public void theListShowsTheMembersAddressesAndPicksOneForAnOrder() {
        loginAs(PHONE);
        ServiceAddressActivity list = openList(1);
        assertEquals(3, list.adapter.getData().size());
        // The row text joins the place name and the house number with a space.
        TextView first = row(list.binding.recyclerView, 0).findViewById(R.id.sdkAddressTv);
        assertEquals("五一广场 8栋1201", first.getText().toString());

        row(list.binding.recyclerView, 0).performClick();

        // Type 1 opens the list to choose an order address: a tap posts 1008 with the address id
        // and closes the list.
        assertEquals(List.of("1008:1"), posts.values);
        assertTrue(list.isFinishing());
    }

    @Test
    public void aMemberWithoutAddressesSeesTheEmptyView() {
        // A phone with no stub addresses. The empty view is an adapter item, so it is looked up
        // inside the RecyclerView.
        loginAs("13700137000");
        ARouter.getInstance().build("/main/serviceAddress").withInt("type", 2).navigation();
        ServiceAddressActivity list = started(ServiceAddressActivity.class);
        waitUntil(() -> list.binding.recyclerView.findViewById(R.id.dataTv) != null);

        TextView empty = list.binding.recyclerView.findViewById(R.id.dataTv);
        assertEquals(str(R.string.main_text_66), empty.getText().toString());
    }

    @Test
    public void aLongPressDeletesTheAddressAfterConfirming() {
        loginAs(PHONE);
        ServiceAddressActivity list = openList(2);

        // Type 2 is the manage mode used from here on; a long press asks for confirmation before
        // deleting.
        row(list.binding.recyclerView, 0).performLongClick();
        Dialog confirm = dialog();
        assertEquals(str(R.string.main_text_84),
                ((TextView) confirm.findViewById(com.st.publiclib.R.id.contentTv)).getText().toString());
        // rightTv is the dialog's confirm button.
        confirm.findViewById(com.st.publiclib.R.id.rightTv).performClick();
        waitUntil(() -> list.addressList.size() == 2);

        // The store itself lost the address, not only the screen's list.
        assertEquals(2, backend.store().addresses(backend.store().memberByPhone(PHONE), null).size());
    }

    // ---------------------------------------------------------------- add and edit, confirm on the map

    @Test
    public void addingAnAddressChecksTheFormPicksThePlaceOnTheMapAndSaves() {
        // Caching the open cities first means the city list is already there when the confirm
        // screen opens.
        cacheOpenCities();
        loginAs(PHONE);
        ServiceAddressActivity list = openList(2);
        list.titleBar.getRightCtv().performClick();
        AddAndModifyServiceAddressActivity add = started(AddAndModifyServiceAddressActivity.class);
        // The list is paused and stopped as it would be under the add screen, so the later restart
        // and resume show whether it picks up the new address.
        listController.pause().stop();

        // Save is tapped once per missing field to check each message in turn: contact, phone
        // format, then address.
        add.binding.saveTv.performClick();
        assertEquals(str(R.string.address_edit_contact_hint), ShadowToast.getTextOfLatestToast());
        add.binding.contactEt.setText("小芳");
        add.binding.phoneEt.setText("1380013");
        add.binding.saveTv.performClick();
        assertEquals(str(R.string.address_edit_phone_error), ShadowToast.getTextOfLatestToast());
        add.binding.phoneEt.setText("13900139000");
        add.binding.saveTv.performClick();
        assertEquals(str(R.string.address_edit_address_hint), ShadowToast.getTextOfLatestToast());

        // the place comes from the confirm screen, located at the device's fix
        add.binding.addressTv.performClick();
        ConfirmServiceAddressActivity confirm = started(ConfirmServiceAddressActivity.class);
        waitUntil(() -> !confirm.nearAddresses.isEmpty());
        confirm.binding.searchEt.setText("坡子街");
        shadowOf(Looper.getMainLooper()).idle();
        row(confirm.binding.searchResultRv, 0).performClick();
        assertTrue(confirm.isFinishing());
        // The address field shows the picked title followed directly by its snippet, with no
        // separator.
        assertEquals("坡子街天心区坡子街", add.binding.addressTv.getText().toString());

        add.binding.houseNumberEt.setText("2号");
        add.binding.saveTv.performClick();
        waitUntil(add::isFinishing);

        // The save updates the cached user's address list, which the list screen shows when it
        // resumes.
        assertEquals(4, UserCache.getInstance().getUserInfo().getAddressList().size());
        listController.restart().resume();
        assertEquals(4, list.addressList.size());
        assertEquals("小芳", list.addressList.get(3).getContactPerson());
    }

    @Test
    public void withoutAFixTheMapLoadsTheCityListAndFillsTheForm() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        loginAs(PHONE);
        openList(2).titleBar.getRightCtv().performClick();
        AddAndModifyServiceAddressActivity add = started(AddAndModifyServiceAddressActivity.class);
        add.binding.addressTv.performClick();
        ConfirmServiceAddressActivity confirm = started(ConfirmServiceAddressActivity.class);
        waitUntil(() -> UserCache.getInstance().getCityInfo() != null);
        confirm.binding.locationIv.performClick(); // no position to move to: the map keeps its camera
        confirm.binding.mapView.onSaveInstanceState(new Bundle());

        confirm.binding.searchEt.setText("天安门");
        shadowOf(Looper.getMainLooper()).idle();
        row(confirm.binding.searchResultRv, 0).performClick();

        assertTrue(confirm.isFinishing());
        assertEquals("天安门广场东城区东长安街", add.binding.addressTv.getText().toString());
    }

    @Test
    public void theMapSearchesTheLatestTextAfterAFailedNearbySearch() {
        // The nearby search made on opening fails, so the keyword search below runs with no nearby
        // results.
        PoiSearch.setResultCode(1804); // the SDK reports a network error for the nearby search
        ConfirmServiceAddressActivity confirm = launch(ConfirmServiceAddressActivity.class, null);
        assertTrue(confirm.nearAddresses.isEmpty());
        PoiSearch.setResultCode(1000);

        confirm.binding.searchEt.setText("火车站");
        confirm.binding.searchEt.setText("博物馆"); // while the first keyword search is pending
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("湖南省博物馆", confirm.cityResults.get(0).getTitle());
        assertEquals(View.VISIBLE, confirm.binding.searchResultRv.getVisibility());
    }

    @Test
    public void editingPrefillsTheAddressAndConfirmStartsFromIt() {
        cacheOpenCities();
        loginAs(PHONE);
        ServiceAddressActivity list = openList(2);
        row(list.binding.recyclerView, 0).findViewById(R.id.editIv).performClick();
        AddAndModifyServiceAddressActivity edit = started(AddAndModifyServiceAddressActivity.class);
        assertEquals("小明", edit.binding.contactEt.getText().toString());
        assertEquals("8栋1201", edit.binding.houseNumberEt.getText().toString());
        assertEquals("五一广场", edit.binding.addressTv.getText().toString());

        edit.binding.addressTv.performClick();
        ConfirmServiceAddressActivity confirm = started(ConfirmServiceAddressActivity.class);
        waitUntil(() -> !confirm.nearAddresses.isEmpty());
        // Editing centres the confirm screen on the saved address rather than the device fix: its
        // city is shown, and the saved camera latitude is the address's own.
        assertEquals("长沙市", confirm.binding.cityTv.getText().toString());
        Bundle state = new Bundle();
        confirm.binding.mapView.onSaveInstanceState(state);
        // Reads the camera from the map's saved state; index 0 holds the latitude.
        assertEquals(28.1963, state.getDoubleArray("amap.camera")[0], 1e-6);

        // Row 1 rather than 0, so the form changes to a place other than the first nearby one.
        PoiItem next = confirm.nearAddresses.get(1);
        row(confirm.binding.nearAddressRv, 1).performClick();
        assertTrue(confirm.isFinishing());
        assertEquals(next.getTitle() + next.getSnippet(), edit.binding.addressTv.getText().toString());
    }

    @Test
    public void editingCanDeleteTheAddress() {
        loginAs(PHONE);
        ServiceAddressActivity list = openList(2);
        // In manage mode, tapping a row opens it for editing.
        row(list.binding.recyclerView, 2).performClick();
        AddAndModifyServiceAddressActivity edit = started(AddAndModifyServiceAddressActivity.class);
        listController.pause().stop();

        edit.binding.deleteTv.performClick();
        dialog().findViewById(com.st.publiclib.R.id.rightTv).performClick();
        waitUntil(edit::isFinishing);

        // The store itself has one address fewer after the delete is confirmed.
        assertEquals(2, backend.store().addresses(backend.store().memberByPhone(PHONE), null).size());
        listController.restart().resume(); // the list as the edit screen cached it
        assertEquals(2, list.addressList.size());
    }
}
