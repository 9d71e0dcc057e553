package com.prinovik.activity;

import android.widget.Toast;

import com.solvomex.network.R;
import com.google.gson.Gson;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

class MeAvatarUploadCallback extends ResponseCallback {
    
    private final MeActivity activity;

    MeAvatarUploadCallback(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Object obj) {
        activity.soundPlayer.dismiss();
        ApiJsonResponse<String> ajr = (ApiJsonResponse<String>) obj;
        if (ajr != null) {
        	ToastUtil.makeToast(activity, ajr.getMessage(),
        			Toast.LENGTH_SHORT).show();
        }
        
        if (ajr != null && "success".equalsIgnoreCase(ajr.getStatus())) {
            String photoUrl = "http://upload.app.example/photo/200x200/" + ajr.getData();
            // 上传成功，显示新头像
            Picasso.with(activity).load(photoUrl).transform(new CircleTransform())
                    .placeholder(R.drawable.messagelist_header_default_round)
                    .error(R.drawable.messagelist_header_default_round).into(activity.headerImage);
            
            if (!StringUtils.isEmpty(ajr.getData())) {
                activity.app.getCurrentUser().setPhoto(ajr.getData());
            }
            
            activity.app.getCurrentUser().setFaceverify(Short.valueOf("1"));
            
            new PrefsHelper(activity.app.getApplicationContext(), "userInfo").setString("USER", new Gson()
                    .toJson(activity.app.getCurrentUser()));
        }
    }
    
}
