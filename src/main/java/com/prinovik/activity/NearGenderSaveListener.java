/*
 * Stores the gender choice in filter.path as text and refreshes the gender label.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

/**
 * 性别点击事件
 */
class NearGenderSaveListener implements DialogInterface.OnClickListener {

    final NearActivity activity;

    NearGenderSaveListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Values below 2 clear the path to an empty string; otherwise 2 is subtracted, so value 3
        // becomes "1" and value 4 becomes "2".
        if (activity.genderDialog.getValue() - 2 < 0) {
            activity.filter.path = "";
        } else {
            activity.filter.path = "" + (activity.genderDialog.getValue() - 2)
                    + "";
        }
        activity.updateGenderLabel(true);
        activity.genderDialog.dismiss();
    }
}
