/*
 * Receives the outcome of a share posted by ShareHelper2 and first clears the application's
 * stayActive flag. On success it reports the share to the server; otherwise it shows a failure
 * toast.
 */
package com.prinovik.android.utils;

import android.widget.Toast;
import android.util.Log;

import com.prinovik.android.dialog.ToastUtil;
import com.umeng.socialize.controller.listener.SocializeListeners;
import org.common.lang.util.StringUtils;

class ShareListener implements SocializeListeners.SnsPostListener {
	final ShareHelper2 owner;

	ShareListener(final ShareHelper2 helper) {
		super();
		owner = helper;
	}

	@Override
	public void onComplete(final com.umeng.socialize.bean.SHARE_MEDIA platform, final int eCode,
			final com.umeng.socialize.bean.SocializeEntity entity) {
		owner.app.stayActive = false;
		Log.d("tag", "onComplete:ecode:" + eCode);
		// 200 means the share went through. The report carries the platform name, a 32-character
		// random nonce and a signature over that nonce and the current user's id; any failure
		// while building it is only logged.
		if (eCode == 200) {
			String nonce;
			try {
				nonce = StringUtils.random(32);
				new com.prinovik.api.request.ApiClient().homeShare(
						platform.name(),
						nonce,
						com.prinovik.api.request.ApiClient.sign(nonce,
								owner.app.getCurrentUser().getUid().longValue()),
						owner.callback);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		} else {
			String eMsg = "";
			// -101 adds a not-authorized note to the message; other codes show only the plain
			// failure text.
			if (eCode == -101) {
				eMsg = "没有授权";
			}
			ToastUtil.makeToast(owner.activity, "分享失败 " + eMsg, Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	public void onStart() {
	}
}
