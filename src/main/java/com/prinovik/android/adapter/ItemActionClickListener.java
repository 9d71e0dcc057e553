/*
 * Handles clicks on a swiped row's back view: when the owning MessageAllListAdapter has an action
 * listener, it closes the open row and reports this position; otherwise the click does nothing.
 */
package com.prinovik.android.adapter;

import android.view.View;

class ItemActionClickListener implements View.OnClickListener { 
	final   MessageAllListAdapter owner;
	private final int position;

	ItemActionClickListener(MessageAllListAdapter owner,  int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (owner.itemActionListener != null) {
			owner.listView.closeCurrentRight();
			owner.itemActionListener.onItemAction(view, this.position);
		}
	}
}
