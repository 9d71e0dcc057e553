package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePhotoUpload;

class MePhotoUploadCallback extends ResponseCallback {
    
    private final MeActivity activity;

    MePhotoUploadCallback(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Object obj) {
        activity.soundPlayer.dismiss();
        ApiJsonResponsePhotoUpload ajr = (ApiJsonResponsePhotoUpload) obj;
        String info = "";
        if (ajr != null) {
            info = ajr.getMessage();
        }
        if (ajr != null && "success".equalsIgnoreCase(ajr.getStatus())) {
            ajr.getData();
        } else {
        	ToastUtil.makeToast(activity, info, Toast.LENGTH_SHORT).show();
        }
    }
    
}
