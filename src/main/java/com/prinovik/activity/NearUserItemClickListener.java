/*
 * Opens UserInfoActivity_ for the tapped user, taking that user from the adapter that matches the
 * current view mode.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

class NearUserItemClickListener implements AdapterView.OnItemClickListener {
	final NearActivityNew activity;
	
	NearUserItemClickListener(NearActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		User user = null;
		switch (activity.viewMode) {
		case 1:
			user = activity.gridAdapter.getUser(position);
			break;
		case 2:
			user = activity.listAdapter.getUser(position);
			break;
		// A view mode other than 1 or 2 leaves user null, and the navigator is still called with
		// it.
		default:
			break;
		}
		
		ActivityNavigator.start(activity, UserInfoActivity_.class, "user", user);
	}
}
