/*
 * Opens a confirmation dialog when a prize's price view is tapped. The dialog is titled "兑换"
 * (exchange) followed by the prize name. The first button, "返回" (back), only dismisses it through
 * DialogCancelListener. The second, "确定" (confirm), hands the prize and dialog to
 * ExchangeConfirmListener, which sends the request.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.api.dto.PrizeInfo;

class PrizeExchangeClickListener implements View.OnClickListener {

    final PrizeAdapter adapter;

    private final PrizeInfo prize;

    PrizeExchangeClickListener(PrizeAdapter adapter, PrizeInfo prize) {
        this.adapter = adapter;
        this.prize = prize;
    }

    @Override
    public void onClick(View v) {
        final GenericDialog dialog = new GenericDialog(adapter.activity);
        dialog.setTitle("兑换" + prize.getName());
        dialog.setMessage("确定兑换?");
        dialog.setButton1("返回", new DialogCancelListener(this, dialog));
        dialog.setButton2("确定", new ExchangeConfirmListener(this, prize, dialog));
        dialog.show();

    }
}
