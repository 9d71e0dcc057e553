/*
 * Displays one point on a Baidu map with a marker and a popup, and closes on the back button. The
 * MapView lifecycle is forwarded by hand, mirroring the activity's own: resume after the activity
 * resumes, and pause and destroy before the activity does. lat and log must both be set before
 * showLocation runs, because they are unboxed into the LatLng.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityStack;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Shows one place on the map: a marker at "lat"/"log" with its name, "locationString", above it.
 * Opened from a location chat message and from a miyue's address.
 */
@EActivity(R.layout.baidu_map_location)
public class BaiduMapLocation extends BaseActivity {

	@ViewById
	MapView mapView;
	@ViewById
	TextView titleText;
	@ViewById
	TextView locationText;
	@Extra
	Double lat;
	@Extra
	Double log;
	@Extra
	String locationString;
	BaiduMap baiduMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}

	@AfterViews
	void showLocation() {
		titleText.setText("位置");
		locationText.setText(locationString);
		baiduMap = mapView.getMap();
		LatLng point = new LatLng(lat, log);
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 16));
		baiduMap.addOverlay(new MarkerOptions().position(point)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_3_v1_2x)));
		// The popup image is anchored at the same point with a y offset of -47, which lifts it
		// above the marker.
		baiduMap.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromResource(R.drawable.location_popup),
				point, -47, new BaiduInfoWindowListener(this)));
	}

	@Click
	void onBackClicked() {
		finish();
	}
}
