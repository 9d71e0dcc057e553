/*
 * Runs when the user confirms a prize exchange. It sends the exchange request for the chosen
 * prize's id with an ExchangeCallback, then closes the confirmation dialog.
 */
package com.prinovik.android.adapter;

import android.content.DialogInterface;

import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.api.dto.PrizeInfo;

class ExchangeConfirmListener implements DialogInterface.OnClickListener {

    final PrizeExchangeClickListener owner;

    private final PrizeInfo prize;

    private final GenericDialog dialog;

    ExchangeConfirmListener(PrizeExchangeClickListener owner, PrizeInfo prize, GenericDialog dialog) {
        this.owner = owner;
        this.prize = prize;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // The request starts before the dialog is dismissed. Its reply is handled later by
        // ExchangeCallback, after the dialog is gone.
        owner.adapter.apiService.changePrize(prize.getId(), new ExchangeCallback(this));
        dialog.dismiss();

    }
}
