/*
 * Opens the detail of a tapped published item. It looks up the item in the adapter, shows the
 * loading dialog and asks the API for that item, and MiyuePublishedDetailCallback takes over when
 * the reply arrives.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.prinovik.api.dto.Miyue;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final MiyuePublishedActivity activity;
	ItemClickListener(MiyuePublishedActivity miyuePublishedActivity) {
		activity = miyuePublishedActivity;
	}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i <= activity.adapter.getCount()) {
            // The adapter index is one less than the list position, so list position 1 maps to
            // adapter item 0.
            Miyue m = activity.adapter.getMiyue(i-1);
            activity.loadingDialog.show();
            activity.miyueApi.visitDate(m.getId(), new MiyuePublishedDetailCallback(this));
        }
    }
}
