package com.prinovik.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;

class LoginResponseCallback extends ResponseCallback {
    
    private final AuthLoginActivityBase activity;

    LoginResponseCallback(AuthLoginActivityBase activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Object obj) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (obj == null) {
            // 验证失败
        	ToastUtil.makeToast(activity, "登录失败，请重试", Toast.LENGTH_SHORT)
        			.show();
        } else {
            ApiJsonResponseUser ajr = (ApiJsonResponseUser) obj;
            if (!"success".equalsIgnoreCase(ajr.getStatus())) {
            	ToastUtil.makeToast(activity, ajr.getMessage(),
            			Toast.LENGTH_SHORT).show();
            } else {
                User user = ajr.getData();
                activity.app.setUser(user);
                switch (user.getGag()) {
                case 1:
                    // 用户当前被禁言，跳转到页面，显示原因
                    ActivityNavigator.start(activity, ForbitMessage_.class);
                    
                    activity.finish();
                    return;
                case 2:
                	ActivityNavigator.start(activity, ForbitMessageStateActivity_.class);
                    
                    activity.finish();
                    return;
                case 3:
                	ToastUtil.makeToast(activity,"您的账户已被禁止",Toast.LENGTH_SHORT).show();
                	ActivityNavigator.start(activity, ForbitMessage_.class);
                    
                    activity.finish();
                    return;
                default:
                    break;
                }
                
                SharedPreferences.Editor edit = ((AuthLoginActivityBase) activity).prefs.edit();
                edit.putBoolean("OAUTH", false);
                edit.putString("USER_NAME", activity.inputEdit.getText().toString());
                edit.putString("PASSWORD", user.getPassword());
                edit.putString("USER", new Gson().toJson(user));
                edit.commit();
                
                PrefsHelper prefs = new PrefsHelper(activity, "userloginsum" + user.getUid());
                prefs.setInt("loginsum", prefs.getInt("loginsum", 0) + 1);
                
                Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
                activity.startActivity(intent);

                activity.finish();
            }
        }
    }
}
