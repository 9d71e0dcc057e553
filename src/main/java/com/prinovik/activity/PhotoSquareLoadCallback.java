package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePhotoRecomList;

 /**
  * Hands the response to PhotoSquareLoadTask so it is processed off the callback.
  */
 class PhotoSquareLoadCallback extends ResponseCallback{

	final PhotoSquareActivity activity;
	PhotoSquareLoadCallback(PhotoSquareActivity pa){
		super();
		this.activity = pa;
	}
    @Override
    public void onResponse(Object data) {
        ApiJsonResponsePhotoRecomList ajr = (ApiJsonResponsePhotoRecomList) data ;
        activity.new PhotoSquareLoadTask().execute(ajr);
    }
}
