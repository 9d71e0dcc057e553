package com.prinovik.activity;

import com.c.c.i;

/**
 * Callback that calls loadImage from a(); b() does nothing.
 */
class ChatZoomFinishCallback implements i {
final ChatZoomImageActivity activity;


ChatZoomFinishCallback(ChatZoomImageActivity activity){
	this.activity = activity;
}
@Override
public void a() {
	activity.loadImage();
}

@Override
public void b() {
	
}
}
