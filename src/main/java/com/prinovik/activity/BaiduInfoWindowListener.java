/*
 * Handles clicks on a Baidu map info window and keeps the BaiduMapLocation it was created with.
 */
package com.prinovik.activity;

import com.baidu.mapapi.map.InfoWindow;

class BaiduInfoWindowListener implements InfoWindow.OnInfoWindowClickListener {
	final BaiduMapLocation location;

	BaiduInfoWindowListener(BaiduMapLocation location) {
		this.location = location;
	}

	@Override
	public void onInfoWindowClick() {
	}

}
