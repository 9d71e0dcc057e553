/*
 * Passes the item's whole image array and start index 0 to the adapter's showPictures. Only the
 * start index differs between these image listeners.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.api.dto.DynamicInfo;

class OpenFirstImageListener implements View.OnClickListener {
  final DynamicAdapter adapter;
  private final DynamicInfo info;

  OpenFirstImageListener(DynamicAdapter paramDynamicAdapter, DynamicInfo paramDynamicInfo) {
    this.adapter = paramDynamicAdapter;
    this.info = paramDynamicInfo;
  }

  public void onClick(View paramView) {
    this.adapter.showPictures(this.info.getImageArr(), 0);
  }
}
