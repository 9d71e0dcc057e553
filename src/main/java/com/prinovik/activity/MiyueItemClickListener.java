/*
 * On a row tap, shows progress and requests the details of the tapped item; MiyueDetailCallback
 * handles the reply.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.prinovik.api.dto.Miyue;

class MiyueItemClickListener implements AdapterView.OnItemClickListener {

		final MiyueActivity activity;

		MiyueItemClickListener(MiyueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> paramAdapterView,
				View paramView, int paramInt, long paramLong) {
			if (paramInt <= activity.adapter.getCount()) {
				// Positions are offset by one, so row 1 maps to adapter item 0.
				Miyue miyue = activity.adapter.getMiyue(paramInt - 1);
				activity.progressHelper.show();
				activity.api.visitDate(miyue.getId(), new MiyueDetailCallback(this));
			}

		}

	}
