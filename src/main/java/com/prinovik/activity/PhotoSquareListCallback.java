/*
 * Fills the my-photos list from a photo list response. It ends the refresh, builds a new
 * MyPhotoSquareAdapter over the returned photos and dismisses the progress dialog on every path.
 */
package com.prinovik.activity;

import com.prinovik.android.adapter.MyPhotoSquareAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePhotoRecomList;
import com.prinovik.api.dto.PhotoRecom;

import java.util.ArrayList;
import java.util.List;

class PhotoSquareListCallback extends ResponseCallback {
	final PhotoSquareActivity activity;
	PhotoSquareListCallback(PhotoSquareActivity pa) {
		this.activity = pa;
	}
	@Override
	public void onResponse(Object data) {
		activity.myList.onRefreshComplete();
		ApiJsonResponsePhotoRecomList response = (ApiJsonResponsePhotoRecomList) data;
		if (response != null
				&& "success".equalsIgnoreCase(response.getStatus())) {
			if (response.getData() != null) {
				List<PhotoRecom> photos = response.getData().getList();

				// A null list becomes an empty ArrayList so the adapter never gets null; an empty
				// list is kept as it is.
				if (photos == null || photos.size() == 0) {
					photos = photos == null ? new ArrayList<PhotoRecom>()
							: photos;
				}
				activity.myAdapter = new MyPhotoSquareAdapter(
						activity, photos, activity.myList);
				activity.myList.setAdapter(activity.myAdapter);
			}
			activity.progress.dismiss();
		} else {
			// A null response skips the toast and only dismisses the progress dialog.
			if (response != null)
				ToastUtil.makeToast(activity,
						response.getMessage(), 2000)
						.show();
			activity.progress.dismiss();
		}
	}
}
