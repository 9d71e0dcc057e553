/*
 * Click listener that hands each click to the owner's onChatClick without checks.
 */
package com.prinovik.activity;

import android.view.View;

class UserInfoClickNinth implements View.OnClickListener {

	final UserInfoActivity_ owner;

	UserInfoClickNinth(UserInfoActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.onChatClick();
	}
}
