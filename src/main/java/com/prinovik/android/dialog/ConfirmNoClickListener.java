/*
 * Forwards a click on whatever view it is set on to the dialog's onNoClick, whichever view it was.
 */
package com.prinovik.android.dialog;

import android.view.View;

class ConfirmNoClickListener implements View.OnClickListener {
    final PaopaoShopConfirmDialog_ dialog;

    ConfirmNoClickListener(PaopaoShopConfirmDialog_ dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onNoClick();
    }
}
