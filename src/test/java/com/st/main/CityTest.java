/*
 * Robolectric tests that drive the city picker and the map location picker through their real
 * views, and check what the pickers post on the BusUtils bus, what they show and which screens
 * they start. Before each test a Posts recorder is registered, fine location is granted, GPS is on
 * and the simulated AMap device location is reset. After each test the recorder is unregistered
 * and the location is reset again. openPicker clicks the opener on a host screen, launches the
 * picker from the started intent and waits for the open areas. openLocationPicker does the same
 * through an ARouter route and waits for nearby places.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.st.main.bean.OpenAreaIndexBean;
import com.st.main.view.activity.ConfirmServiceAddressActivity;
import com.st.main.view.activity.SelectCityActivity;
import com.st.main.view.activity.SelectLocationActivity;
import com.st.main.view.activity.SelectServiceAddressActivity;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.widget.bar.IndexBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Issue 8: the city picker and the map location picker. */
public class CityTest extends AppTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets an empty recorder.
     */
    private final Posts posts = new Posts();

    /** Records what the pickers post. */
    public static class Posts {
        /**
         * Posts are kept in arrival order. The service-address handler stores a formatted string
         * and the location handler stores the PoiItem itself, so a test compares strings or casts
         * to PoiItem depending on the tag it expects.
         */
        public final List<Object> values = new ArrayList<>();

        /**
         * Only posts with this exact tag reach the handler. A picker opened from the confirm
         * screen posts nothing here, and one test checks that by expecting an empty list.
         */
        @BusUtils.Bus(tag = "9002")
        public void serviceAddress(ServiceAddressBean bean) {
            // Flattening the bean to tag, name and code lets one string comparison check a post;
            // the located city gives "9002:长沙市:430100".
            values.add("9002:" + bean.getCityName() + ":" + bean.getCityCode());
        }

        /**
         * Receives the place confirmed in the map location picker.
         */
        @BusUtils.Bus(tag = "1011")
        public void location(PoiItem poi) {
            values.add(poi);
        }
    }

    @Before
    public void device() {
        // Granting the permission before any picker opens lets locating start without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // GPS is on by default; the GPS-dialog test switches it off again in its own body.
        gps(true);
        // Null restores the default simulated location, which these tests expect to resolve to
        // 长沙市. Tests that need another city or a failure set their own value after this.
        AMapLocationClient.setDeviceLocation(null);
        // The recorder is registered before any picker opens, so every post made during the test
        // lands in values.
        BusUtils.register(posts);
    }

    @After
    public void resetDevice() {
        // Unregistering stops this instance's recorder from collecting posts made by later tests.
        BusUtils.unregister(posts);
        // Resetting here stops a location set inside a test from carrying over to later tests.
        AMapLocationClient.setDeviceLocation(null);
    }

    private static void gps(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS-dialog test depends on this shadow flag being off.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** Opens the picker from the service-address screen (type 1) or the confirm screen (type 2). */
    private static SelectCityActivity openPicker(Activity from) {
        // The opener is chosen by the host's class: the city text on the confirm screen, or the
        // city layout otherwise. Any host other than these two fails the cast.
        View opener = from instanceof ConfirmServiceAddressActivity
                ? ((ConfirmServiceAddressActivity) from).binding.cityTv
                : ((SelectServiceAddressActivity) from).binding.selectCityLayout;
        opener.performClick();
        Intent intent = nextStarted();
        // This fails early if the click started some other screen.
        assertEquals(SelectCityActivity.class.getName(), intent.getComponent().getClassName());
        // Launching from the started intent keeps its extras, including the type the host set
        // (checked as 1 or 2).
        SelectCityActivity picker = launch(SelectCityActivity.class, intent);
        // Open areas arrive after launch, so every caller starts with the list already filled.
        waitUntil(() -> !picker.openAreas.isEmpty());
        return picker;
    }

    private static SelectCityActivity openPicker() {
        // The default host is the service-address screen, so the picker gets type 1.
        return openPicker(launch(SelectServiceAddressActivity.class, null));
    }

    private static List<String> cities(List<?> areas) {
        List<String> out = new ArrayList<>();
        for (Object a : areas) {
            // The same cast serves both picker.openAreas and a search adapter's data.
            out.add(((OpenAreaIndexBean) a).getCity());
        }
        return out;
    }

    private static void clickRow(RecyclerView list, int adapterPosition) {
        // Idling first lets the list lay out pending changes, so a holder exists for the position.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(adapterPosition).itemView.performClick();
    }

    private static void touch(View view, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // One event at the view's horizontal centre and the given y; down time and event time are
        // both now, with meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.getWidth() / 2f, y, 0));
    }

    /** The GPS dialog's message, which the picker sets as the left button's text. */
    private static String dialogLeftText() {
        // Reads leftTv from the decor view of the dialog returned by the dialog helper.
        return text(dialog().getWindow().getDecorView(), com.st.publiclib.R.id.leftTv);
    }

    @Test
    @Config(qualifiers = "h240dp") // a small screen, so that the short list can scroll
    public void pickerShowsOpenCitiesByLetterHotCitiesAndTheLocatedCity() {
        SelectCityActivity picker = openPicker();

        // Type 1 because openPicker() used the service-address screen as host.
        assertEquals(1, picker.type);
        assertEquals(List.of("北京", "长沙", "上海"), cities(picker.openAreas));
        // The index list starts with the hot-city header at 0, then 北京 (B) at 1, 长沙 (C) at 2 and
        // 上海 (S) at 3. This is why "C" is at index 2 and why row 3 is 上海 later on.
        assertEquals("热门城市", picker.indexSourceList.get(0).getSuspensionTag());
        assertEquals("C", picker.indexSourceList.get(2).getSuspensionTag());
        assertEquals(2, picker.hotAreaAdapter.getData().size());
        // The default simulated location resolves to this city name.
        assertEquals("长沙市", picker.binding.locationCityTv.getText().toString());

        // touching "C" (the middle one of B, C, S) shows the letter and scrolls the list to 长沙
        IndexBar bar = picker.binding.indexBar;
        touch(bar, MotionEvent.ACTION_DOWN, bar.getHeight() / 2f);
        assertEquals("C", picker.binding.indexHint.getText().toString());
        assertEquals(View.VISIBLE, picker.binding.indexHint.getVisibility());
        // The scroll only runs once the looper idles. After that the first visible row is 2, which
        // is 长沙.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((LinearLayoutManager) picker.binding.cityRv.getLayoutManager()).findFirstVisibleItemPosition());
        touch(bar, MotionEvent.ACTION_UP, bar.getHeight() / 2f);
        // Lifting the finger hides the letter hint again.
        assertEquals(View.GONE, picker.binding.indexHint.getVisibility());
    }

    @Test
    public void searchMatchesNamesAndPinyinPrefixesElseShowsTheEmptyView() {
        SelectCityActivity picker = openPicker();

        // "SH" is a pinyin prefix of 上海, and any non-empty query shows the result list.
        picker.binding.searchEt.setText("SH");
        assertEquals(View.VISIBLE, picker.binding.searchRv.getVisibility());
        BaseQuickAdapter<?, ?> hits = (BaseQuickAdapter<?, ?>) picker.binding.searchRv.getAdapter();
        assertEquals(List.of("上海"), cities(hits.getData()));
        picker.binding.searchEt.setText("长");
        // The adapter is read again after each change rather than reusing the earlier reference.
        hits = (BaseQuickAdapter<?, ?>) picker.binding.searchRv.getAdapter();
        assertEquals(List.of("长沙"), cities(hits.getData()));

        picker.binding.searchEt.setText("xyz");
        hits = (BaseQuickAdapter<?, ?>) picker.binding.searchRv.getAdapter();
        assertTrue(hits.getData().isEmpty());
        // After layout, the list with no matches contains the view holding dataTv.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(picker.binding.searchRv.findViewById(R.id.dataTv));

        picker.binding.searchEt.setText("");
        // Clearing the query hides the result list.
        assertEquals(View.GONE, picker.binding.searchRv.getVisibility());
    }

    @Test
    public void choosingTheLocatedCityPostsTheServiceAddressAndCloses() {
        // The host is kept so the test can check that it finishes along with the picker.
        SelectServiceAddressActivity from = launch(SelectServiceAddressActivity.class, null);
        SelectCityActivity picker = openPicker(from);

        picker.binding.locationCityTv.performClick();

        // The located city is posted with its code 430100. Both the picker and the service-address
        // host then finish.
        assertEquals(List.of("9002:长沙市:430100"), posts.values);
        assertTrue(picker.isFinishing());
        assertTrue(from.isFinishing());
    }

    @Test
    public void choosingACityForTheConfirmScreenMovesItsMap() {
        ConfirmServiceAddressActivity confirm = launch(ConfirmServiceAddressActivity.class, null);
        SelectCityActivity picker = openPicker(confirm);
        assertEquals(2, picker.type);

        clickRow(picker.binding.cityRv, 3); // row 3 below the hot-city header: 上海

        // With type 2 nothing is posted. Instead the confirm screen's city text changes and its
        // map moves.
        assertTrue(posts.values.isEmpty());
        assertTrue(picker.isFinishing());
        assertEquals("上海", confirm.binding.cityTv.getText().toString());
        Bundle state = new Bundle();
        // The map view saves its camera under "amap.camera". Element 0 is compared with 上海's
        // latitude 31.2310, to within 1e-6.
        confirm.binding.mapView.onSaveInstanceState(state);
        assertEquals(31.2310, state.getDoubleArray("amap.camera")[0], 1e-6);
    }

    @Test
    public void aCityThatIsNotOpenIsRefused() {
        // A comma-separated device location whose city, 武汉市, is not one of the open areas 北京, 长沙
        // or 上海.
        AMapLocationClient.setDeviceLocation("30.5928,114.3055,武汉市,420100,420103,江汉路");
        SelectCityActivity picker = openPicker();
        assertEquals("武汉市", picker.binding.locationCityTv.getText().toString());

        picker.binding.locationCityTv.performClick();

        assertEquals("您当前所在城市服务还未开通，敬请关注", ShadowToast.getTextOfLatestToast());
        assertTrue(posts.values.isEmpty());
        // After the toast nothing is posted and the picker stays open.
        assertFalse(picker.isFinishing());
    }

    @Test
    public void withGpsOffTheGpsDialogOffersTheSettings() {
        // Switching GPS off before the picker opens makes the dialog appear at launch.
        gps(false);
        SelectCityActivity picker = openPicker();
        String message = picker.getString(R.string.public_text_10);
        assertEquals(message, dialogLeftText());
        // Dismissing it means the relocate tap has to bring the dialog up again.
        ShadowDialog.getLatestDialog().dismiss();

        picker.binding.relocate.performClick();

        assertEquals(message, dialogLeftText());
        ShadowDialog.getLatestDialog().findViewById(com.st.publiclib.R.id.rightTv).performClick();
        // The dialog's right button starts the system location-source settings.
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void relocatingWithGpsOnLocatesAgain() {
        // "error" makes the simulated locating fail, so the label shows public_location_fail.
        AMapLocationClient.setDeviceLocation("error");
        SelectCityActivity picker = openPicker();
        assertEquals(picker.getString(R.string.public_location_fail), picker.binding.locationCityTv.getText().toString());
        // Restoring the default before relocating lets the second attempt succeed.
        AMapLocationClient.setDeviceLocation(null);

        picker.binding.relocate.performClick();
        // The in-progress text appears at once; the city only shows after the looper idles.
        assertEquals(picker.getString(R.string.public_in_location), picker.binding.locationCityTv.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("长沙市", picker.binding.locationCityTv.getText().toString());
    }

    // ---------------------------------------------------------------- map location picker

    private static SelectLocationActivity openLocationPicker() {
        // The route is opened without an activity context, and the started intent is then checked
        // like any other.
        ARouter.getInstance().build("/main/selectLocationActivity").navigation();
        Intent intent = nextStarted();
        assertEquals(SelectLocationActivity.class.getName(), intent.getComponent().getClassName());
        SelectLocationActivity picker = launch(SelectLocationActivity.class, intent);
        // Nearby places fill the list after launch.
        waitUntil(() -> picker.binding.rcList.getAdapter().getItemCount() > 0);
        return picker;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object poi : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((PoiItem) poi).getTitle());
        }
        return out;
    }

    @Test
    public void locationPickerSearchesAndSendsThePlace() {
        SelectLocationActivity picker = openLocationPicker();
        Bundle state = new Bundle();
        picker.binding.map.onSaveInstanceState(state);
        // At launch the camera's latitude is 28.1963, and the first nearby place is 五一广场.
        assertEquals(28.1963, state.getDoubleArray("amap.camera")[0], 1e-6);
        assertEquals("五一广场", titles(picker.binding.rcList).get(0));

        // Tapping back here opens the search bar instead of leaving the screen.
        picker.binding.btnBack.performClick();
        assertEquals(View.VISIBLE, picker.binding.llSearch.getVisibility());
        picker.binding.etSearch.setText("火车站");
        picker.binding.etSearch.setText("博物馆"); // while the first search is pending
        shadowOf(Looper.getMainLooper()).idle();
        // Only the second query's result is shown; the earlier pending search does not replace it.
        assertEquals(List.of("湖南省博物馆"), titles(picker.binding.rcList));

        clickRow(picker.binding.rcList, 0);
        // A row is picked first, then confirm posts its PoiItem and closes the picker.
        picker.binding.tvConfirm.performClick();

        assertEquals("湖南省博物馆", ((PoiItem) posts.values.get(0)).getTitle());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void cancellingTheSearchShowsTheNearbyPlacesAgain() {
        SelectLocationActivity picker = openLocationPicker();
        picker.binding.btnBack.performClick();
        picker.binding.etSearch.setText("博物馆");
        shadowOf(Looper.getMainLooper()).idle();

        picker.binding.tvCancelSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Cancelling clears the query, brings the back button back, hides the search bar and
        // restores the nearby places.
        assertEquals("", picker.binding.etSearch.getText().toString());
        assertEquals(View.VISIBLE, picker.binding.btnBack.getVisibility());
        assertEquals(View.GONE, picker.binding.llSearch.getVisibility());
        assertEquals("五一广场", titles(picker.binding.rcList).get(0));
    }

    @Test
    public void withoutAFixTheLocationPickerStopsItsSpinner() {
        AMapLocationClient.setDeviceLocation("error");
        ARouter.getInstance().build("/main/selectLocationActivity").navigation();
        // The list never fills here, so started() is used instead of openLocationPicker, which
        // would wait for rows.
        SelectLocationActivity picker = started(SelectLocationActivity.class);

        assertEquals(View.GONE, picker.binding.imgLoading.getVisibility());
    }

    @Test
    public void aFailedSearchDoesNotBlockTheNextOne() {
        SelectLocationActivity picker = openLocationPicker();
        picker.binding.btnBack.performClick();
        picker.binding.etSearch.setText("博物馆");
        // Calls the search callback directly with a null result, ending the pending search as a
        // failure.
        picker.onPoiSearched(null, 1804); // the SDK reports a network error for this search

        picker.binding.etSearch.setText("火车站");
        shadowOf(Looper.getMainLooper()).idle();

        // The next query still finishes and replaces the list.
        assertEquals(List.of("长沙火车站"), titles(picker.binding.rcList));
    }
}
