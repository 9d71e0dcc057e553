/*
 * Grid screen that lists cover images fetched through ApiClient and uploads the one the user
 * picks. onCreate prepares app, ApiClient and a loading dialog before views are bound. loadCovers
 * then sets the title, shows the dialog and requests the list with listCallback. A tap reads the
 * chosen cover from coversAdapter, shows the dialog again and requests an upload of type "sys"
 * with that cover's image, reported to uploadCallback.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.adapter.CoverAdapter;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.CoverInfo;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({ 1, 5 })
@EActivity(R.layout.me_cover_change_select_paopao)
public class MeCoverChangeSelectPaopaoActivity extends BaseActivity {
	
	/*控件*/
	@ViewById
	TextView titleView;
	
	@ViewById
	GridView gridView;
	
	CoverAdapter coversAdapter;
	
	/*系统组件*/
	MyApplication app;
	ApiClient apiClient;
	Activity activity;
	LoadingDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		//加入管理器
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);		
		app = (MyApplication)getApplication();	//初始化应用
		initApi(); //初始化API
		activity = this;
		// Created here because loadCovers, which runs once views are bound after onCreate, shows
		// it straight away.
		progressDialog = new LoadingDialog(this, "");
	}
	
	void initApi(){
		apiClient = new ApiClient();	//初始化API Client
	}
	
	/*网络数据回调*/
	ResponseCallback listCallback = new CoverListCallback(this);

	
	@AfterViews
	void loadCovers(){
		titleView.setText("蜂蜜图集");
		// Shown before the list request so it covers the wait.
		progressDialog.show();
		//加载背景图集
		apiClient.coverIndex(listCallback);
	}
	
	@ItemClick
	void onCoverPicked(int position){
		// coversAdapter is not assigned in this class, so it must be set before any item can be
		// clicked.
		CoverInfo info = coversAdapter.getCover(position);
		progressDialog.show();
		// Sends the cover's image value with type "sys", unlike the "local" file path sent by the
		// gallery flow.
		apiClient.uploadCover("sys", info.getImage(), uploadCallback);
	}
	
	@Click
	void close(){
		finish();
	}
	
	/*网络端 数据回调*/
	ResponseCallback uploadCallback = new SystemCoverSetCallback(this);

}
