/*
 * Dismisses the shared optionDialog when the weight choice is cancelled, leaving the stored weight
 * unchanged.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class WeightCancelListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;

    WeightCancelListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.optionDialog.dismiss();
    }
}
