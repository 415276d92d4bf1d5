package com.zenroro.xiaomei;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public class ResettingMerchantLocation$MyLocationListenner
  implements BDLocationListener
{
  final ResettingMerchantLocation merchantLocation;

  public ResettingMerchantLocation$MyLocationListenner(ResettingMerchantLocation merchantLocation)
  {
    this.merchantLocation = merchantLocation;
  }

  @Override
  public void onReceiveLocation(BDLocation location)
  {
    if ((location == null) || (this.merchantLocation.mapView == null))
      return;
    this.merchantLocation.lastLocation = location;
    // the built location data is not applied to the map
    new MyLocationData.Builder().accuracy(location.getRadius()).direction(100.0F).latitude(location.getLatitude()).longitude(location.getLongitude()).build();

    ResettingMerchantLocation.setSelectedLatLng(this.merchantLocation, new LatLng(location.getLatitude(), location.getLongitude()));

    if (this.merchantLocation.firstLocate)
    {
      ResettingMerchantLocation.updateInfoLabel(this.merchantLocation);

      if (ResettingMerchantLocation.getSelectedLatLng(this.merchantLocation) != null)
      {
        ResettingMerchantLocation.moveMarkerTo(this.merchantLocation, new LatLng(ResettingMerchantLocation.getSelectedLatLng(this.merchantLocation).latitude, ResettingMerchantLocation.getSelectedLatLng(this.merchantLocation).longitude));

        ResettingMerchantLocation.getGeoCoder(this.merchantLocation).reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(ResettingMerchantLocation.getSelectedLatLng(this.merchantLocation).latitude, ResettingMerchantLocation.getSelectedLatLng(this.merchantLocation).longitude)));
      }

      ResettingMerchantLocation.setCity(this.merchantLocation, location.getCity());

      ResettingMerchantLocation.getGeoCoder(this.merchantLocation).reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(ResettingMerchantLocation.getLastLocation(this.merchantLocation).getLatitude(), ResettingMerchantLocation.getLastLocation(this.merchantLocation).getLongitude())));

      this.merchantLocation.firstLocate = false;

      MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));

      this.merchantLocation.baiduMap.animateMapStatus(update);
    }
  }

  @Override
  public void onReceivePoi(BDLocation poiLocation)
  {
  }
}
