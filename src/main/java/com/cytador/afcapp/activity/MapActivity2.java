/*
 * Shows a Baidu map with start and end address fields, offers address suggestions as the user
 * types, and requests a navigation route once both ends have coordinates. onCreate creates the two
 * suggestion searches, binds the views, wires the listeners and then asks for location permission.
 * Once permission is granted, a LocationClient sends a fix about every second to LocationReceiver.
 * LocationReceiver stores the city that every suggestion search needs, and on the first fix with a
 * city it fills in the start field and its coordinates. Picking a suggestion stores its
 * coordinates, and when the other end is already nonzero both ends go to NavigationHelper before
 * NaviConfig.requestRoute is called.
 */
package com.cytador.afcapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.cytador.afcapp.ForegroundService;
import com.cytador.afcapp.NaviConfig;
import com.cytador.afcapp.NavigationHelper;
import com.cytador.afcapp.util.Logger;
import com.cytador.afcapp.util.PermissionUtil;
import com.cytador.afcapp.util.ToastUtil;
import com.cytador.afcapp.view.DialogManager;
import com.cytador.smartorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapActivity2 extends AppCompatActivity {

    private MapView mapView;
    private BaiduMap baiduMap;
    /**
     * Stays null until getLocation builds it; onDestroy checks for null before stopping it.
     */
    public LocationClient locationClient = null;
    private EditText startPositionEdit;
    private EditText endPositionEdit;
    private ListView startSuggestionList;
    private ListView endSuggestionList;
    private View swapButton;
    private View backButton;

    // 建议搜索
    private SuggestionSearch startSuggestionSearch;
    /**
     * Each instance has its own result listener, set in initListener, so results from a search
     * come back to the listener on that same instance.
     */
    private SuggestionSearch endSuggestionSearch;

    /**
     * Set just before a picked or swapped text is written into a field. The next onTextChanged of
     * that field then hides both lists, clears the flag and skips the search, so the field does
     * not search for the text it was just given.
     */
    private boolean startSelected;
    private boolean endSelected;
    private SimpleAdapter startSuggestionAdapter;
    private SimpleAdapter endSuggestionAdapter;

    /**
     * Coordinates of the chosen ends. A value of exactly 0 counts as unset in the item-click
     * checks that decide whether to request a route.
     */
    private double startLongitude;
    private double startLatitude;
    private double endLongitude;
    private double endLatitude;

    // 定位，获取城市信息
    boolean firstLocation = true;
    /**
     * Overwritten with location.getCity() on every fix. When it is empty, both watchers skip the
     * search and go through the permission and GPS checks instead.
     */
    private String city;

    /**
     * Starts location at once when PermissionUtil.requestPermissions returns true. Otherwise
     * location starts later from onRequestPermissionsResult under request code 1, the same code
     * used here.
     */
    private void checkLocationPermission() {
        if (!PermissionUtil.requestPermissions(this, 1, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)) {
            return;
        }

        getLocation();
    }

    private void getLocation() {
        // Privacy agreement is set before the LocationClient is constructed below.
        LocationClient.setAgreePrivacy(true);
        //初始化定位
        try {
            //注册监听函数
            locationClient = new LocationClient(getApplicationContext());
            LocationReceiver mListener = new LocationReceiver();
            // The listener is registered before start() so that the first fix already reaches
            // LocationReceiver.
            locationClient.registerLocationListener(mListener);

            //配置定位SDK参数
            LocationClientOption option = new LocationClientOption();

            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式，高精度，低功耗，仅设备
            // BD09ll is the Baidu latitude/longitude type; these values are stored as start
            // coordinates and passed on to navigation unchanged.
            option.setCoorType("BD09ll"); //设置返回经纬度坐标类型
            option.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC);
            // A 1000 ms span makes the client report again and again, so onReceiveLocation runs
            // about once a second and uses firstLocation to do its one-time setup only once.
            option.setScanSpan(1000); //设置发起定位请求间隔
            option.setOpenGnss(true);  //设置是否使用gps
            option.setLocationNotify(true);  //设置是否当GPS有效时输出GPS结果
            option.setIgnoreKillProcess(false);  //设置在stop时是否不杀死定位服务进程
            option.SetIgnoreCacheException(false);  //设置是否忽略缓存异常
            option.setWifiCacheTimeOut(5 * 60 * 1000);  //设置wifi的有效缓存时间
            option.setEnableSimulateGnss(false);  //设置是否允许模拟GNSS位置
            option.setNeedNewVersionRgc(true);  //设置是否需要最新版本的地址信息

            //设置需要地址信息
            option.setIsNeedAddress(true);
            //设置是否需要最新版本的地址信息（对rgc定位而言）
            option.setNeedNewVersionRgc(true);
            // Address output is switched on above because onReceiveLocation reads getCity, and
            // every suggestion search needs a non-empty city.
            locationClient.setLocOption(option);
            //开启定位
            locationClient.start();
        } catch (Exception e) {
            // A failure while setting up the client is only printed. city then stays unset, and
            // the watchers fall back to their permission and GPS checks.
            e.printStackTrace();
        }
    }

    /**
     * Receives each fix from the LocationClient. It updates the my-location layer every time,
     * refreshes city, and runs the one-time start-field setup.
     */
    public class LocationReceiver extends BDAbstractLocationListener {
        /**
         * 定位请求回调接口
         * @param location
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix that arrives after onDestroy has set mapView to null is ignored here.
            if (location != null && mapView != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                float radius = location.getRadius();
                String coorType = location.getCoorType();
                int locType = location.getLocType();
                String addr = location.getAddrStr();                  //获取详细地址信息
                String country = location.getCountry();
                String province = location.getProvince();
                // 获取城市信息
                MapActivity2.this.city = location.getCity();
                String district = location.getDistrict();
                String street = location.getStreet();
                String adCode = location.getAdCode();
                String town = location.getTown();
                Logger.log("地址", "经度： " + longitude + "  纬度： " + latitude);

                Logger.log("地址", "区县： " + addr);
                // 设置定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(location.getDirection())   // 设置定位方向
                        .latitude(location.getLatitude())     // 纬度
                        .longitude(location.getLongitude())   // 经度
                        .build();

                // The location marker moves on every fix, not only the first.
                baiduMap.setMyLocationData(locData);
                // The one-time setup waits for a fix that carries a city, so fixes without an
                // address keep repeating until one does. firstLocation is cleared first so that
                // later fixes skip this block.
                if (firstLocation && !TextUtils.isEmpty(city)) {
                    // 初始化位置信息
                    firstLocation = false;
                    // The label is written before the watcher is attached, so it does not start a
                    // suggestion search. Typing in the start field triggers no search at all until
                    // this point.
                    startPositionEdit.setText("我的位置");
                    startPositionEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // 无输入框长度为0
                            if (charSequence.length() <= 0 || startSelected) {
                                // Empty text, or text written right after a pick or swap, hides
                                // both lists instead of searching. The flag is used up here, so
                                // only one change is skipped.
                                startSelected = false;
                                startSuggestionList.setVisibility(View.GONE);
                                endSuggestionList.setVisibility(View.GONE);
                                return;
                            }

                            // Without a city the search is not made. Permission is requested again
                            // under code 1. If permission is held, the user is offered location
                            // settings when neither GPS nor network location is on, and is
                            // otherwise told that the position could not be obtained.
                            if (TextUtils.isEmpty(MapActivity2.this.city)) {
                                if (!PermissionUtil.requestPermissions(MapActivity2.this, 1, Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)) {
                                    Logger.log("MapActivity2:", "checkAndRequestPermission");
                                    return;
                                }

                                if (!checkGPSIsOpen(getApplicationContext())) {
                                    DialogManager dialogManager = new DialogManager(MapActivity2.this);
                                    dialogManager.showRemindDialog("提示", "需要打开卫星高精度定位服务", "取消", "设置",
                                            new DialogManager.DialogCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                } else {
                                    ToastUtil.showBottomToast(MapActivity2.this, "获取当前位置失败");
                                }
                                return;
                            }
                            // The search is limited to the located city, and its results arrive in
                            // the listener set on startSuggestionSearch in initListener.
                            startSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).keyword((charSequence.toString())).city((MapActivity2.this.city)));
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    // The start coordinates take the first fix, so a later end pick can request a
                    // route straight away.
                    startLongitude = longitude;
                    startLatitude = latitude;

                    //定义地图状态
                    LatLng cenpt = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(cenpt).zoom(16);
                    // Centers the map on the first fix at zoom 16.
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
                //设置定位图层的配置
                baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));

                baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                    @Override
                    public void onMapStatusChangeStart(MapStatus mapStatus) {

                    }

                    @Override
                    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                    }

                    @Override
                    public void onMapStatusChange(MapStatus mapStatus) {

                    }

                    @Override
                    public void onMapStatusChangeFinish(MapStatus mapStatus) {
                        LatLng latLng = mapStatus.target;
                        double latitude = latLng.latitude;
                        double longitude = latLng.longitude;
                    }
                });
            }
        }
    }

    /**
     * Must run after onCreate has created both SuggestionSearch instances and found the views,
     * because it sets listeners on all of them.
     */
    private void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        endPositionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 无输入框长度为0
                if (charSequence.length() <= 0 || endSelected) {
                    // Mirrors the start watcher: empty text or a just-picked end hides both lists,
                    // clears endSelected and skips the search.
                    endSelected = false;
                    startSuggestionList.setVisibility(View.GONE);
                    endSuggestionList.setVisibility(View.GONE);
                    return;
                }

                if (TextUtils.isEmpty(MapActivity2.this.city)) {
                    if (!PermissionUtil.requestPermissions(MapActivity2.this, 1, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)) {
                        Logger.log("MapActivity2:", "checkAndRequestPermission");
                        return;
                    }

                    if (!checkGPSIsOpen(getApplicationContext())) {
                        DialogManager dialogManager = new DialogManager(MapActivity2.this);
                        dialogManager.showRemindDialog("提示", "需要打开卫星高精度定位服务", "取消", "设置",
                                new DialogManager.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    } else {
                        ToastUtil.showBottomToast(MapActivity2.this, "获取当前位置失败");
                    }
                    return;
                }
                // Results go to the listener on endSuggestionSearch below, which picks the list to
                // fill.
                endSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).keyword((charSequence.toString())).city((MapActivity2.this.city)));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        /**
         * 结束地址搜索
         */
        endSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult result) {
                // A null result, or one with no suggestion list, leaves both lists as they are.
                if ((result == null) || (result.getAllSuggestions() == null)) {
                    return;
                }

                // 获取在线建议检索结果
                List<Map<String, String>> suggestData = new ArrayList<Map<String, String>>();
                // Each suggestion becomes a map of four strings. The adapter shows key and
                // address, and the item click later parses longitude and latitude back; for
                // example, a point at longitude 116.404 is stored as "116.404" and read back as
                // 116.404. If any entry lacks its key, address or point, the method returns and no
                // list is updated for that result.
                for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
                    if(info.getKey()==null||info.getAddress()==null||info.getPt()==null){
                        return;
                    }
                    Map<String, String> suggest = new HashMap<String, String>();
                    suggest.put("key", info.getKey());
                    suggest.put("address", info.getAddress());
                    suggest.put("longitude", "" + info.getPt().longitude);
                    suggest.put("latitude", "" + info.getPt().latitude);
                    suggestData.add(suggest);
                }
                // The branch depends on isFocusable, not on which field has focus, so the start
                // branch runs only when the end field cannot take focus.
                if (endPositionEdit.isFocusable()) {
                    if (TextUtils.isEmpty(endPositionEdit.getText().toString())) {
                        endSuggestionList.setVisibility(View.GONE);
                    } else {
                        endSuggestionList.setVisibility(View.VISIBLE);
                    }
                    startSuggestionList.setVisibility(View.GONE);
                    // A new adapter is built for each result and kept in the field, because the
                    // item click reads the chosen map from this adapter.
                    endSuggestionAdapter = new SimpleAdapter(MapActivity2.this.getApplicationContext(), suggestData, R.layout.item_layout,
                            new String[]{"key", "address"},
                            new int[]{R.id.sug_key, R.id.sug_address});
                    endSuggestionList.setAdapter(endSuggestionAdapter);
                    endSuggestionAdapter.notifyDataSetChanged();
                } else if (startPositionEdit.isFocusable()) {
                    if (TextUtils.isEmpty(startPositionEdit.getText().toString())) {
                        startSuggestionList.setVisibility(View.GONE);
                    } else {
                        startSuggestionList.setVisibility(View.VISIBLE);
                    }
                    endSuggestionList.setVisibility(View.GONE);
                    startSuggestionAdapter = new SimpleAdapter(MapActivity2.this.getApplicationContext(), suggestData, R.layout.item_layout,
                            new String[]{"key", "address"},
                            new int[]{R.id.sug_key, R.id.sug_address});
                    startSuggestionList.setAdapter(startSuggestionAdapter);
                    startSuggestionAdapter.notifyDataSetChanged();
                }
            }
        });
        // Unlike the end listener, this one always fills the start list and hides the end list.
        startSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult result) {
                if ((result == null) || (result.getAllSuggestions() == null)) {
                    return;
                }

                // 获取在线建议检索结果
                List<Map<String, String>> suggestData = new ArrayList<Map<String, String>>();
                for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
                    if(info.getKey()==null||info.getAddress()==null||info.getPt()==null){
                        return;
                    }
                    Map<String, String> suggest = new HashMap<String, String>();
                    suggest.put("key", info.getKey());
                    suggest.put("address", info.getAddress());
                    suggest.put("longitude", "" + info.getPt().longitude);
                    suggest.put("latitude", "" + info.getPt().latitude);
                    suggestData.add(suggest);
                }
                if (TextUtils.isEmpty(startPositionEdit.getText().toString())) {
                    startSuggestionList.setVisibility(View.GONE);
                } else {
                    startSuggestionList.setVisibility(View.VISIBLE);
                }
                endSuggestionList.setVisibility(View.GONE);
                startSuggestionAdapter = new SimpleAdapter(MapActivity2.this.getApplicationContext(), suggestData, R.layout.item_layout,
                        new String[]{"key", "address"},
                        new int[]{R.id.sug_key, R.id.sug_address});
                startSuggestionList.setAdapter(startSuggestionAdapter);
                startSuggestionAdapter.notifyDataSetChanged();

            }
        });

        endSuggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Returns the map built in the result listener for this row.
                Map<String, String> item = (Map<String, String>) endSuggestionAdapter.getItem(i);
                Log.e("onItemClick", item.get("key"));
                Log.e("onItemClick", item.get("address"));
                Log.e("onItemClick", item.get("longitude"));
                Log.e("onItemClick", item.get("latitude"));
                //拿到选择的终点坐标
                try {
                    // Text that is not a number throws a NumberFormatException, which is caught
                    // below, and the rest of the pick is then skipped.
                    endLongitude = Double.parseDouble(item.get("longitude"));
                    endLatitude = Double.parseDouble(item.get("latitude"));

                    // The flag is set before setText so that the end watcher does not search for
                    // the chosen name.
                    endSelected = true;
                    endPositionEdit.setText(item.get("key"));
                    // Moves the cursor to the end of the inserted name.
                    endPositionEdit.setSelection(endPositionEdit.getText().length(), endPositionEdit.getText().length());
                    endSuggestionList.setVisibility(View.GONE);

                    //开始导航
                    if (startLatitude != 0 && startLongitude != 0) {
                        // Each end is sent as "longitude,latitude"; for example, a start at
                        // longitude 116.4 and latitude 39.9 becomes "116.4,39.9".
                        NavigationHelper.getInstance().setStartPosition(MapActivity2.this, startLongitude  + "," + startLatitude);//开始位置
                        NavigationHelper.getInstance().setEndPosition(MapActivity2.this, endLongitude + "," + endLatitude);//结束位置
                        NaviConfig.requestRoute(MapActivity2.this);//获取导航路线
                    }

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        startSuggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Mirrors the end pick: it stores the start coordinates and requests a route when
                // the end is already set.
                Map<String, String> item = (Map<String, String>) startSuggestionAdapter.getItem(i);
                Log.e("onItemClick", item.get("key"));
                Log.e("onItemClick", item.get("address"));
                Log.e("onItemClick", item.get("longitude"));
                Log.e("onItemClick", item.get("latitude"));
                try {
                    startLongitude = Double.parseDouble(item.get("longitude"));
                    startLatitude = Double.parseDouble(item.get("latitude"));

                    startSelected = true;
                    startPositionEdit.setText(item.get("key"));
                    startPositionEdit.setSelection(startPositionEdit.getText().length(), startPositionEdit.getText().length());
                    startSuggestionList.setVisibility(View.GONE);

                    //开始导航
                    if (endLatitude != 0 && endLongitude != 0) {
                        NavigationHelper.getInstance().setStartPosition(MapActivity2.this, startLongitude + "," + startLatitude);//开始位置
                        NavigationHelper.getInstance().setEndPosition(MapActivity2.this, endLongitude + "," + endLatitude);
                        NaviConfig.requestRoute(MapActivity2.this);//获取导航路线
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        // Swaps the two ends, both their coordinates and their texts.
        swapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coordinates are swapped before the text checks, so they swap even when both
                // fields are empty or hold the same text, in which case the texts stay where they
                // are.
                double tempGitude = startLongitude;
                double tempLactiode = startLatitude;
                startLongitude = endLongitude;
                startLatitude = endLatitude;
                endLongitude = tempGitude;
                endLatitude = tempLactiode;
                String startPosition = startPositionEdit.getText().toString();
                String endPosition = endPositionEdit.getText().toString();

                if (TextUtils.isEmpty(startPosition) && TextUtils.isEmpty(endPosition)) {
                    // 不处理
                    return;
                }
                // Both flags are set before each setText so that neither field searches for its
                // swapped text.
                if (TextUtils.isEmpty(startPosition)) {
                    startSelected = true;
                    startPositionEdit.setText(endPosition);
                    endSelected = true;
                    endPositionEdit.setText(startPosition);
                } else {
                    if (startPosition.equals(endPosition)) {
                        // 不处理
                        return;
                    } else {
                        startSelected = true;
                        startPositionEdit.setText(endPosition);
                        endSelected = true;
                        endPositionEdit.setText(startPosition);
                    }
                }
            }
        });
    }

    //检查GPS是否开启
    public boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsStatus=locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean gpsStatus1 = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either GPS or network location is on, so the settings dialog appears only when
        // both are off.
        return gpsStatus || gpsStatus1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the only request code used in this class for location permission.
        switch (requestCode){
            case 1:
                // Location starts only when every requested permission was granted; a denial does
                // nothing further here.
                if(PermissionUtil.allGranted(grantResults)){
                    getLocation();
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapview);

        // Sets a white status bar with dark icons on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The service started here is stopped again in onDestroy.
        Intent intent = new Intent(this, ForegroundService.class);
        startService(intent);

        // Both searches are created before initListener, which sets their result listeners.
        endSuggestionSearch = SuggestionSearch.newInstance();
        startSuggestionSearch =  SuggestionSearch.newInstance();

        startPositionEdit = findViewById(R.id.et_start_position);
        endPositionEdit = findViewById(R.id.et_end_position);
        startSuggestionList = findViewById(R.id.sug_list_start);
        endSuggestionList = findViewById(R.id.sug_list_end);
        mapView = findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // Enables the my-location layer so that the data set in onReceiveLocation is drawn.
        baiduMap.setMyLocationEnabled(true);
        swapButton = findViewById(R.id.ll_change_position);
        backButton = findViewById(R.id.iv_back);
        initListener();
        // Called after initListener, so that the listeners are in place before any fix arrives.
        checkLocationPermission();

        //处理指令，定位到传入的坐标
        String appCarNav = getIntent().getStringExtra("appCarNav");
        if (!TextUtils.isEmpty(appCarNav)){
            Logger.log("appCarNav:", appCarNav);
            try {
                // The extra is read as "latitude,longitude"; for example, "39.9,116.4" centers the
                // map on latitude 39.9 and longitude 116.4 at zoom 16. A missing comma or text
                // that is not a number is caught and ignored, and the first location fix later
                // moves the map to the device position as well.
                String[] split = appCarNav.split(",");
                LatLng latLng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(16);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }catch (Exception e){

            }
        }
    }

    @Override
    protected void onDestroy() {
        //界面销毁，停止定位
        if (locationClient != null) {
            // Stops the periodic fixes started in getLocation.
            locationClient.stop();
        }
        //关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        // Setting mapView to null makes any fix that is still delivered be skipped by the null
        // check in onReceiveLocation.
        mapView = null;

        // Releases both suggestion searches created in onCreate.
        endSuggestionSearch.destroy();
        startSuggestionSearch.destroy();
        super.onDestroy();

        // Stops the foreground service started in onCreate.
        Intent intent = new Intent(this, ForegroundService.class);
        stopService(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the pause on to MapView, which has its own lifecycle methods.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the resume on to MapView, matching onPause.
        mapView.onResume();
    }
}
