/*
 * Receives the IP-based location that NearLocationListener asks for when it still has a near-zero
 * coordinate after its retries. Status 0 copies the city and point into the activity and then
 * requests the next page. Any other status, or a null reply, leaves every field unchanged and
 * requests nothing.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseBaiduIpLocation;

class IpLocationCallback extends ResponseCallback {
	final NearLocationListener locationListener;
	
	IpLocationCallback(NearLocationListener locationListener) {
		this.locationListener = locationListener;
	}

	@Override
	public void onResponse(Object response) {
		ApiJsonResponseBaiduIpLocation r = (ApiJsonResponseBaiduIpLocation) response;
		if (r != null && r.getStatus() == 0) {
			locationListener.activity.keyword = r.getContent().getAddress_detail().getCity();
			// IP定位得到的非精确经纬度，保存以用于以后比对距离
			locationListener.activity.longitude2 = r.getContent().getPoint().getX();
			locationListener.activity.latitude2 = r.getContent().getPoint().getY();
			// The same point also becomes the current position that requestNextPage uses.
			locationListener.activity.longitude = locationListener.activity.longitude2;
			locationListener.activity.latitude = locationListener.activity.latitude2;
			
			locationListener.activity.requestNextPage();
		}
	}

}
