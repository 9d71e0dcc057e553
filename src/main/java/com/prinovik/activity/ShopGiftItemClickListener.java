/*
 * Passes the tapped grid position to PaopaoShopActivity_.gv_paopao_shop_grid; the parent view, the
 * clicked view and the row id are all ignored.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

class ShopGiftItemClickListener implements AdapterView.OnItemClickListener {
    final PaopaoShopActivity_ activity;

    ShopGiftItemClickListener(PaopaoShopActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.gv_paopao_shop_grid(position);
    }
}
