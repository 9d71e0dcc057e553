/*
 * Saves the marriage value from optionDialog. The value is set on the activity's user, and a
 * separate User carrying only that field is posted through homeProfile with updateCallback while
 * the posting dialog is up; the picker then closes.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.solvomex.network.R;
import com.prinovik.api.dto.User;

/**
 * 保存婚姻点击事件
 */
class MarriageSaveListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;


    MarriageSaveListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.user.setMarriage(activity.optionDialog.getValue());
        User user = new User();
        user.setMarriage(activity.optionDialog.getValue());
        activity.loadingDialog.showWithRes(R.string.dlg_text_posting);
        activity.userUpdateApi.homeProfile(user, activity.updateCallback);
        activity.optionDialog.dismiss();
    }
}
