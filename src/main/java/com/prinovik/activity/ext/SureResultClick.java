/*
 * A click listener that returns the current image path and the typed title to the caller as
 * RESULT_OK, then closes PhotoSureActivity.
 */
package com.prinovik.activity.ext;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * 在PhotoSureActivty中确认图片结果的方法
 */
class SureResultClick implements View.OnClickListener {
	//PhotoSureActivity类的实例
	final PhotoSureActivity activity;

	SureResultClick(PhotoSureActivity activity) {
		this.activity = activity;
	}

	//设置添加图片并设置一个标题，关闭该窗口返回到onactivityResult
	public void onClick(View view) {

		Intent intent = new Intent();
		// The path goes under the extra key "data" and the title text under "title"; both are read
		// at click time.
		intent.putExtra("data", activity.path);
		intent.putExtra("title", activity.titleEdit.getText().toString());
		Log.i("tag", "photoSure的图片地址:" + activity.path + " 标题:" + activity.titleEdit.getText());
		// setResult must precede finish so that this intent is delivered with the result.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
