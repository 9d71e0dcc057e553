/*
 * Screen listing visitors from ApiClient in a pull-to-refresh list. onCreate prepares app and
 * ApiClient before views are bound. loadVisitors then requests page pageIndex with 10 entries
 * through visitorCallback and attaches the item-click and refresh listeners. Those callbacks and
 * listeners are fields, each built with this activity.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.android.adapter.VisitorAdapter;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({ 1, 5 })
@EActivity(R.layout.me_visitor_list)
public class MeVisitorActivity extends BaseActivity{

	/*组件*/
	MyApplication app;
	ApiClient apiClient;
	
	@ViewById
	PullToRefreshListView listView;
	
	@ViewById
	TextView titleView;
	
	VisitorAdapter adapter;
	
	// Starts at 1, so the first request asks for page 1.
	int pageIndex = 1;
	
	/*网络请求时回调监听*/
	ResponseCallback visitorCallback = new VisitorListCallback(this);
	
	/*列表框监听数据*/
	PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new VisitorRefreshListener(this);
	// Field initialisers run at construction, before onCreate, so these objects exist when
	// loadVisitors attaches them.
	AdapterView.OnItemClickListener itemClickListener = new VisitorItemClickListener(this);
	
	// Runs before the layout is set, so apiClient exists when loadVisitors makes its request.
	@Override
	protected void onCreate(Bundle savedInstanceState){
		//加入管理器
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = (MyApplication)getApplication();	//初始化应用
		initApi(); //初始化API
	}
	
	void initApi(){
		apiClient = new ApiClient();	//初始化API Client
	}
	
	@AfterViews
	void loadVisitors(){
		titleView.setText("访客");
		//加载中
		apiClient.visitorList(pageIndex, 10, visitorCallback);
		//加载列表框
		listView.setOnItemClickListener(itemClickListener);
		// BOTH allows pulling from the top and from the bottom, each reported to refreshListener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(refreshListener);
	}
	
	@Click
	void close(){
		finish();
	}
	
}
