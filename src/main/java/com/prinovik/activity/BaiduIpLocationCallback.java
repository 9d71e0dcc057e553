/*
 * Handles the reply to an IP-based location lookup. On status 0 it copies the reported city and
 * point coordinates into the activity's keyword, position and query fields, then starts a
 * location-based load. Any other status or a null reply changes nothing.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseBaiduIpLocation;

class BaiduIpLocationCallback extends ResponseCallback {

		final BaiduLocationReceiver owner;

		BaiduIpLocationCallback(BaiduLocationReceiver owner) {
			this.owner = owner;
		}

		@Override
		public void onResponse(Object responseBody) {
			ApiJsonResponseBaiduIpLocation response = (ApiJsonResponseBaiduIpLocation) responseBody;
			if (response != null && response.getStatus() == 0) {
				owner.activity.queryKeyword = response.getContent()
						.getAddress_detail().getCity();
				owner.activity.latitude = response.getContent().getPoint().getX();
				owner.activity.longitude = response.getContent().getPoint().getY();
				// Query coordinates are set equal to the current ones so that the load uses the
				// IP-derived position.
				owner.activity.queryLatitude = owner.activity.latitude;
				owner.activity.queryLongitude = owner.activity.longitude;
				owner.activity.loadByLocation();
			}
		}
	}
