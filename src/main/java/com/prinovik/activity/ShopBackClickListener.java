/*
 * Sends every click, whichever view was clicked, to PaopaoShopActivity_.closeActivity.
 */
package com.prinovik.activity;

import android.view.View;

class ShopBackClickListener implements View.OnClickListener {
    final PaopaoShopActivity_ activity;

    ShopBackClickListener(PaopaoShopActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeActivity();
    }
}
