/*
 * Forwards each on/off change of a compound button to selectCamera on the held CameraActivity_
 * instance.
 */
package com.prinovik.activity.ext;

import android.widget.CompoundButton;

/**
 * 在CameraActivity_中开关状态改变时触发的监听器
 */
class CameraCheckListener implements CompoundButton.OnCheckedChangeListener {
	//类CameraActivity_ 的实例
	final CameraActivity_ activity;

	CameraCheckListener(CameraActivity_ activty) {
		this.activity = activty;
	}

	//开关状态改变时选择相机
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		// The new checked state is ignored, so selectCamera runs on every toggle in either
		// direction.
		activity.selectCamera();
	}

}
