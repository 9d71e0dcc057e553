/*
 * A click listener that calls startPickPhoto with 1006 on the held PhotoChooserActivity.
 */
package com.prinovik.activity.ext;

import android.view.View;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;

/**
 * 在photoChooserActivity中选取图片的按钮，如果没有应用程序可处理则提示
 */
class ChooserAppPickClick implements View.OnClickListener {
	final PhotoChooserActivity activity;

	ChooserAppPickClick(PhotoChooserActivity activity) {
		this.activity = activity;
	}

	/**
	 * Any exception thrown by startPickPhoto is caught here and only reported as a short toast
	 * saying no application can perform the action, so the click never crashes the activity.
	 */
	public void onClick(View arg0) {
		try {
			activity.startPickPhoto(1006);
		} catch (Exception e) {
			ToastUtil.makeToast(activity, "没有应用程序可执行此操作!", Toast.LENGTH_SHORT).show();
		}
	}

}
