package com.prinovik.android.dialog;

import android.view.View;

/**
 * Runs the owning MenuDialog's current button3Listener, if set, with a null view, then dismisses
 * the dialog either way.
 */
class MenuButton3Listener implements View.OnClickListener {
	final MenuDialog owner;

	MenuButton3Listener(MenuDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.button3Listener != null) {
			owner.button3Listener.onClick(null);
		}
		owner.dialog.dismiss();
	}
}
