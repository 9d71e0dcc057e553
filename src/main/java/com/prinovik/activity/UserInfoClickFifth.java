/*
 * Click listener that starts the owner's sound by calling playSound on each click.
 */
package com.prinovik.activity;

import android.view.View;

class UserInfoClickFifth implements View.OnClickListener {

	final UserInfoActivity_ owner;

	UserInfoClickFifth(UserInfoActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.playSound();
	}
}
