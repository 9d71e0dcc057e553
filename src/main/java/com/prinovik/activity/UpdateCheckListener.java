/*
 * Routes Umeng update-check results for MeSettingActivity. Type 0 opens Umeng's update dialog,
 * type 1 toasts the current version name, and type 3 toasts a network timeout; other types are
 * ignored.
 */
package com.prinovik.activity;

import android.content.Context;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.AppUtils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateCheckListener implements UmengUpdateListener {
	final MeSettingActivity activity;

	UpdateCheckListener(MeSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int type, UpdateResponse info) {
		switch (type) {
		case 0:
			UmengUpdateAgent.showUpdateDialog(activity, info);
			break;
		case 1:
			// Toasts appear only while activity.checkingUpdate is set, whereas the case 0 dialog
			// is shown regardless.
			if (activity.checkingUpdate) {
				try {
					ToastUtil.makeToast(
							activity,
							"当前版本已经是最新版本："
									+ AppUtils.logVersionName((Context) activity),
							Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					// If reading the version name fails, the toast is skipped.
					e.printStackTrace();
				}
			}
			break;

		case 3:
			if (activity.checkingUpdate) {
				ToastUtil.makeToast(activity, "网络连接超时", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
