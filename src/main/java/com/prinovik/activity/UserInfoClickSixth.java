/*
 * Click listener that passes each click straight to onMiyueListClick on the owner.
 */
package com.prinovik.activity;

import android.view.View;

class UserInfoClickSixth implements View.OnClickListener {

	final UserInfoActivity_ owner;

	UserInfoClickSixth(UserInfoActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.onMiyueListClick();
	}
}
