/*
 * Receives device location fixes and decides whether to load data, retry the fix or fall back to
 * an IP lookup. Each fix overwrites the activity's query coordinates and keyword. A fix is
 * accepted when both values are away from zero, or when five retries have already been made. An
 * accepted fix is saved to prefs and compared with the last loaded position to decide whether a
 * reload is needed.
 */
package com.prinovik.activity;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.prinovik.android.utils.DistanceUtils;
import org.common.lang.util.StringUtils;

class BaiduLocationReceiver implements BDLocationListener {

	final MiyueActivity activity;

	BaiduLocationReceiver(MiyueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
		Log.i("tag", "onReceivePoi");
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		Log.i("tag", "onReceiveLocation");
		// A null fix stops locating without a retry; only the progress indicator is closed.
		if (location == null) {
			if (activity.progressHelper != null) {
				activity.progressHelper.dismiss();
			}
		}else{
			Log.i("tag", "经度：" + location.getLongitude() + "纬度："
						+ location.getLatitude());
			Log.i("tag",
						"add:" + location.getAddrStr() + "city:"
								+ location.getCity() + "code:"
								+ location.getCityCode());
			Log.i("tag",
						"dis:" + location.getDistrict() + "pro:"
								+ location.getProvince() + "street:"
								+ location.getStreet());
			activity.queryLatitude = location.getLongitude();
			activity.queryLongitude = location.getLatitude();
			activity.queryKeyword = location.getCity();
			if (!StringUtils.isEmpty(activity.queryKeyword)) {
				activity.dianpingPrefs.setString("city",
						activity.queryKeyword);
			}
			// When no city is reported, the district becomes the keyword, and the empty city is
			// not stored.
			if (StringUtils.isEmpty(activity.queryKeyword)) {
				activity.queryKeyword = location.getDistrict();
			}

			// A value within 0.1 of zero counts as a failed fix. After five failures in a row
			// (loadedCount reaches 5), the fix is accepted anyway.
			if (!(Math.abs(activity.queryLatitude) < 0.1)
					&& !(Math.abs(activity.queryLongitude) < 0.1)
					|| activity.loadedCount >= 5) {
				if (Math.abs(activity.queryLatitude) > 0.1
						&& Math.abs(activity.queryLongitude) > 0.1) {
					activity.dianpingPrefs.setFloat("longitude",
							(float) activity.queryLatitude);
					activity.dianpingPrefs.setFloat("latitude",
							(float) activity.queryLongitude);
				}

				// The retry counter is reset so that the next run of failures starts counting from
				// zero.
				activity.loadedCount = 0;
				double distance = DistanceUtils.distance(
							activity.latitude, activity.longitude,
							activity.queryLongitude, activity.queryLatitude);

				// A distance under 100, as returned by DistanceUtils, keeps the current data and
				// only hides the progress indicator.
				if (distance < 100) {
					if (activity.progressHelper != null) {
						activity.progressHelper.dismiss();
					}
				} else {
					activity.latitude = activity.queryLongitude;
					activity.longitude = activity.queryLatitude;
					if (!(Math.abs(activity.queryLatitude) < 0.1)
							&& !(Math.abs(activity.queryLongitude) < 0.1)) {
						activity.loadByLocation();
					} else {
						// Fall back to locating by IP address
						activity.api.ipLocation(new BaiduIpLocationCallback(this));
					}
				}
			} else {
				// 如果经纬度获取失败，则重试定位
				activity.locationClient.requestLocation();
				activity.loadedCount += 1;
			}
		}
	}
	
}
