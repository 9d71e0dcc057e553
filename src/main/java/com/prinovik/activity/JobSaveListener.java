/*
 * Stores the job value chosen in optionDialog on the local user. It then posts a User holding only
 * that value via homeProfile with updateCallback, showing a posting dialog and closing the picker.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.solvomex.network.R;
import com.prinovik.api.dto.User;

/**
 * 保存工作点击事件
 */
class JobSaveListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;


    JobSaveListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.user.setJob(activity.optionDialog.getValue());
        User user = new User();
        user.setJob(activity.optionDialog.getValue());
        activity.loadingDialog.showWithRes(R.string.dlg_text_posting);
        activity.userUpdateApi.homeProfile(user, activity.updateCallback);
        activity.optionDialog.dismiss();
    }
}
