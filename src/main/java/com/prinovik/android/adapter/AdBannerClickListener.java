/*
 * Opens a detail screen for the ad under a tapped banner slot. Each listener is bound to one slot
 * position, but it reads the adapter's ad list and activity only when the tap happens, so it sees
 * the list as it is at that moment.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.MeSettingHelpActivity_;
import com.prinovik.api.dto.Ad;
import com.prinovik.android.utils.ActivityNavigator;

import java.util.HashMap;
import org.common.lang.util.StringUtils;

class AdBannerClickListener implements View.OnClickListener {
  final AdBannerAdapter adBanner;
  private final int position;

  AdBannerClickListener(AdBannerAdapter paramAdBannerAdapter, int paramInt) {
    this.adBanner = paramAdBannerAdapter;
    this.position = paramInt;
  }

  public void onClick(View paramView) {
    // The banner cycles, so the position wraps around the ad list
    if (this.adBanner.ads.size() >= 1 && !StringUtils.isEmpty(((Ad) this.adBanner.ads.get(this.position % this.adBanner.ads.size())).getImage())) {
      // The map carries the ad's tips as "title" and its link as "url". Ads with an empty image
      // are ignored. Example: position 7 with 3 ads reads ad 7 % 3 = 1.
      HashMap localHashMap = new HashMap();
      localHashMap.put("title", ((Ad) this.adBanner.ads.get(this.position % this.adBanner.ads.size())).getTips());
      localHashMap.put("url", ((Ad) this.adBanner.ads.get(this.position % this.adBanner.ads.size())).getLink());
      ActivityNavigator.start(this.adBanner.activity, MeSettingHelpActivity_.class, localHashMap);
    }
  }
}
