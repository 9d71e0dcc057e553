/*
 * Turns AliPay result messages into feedback and account updates for PaopaoShareActivity. A
 * message with what 1 or 2 has its result string parsed. A status with a known message and value
 * "9000" shows reward toasts, credits gold and score to the current user, marks the activity paid
 * and broadcasts to MeActivity listeners. Other known statuses only toast their message. A null
 * payload toasts a failure.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import org.common.lang.util.StringUtils;

/**
 * 处理支付结果的handler
 */
class PaopaoShareAlipayHandler extends Handler {
	final PaopaoShareActivity activity;
	
	PaopaoShareAlipayHandler(PaopaoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj != null) {
			com.alipay.android.PayResult info = new com.alipay.android.PayResult((String) msg.obj);
			switch (msg.what) {
			case 1:
			case 2: {
				String result = com.alipay.android.PayResult.STATUS_MESSAGES
						.get(info.getResultStatus());
				// Statuses missing from STATUS_MESSAGES yield an empty message and get no feedback
				// at all.
				if (!StringUtils.isEmpty(result)) {
					// On this status gold becomes current plus rewardGold plus the payment's gold,
					// e.g. 100 + 10 + 50 = 160, and score grows by rewardScore.
					if ("9000".equals(info.getResultStatus())) {
						if (activity.hasReward) {
							// The three checks are exclusive: both rewards positive give one
							// combined toast, only one positive gives its own toast, and neither
							// positive gives no toast.
							if (activity.hasReward
									&& activity.rewardGold > 0
									&& activity.rewardScore > 0) {
								activity.showMagicToast("奖励信用："
										+ activity.rewardGold
										+ ";"
										+ "增加魅力："
										+ activity.rewardScore);
							}

							if (activity.hasReward
									&& activity.rewardGold > 0
									&& activity.rewardScore <= 0) {
								activity.showMagicToast("奖励信用："
										+ activity.rewardGold);
							}
							
							if (activity.hasReward
									&& activity.rewardGold <= 0
									&& activity.rewardScore > 0) {
								activity.showMagicToast("增加魅力："
										+ activity.rewardScore);
							}
						} else {
							ToastUtil.makeToast(
									activity,
									result,
									Toast.LENGTH_SHORT).show();
						}
						
						// 身家充值
						activity.app9.getCurrentUser().setGold(
								activity.app9.getCurrentUser().getGold()
										+ activity.rewardGold
										+ activity.payment
												.getGold());
						
						// 魅力奖励
						activity.app9.getCurrentUser().setScore(
								activity.app9.getCurrentUser().getScore()
										+ activity.rewardScore);
						
						// Set only after both balances are updated, so a true hasPaid means the
						// credit has already been applied.
						activity.hasPaid = true;
						// 通知用户信息变更
						Intent intentX = new Intent(
								MeActivity.class.getName());									
						activity.sendBroadcast(intentX);																		
					} else {
						ToastUtil.makeToast(activity, result,
								Toast.LENGTH_SHORT)
								.show();
					}
				}
				break;
			}

			default:
				break;
			}
		} else {
			ToastUtil
					.makeToast(activity, "操作失败",
							Toast.LENGTH_SHORT).show();
		}
	}
}
