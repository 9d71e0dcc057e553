/*
 * Calls the adapter's showPictures with the item's image array and index 0, the same call that
 * OpenFirstImageListener makes.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.api.dto.DynamicInfo;

class OpenImageAtZeroListener implements View.OnClickListener {
  final DynamicAdapter adapter;
  private final DynamicInfo info;

  OpenImageAtZeroListener(DynamicAdapter paramDynamicAdapter, DynamicInfo paramDynamicInfo) {
    this.adapter = paramDynamicAdapter;
    this.info = paramDynamicInfo;
  }

  public void onClick(View paramView) {
    this.adapter.showPictures(this.info.getImageArr(), 0);
  }
}
