/*
 * Forwards a click on whatever view it is set on to the dialog's onYesClick, whichever view it
 * was.
 */
package com.prinovik.android.dialog;

import android.view.View;

class ConfirmYesClickListener implements View.OnClickListener {
    final PaopaoShopConfirmDialog_ dialog;

    ConfirmYesClickListener(PaopaoShopConfirmDialog_ dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onYesClick();
    }
}
