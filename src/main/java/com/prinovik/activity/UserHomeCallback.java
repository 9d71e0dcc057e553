/*
 * Receives the viewed user's home data for both the first load and pull-to-refresh. It always ends
 * the wait dialog and the refresh spinner. On success it replaces the owner's userHome, tells the
 * friend list and relation cache about the user, and asks the UI handler to redraw.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserHome;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.city.RelationCache;

class UserHomeCallback extends ResponseCallback {
	
	final UserInfoActivity owner;
	
	UserHomeCallback(UserInfoActivity owner){
		this.owner =owner;
	}
	
	@Override
	public void onResponse(Object obj) {
		owner.waitingDialog.dismiss();
		
		owner.scrollView.onRefreshComplete();// 刷新完成
		ApiJsonResponseUserHome response = (ApiJsonResponseUserHome) obj;
		if (response != null
				&& "success".equalsIgnoreCase(response.getStatus())) {
			// Replaced before the broadcast and message 6002 below, so both work from the new
			// userHome.
			owner.userHome = response.getData();
			
			//更新好友列表
			Intent mIntent = new Intent(FriendActivity.class.getName());
			Bundle mBundle = new Bundle();
			mIntent.putExtra("state", 205);
			mBundle.putSerializable("user", owner.userHome.getUser());
			mIntent.putExtras(mBundle);
			owner.sendBroadcast(mIntent);
			
			RelationCache.getInstance(owner.app)
					.updateUserInfo(owner.userHome.getUser());

			// UserInfoHandler turns 6002 into refreshAllViews on its own looper thread.
			owner.uiHandler.sendEmptyMessage(6002);
		} else if (response != null) {
			ToastUtil.makeToast(owner, response.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}



}
