/*
 * Applies a sign-in reward response on the share activity. On success it toasts the message and
 * adds any gold to the current user. It then works out the sign-in day count to show, saves the
 * raw sign days and the current time, and switches the button image. On failure it only toasts the
 * server message.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;

class SignInRewardCallback extends ResponseCallback{
	final PaopaoShareActivity activity;
	SignInRewardCallback(PaopaoShareActivity pa) {
		this.activity = pa;
	}
	@Override
	public void onResponse(Object data) {
        ApiJsonResponseReward apiJsonResponseReward = (ApiJsonResponseReward) data;
        if (apiJsonResponseReward != null) {
            if ("success".equalsIgnoreCase(apiJsonResponseReward.getStatus())) {

                // Gold of 0 or less skips the toast, the gold update and the broadcast.
                if (apiJsonResponseReward.getData().getGold() > 0) {
                    activity.showTodayToast(
                            apiJsonResponseReward.getMessage()
                                    + " 奖励信用:"
                                    + apiJsonResponseReward.getData()
                                    .getGold());


                    // 更新金币
                    activity.app9.getCurrentUser().setGold(
                            activity.app9.getCurrentUser()
                                    .getGold()
                                    + apiJsonResponseReward.getData()
                                    .getGold());

                    // The action is MeActivity's class name, so receivers registered under that
                    // action learn that the gold changed.
                    Intent intent = new Intent(MeActivity.class.getName());
                    activity.sendBroadcast(intent);


                }

                // signdays 0 shows as 7 and -1 shows as 0; any other value shows as it is, so 3
                // shows 3.
                int qiandaoDay = 0;

                if (apiJsonResponseReward.getData().getSigndays() == 0) {
                    qiandaoDay = 7;
                }
                else if (apiJsonResponseReward.getData()
                        .getSigndays() == -1) {
                    qiandaoDay = 0;
                }
                else {
                    qiandaoDay = apiJsonResponseReward
                            .getData().getSigndays();
                }
                activity.updateSignInDays(qiandaoDay);
                // The resource string is a format with one integer slot, filled with the displayed
                // day and rendered as HTML.
                activity.qiandaoDayText.setText(Html.fromHtml(String
                        .format(activity
                                        .getResources()
                                        .getString(
                                                R.string.paopao_share_qiandao_day),
                                qiandaoDay)));

                // The raw signdays is stored, not the displayed value, so a 0 is saved as 0 even
                // though 7 was shown.
                activity.settings.setInt("qiandao_day",
                		apiJsonResponseReward.getData()
                                .getSigndays());
                // Records when this sign-in succeeded, alongside the stored day count.
                activity.settings.setLong("qiandao_lasttime",
                        System.currentTimeMillis());
                activity.qiandaoButton.setImageResource(R.drawable.qd_a_b);
            } else {
                // On a failed status only the message is shown; the days, settings and button stay
                // unchanged.
                ToastUtil.makeToast(activity.getBaseContext(),
                		apiJsonResponseReward.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }


        }
    }

}
