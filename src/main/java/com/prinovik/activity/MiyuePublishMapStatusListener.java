/*
 * Moves the pick marker after the user shifts the map. The target at the start of a move is saved
 * and compared with the target at its end. A move of more than 10 pixels on either axis clears the
 * map, places the marker at the new centre, reverse geocodes that point and asks for nearby POIs.
 */
package com.prinovik.activity;

import android.graphics.Point;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.solvomex.network.R;

class MiyuePublishMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
	final MiyuePublishBaiduLocationActivity activity;

  /**
   * startTarget is set only in onMapStatusChangeStart, so the finish handler depends on a start
   * event having come first.
   */
  LatLng startTarget, finishTarget;

	MiyuePublishMapStatusListener(MiyuePublishBaiduLocationActivity miyuePublishBaiduLocationActivity) {
		activity = miyuePublishBaiduLocationActivity;
	}

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
      startTarget = mapStatus.target;
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
      finishTarget = mapStatus.target;

      // An exact match of both coordinates means the centre did not move, and all work is skipped.
      if (startTarget.latitude == finishTarget.latitude && startTarget.longitude == finishTarget.longitude) {
        return;
      }
      Projection projection = activity.baiduMap.getProjection();
      Point pixel1 = projection.toScreenLocation(startTarget);
      Point pixel2 = projection.toScreenLocation(finishTarget);

      double abs1 = Math.abs(pixel2.x - pixel1.x);
      double abs2 = Math.abs(pixel2.y - pixel1.y);
      Log.i("move：", abs1 + ":" + abs2);
      // For example, a start pixel of (100,200) and an end pixel of (105,215) give distances of 5
      // and 15. The 15 exceeds 10, so the marker is updated.
      if (abs1 > 10 || abs2 > 10) {

        // clear removes every overlay, so only the new marker remains on the map.
        activity.baiduMap.clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_3_v1_2x);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(mapStatus.target)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        activity.baiduMap.addOverlay(option);

        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));

        activity.locationClient2.requestPoi();
      }
    }
}
