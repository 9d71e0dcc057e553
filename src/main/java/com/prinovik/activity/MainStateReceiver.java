package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.ImMessage;

class MainStateReceiver extends BroadcastReceiver {

    private final MainActivity activity;

    MainStateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if("toMe".equals(intent.getAction())){
            this.activity.selectTab(R.id.main_tab_me);
            return;
        }
        
        int key = intent.getIntExtra("xmpp_state", -1);
        Message2 msg;
        int readed;
        switch (key) {
        case 3:
            // 读取并清除通知
            readed = intent.getIntExtra("readed", 0);
            if (this.activity.messageCounter.addAndGet(-readed) > 0) {
            	activity.messageUnreadText.setVisibility(View.VISIBLE);
            	activity.messageUnreadText.setText(String.valueOf(activity.messageCounter));
                if(activity.dynamicUnreadText != null){
                	activity.dynamicUnreadText.setVisibility(View.VISIBLE);
                	activity.dynamicUnreadText.setText(String.valueOf(activity.messageCounter));
                }
            } else {
            	activity.messageCounter.set(0);
            	activity.messageUnreadText.setVisibility(View.INVISIBLE);
            	activity.messageUnreadText.setText(String.valueOf(activity.messageCounter));
                if(activity.dynamicUnreadText != null){
                	activity.dynamicUnreadText.setVisibility(View.INVISIBLE);
                	activity.dynamicUnreadText.setText(String.valueOf(activity.messageCounter));
                }
            }
            break;
        case 2:
            msg = (Message2) intent.getExtras().getSerializable("xmpp_message");
            if ("gag".equalsIgnoreCase(msg.getExtra())) {
                // 用户当前被禁言，跳转到页面，显示原因
                ActivityNavigator.start(activity, ForbitMessage_.class);
                
                this.activity.finish();
            } else if ("faceverify".equalsIgnoreCase(msg.getExtra())) {
                // 回到“我”页面并弹出认证对话框
                ActivityNavigator.start(this.activity, MainActivity.class.getName(), new String[]{"tab", "me", "page",
                        "dialog"});
            } else if (!"joinmiyue".equalsIgnoreCase(msg.getExtra())
                    && !"confirmmiyue".equalsIgnoreCase(msg.getExtra())
                    && !"invitemiyue".equalsIgnoreCase(msg.getExtra())) {
                // 约约相关的通知不更新这里的计数
                if ("dynamic_follower".equalsIgnoreCase(msg.getExtra())
                        || "dynamic_comment".equalsIgnoreCase(msg.getExtra())) {
                    PrefsHelper prefs = new PrefsHelper(activity.app.getApplicationContext(), "dynamic"
                            + activity.app.getCurrentUser().getUid());
                    activity.giftCounter.set(prefs.getInt("dynamic_comment", 0) + prefs.getInt("dynamic_follower", 0));
                    if (activity.giftCounter.get() > 0) {
                        activity.paopaoNewText.setVisibility(View.VISIBLE);
                        activity.paopaoNewText.setText(String.valueOf(activity.giftCounter));
                    }
                } else if ("follow".equalsIgnoreCase(msg.getExtra())) {
                    MainActivity.tabSwitchCount.getAndIncrement();
    				
                    activity.meUnreadText.setVisibility(View.VISIBLE);
                    activity.meUnreadText.setText(String.valueOf(MainActivity.tabSwitchCount));
                    
                }
            }
            if (ImMessage.isExtraType(msg.getExtra())) {
                activity.messageCounter.getAndIncrement();
                activity.messageUnreadText.setVisibility(View.VISIBLE);
                activity.messageUnreadText.setText(String.valueOf(activity.messageCounter));
                if(activity.dynamicUnreadText != null){
                	activity.dynamicUnreadText.setVisibility(View.VISIBLE);
                	activity.dynamicUnreadText.setText(String.valueOf(activity.messageCounter));
                }
            }

            break;
        case -2:
            // 回到登录界面
        	 ToastUtil.makeToast(activity,"你的账户在其它地方登录，被迫下线。",Toast.LENGTH_SHORT).show();
         	 
        	 ActivityStack.getInstance().finishAll();
        	 activity.apiClient.logout(new MainEmptyApiCallback(this));
        	 activity.getSharedPreferences("userInfo", 0).edit().clear().commit();
       		 ActivityNavigator.start(activity, LoginActivity_.class);
        	break;
        case 9:
            // 泡泡数量清零
            activity.giftCounter.set(0);
            activity.paopaoNewText.setVisibility(View.INVISIBLE);
            activity.paopaoNewText.setText(String.valueOf(activity.giftCounter));
            break;
        case 13:
        	 MainActivity.tabSwitchCount.set(0);
        	 activity.meUnreadText.setVisibility(View.INVISIBLE);
        	 activity.meUnreadText.setText(String.valueOf(MainActivity.tabSwitchCount));
        	 
            break;
        case 11:

            PrefsHelper preDynamicPrefs = new PrefsHelper(activity.app.getApplicationContext(), "dynamic"
                    + activity.app.getCurrentUser().getUid());
            // 点亮主页面按钮和泡泡按钮
            activity.giftCounter.set(preDynamicPrefs.getInt("dynamic_comment", 0));
            preDynamicPrefs.setInt("dynamic_follower", 0);
            if (activity.giftCounter.get() > 0) {
                activity.paopaoNewText.setVisibility(View.VISIBLE);
                activity.paopaoNewText.setText(String.valueOf(activity.giftCounter));
            } else {
                // 取消点亮主页面按钮和泡泡按钮
                activity.paopaoNewText.setVisibility(View.INVISIBLE);
                activity.paopaoNewText.setText(String.valueOf(activity.giftCounter));
            }
            break;
        case 12:

            PrefsHelper clearPrefs = new PrefsHelper(activity.app.getApplicationContext(), "dynamic"
                    + activity.app.getCurrentUser().getUid());
            // 点亮主页面按钮和泡泡按钮
            activity.giftCounter.set(clearPrefs.getInt("dynamic_follower", 0));
            clearPrefs.setInt("dynamic_comment", 0);
            clearPrefs.setString("dynamic_comment_ids", "{}");
            if (activity.giftCounter.get() > 0) {
                activity.paopaoNewText.setVisibility(View.VISIBLE);
                activity.paopaoNewText.setText(String.valueOf(activity.giftCounter));
            } else {
                // 取消点亮主页面按钮和泡泡按钮
                activity.paopaoNewText.setVisibility(View.INVISIBLE);
                activity.paopaoNewText.setText(String.valueOf(activity.giftCounter));
            }
            break;
        default:
            break;
        }
          activity.handleIntent(intent, true);
        
    }
}
