/*
 * Opens a chat with the user on the tapped row.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

 class PhotoRecomLikerItemClickListener implements AdapterView.OnItemClickListener{
	final PhotoRecomLikerActivity activity;
	PhotoRecomLikerItemClickListener(PhotoRecomLikerActivity pa){
		this.activity = pa;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position maps to adapter index position - 1, so position 1 gives user 0.
        if (position <= activity.adapter
                .getCount()) {
            User user = activity.adapter
                    .getUser(position - 1);
            // The chosen user goes to ChatActivity under the "user" key.
            ActivityNavigator.start(activity,
                    ChatActivity.class,
                    "user", user);
        }
    }
}
