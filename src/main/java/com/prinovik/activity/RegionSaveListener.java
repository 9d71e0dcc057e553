/*
 * Saves a region picked in areaDialog. Province, city and district ids are copied into the
 * activity's user, then posted through homeProfile with updateCallback while the posting dialog
 * shows.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.solvomex.network.R;
import com.prinovik.api.dto.User;

/**
 * 地区选择点击事件
 */
class RegionSaveListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;


    RegionSaveListener(MyInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.user.setPro(activity.areaDialog.getProvinceId());
        activity.user.setCity(activity.areaDialog.getCityId());
        activity.user.setDistrict(activity.areaDialog.getDistrictId());
        // The request User carries only the three region ids, taken from areaDialog again rather
        // than from the local user.
        User user = new User();
        user.setPro(activity.areaDialog.getProvinceId());
        user.setCity(activity.areaDialog.getCityId());
        user.setDistrict(activity.areaDialog.getDistrictId());
        activity.loadingDialog.showWithRes(R.string.dlg_text_posting);
        activity.userUpdateApi.homeProfile(user, activity.updateCallback);
        activity.areaDialog.dismiss();
    }
}
