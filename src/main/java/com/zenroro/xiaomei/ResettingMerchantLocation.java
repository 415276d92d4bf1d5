/*
 * Lets the user set a merchant's map position on a Baidu map, and looks up coordinates for typed
 * addresses and addresses for coordinates. onCreate sets up a geocoder and a location client that
 * reports a fix every 1000 ms. Clicks, map gestures and submit go to listener objects that are
 * each given this activity; they reach its private state through the static accessors. The nested
 * location listener stores each fix and fills in the selection if there is none. On the first fix
 * only, it places the marker, requests reverse geocoding and centers the map. Geocode callbacks
 * then update the selected point, the coordinate strings or the address label. onDestroy stops the
 * client and releases the geocoder and the map view.
 */
package com.zenroro.xiaomei;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

import unnamed.LocationSubmitHandler;
import unnamed.LocationBackClickListener;
import unnamed.LocationSubmitClickListener;
import unnamed.MapClickListener2;
import unnamed.MapLongClickListener2;
import unnamed.MapDoubleClickListener2;
import unnamed.MapStatusListener;
import unnamed.SearchClickListener;
import unnamed.LocateClickListener;

public class ResettingMerchantLocation extends Activity
  implements OnGetGeoCoderResultListener
{
  private ImageView backIcon;
  private TextView titleText;
  private TextView addressText;
  private String city;
  private String merchantId;
  private String merchantStreet;
  private EditText addressInput;
  MapView mapView;
  BaiduMap baiduMap;
  /**
   * Replaced on every location callback; stays null until the first fix arrives.
   */
  BDLocation lastLocation;
  private GeoCoder geoCoder = null;
  private String district;
  /**
   * Set as strings from forward geocode results, or through the static setters; null until one of
   * those runs.
   */
  private String latitudeText;
  private String longitudeText;
  private TextView infoText;
  /**
   * Null means nothing has been chosen yet; the location listener fills it from the device fix,
   * and forward geocoding overwrites it.
   */
  private LatLng selectedLatLng;
  private String addressLabel;
  /**
   * Built once when the activity is constructed and reused for every marker showMarker draws.
   */
  BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.merchant_location_logo);
  public MyLocationListenner myListener = new MyLocationListenner(this);
  /**
   * True until the first location fix has been handled; it gates the one-time marker placement,
   * reverse geocoding and map centering.
   */
  boolean firstLocate = true;
  private Handler handler = new LocationSubmitHandler(this);

  LocationClient locationClient;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.resetting_merchant_location);

    // The geocoder and its result listener are created before any click listener is attached, so
    // no search can run without a receiver.
    this.geoCoder = GeoCoder.newInstance();
    this.geoCoder.setOnGetGeoCodeResultListener(this);

    this.backIcon = ((ImageView)findViewById(R.id.ivBack));
    this.backIcon.setVisibility(View.VISIBLE);
    this.backIcon.setOnClickListener(new LocationBackClickListener(this));

    this.titleText = ((TextView)findViewById(R.id.tvTop));
    this.addressText = ((TextView)findViewById(R.id.tvLocation));
    this.addressInput = ((EditText)findViewById(R.id.geocodekey));
    this.titleText.setText("设置地图位置");

    this.mapView = ((MapView)findViewById(R.id.bmapView));
    this.baiduMap = this.mapView.getMap();

    // Starts at zoom level 16 before any location is known.
    MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(16.0F);
    this.baiduMap.setMapStatus(update);

    // Must be on for the location data pushed by the listener to appear on the map.
    this.baiduMap.setMyLocationEnabled(true);

    this.locationClient = new LocationClient(this);
    this.locationClient.registerLocationListener(this.myListener);

    LocationClientOption option = new LocationClientOption();
    option.setOpenGps(true);
    // Asks for fixes in Baidu's bd09ll coordinates, so they can go to the map and geocoder without
    // conversion.
    option.setCoorType("bd09ll");
    // A 1000 ms span makes the client keep calling onReceiveLocation about once a second until
    // stop().
    option.setScanSpan(1000);

    this.locationClient.setLocOption(option);
    this.locationClient.start();

    this.infoText = ((TextView)findViewById(R.id.state));

    findViewById(R.id.btnConfirm).setOnClickListener(new LocationSubmitClickListener(this));
    this.baiduMap.setOnMapClickListener(new MapClickListener2(this));
    this.baiduMap.setOnMapLongClickListener(new MapLongClickListener2(this));
    this.baiduMap.setOnMapDoubleClickListener(new MapDoubleClickListener2(this));
    this.baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
    findViewById(R.id.btnGeo).setOnClickListener(new SearchClickListener(this));
    findViewById(R.id.ivMylocation).setOnClickListener(new LocateClickListener(this));

    // Both extras come from the launching intent; the street text is used to prefill the address
    // search field.
    this.merchantId = getIntent().getStringExtra("merchant_id");
    this.merchantStreet = getIntent().getStringExtra("merchantStreet");
    this.addressInput.setText(this.merchantStreet);
  }

  /**
   * The static getters and setters below give the separate listener classes access to this
   * activity's private fields.
   */
  public static void setDistrict(ResettingMerchantLocation activity, String district)
  {
    activity.district = district;
  }

  public static String getDistrict(ResettingMerchantLocation activity) {
    return activity.district;
  }

  public static TextView getAddressText(ResettingMerchantLocation activity) {
    return activity.addressText;
  }

  /**
   * Does nothing when the state label is missing.
   */
  public static void updateInfoLabel(ResettingMerchantLocation activity) {
    if (activity.infoText != null)
    {
      // With no selection it shows a prompt to tap, long-press or double-tap the map. Otherwise it
      // puts longitude before latitude. For example, label "A" at lat 31.2, lng 121.5 gives
      // "A,当前经度： 121.500000 当前纬度：31.200000". A null label prints as "null" through String.valueOf.
      String editInfo = activity.selectedLatLng == null ? "点击、长按、双击地图以获取经纬度和地图状态" : String.format(new StringBuilder(String.valueOf(activity.addressLabel)).append(",当前经度： %f 当前纬度：%f").toString(), new Object[] { Double.valueOf(activity.selectedLatLng.longitude), Double.valueOf(activity.selectedLatLng.latitude) });
      editInfo = new StringBuilder(String.valueOf(editInfo)).append("\n").toString();
      MapStatus startMapStatus = activity.baiduMap.getMapStatus();
      // Zoom is shown to one decimal, while rotate and overlook are cut to whole numbers. For
      // example, zoom 16 and rotate 45.7 show as "zoom=16.0 rotate=45".
      editInfo = new StringBuilder(String.valueOf(editInfo)).append(String.format("zoom=%.1f rotate=%d overlook=%d", new Object[] { Float.valueOf(startMapStatus.zoom), Integer.valueOf((int)startMapStatus.rotate), Integer.valueOf((int)startMapStatus.overlook) })).toString();
      activity.infoText.setText(editInfo);
    }
  }

  @Override
  protected void onPause()
  {
    this.mapView.onPause();
    super.onPause();
  }

  @Override
  protected void onResume()
  {
    this.mapView.onResume();
    super.onResume();
  }

  @Override
  protected void onDestroy()
  {
    // Stops location updates before the map view is torn down. Setting mapView to null afterwards
    // makes any late callback return early in the listener.
    this.locationClient.stop();
    this.geoCoder.destroy();

    this.baiduMap.setMyLocationEnabled(false);
    this.mapView.onDestroy();
    this.mapView = null;
    super.onDestroy();
  }

  @Override
  public void onGetGeoCodeResult(GeoCodeResult result)
  {
    try {
      // A null result, an error code or a missing location all lead to the same "no result" toast.
      if ((result == null) || (result.error != SearchResult.ERRORNO.NO_ERROR) || (result.getLocation() == null))
      {
        Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        return;
      }

      // A found address replaces the selected point, so a later submit uses the geocoded position.
      this.selectedLatLng = result.getLocation();
      showMarker(result.getLocation());

      String strInfo = String.format("纬度：%f 经度：%f", new Object[] { Double.valueOf(result.getLocation().latitude), Double.valueOf(result.getLocation().longitude) });
      // String concatenation keeps the full double precision, unlike the six decimals shown by %f
      // in the toast.
      this.longitudeText = (result.getLocation().longitude + "");
      this.latitudeText = (result.getLocation().latitude + "");

      Toast.makeText(this, strInfo, Toast.LENGTH_LONG).show();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void moveMarkerTo(ResettingMerchantLocation activity, LatLng latLng) {
    activity.showMarker(latLng);
  }

  /**
   * Shows the "no result" toast instead of drawing when given null.
   */
  private void showMarker(LatLng latLng)
  {
    if (latLng != null)
    {
      MarkerOptions overlayOptions = new MarkerOptions().position(latLng).icon(this.markerIcon).zIndex(9);

      // Clearing every overlay first keeps at most one marker on the map.
      this.baiduMap.clear();
      this.baiduMap.addOverlay(overlayOptions);

      // Moves the map center to the new marker with animation; the zoom is kept.
      MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
      this.baiduMap.animateMapStatus(update);
    }
    else {
      Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) { if ((result == null) || (result.error != SearchResult.ERRORNO.NO_ERROR))
    {
      Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
      return;
    }

    // Only the shown address changes; the selected coordinates are left as they are.
    this.addressText.setText(result.getAddress()); }

  public static void setCity(ResettingMerchantLocation activity, String city) {
    activity.city = city;
  }

  public static String getCity(ResettingMerchantLocation activity) {
    return activity.city;
  }

  public static void setAddressLabel(ResettingMerchantLocation activity, String addressLabel) {
    activity.addressLabel = addressLabel;
  }

  public static GeoCoder getGeoCoder(ResettingMerchantLocation activity) {
    return activity.geoCoder;
  }

  public static BDLocation getLastLocation(ResettingMerchantLocation activity) {
    return activity.lastLocation;
  }

  public static void setSelectedLatLng(ResettingMerchantLocation activity, LatLng selectedLatLng) {
    activity.selectedLatLng = selectedLatLng;
  }

  public static LatLng getSelectedLatLng(ResettingMerchantLocation activity) {
    return activity.selectedLatLng;
  }

  public static EditText getAddressInput(ResettingMerchantLocation activity) {
    return activity.addressInput;
  }

  public static String getMerchantId(ResettingMerchantLocation activity) {
    return activity.merchantId;
  }

  public static void setLatitudeText(ResettingMerchantLocation activity, String latitudeText) {
    activity.latitudeText = latitudeText;
  }

  public static String getLatitudeText(ResettingMerchantLocation activity) {
    return activity.latitudeText;
  }

  public static void setLongitudeText(ResettingMerchantLocation activity, String longitudeText) {
    activity.longitudeText = longitudeText;
  }

  public static String getLongitudeText(ResettingMerchantLocation activity) {
    return activity.longitudeText;
  }

  public static Handler getHandler(ResettingMerchantLocation activity) {
    return activity.handler;
  }

  public static class MyLocationListenner
    implements BDLocationListener
  {
    final ResettingMerchantLocation merchantLocation;

    public MyLocationListenner(ResettingMerchantLocation merchantLocation)
    {
      this.merchantLocation = merchantLocation;
    }

    @Override
    public void onReceiveLocation(BDLocation location)
    {
      // Fixes are ignored once onDestroy has set mapView to null.
      if ((location == null) || (this.merchantLocation.mapView == null))
        return;
      this.merchantLocation.lastLocation = location;
      // the built location data is applied to the map
      this.merchantLocation.baiduMap.setMyLocationData(new MyLocationData.Builder().accuracy(location.getRadius()).direction(100.0F).latitude(location.getLatitude()).longitude(location.getLongitude()).build());

      // The device position becomes the selection only when the user or a geocode has not already
      // set one.
      if (ResettingMerchantLocation.getSelectedLatLng(this.merchantLocation) == null)
        ResettingMerchantLocation.setSelectedLatLng(this.merchantLocation, new LatLng(location.getLatitude(), location.getLongitude()));

      if (this.merchantLocation.firstLocate)
      {
        ResettingMerchantLocation.updateInfoLabel(this.merchantLocation);

        if (ResettingMerchantLocation.getSelectedLatLng(this.merchantLocation) != null)
        {
          ResettingMerchantLocation.moveMarkerTo(this.merchantLocation, new LatLng(ResettingMerchantLocation.getSelectedLatLng(this.merchantLocation).latitude, ResettingMerchantLocation.getSelectedLatLng(this.merchantLocation).longitude));

          // Asks for the address of the selected point; the result arrives in
          // onGetReverseGeoCodeResult, which writes addressText.
          ResettingMerchantLocation.getGeoCoder(this.merchantLocation).reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(ResettingMerchantLocation.getSelectedLatLng(this.merchantLocation).latitude, ResettingMerchantLocation.getSelectedLatLng(this.merchantLocation).longitude)));
        }

        ResettingMerchantLocation.setCity(this.merchantLocation, location.getCity());

        // Also asks for the address of the device fix. Both replies write the same label, so it
        // shows whichever reply arrives last.
        ResettingMerchantLocation.getGeoCoder(this.merchantLocation).reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(ResettingMerchantLocation.getLastLocation(this.merchantLocation).getLatitude(), ResettingMerchantLocation.getLastLocation(this.merchantLocation).getLongitude())));

        // Cleared here so that later once-a-second fixes only move the location dot and never
        // re-center or re-geocode.
        this.merchantLocation.firstLocate = false;

        // Centers on the device fix rather than the selected point, so the view can end up away
        // from a marker that was set earlier.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));

        this.merchantLocation.baiduMap.animateMapStatus(update);
      }
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation)
    {
    }
  }
}
