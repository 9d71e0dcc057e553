/*
 * Handles the server reply to a prize exchange. Any non-null reply has its message shown as a
 * short toast. On a "success" status, the current user's gold is raised by the gold in the reply
 * data. Broadcasts are then sent so the profile and gold screens can refresh. The activity and
 * application are reached through ExchangeConfirmListener, then PrizeExchangeClickListener, then
 * PrizeAdapter.
 */
package com.prinovik.android.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.prinovik.activity.MeActivity;
import com.prinovik.activity.MyGoldActivity;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;

class ExchangeCallback extends ResponseCallback {

    final ExchangeConfirmListener owner;

    ExchangeCallback(ExchangeConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object result) {
        // The result is cast to ApiJsonResponseReward. A null reply shows nothing and changes
        // nothing.
        ApiJsonResponseReward response = (ApiJsonResponseReward) result;
        if (response != null) {
            ToastUtil.makeToast(owner.owner.adapter.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            // Adds the returned amount to the cached balance. For example, a balance of 100 and a
            // reply gold of 20 give 120.
            owner.owner.adapter.application.getCurrentUser().setGold(owner.owner.adapter.application.getCurrentUser().getGold() + response.getData().getGold());
            // The action string is the activity's full class name, so a receiver must register for
            // exactly that action.
            Intent intent = new Intent(MeActivity.class.getName());
            owner.owner.adapter.activity.sendBroadcast(intent);
            Intent intentGold = new Intent(MyGoldActivity.class.getName());
            owner.owner.adapter.activity.sendBroadcast(intentGold);
        }
    }
}
