/*
 * Sends a like for one item unless its liked flag is already 1. The LikeCallback gets the same
 * item and view holder so that it can update both on success.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.api.dto.DynamicInfo;

class LikeClickListener implements View.OnClickListener {
  final DynamicAdapter adapter;
  private final DynamicInfo info;
  private final DynamicAdapter.ViewHolder holder;

  LikeClickListener(DynamicAdapter paramDynamicAdapter, DynamicInfo paramDynamicInfo, DynamicAdapter.ViewHolder paramViewHolder) {
    this.adapter = paramDynamicAdapter;
    this.info = paramDynamicInfo;
    this.holder = paramViewHolder;
  }

  public void onClick(View paramView) {
    if (info.getLiked() != 1)
      this.adapter.api.likeDynamic(Long.valueOf(info.getId()), new LikeCallback(this, info, holder));
  }
}
