package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseSettingList;
import com.prinovik.api.dto.Setting;

import java.util.List;

class MainSettingListCallback extends ResponseCallback {

    private final MainActivity activity;

    MainSettingListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        ApiJsonResponseSettingList ajr = (ApiJsonResponseSettingList) obj;
        if (ajr != null) {
            if ("success".equalsIgnoreCase(ajr.getStatus())) {// 获取成功
                List<Setting> data = ajr.getData();
                activity.syncSettings(data);
            }
        }
    }
}
