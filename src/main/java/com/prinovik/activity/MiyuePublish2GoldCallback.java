/*
 * Shows the user's current gold on the second publish screen once the user request returns. The
 * amount is filled into a string resource used as a format.
 */
package com.prinovik.activity;

import com.solvomex.network.R;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;

class MiyuePublish2GoldCallback extends ResponseCallback {
	final MiyuePublish2Activity activity;
	MiyuePublish2GoldCallback(MiyuePublish2Activity miyuePublish2Activity) {
		activity = miyuePublish2Activity;
	}

    @Override
    public void onResponse(Object o) {
      ApiJsonResponseUser rsp = (ApiJsonResponseUser) o;
      // A missing response or missing user data returns early and leaves the amount label
      // unchanged.
      if (rsp == null || rsp.getData() == null) {
        return;
      }
      Long gold = rsp.getData().getGold();
      String format = activity.getResources().getString(R.string.miyue_publish_2_tv_jine_shuzi);
      // The gold is turned into text first, so the format's placeholder receives a string.
      activity.goldAmountText.setText(String.format(format, gold + ""));
    }
}
