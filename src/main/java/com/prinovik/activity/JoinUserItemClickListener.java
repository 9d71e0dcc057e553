/*
 * Opens UserInfoActivity_ for the tapped joiner, passing the User as the extra "user"; for
 * example, row position 1 reads adapter index 0.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

class JoinUserItemClickListener implements AdapterView.OnItemClickListener {

	final MiyueJoinActivity activity;
	JoinUserItemClickListener(MiyueJoinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list's first row is the pull-to-refresh header
		User user = activity.joinerAdapter.getUser(position - 1);
		ActivityNavigator.start(activity, UserInfoActivity_.class, "user", user);

	}

}
