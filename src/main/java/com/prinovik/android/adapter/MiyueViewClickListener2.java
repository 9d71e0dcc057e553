/*
 * Opens MiyueViewActivity_ for the item and passes its ids string, parsed as a long, under "mid".
 * The ids value must therefore hold one decimal number, or parseLong throws NumberFormatException.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.MiyueViewActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.DynamicInfo;

class MiyueViewClickListener2 implements View.OnClickListener {
  final DynamicAdapter adapter;
  private final DynamicInfo info;

  MiyueViewClickListener2(DynamicAdapter paramDynamicAdapter, DynamicInfo paramDynamicInfo) {
    this.adapter = paramDynamicAdapter;
    this.info = paramDynamicInfo;
  }

  public void onClick(View paramView) {
    ActivityNavigator.start(this.adapter.activity, MiyueViewActivity_.class, "mid", Long.valueOf(Long.parseLong(this.info.getIds())));
  }
}
