/*
 * Saves dating intentions from hopeDialog, refusing to save when nothing is counted as chosen.
 */
package com.prinovik.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.api.dto.User;

/**
 * 保存交友意向点击事件
 */
class MateSaveListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;

    MateSaveListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        int count = activity.hopeDialog.getCount();
        // A count of zero or less shows a toast and keeps hopeDialog open.
        if (count <= 0) {
            Toast.makeText(activity, "至少选1项哦", Toast.LENGTH_SHORT).show();
        } else {
            activity.user.setMateAll(count);
            User user = new User();
            // mate1 and mate2 are read back from the local user after setMateAll, so the request
            // carries whatever that call stored.
            user.setMate1(activity.user.getMate1());
            user.setMate2(activity.user.getMate2());
            activity.loadingDialog.showWithRes(R.string.dlg_text_posting);
            activity.userUpdateApi.homeProfile(user, activity.updateCallback);
            activity.hopeDialog.dismiss();
        }
    }
}
