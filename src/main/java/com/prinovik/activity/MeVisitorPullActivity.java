/*
 * Shows a paged, pull-to-refresh list whose content depends on the showTitleType extra. Value 2
 * requests the likers of the dynamicId entry, and any other value requests the visitor list, 10
 * per page starting at page 1. Both requests report to the shared dataListener. Refresh, load-more
 * and item-click handling are delegated to listener objects that each receive this activity. A
 * waiting dialog is shown in onCreate and dismissed in onPause.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.android.adapter.VisitorAdapter;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/***
 * 
 * 访客列表界面，使用pulltorefresh可以刷新和加载更多
 * 
 **/
@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.me_visitor_list_pull)
public class MeVisitorPullActivity extends BaseActivity {

	ApiClient api; // API
	WaitingDialog loader; // 动画

	@Extra
	int showTitleType; // 显示列表类型 1：历史访客 2:动态被赞
	@Extra
	long dynamicId;
	@ViewById
	PullToRefreshListView listView;
	@ViewById
	TextView title;

	@App
	MyApplication application;

	VisitorAdapter adapter;
	// Page number sent with each request; the first load always asks for page 1.
	int page = 1;
	
	ResponseCallback dataListener = new VisitorListCallback(this);
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The activity is added to the stack before the parent onCreate runs.
		ActivityStack.getInstance().addActivity(this); // 添加到堆栈
		super.onCreate(savedInstanceState);
		
		loader = new WaitingDialog(this); // 加载动画
		// Shown before the views are bound; onPause dismisses it.
		loader.show();
	}
	
	@Override
	public void onPause()
	{
		loader.dismiss(); // 关闭对话框
		super.onPause();
	}
	
	AdapterView.OnItemClickListener itemClickListener = new VisitorItemClickListener(this);

	@AfterViews
	void loadData() {

		api = new ApiClient();
		
		initFooterView(); // 显示底部加载更多界面

		// Any value other than 2, including 0 when the extra is absent, falls through to the
		// visitor list.
		if (showTitleType == 2 ) { // 动态被赞
			title.setText("动态被赞");
			api.dynamicLikers(page, 10, dynamicId, dataListener);
		}
		else { // 历史访客
			title.setText("最近访客");
			api.visitorList(page,	10, dataListener);
		}
		listView.setOnItemClickListener(itemClickListener);

		ListView listView1 = listView.getRefreshableView();

		// The footer is added to the inner ListView returned by getRefreshableView, and only when
		// that view exists.
		if (listView1 != null) {
			listView1.addFooterView(footerView);
		}
		// 刷新监听
		listView.setOnRefreshListener(new VisitorRefreshListener(this));

		listView.setOnLastItemVisibleListener(new VisitorLoadMoreListener(this));
	}
	



	@Click
	void onBackClicked() {
		finish();
	}

}
