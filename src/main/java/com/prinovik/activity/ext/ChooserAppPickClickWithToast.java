/*
 * A click listener that calls startPickPhoto with 1013 on the held PhotoChooserActivity and turns
 * any failure into a toast.
 */
package com.prinovik.activity.ext;

import android.view.View;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;

/**
 * 在photoChooserActivity中选取图片的按钮
 * 如果没有activity可处理该意图,提示没有应用程序可执行此操作
 */
class ChooserAppPickClickWithToast implements View.OnClickListener {
	//创建类photoChooserActivity的一个实例
	final PhotoChooserActivity activity;

	ChooserAppPickClickWithToast(PhotoChooserActivity activity) {
		this.activity = activity;
	}

	//选取图片
	public void onClick(View arg0) {
		try {
			activity.startPickPhoto(1013);
		} catch (Exception e) {
			ToastUtil.makeToast(activity, "没有应用程序可执行此操作!", Toast.LENGTH_SHORT).show();
		}
	}

}
