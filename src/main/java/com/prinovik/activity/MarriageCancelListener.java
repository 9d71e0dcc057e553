/*
 * Dismisses the shared optionDialog when the marriage choice is cancelled, leaving the stored
 * marriage value as it was.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class MarriageCancelListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;

    MarriageCancelListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.optionDialog.dismiss();
    }
}
