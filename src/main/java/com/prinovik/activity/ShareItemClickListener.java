package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the tapped list position to priceList as is, with no offset.
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener{   
	final PaopaoShareActivity_ activity;
	ShareItemClickListener(PaopaoShareActivity_ pa) {
		this.activity = pa;
	}     
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    	activity.priceList(position);
    }
}
