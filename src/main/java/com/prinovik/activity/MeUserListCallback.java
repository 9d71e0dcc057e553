package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageUserList;

class MeUserListCallback extends ResponseCallback {
    
    private final MeActivity activity;

    MeUserListCallback(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Object obj) {
        ApiJsonResponsePageUserList ajr = (ApiJsonResponsePageUserList) obj;
        if (ajr != null) {
            if ("success".equalsIgnoreCase(ajr.getStatus())) {// 获取成功
                if (ajr.getData() != null) {
                    activity.admirUsers = ajr.getData().getList();
                    
                }
            }
        }
        
    }
    
}
