/*
 * Click listener that passes each click straight to onMiyueClick on the owner.
 */
package com.prinovik.activity;

import android.view.View;

class UserInfoClickSeventh implements View.OnClickListener {

	final UserInfoActivity_ owner;

	UserInfoClickSeventh(UserInfoActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.onMiyueClick();
	}
}
