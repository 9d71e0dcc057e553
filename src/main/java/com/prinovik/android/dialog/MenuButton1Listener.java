package com.prinovik.android.dialog;

import android.view.View;

/**
 * Runs the owning MenuDialog's current button1Listener, if set, with a null view, then dismisses
 * the dialog either way.
 */
class MenuButton1Listener implements View.OnClickListener {
	final MenuDialog owner;

	MenuButton1Listener(MenuDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.button1Listener != null) {
			owner.button1Listener.onClick(null);
		}
		owner.dialog.dismiss();
	}
}
