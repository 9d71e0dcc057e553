/*
 * Click listener that passes each click straight to onMiyueMoreClick on the owner.
 */
package com.prinovik.activity;

import android.view.View;

class UserInfoClickThird implements View.OnClickListener {

	final UserInfoActivity_ owner;

	UserInfoClickThird(UserInfoActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.onMiyueMoreClick();
	}
}
