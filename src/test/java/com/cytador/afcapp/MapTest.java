/*
 * Tests the map and navigation flow: MapActivity2 showing the device fix and suggesting start and
 * end places, swapping them and planning a route, the web shell's appCarNav bridge call, and the
 * DemoDrivingActivity guide screen. Before each test, location permissions are granted, both
 * providers are turned on, and the NavigationHelper singleton's start and end are cleared so no
 * earlier position leaks in. map and search idle the main looper so posted location, search and
 * route callbacks have run before assertions. Planned routes are checked through NavigationHelper,
 * the navigation SDK factory and the next started activity.
 */
package com.cytador.afcapp;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.cytador.afcapp.activity.DemoDrivingActivity;
import com.cytador.afcapp.activity.MapActivity2;
import com.cytador.afcapp.activity.WebviewTransparentActivity;
import com.cytador.smartorder.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapTest extends AppTestSupport {

    @Before
    public void deviceWithLocation() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        locationOn(true);
        NavigationHelper.getInstance().setStartPosition(null, null);
        NavigationHelper.getInstance().setEndPosition(null, null);
    }

    @After
    public void forgetFix() {
        // Only the location-off test sets this property. Clearing it keeps the fix from carrying
        // over to later tests.
        System.clearProperty("location.fix");
    }

    /**
     * Both providers are switched together, so the screen sees location as either fully on or
     * fully off.
     */
    private static void locationOn(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /**
     * Idling after setup lets the first location fix and map callbacks land before the test reads
     * the map.
     */
    private static MapActivity2 map(Intent intent) {
        MapActivity2 a = Robolectric.buildActivity(MapActivity2.class, intent).setup().get();
        idle();
        return a;
    }

    private static BaiduMap baiduMap(MapActivity2 a) {
        return ((MapView) a.findViewById(R.id.bmapView)).getMap();
    }

    /**
     * The field is focused before typing, as a user would do. The route test shows the answer
     * still goes to the list of the field that was typed in, even if focus moves before the answer
     * arrives.
     */
    private static ListView search(MapActivity2 a, int field, int list, String keyword) {
        EditText edit = a.findViewById(field);
        edit.requestFocus();
        edit.setText(keyword);
        idle();
        return a.findViewById(list);
    }

    @Test
    public void fixShowsMyLocationAndPickingAnEndPlansTheRouteAndOpensTheGuide() {
        MapActivity2 a = map(new Intent());
        // Positions are kept as "longitude,latitude", so this fix latitude of 29.8683 appears
        // second in the start position checked below.
        assertEquals(29.8683, baiduMap(a).getLocationData().latitude, 1e-6);
        assertEquals("我的位置", ((EditText) a.findViewById(R.id.et_start_position)).getText().toString());

        EditText end = a.findViewById(R.id.et_end_position);
        end.requestFocus();
        end.setText("北仑");
        a.findViewById(R.id.et_start_position).requestFocus(); // the start field is tapped before the answer comes
        idle();
        ListView ends = a.findViewById(R.id.sug_list_end);
        assertEquals(View.VISIBLE, ends.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sug_list_start).getVisibility());
        // Picking the first of the two suggestions plans from "my location" to that place and
        // opens the guide straight away.
        assertEquals(2, ends.getAdapter().getCount());
        shadowOf(ends).performItemClick(0);
        idle();

        // For example, the device fix lat 29.8683, lng 121.544 is stored as "121.544,29.8683".
        assertEquals("121.544,29.8683", NavigationHelper.getInstance().getStartPosition());
        assertEquals("121.8561,29.9289", NavigationHelper.getInstance().getEndPosition());
        assertEquals(DemoDrivingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startFieldSuggestionsFillTheStartList() {
        MapActivity2 a = map(new Intent());
        ListView starts = search(a, R.id.et_start_position, R.id.sug_list_start, "宁波");
        assertEquals(View.VISIBLE, starts.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sug_list_end).getVisibility());
        // The same search path fills only the start list when the start field is the one typed in.
        assertEquals(4, starts.getAdapter().getCount());
    }

    @Test
    public void searchWithNoMatchListsNothing() {
        MapActivity2 a = map(new Intent());
        ListView ends = search(a, R.id.et_end_position, R.id.sug_list_end, "杭州东站");
        // With no match the list keeps an adapter, but it is empty.
        assertEquals(0, ends.getAdapter().getCount());
    }

    @Test
    public void swapExchangesStartAndEnd() {
        MapActivity2 a = map(new Intent());
        ListView ends = search(a, R.id.et_end_position, R.id.sug_list_end, "梅山");
        shadowOf(ends).performItemClick(0);
        // Picking an end also starts the guide, and this pops that intent before the swap.
        shadowOf(a).getNextStartedActivity();
        a.findViewById(R.id.ll_change_position).performClick();
        assertEquals("梅山港区", ((EditText) a.findViewById(R.id.et_start_position)).getText().toString());
        assertEquals("我的位置", ((EditText) a.findViewById(R.id.et_end_position)).getText().toString());
    }

    @Test
    public void carNavExtraCentresTheMapAndTheServiceRunsWhileOpen() {
        // The map centres on the extra even with fine location denied. Here the extra is
        // "latitude,longitude", so 29.95 is the target's latitude.
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MapActivity2> c = Robolectric.buildActivity(MapActivity2.class,
                new Intent().putExtra("appCarNav", "29.95,121.7")).setup();
        assertEquals(29.95, baiduMap(c.get()).getMapStatus().target.latitude, 1e-9);
        // The foreground service is started with the screen and is the next one stopped when it is
        // destroyed.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), service.getComponent().getClassName());
        c.destroy();
        assertEquals(ForegroundService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void locationOffOffersTheSettingsBeforeSearching() {
        // A fix is supplied through the property while both providers are off. Searching then
        // shows a dialog whose right button opens the location source settings.
        System.setProperty("location.fix", "29.8683,121.5440");
        locationOn(false);
        MapActivity2 a = map(new Intent());
        search(a, R.id.et_end_position, R.id.sug_list_end, "北仑");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("设置", ((android.widget.TextView) dialog.findViewById(R.id.tv_right)).getText().toString());
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void routePlanMissingItsEndToasts() {
        MapActivity2 a = map(new Intent());
        // Only a start is set and the end was cleared in setup, so route planning toasts a failure
        // and starts nothing.
        NavigationHelper.getInstance().setStartPosition(a, "121.5,29.8");
        NaviConfig.requestRoute(a);
        idle();
        assertEquals("算路失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void bridgeCarNavSetsTheTruckAndRoutesToTheDestination() {
        WebviewTransparentActivity shell = Robolectric.buildActivity(WebviewTransparentActivity.class).setup().get();
        WebviewTransparentActivity.H5CallBackAndroid js = (WebviewTransparentActivity.H5CallBackAndroid)
                shadowOf((android.webkit.WebView) shell.findViewById(R.id.webview_release)).getJavascriptInterface("Android");
        // Interface methods are called off the main thread, so the call runs on its own thread,
        // and idling afterwards runs the work it posted. vehicleInfo is a JSON string nested in
        // JSON, hence the double escaping. Here "loc" is latitude first, so 121.8561 becomes the
        // longitude of the route's second point.
        Thread bridge = new Thread(() -> js.appCarNav("{\"loc\":\"29.9289,121.8561\",\"vehicleInfo\":\"{\\\"truckLicense\\\":\\\"浙B12345\\\",\\\"axesNum\\\":\\\"6\\\"}\"}"), "JavaBridge");
        bridge.start();
        try {
            bridge.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        assertEquals("浙B12345", BaiduNaviManagerFactory.getCommonSettingManager().getTruckInfo().plate);
        assertEquals(121.8561, BaiduNaviManagerFactory.getPlannedRoute().get(1).getLongitude(), 1e-9);
        assertEquals(DemoDrivingActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
        // The navigation location client is stopped once a single fix has been used.
        assertFalse("one fix is enough", shell.mLocationClientNavi.isStarted());
    }

    @Test
    public void guideScreenShowsTheGuideAndClosesWhenGuidanceEnds() {
        ActivityController<DemoDrivingActivity> c = Robolectric.buildActivity(DemoDrivingActivity.class).setup();
        DemoDrivingActivity guide = c.get();
        assertTrue(guide.inNavigation);
        assertEquals("resumed", BaiduNaviManagerFactory.getRouteGuideManager().getState());
        // After turning to landscape the same instance remains, so the guide screen is not
        // recreated on this configuration change.
        android.content.res.Configuration turned = new android.content.res.Configuration(guide.getResources().getConfiguration());
        turned.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        c.configurationChange(turned);
        assertSame(guide, c.get());
        // Ending guidance finishes the screen once the main looper runs.
        BaiduNaviManagerFactory.getRouteGuideManager().endGuide();
        idle();
        assertTrue(guide.isFinishing());
    }
}
