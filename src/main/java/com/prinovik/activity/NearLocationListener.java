/*
 * Consumes Baidu location fixes for the near screen. Each fix sets the activity's latitude,
 * longitude and keyword, with the district used when the city is empty. A fix with either
 * coordinate near zero is retried, and mode counts the retries. Once a fix is accepted, a position
 * close to the last stored one only closes the loading dialog. A position that has moved becomes
 * the stored one and either loads the next page or falls back to IP location.
 */
package com.prinovik.activity;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.prinovik.android.utils.DistanceUtils;
import org.common.lang.util.StringUtils;

class NearLocationListener implements BDLocationListener {
	final NearActivityNew activity;
	
	NearLocationListener(NearActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivePoi(BDLocation location) {
		Log.i("tag", "onReceivePoi");
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		Log.i("tag", "onReceiveLocation");
		// A null fix only closes the dialog; no new location is requested.
		if (location == null) {
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
		} else {
			Log.i("tag", "经度：" + location.getLongitude() + "纬度："
					+ location.getLatitude());
			Log.i("tag", "add:" + location.getAddrStr() + "city:"
					+ location.getCity() + "code:" + location.getCityCode());
			Log.i("tag", "dis:" + location.getDistrict() + "pro:"
					+ location.getProvince() + "street:" + location.getStreet());

			activity.latitude = location.getLatitude();
			activity.longitude = location.getLongitude();
			activity.keyword = location.getCity();
			if (StringUtils.isEmpty(activity.keyword)) activity.keyword = location.getDistrict();
			
			// 坐标有效，或重新定位已达5次
			if ((!(Math.abs(activity.latitude) < 0.1) && !(Math.abs(activity.longitude) < 0.1)) || activity.mode >= 5) {
				// Reaching here means both coordinates are at least 0.1 in magnitude, or mode has
				// reached 5; mode restarts at 0 for later fixes.
				activity.mode = 0;
				
				final double m = DistanceUtils.distance(activity.latitude2, activity.longitude2, activity.latitude, activity.longitude);
				// Distance is measured from latitude2/longitude2, the last stored position; below
				// 100 no page request is made.
				if (m < 100) {
					// 距离很近，不进行远程分页调用了
					if (activity.loadingDialog != null)
						activity.loadingDialog.dismiss();
				} else {
					activity.longitude2 = activity.longitude;
					activity.latitude2 = activity.latitude;
					// 坐标为0时改用百度IP定位的经纬度
					if (Math.abs(activity.latitude) < 0.1
							|| Math.abs(activity.longitude) < 0.1) {
						// Reached only when the retry limit accepted a near-zero fix, since such a
						// fix is otherwise retried.
						activity.nearApi.ipLocation(new IpLocationCallback(this));
					} else {
						activity.requestNextPage();
					}
				}
			} else {
				// Starting from mode 0, rejected fixes re-request at modes 0 to 4, so the fix that
				// arrives with mode 5 is accepted.
				activity.locationClient.requestLocation();
				activity.mode++;
			}
		} // end else
	}
}
