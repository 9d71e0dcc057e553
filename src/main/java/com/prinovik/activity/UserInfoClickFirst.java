/*
 * Click listener that forwards each click, with no checks of its own, to onFollowClick.
 */
package com.prinovik.activity;

import android.view.View;

class UserInfoClickFirst implements View.OnClickListener {

	final UserInfoActivity_ owner;

	UserInfoClickFirst(UserInfoActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.onFollowClick();
	}
}
