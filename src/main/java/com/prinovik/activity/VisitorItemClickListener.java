/*
 * On a row tap, opens a chat with the visitor shown in that row, passed under "user". Positions
 * are offset by one, so row 1 maps to adapter item 0.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

class VisitorItemClickListener implements AdapterView.OnItemClickListener {

		final MeVisitorPullActivity activity;

		VisitorItemClickListener(MeVisitorPullActivity activiy) {
			this.activity = activiy;
		}
		@Override
		public void onItemClick(AdapterView<?> paramAdapterView,
				View paramView, int paramInt, long paramLong) {
			if (paramInt <= activity.adapter.getCount()) {
					User visitor = activity.adapter.getVisitor(paramInt-1);
					ActivityNavigator.start(activity, ChatActivity.class, "user", visitor);
			}

		}

	}
