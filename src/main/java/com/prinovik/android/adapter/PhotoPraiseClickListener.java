/*
 * Sends a like for one photo when its button is tapped, using the adapter's ApiClient.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.api.dto.Photo;

class PhotoPraiseClickListener implements View.OnClickListener {

    final PhotoZoomAdapter owner;

    private final Photo photo;

    PhotoPraiseClickListener(PhotoZoomAdapter owner, Photo photo) {
        this.owner = owner;
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        // The reply goes to the adapter's shared praiseCallback, not to a per-button callback.
        owner.apiService.likePhoto(photo.getPid(), owner.praiseCallback);
    }
}
