/*
 * Receives pay-result messages for MeChargeActivity. A message's obj is parsed as a PayResult. On
 * status 9000, it shows bonus or status toasts, adds the purchased and bonus gold and the score to
 * the current user, refreshes the gold label, marks the activity as charged and sends a broadcast
 * named after MeActivity. Other known statuses toast their status message.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import org.common.lang.util.StringUtils;

class MeChargeResultHandler extends Handler {
	final MeChargeActivity activity;

	MeChargeResultHandler(
			final MeChargeActivity activity) {
		this.activity = activity;
	}
	public void handleMessage(Message msg) {
        if (msg.obj != null) {
            com.alipay.android.PayResult payResult = new com.alipay.android.PayResult((String) msg.obj);
            String resultStatus = payResult.getResultStatus();

            // Only what values 1 and 2 are handled; any other value is dropped after parsing, with
            // no toast.
            switch (msg.what) {
                case 1: 
                case 2:
                    String msgInfo = com.alipay.android.PayResult.STATUS_MESSAGES.get(resultStatus);
                    // A status with no entry in STATUS_MESSAGES ends handling here, with no toast
                    // and no balance change.
                    if (StringUtils.isEmpty(msgInfo)) {
                        break;
                    }

                    // resultStatus 为“9000”则代表支付成功
                    if ("9000".equals(resultStatus)) {
                    	// With a pending bonus, the toast depends on which of retryCount (bonus
                    	// gold) and selectedIndex (score) is positive. For example, 20 and 0 shows
                    	// only the credit line, and if both are zero no toast appears.
                    	if(activity.payPending){
        					if(activity.payPending && activity.retryCount > 0 && activity.selectedIndex > 0){
        						activity.showMagicToast("奖励信用："+activity.retryCount+";增加魅力："+activity.selectedIndex);
        					}
        					if(activity.payPending && activity.retryCount > 0 && activity.selectedIndex <= 0){
        						activity.showMagicToast("奖励信用："+activity.retryCount);
        					}
        					if(activity.payPending && activity.retryCount <= 0 && activity.selectedIndex > 0){
        						activity.showMagicToast("增加魅力："+activity.selectedIndex);
        					}
        				}else{
        					ToastUtil.makeToast(activity, msgInfo, Toast.LENGTH_SHORT).show();
        				}
                    	// Gold grows by the bonus plus the purchased amount; for example, a
                    	// balance of 500 with bonus 50 and a purchase of 100 becomes 650.
                    	activity.app.getCurrentUser().setGold(activity.app.getCurrentUser().getGold()+activity.retryCount+activity.selectedPayment.getGold());
                    	activity.app.getCurrentUser().setScore(activity.app.getCurrentUser().getScore()+activity.selectedIndex);
                    	String tmp = String.format(activity.getResources().getString(R.string.me_charge_mygold), activity.app.getCurrentUser().getGold());
                    	activity.goldView.setText(Html.fromHtml(tmp));
                    	activity.charged = true;
                    	Intent intent = new Intent(
                        		MeActivity.class.getName());
                        activity.sendBroadcast(intent);
                    } else {
                      ToastUtil.makeToast(activity, msgInfo, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } else {
        	// A message with no obj always gets a generic failure toast, whatever its what value.
        	ToastUtil.makeToast(activity, "操作失败", Toast.LENGTH_SHORT).show();
        }
    }
}
