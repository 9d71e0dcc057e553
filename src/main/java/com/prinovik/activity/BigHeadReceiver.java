/*
 * Broadcast receiver for BigHeadActivity that handles a dismissed card. When the intent carries
 * isGone it hides the bottom controls and shows the empty tip. It then reports the card at the
 * current index as unliked and advances the shared card index.
 */
package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class BigHeadReceiver extends BroadcastReceiver{
	final BigHeadActivity activity;
	BigHeadReceiver(BigHeadActivity bha) {
		this.activity = bha;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
        // isGone defaults to false, so an intent without the extra leaves both views as they are.
        if (intent.getBooleanExtra("isGone", false)) {
            //关闭划动病隐藏
        	activity.bottomLayout.setVisibility(View.INVISIBLE);
            //显示无数据提示
        	activity.centerTip.setVisibility(View.VISIBLE);
        }
        if (activity.cardAdapter != null) {
            activity.api.unlikePush(activity.cardAdapter
                            .getCard(activity.app.getCardIndex()).getId(),
                    activity.likeCallback);
        }
        // The index moves forward even when no adapter exists yet, so later reads use the next
        // position.
        activity.app.setCardIndex(activity.app.getCardIndex() + 1);
    }

}
