/*
 * Calls the adapter's showPictures with the item's complete image array and index 2, the third
 * entry of that array.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.api.dto.DynamicInfo;

class OpenImageAtTwoListener implements View.OnClickListener {
  final DynamicAdapter adapter;
  private final DynamicInfo info;

  OpenImageAtTwoListener(DynamicAdapter paramDynamicAdapter, DynamicInfo paramDynamicInfo) {
    this.adapter = paramDynamicAdapter;
    this.info = paramDynamicInfo;
  }

  public void onClick(View paramView) {
    this.adapter.showPictures(this.info.getImageArr(), 2);
  }
}
