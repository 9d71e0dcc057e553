package com.prinovik.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;

class MeMessageHandler extends Handler {
    
    private final MeActivity activity;

    MeMessageHandler(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 2114:
            
            activity.refreshAll();
            
            break;
        
        case 2115:
            // 获取用户数据失败
        	ToastUtil.makeToast(activity, "获取数据失败，请下拉刷新",
        			Toast.LENGTH_SHORT).show();
            return;
        
        default:
            return;
        }
        
    }
    
}
