/*
 * Saves a height picked in optionDialog into the local user and into a one-field User posted
 * through homeProfile.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.solvomex.network.R;
import com.prinovik.api.dto.User;

/**
 * 保存身高点击事件
 */
class HeightSaveListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;


    HeightSaveListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The option value maps to 150 + value - 1, so value 1 gives 150 and value 21 gives 170.
        activity.user.setHeight(150 + activity.optionDialog.getValue() - 1);
        User user = new User();
        user.setHeight(150 + activity.optionDialog.getValue() - 1);
        activity.loadingDialog.showWithRes(R.string.dlg_text_posting);
        activity.userUpdateApi.homeProfile(user, activity.updateCallback);
        activity.optionDialog.dismiss();
    }
}
