/*
 * Handler for PaopaoShopActivity. Every message redraws the gold text, whatever its what value or
 * data.
 */
package com.prinovik.activity;

import android.os.Handler;
import android.os.Message;

import com.solvomex.network.R;

/**
 * Hears from the send-gift dialog once a gift has gone out and shows the gold left.
 */
class ShopHandler extends Handler {
    final PaopaoShopActivity activity;

    ShopHandler(PaopaoShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The gold is read from the current user when the message arrives and is formatted into
        // the paopao_shop_tv_caifu string resource.
        activity.goldText.setText(String.format(activity.getResources().getString(R.string.paopao_shop_tv_caifu),
                activity.application.getCurrentUser().getGold()));
    }
}
