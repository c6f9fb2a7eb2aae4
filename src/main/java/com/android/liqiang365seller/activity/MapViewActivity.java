/*
 * Shows a Baidu map on which the user picks an address in one of three ways: the device's first
 * location fix, a search hit passed in by MapSearchActivity, or panning the map so that its
 * resting centre is reverse-geocoded. The province, city, district, coordinate and address fields
 * are shared state that each path overwrites, mostly through the setLoValue overloads. The
 * recentredTo field couples the geocoder callback and the map status listener so that centring on
 * a geocoder answer does not trigger another lookup. Confirm hands the fields back through
 * setResult for the contact type, or on to PhysicalStoreAddressActivity otherwise. The geocoder is
 * created in initGui and the map and location client in initData, and all are released in
 * onDestroy.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreVo;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.List;

/*
 * 百度地图定位
 */
public class MapViewActivity extends BABaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener {
    private static final String TAG = MapViewActivity.class.getSimpleName();
    private TextView title_second_back, title_second_title, tv_confirmAddress, tv_address;
    /**
     * Fields sent on confirm; the setLoValue overloads rewrite them by string concatenation, so a
     * missing value becomes the text null. address is set by callers, not by setLoValue.
     */
    private String lat, lng, address, province, city, district, type;
    // 定位相关
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    MapView mMapView;
    BaiduMap mBaiduMap;
    // UI相关
    boolean isFirstLoc = true; // 是否首次定位
    private PhysicalStoreVo physicalStoreVo;
    GeoCoder mSearch = null; // 搜索模块，也可去掉地图模块独立使用
    private ImageView iv_search;
    /**
     * Target of the last map move made by onGetReverseGeoCodeResult; the next status-change finish
     * at exactly this point is skipped and clears it, which keeps a geocoder answer from starting
     * another reverse geocode in a loop.
     */
    private LatLng recentredTo;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_map;
    }

    @Override
    protected void initGui() {
        title_second_back = findViewById(R.id.tv_back);
        title_second_title = findViewById(R.id.title_second_title);
        iv_search = findViewById(R.id.iv_search);
        tv_address = findViewById(R.id.tv_address);
        tv_confirmAddress = findViewById(R.id.tv_confirmAddress);
        lat = getIntent().getStringExtra("latitude");
        lng = getIntent().getStringExtra("longitude");
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        // Answers arrive in onGetReverseGeoCodeResult; onDestroy destroys the geocoder.
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_selectAddress));
        physicalStoreVo = (PhysicalStoreVo) getIntent().getSerializableExtra("physicalStore");
        type = getIntent().getStringExtra("TYPE");
        // 地图初始化
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             * @param status 地图状态改变开始时的地图状态
             */
            public void onMapStatusChangeStart(MapStatus status) {

            }

            /**
             * 地图状态变化中
             * @param status	当前地图状态
             */
            public void onMapStatusChange(MapStatus status) {
            }

            /**
             * 地图状态改变结束
             * @param mapStatus 地图状态改变结束后的地图状态
             */
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng latlng = mapStatus.target;
                // Exact double equality with the point this activity itself moved to means no new
                // lookup is needed; any other resting position, such as one from a gesture or the
                // first-fix animation, clears the marker and is geocoded.
                if (recentredTo != null && latlng.latitude == recentredTo.latitude && latlng.longitude == recentredTo.longitude) {
                    recentredTo = null;
                    return;
                }
                recentredTo = null;
                // The centre passes through a string and Float.valueOf, so it is rounded to float
                // precision, a step of about 0.0000038 degrees for a latitude of 39.9, before the
                // lookup.
                String lt = String.valueOf(latlng.latitude);
                String lg = String.valueOf(latlng.longitude);
                double latitude = Float.valueOf(lt).floatValue();
                double longitude = Float.valueOf(lg).floatValue();
                LatLng ll = new LatLng(latitude, longitude);
                // Asynchronous; the answer updates the fields and the label in
                // onGetReverseGeoCodeResult.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
            }
        });
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(0); // 只定位一次
        // 设置定位时需要地址信息
        option.setIsNeedAddress(true);
        // 设置定位时需要地址描述
        option.setIsNeedLocationDescribe(true);
        // 不需要设备方向结果
        option.setNeedDeviceDirect(false);
        // GPS有效时不按照1S1次频率输出GPS结果
        option.setLocationNotify(false);
        option.setOpenGps(true);
        mLocClient.setLocOption(option);
        // The fix is delivered asynchronously to MyLocationListenner.
        mLocClient.start();

        tv_address.setText(address);
    }

    /**
     * Handles device location fixes: each fix moves the location dot, but only the first one
     * recentres the map and fills the fields, and only when no search hit was passed in.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is set to null in onDestroy, so a fix arriving after destruction is dropped
            // here.
            if (location == null || mMapView == null)
                return;
            StringBuffer sb = new StringBuffer(256);
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            sb.append("\nCountryCode : ");
            sb.append(location.getCountryCode());
            sb.append("\nCountry : ");
            sb.append(location.getCountry());
            sb.append("\ncitycode : ");
            sb.append(location.getCityCode());
            sb.append("\ncity : ");
            sb.append(location.getCity());
            sb.append("\nDistrict : ");
            sb.append(location.getDistrict());
            sb.append("\nStreet : ");
            sb.append(location.getStreet());
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
            if (location == null || mMapView == null)
                return;
            // The fix's radius becomes the accuracy circle drawn around the location dot.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection()) // 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // initLo clears this flag when a search hit was passed in, so the device position does
            // not replace the chosen point.
            if (isFirstLoc) {
                isFirstLoc = false;
                // Animates the centre to the fix; when the animation ends, the status listener
                // reverse-geocodes the new centre, so the label set below may be replaced by the
                // geocoder's answer.
                poiLo(location.getLatitude(), location.getLongitude());
                tv_address.setText("" + location.getAddress().address);
                // Fills province, coordinates, city and district from the fix; the address field
                // is left as it was.
                setLoValue(location);
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        // On failure the fields and the label keep their previous values.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 详情见status类型说明
            Toast.makeText(MapViewActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        // Recorded before the map is moved, so the status-change callback that this move triggers
        // recognises the point and does not look it up again.
        recentredTo = result.getLocation();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));

        // 获取poi信息
        List<PoiInfo> poi = result.getPoiList();

        // The first point of interest is used: its address and name are joined without a
        // separator, so address Road 1 with name City Mall gives Road 1City Mall.
        if (poi != null && poi.size() > 0) {
            PoiInfo mPoiInfo = poi.get(0);
            address = mPoiInfo.address + mPoiInfo.name;
            setLoValue(mPoiInfo);
            // A point of interest names no province or district: the point's address gives them.
            ReverseGeoCodeResult.AddressComponent a = result.getAddressDetail();
            // These run after setLoValue(mPoiInfo), so they replace the province and district it
            // set; moving them above that call would lose them.
            province = "" + a.province;
            district = "" + a.district;
        } else {
            // Without any point of interest, the formatted address and the address component are
            // used instead.
            address = result.getAddress();
            setLoValue(result);
        }
        tv_address.setText(address);
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
        // Runs on every resume, so coming back to this screen recentres on the passed-in search
        // hit again and resets the fields to it.
        initLo();
    }

    private void initLo() {
        try {
            // The hit passed in by MapSearchActivity; when it is absent nothing here runs, and
            // exceptions are printed and ignored.
            SuggestionResult.SuggestionInfo s = getIntent().getParcelableExtra("SuggestionResult");
            if (s != null) {
                isFirstLoc = false;
                address = s.key;
                // 将地图定位到此处
                MapStatus.Builder builder = new MapStatus.Builder();
                // Jumps without animation at zoom 18, the same level poiLo uses.
                builder.target(new LatLng(Double.valueOf(s.pt.latitude), Double.valueOf(s.pt.longitude))).zoom(18.0f);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                tv_address.setText(address);
                setLoValue(s); // 初始化接口选择地址数据
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // Nulling the view makes MyLocationListenner ignore any fix still delivered after this.
        mMapView.onDestroy();
        mMapView = null;
        // 释放搜索模块
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Animated, unlike the jump in initLo; the end of the animation reaches the status listener,
     * which reverse-geocodes the new centre.
     */
    private void poiLo(double latitude, double longitude) {
        MapStatus.Builder builder = new MapStatus.Builder(); // 设置地图中心点以及缩放级别
        builder.target(new LatLng(latitude, longitude)).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void setLoValue(BDLocation location) {
        province = "" + location.getProvince();
        lat = "" + location.getLatitude();
        lng = "" + location.getLongitude();
        city = "" + location.getCity();
        district = "" + location.getDistrict();
    }

    private void setLoValue(ReverseGeoCodeResult r) {
        ReverseGeoCodeResult.AddressComponent a = r.getAddressDetail();
        province = "" + a.province;
        lat = "" + r.getLocation().latitude;
        lng = "" + r.getLocation().longitude;
        city = "" + a.city;
        district = "" + a.district;
    }

    /**
     * province copies the city and district takes the POI address; onGetReverseGeoCodeResult
     * overwrites both from the address component right after this call.
     */
    private void setLoValue(PoiInfo r) {
        province = "" + r.city;
        lat = "" + r.location.latitude;
        lng = "" + r.location.longitude;
        city = "" + r.city;
        district = "" + r.address;
    }

    /**
     * province copies the city; the coordinates come from the hit's point, which MapSearchActivity
     * checked is not null before starting this screen.
     */
    private void setLoValue(SuggestionResult.SuggestionInfo r) {
        province = "" + r.city;
        lat = "" + r.pt.latitude;
        lng = "" + r.pt.longitude;
        city = "" + r.city;
        district = "" + r.district;
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        tv_confirmAddress.setOnClickListener(this);
        iv_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // The chosen hit comes back as a new MapViewActivity started by the search screen,
                // so this one is finished and hands on its caller's result. City and province go
                // along to limit the search area.
                Intent intent = new Intent(this, MapSearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("physicalStore", physicalStoreVo);
                intent.putExtra("TYPE", type);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_confirmAddress:
                // For "contact", the fields are handed back to the caller through setResult. This
                // intent is not started here.
                if ("contact".equals(type)) {
                    Intent intent1 = new Intent(this, ContactUsActivity.class);
                    intent1.putExtra("skip", "skip");
                    intent1.putExtra("province", province);
                    intent1.putExtra("city", city);
                    intent1.putExtra("district", district);
                    intent1.putExtra("address", address);
                    intent1.putExtra("latitude", lat);
                    intent1.putExtra("longitude", lng);
                    // This screen may have been started with a forwarded result, so the result
                    // reaches the activity that first asked for it, past any search screens in
                    // between.
                    setResult(RESULT_OK, intent1);
                    finish();
                } else {
                    // Other types go on to PhysicalStoreAddressActivity with the coordinates as
                    // strings and with the store and TYPE passed through; this screen is not
                    // finished and stays underneath.
                    Intent intent2 = new Intent(this, PhysicalStoreAddressActivity.class);
                    intent2.putExtra("province", province);
                    intent2.putExtra("city", city);
                    intent2.putExtra("district", district);
                    intent2.putExtra("address", address);
                    intent2.putExtra("latitude", lat);
                    intent2.putExtra("longitude", lng);
                    intent2.putExtra("physicalStore", physicalStoreVo);
                    intent2.putExtra("TYPE", type);
                    startActivity(intent2);
                }
                break;
        }
    }

}
