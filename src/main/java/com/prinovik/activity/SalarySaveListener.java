/*
 * Stores the salary value chosen in optionDialog on the local user. It then posts a User holding
 * only that value via homeProfile with updateCallback and closes the picker.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.solvomex.network.R;
import com.prinovik.api.dto.User;

/**
 * 保存月薪点击事件
 */
class SalarySaveListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;


    SalarySaveListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.user.setSalary(activity.optionDialog.getValue());
        User user = new User();
        user.setSalary(activity.optionDialog.getValue());
        activity.loadingDialog.showWithRes(R.string.dlg_text_posting);
        activity.userUpdateApi.homeProfile(user, activity.updateCallback);
        activity.optionDialog.dismiss();
    }
}
