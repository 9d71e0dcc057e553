/*
 * Click listener that forwards each click, unchecked, to onFollowToggle on the owner.
 */
package com.prinovik.activity;

import android.view.View;

class UserInfoClickFourth implements View.OnClickListener {

	final UserInfoActivity_ owner;

	UserInfoClickFourth(UserInfoActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.onFollowToggle();
	}
}
