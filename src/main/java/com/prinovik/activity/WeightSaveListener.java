/*
 * Saves a weight picked in optionDialog into the local user and into a one-field User posted
 * through homeProfile.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.solvomex.network.R;
import com.prinovik.api.dto.User;

/**
 * 保存体重点击事件
 */
class WeightSaveListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;


    WeightSaveListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The option value maps to 35 + value - 1, so value 1 gives 35 and value 26 gives 60.
        activity.user.setWeight(35 + activity.optionDialog.getValue() - 1);
        User user = new User();
        user.setWeight(35 + activity.optionDialog.getValue() - 1);
        activity.loadingDialog.showWithRes(R.string.dlg_text_posting);
        activity.userUpdateApi.homeProfile(user, activity.updateCallback);
        activity.optionDialog.dismiss();
    }
}
