/*
 * Holds the publish screen and calls its onPickPhotoClicked on every press, without looking at the
 * pressed view.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * Click handler that starts picking a photo.
 */
class DynamicPublishPhotoClickListener implements View.OnClickListener {
final DynamicPublishActivity_ activity;

DynamicPublishPhotoClickListener(DynamicPublishActivity_ activity){
	this.activity = activity;
}

@Override
public void onClick(View v) {
	activity.onPickPhotoClicked();
}
}
