/*
 * Sends every click, whichever view was clicked, to PaopaoShopActivity_.openCharge.
 */
package com.prinovik.activity;

import android.view.View;

class ShopChargeClickListener implements View.OnClickListener {
    final PaopaoShopActivity_ activity;

    ShopChargeClickListener(PaopaoShopActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCharge();
    }
}
