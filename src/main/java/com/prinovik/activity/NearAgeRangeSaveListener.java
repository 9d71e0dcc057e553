/*
 * Applies an age range picked in ageDialog to NearActivity's filter and refreshes its age label.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.ToastUtil;

class NearAgeRangeSaveListener implements DialogInterface.OnClickListener {

    final NearActivity activity;

    NearAgeRangeSaveListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A start index above the end index is rejected with a toast, and the dialog stays open
        // for another try.
        if (activity.ageDialog.getFirstIndex() > activity.ageDialog.getSecondIndex()) {
            ToastUtil
                    .makeToast(activity, "截至年龄不能小于起始年龄",
                            2000).show();
            return;
        }
        // Each index is offset by 16, so indexes 2 and 9 store 18 and 25.
        activity.filter.width = 16 + activity.ageDialog.getFirstIndex();
        activity.filter.height = 16 + activity.ageDialog.getSecondIndex();
        activity.updateAgeLabel(true);
        activity.ageDialog.dismiss();
    }
}
