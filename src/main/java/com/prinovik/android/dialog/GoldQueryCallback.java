/*
 * Receives the reply to the gold lookup that JoinConfirmDialog starts, and rewrites that dialog's
 * current-gold line with the returned amount. A null response or null data leaves the line as the
 * constructor set it.
 */
package com.prinovik.android.dialog;

import android.text.Html;

import com.solvomex.network.R;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;

class GoldQueryCallback extends ResponseCallback{
	JoinConfirmDialog dialog;
	GoldQueryCallback(JoinConfirmDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onResponse(Object response) {
		ApiJsonResponseUser userResponse = (ApiJsonResponseUser) response;
		
		if(userResponse!=null&&userResponse.getData()!=null){
			Long hasGold = userResponse.getData().getGold();
			dialog.hasGoldView.setText(Html.fromHtml(String.format(dialog.context.getResources().getString(R.string.miyue_join_tips_curr_gold), String.valueOf(hasGold))));
		}
	}
	
}
