/*
 * Item click listener that passes only the clicked position to the owner's onDynamicClick; the
 * clicked view and row id are dropped.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

class UserInfoItemClick implements AdapterView.OnItemClickListener {

	final UserInfoActivity_ owner;

	UserInfoItemClick(UserInfoActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		owner.onDynamicClick(position);

	}
}
