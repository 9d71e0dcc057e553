/*
 * Receives location fixes for the publish location screen. Each fix sets the activity's current
 * position and city, looks up that city's ids in the local city table for the range, redraws the
 * marker and starts a reverse geocode of the fixed point. On the first fix only, latitude and
 * longitude already held by the activity replace the device position.
 */
package com.prinovik.activity;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.prinovik.dao.gen.Tag;
import com.prinovik.city.CityQuery;
import org.common.lang.util.StringUtils;

class MiyuePublishLocationListener implements BDLocationListener {
	final MiyuePublishBaiduLocationActivity activity;
	MiyuePublishLocationListener(MiyuePublishBaiduLocationActivity miyuePublishBaiduLocationActivity) {
		activity = miyuePublishBaiduLocationActivity;
	}

    @Override
        public void onReceivePoi(BDLocation poiLocation) {
            if (poiLocation == null){
                return ;
            }
            if (activity.baiduMap == null){
                return;
            }
            // A fix without a point of interest is only logged, and nothing else here reacts to
            // POI data.
            if (poiLocation.getPoi() == null) {
                Log.i("tag","onReceivePoi:" + poiLocation.getPoi());
            }
        }

    @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes that arrive before the map exists are dropped entirely, so the city and range
            // stay unset.
            if (location == null || activity.baiduMap == null) {
                return;
            }

            activity.currentLatLng = new LatLng(location.getLatitude(),location.getLongitude());

            //定位城市
            activity.city = location.getCity();
            // The label shows the city as received, before the district fallback below, so the
            // fallback changes only the stored city and the lookup.
            activity.cityText.setText("" + activity.city);
            if (StringUtils.isEmpty(activity.city)){
                activity.city = location.getDistrict();
            }
            // Ids found by name overwrite the range. An unknown name, or a null id, keeps the
            // previous value.
            Tag tag = CityQuery.getInstance(activity).findByName(activity.city);
            if (tag != null) {
                if (tag.getId() != null) {
                    activity.range.cityId = tag.getId();
                }
                if (tag.getParentId() != null) {
                    activity.range.parentId = tag.getParentId();
                }
            }

            // firstFix is cleared here, so the stored coordinates override the device position at
            // most once.
            boolean first = activity.firstFix;
            if (first) {
                activity.firstFix = false;
                if(activity.latitude != null && activity.longitude != null) {
                    activity.currentLatLng = new LatLng(Double.valueOf(activity.latitude),Double.valueOf(activity.longitude));
                }
            }

            activity.resetMarkerIcon();

            // The reverse geocode uses the device coordinates, not the override from the first
            // fix.
            activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(location.getLatitude(),location.getLongitude())));
        }
}
