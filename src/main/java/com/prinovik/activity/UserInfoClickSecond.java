/*
 * Click listener that passes each click to onBackClick on the owner activity.
 */
package com.prinovik.activity;

import android.view.View;

class UserInfoClickSecond implements View.OnClickListener {

	final UserInfoActivity_ owner;

	UserInfoClickSecond(UserInfoActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.onBackClick();
	}

}
