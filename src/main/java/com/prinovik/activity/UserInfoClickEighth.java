/*
 * Click listener whose only job is to stop the owner's sound through stopSound.
 */
package com.prinovik.activity;

import android.view.View;

class UserInfoClickEighth implements View.OnClickListener {

	final UserInfoActivity_ owner;

	UserInfoClickEighth(UserInfoActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.stopSound();
	}
}
