/*
 * Submits the nickname typed into textDialog. Non-empty text goes into the local user and into a
 * one-field User that homeProfile posts with updateCallback.
 */
package com.prinovik.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.dto.User;
import org.common.lang.util.StringUtils;

/**
 * 修改昵称提交异步调用
 */
class NickSaveListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;


    NickSaveListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = activity.textDialog.getText();
        if (!StringUtils.isEmpty(text)) {
            activity.user.setNick(text);
            User user = new User();
            user.setNick(text);
            activity.loadingDialog.showWithRes(R.string.dlg_text_posting);
            activity.userUpdateApi.homeProfile(user, activity.updateCallback);
            activity.textDialog.dismiss();
        } else {
            ToastUtil.makeToast(activity, "昵称不能为空哦", Toast.LENGTH_SHORT).show();
        }
    }
}
