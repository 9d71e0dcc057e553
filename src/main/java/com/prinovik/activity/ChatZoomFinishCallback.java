/*
 * Picasso callback that calls the activity's loadImage once loading succeeds; a failed load does
 * nothing.
 */
package com.prinovik.activity;

import com.squareup.picasso.Callback;

class ChatZoomFinishCallback implements Callback {
final ChatZoomImageActivity activity;


ChatZoomFinishCallback(ChatZoomImageActivity activity){
	this.activity = activity;
}
@Override
public void onSuccess() {
	activity.loadImage();
}

@Override
public void onError() {
	
}
}
