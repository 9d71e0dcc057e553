/*
 * Opens the liker screen for one recommended photo when a view is tapped. It passes the PhotoRecom
 * under the key "photo" through ActivityNavigator, starting from the owning adapter's activity.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.PhotoRecomLikerActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.PhotoRecom;

class PhotoRecomClickListener implements View.OnClickListener {

    final MyPhotoSquareAdapter adapter;

    private final PhotoRecom photoRecom;

    PhotoRecomClickListener(MyPhotoSquareAdapter adapter, PhotoRecom photoRecom) {
        this.adapter = adapter;
        this.photoRecom = photoRecom;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.start(adapter.activity, PhotoRecomLikerActivity_.class, "photo", photoRecom);
    }
}
