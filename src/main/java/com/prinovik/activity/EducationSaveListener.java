/*
 * Saves the education choice from the activity's shared optionDialog. The value goes into the
 * local user and into a new User holding only that field, which homeProfile posts with
 * updateCallback while a posting dialog shows.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.solvomex.network.R;
import com.prinovik.api.dto.User;

/**
 * 保存学历点击事件
 */
class EducationSaveListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;


    EducationSaveListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.user.setEducation(activity.optionDialog.getValue());
        User user = new User();
        user.setEducation(activity.optionDialog.getValue());
        activity.loadingDialog.showWithRes(R.string.dlg_text_posting);
        activity.userUpdateApi.homeProfile(user, activity.updateCallback);
        activity.optionDialog.dismiss();
    }
}
