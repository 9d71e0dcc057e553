/*
 * Opens the user-info screen when a miyue row's avatar is tapped, passing the miyue's user to
 * ActivityNavigator under the "user" key.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.view.View;

import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.Miyue;

class AvatarClickListener implements View.OnClickListener{
	final MiyueItemView owner;
	private final Activity activity;

	AvatarClickListener(MiyueItemView owner,Activity activity, Miyue miyue) {
		this.owner = owner;
		this.activity = activity;
		this.miyue = miyue;
	}

	private final Miyue miyue;

	@Override
	public void onClick(View v) {
		// The user is read at tap time from the miyue given when the listener was built, so it
		// matches the row's last bind.
		ActivityNavigator.start(activity, UserInfoActivity_.class,"user",miyue.getUser());

	}
}
