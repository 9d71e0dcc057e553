package com.prinovik.android.dialog;

import android.view.View;

/**
 * Runs the owning MenuDialog's current button2Listener, if set, with a null view, then dismisses
 * the dialog either way.
 */
class MenuButton2Listener implements View.OnClickListener {
	final MenuDialog owner;

	MenuButton2Listener(MenuDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.button2Listener != null) {
			owner.button2Listener.onClick(null);
		}
		owner.dialog.dismiss();
	}
}
