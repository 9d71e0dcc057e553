/*
 * When the location check replies, refreshes the list if the current user's latitude or longitude
 * is within 0.1 of zero.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;

class LocationCheckCallback extends ResponseCallback {

	final MiyueActivity activity;
	LocationCheckCallback(MiyueActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(Object object) {
		// Any exception while reading the user is caught and dropped, and in that case nothing
		// refreshes.
		try {
		    if (Math.abs(activity.app.getCurrentUser().getLatitude()) < 0.1 || Math.abs(activity.app.getCurrentUser().getLongitude()) < 0.1) {
		        activity.listView.setRefreshing();
		    }
		} catch (Exception e) {
		}

	}

}
