/*
 * Daily-task screen. onCreate shows a loading dialog, requests today's tasks through ApiClient
 * with taskListener and binds PaopaoService. The callback, service connection and tick handler are
 * separate classes, each handed this activity. refreshCountdown formats the online-time task from
 * task, complete and elapsed, then schedules another tick one second later. onDestroy unbinds the
 * service and dismisses the dialog.
 */
package com.prinovik.activity;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.HomeToday;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import java.util.Date;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * 跑跑任务·每日任务
 */
@WindowFeature(value = {1, 5})
@EActivity(value = R.layout.paopao_task_today)
public class PaopaoTaskTodayActivity extends BaseActivity {

    ApiClient api;
    //在线服务
    PaopaoService.LocalBinder serviceBinder;
    HomeToday.HomeTodayTask task;
    HomeToday.HomeTodayComplete complete;
    //系统对话框
    LoadingDialog loadingDialog;
    //计时
    long elapsed = 0;
    /**---view组件---**/
	@ViewById
	TextView titleView; 
	@ViewById
	TextView loginText1; 
	@ViewById
	TextView loginText2; 
	@ViewById
	TextView onlineText1; 
	@ViewById
	TextView onlineText2; 
	@ViewById
	TextView sharePhotoText1; 
	@ViewById
	TextView sharePhotoText2; 
	//<!-- 已分享 隐藏的布局-->//
	@ViewById
	ImageView shareIcon; 
	@ViewById
	LinearLayout goneVisibleLayout; 
	
    //全局数据
    MyApplication app;

    @Override
    protected void onCreate(Bundle bundle){
    	ActivityStack.getInstance().addActivity(this);
        super.onCreate(bundle);  
        app = (MyApplication)getApplication();
        initDialogAndApi();
        // Field initializers run before onCreate, so serviceConnection is already set even though
        // it is declared further down. BIND_AUTO_CREATE creates the service if it is not running.
        bindService(new Intent(PaopaoTaskTodayActivity.this,PaopaoService.class), serviceConnection, Service.BIND_AUTO_CREATE);
    }
    
    
    /*初始化对话框、api、在线服务*/
    void initDialogAndApi(){
		loadingDialog = new LoadingDialog(this,"");
		loadingDialog.show();
    	api = new ApiClient();
		api.homeToday(taskListener);
    }

    @Override
    protected void onDestroy() {
    	// Matches the bindService call in onCreate; dismissing the dialog here stops it outliving
    	// the activity's window.
    	unbindService(serviceConnection);
    	if (loadingDialog!=null) {
    		loadingDialog.dismiss();
		}
    	super.onDestroy();
    }
    
    /**
     * 在线时长服务连接 
     */
    private ServiceConnection serviceConnection = new TaskTodayServiceConnection(this);
	
    //------在线时长任务----------
	/*
	*查询任务回调
	*/
	ResponseCallback taskListener = new TaskTodayCallback(this);
	
	Handler tickHandler = new TaskTodayHandler(this);
	
	/**刷新计时**/
	void refreshCountdown(){
		// Both task and complete must be set. If either is null, nothing is drawn and no message
		// is sent to tickHandler, so the one-second loop only continues once both exist.
		if (task!=null&&complete!=null) {
			//在线时长
			String paopao_task_today_online_t1 = getResources().getString(R.string.paopao_task_today_online_t1);
			long allTime = task.getTime();
			//剩余
			if (elapsed<allTime) {
				long lefttime = allTime-elapsed;
				// The cast applies to lefttime before dividing, so this is int arithmetic. For
				// allTime 300 and elapsed 125, lefttime is 175, giving 2 minutes and 55 seconds.
				int minutes = (int) lefttime / 60;
				int seconds = (int) lefttime % 60;
				String onlineText1Str = String.format(paopao_task_today_online_t1, minutes, seconds,task.getScore(),task.getGold());
				onlineText1.setText(Html.fromHtml(onlineText1Str));
			}else if(elapsed>=allTime){
				//已完成
				String paopao_task_today_online_t0 = getResources().getString(R.string.paopao_task_today_online_t0);
				// Integer division truncates, so an allTime of 330 is shown as 5.
				String onlineText1Str = String.format(paopao_task_today_online_t0, allTime/60,task.getScore(),task.getGold());
				onlineText1.setText(Html.fromHtml(onlineText1Str));
			}
			
			//在线本月
			int month = new Date().getMonth()+1;
			String online2Str = String.format(getResources().getString(R.string.paopao_task_today_online_t2),
					month,
					complete.getMonthscore(),
					complete.getMonthgold());
			if (online2Str!=null)
				onlineText2.setText(online2Str.toString());
		    //循环
		    tickHandler.sendEmptyMessageDelayed(0, 1000);
		}
	}
	
	/* 点击发照片按钮 分享照片 */
	@Click
	void goToMePhotoTab(){
		 ActivityNavigator.start(PaopaoTaskTodayActivity.this, MainActivity.class.getName(),
				 new String[]{"tab", "me", "page", "photo"});
		 // Set before the screen finishes, because a result set after finish is not delivered to
		 // the caller.
		 setResult(-1);
		 ActivityStack.getInstance().finishActivity(PaopaoTaskActivity_.class);
         closeScreen();
         overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		 
    }
    
	/* 点击返回键关闭界面 */
	@Click
	void closeScreen() {
		this.finish();
	}

    
	/* 初始化界面 */
	@AfterViews
	void setupTitle() {
		titleView.setText("每日任务");
	}

}
