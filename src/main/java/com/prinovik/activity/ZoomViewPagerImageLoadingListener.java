/*
 * Loading listener for one pager page, bound to a single photo, image view and progress bar. When
 * the image loader starts, Picasso loads the photo from a fixed upload address into the image
 * view, and both views are made visible. On failure only the progress bar is hidden. On completion
 * both the progress bar and this image view are hidden.
 */
package com.prinovik.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.prinovik.api.dto.Photo;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.squareup.picasso.Picasso;

class ZoomViewPagerImageLoadingListener extends SimpleImageLoadingListener {
    final UserInfoZoomViewPagerImageActivity.PhotoPagerAdapter owner;
    private final Photo photo;
    private final ImageView imageView;
    private final ProgressBar progressBar;
    
    ZoomViewPagerImageLoadingListener(UserInfoZoomViewPagerImageActivity.PhotoPagerAdapter owner,
            Photo photo,
            ImageView imageView,
            ProgressBar progressBar) {
        this.owner = owner;
        this.photo = photo;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }
    
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The address is a fixed prefix followed by the photo's photo value.
        Picasso.with(owner.activity)
                .load("http://upload.sample-host.example/photo/300x300/" + photo.getPhoto())
                .into(imageView);
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onLoadingFailed(String imageUri, View view,
            FailReason failReason) {
        // every failure type is handled the same way
        switch (failReason.getType()) {
            default:
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                break;
        }
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view,
            Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
        // The view hidden here is the image view given to the constructor, the one Picasso filled
        // at the start, not the view argument passed in by the loader.
        imageView.setVisibility(View.GONE);
    }
    
}
