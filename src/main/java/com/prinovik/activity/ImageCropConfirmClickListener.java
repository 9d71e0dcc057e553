/*
 * Confirms the crop. It rejects a crop rectangle under 200 pixels on either side. Otherwise it
 * saves the cropped bitmap to internal storage and returns the path to the caller in the "data"
 * extra with RESULT_OK.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.PhotoFileUtils;

class ImageCropConfirmClickListener implements View.OnClickListener {
	final ImageFilterCropActivity activity;

	ImageCropConfirmClickListener(ImageFilterCropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int minSize = 200;//裁剪后最小图片尺寸
		Rect rect = activity.cropView.getCropRect();
		if(rect != null){
			// For example, a 180 x 300 crop fails because its width is under 200. A null rectangle
			// skips this check.
			if(rect.width() < minSize || rect.height() < minSize){ //判断图片尺寸是否过小
				ToastUtil.makeToast(activity, "选择的图片尺寸太小，影响美观，请重新剪裁或选择",
						1).show();
				return;
			}
		}

		activity.width = activity.width == 800 ? 800 : activity.width;
		// A cropHeight of 0 falls back to 800 for the output height passed to getCroppedBitmap.
		activity.defaultWidth = (int) (activity.cropHeight == 0 ? 800 : activity.cropHeight);
		activity.path = PhotoFileUtils.saveBitmapToInternal(activity,
				activity.cropper.getCroppedBitmap(activity.width, activity.defaultWidth));

		Intent intent = new Intent();
		intent.putExtra("data", activity.path);
		Log.i("tag", "剪裁后的图片地址:" + activity.path);

		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
