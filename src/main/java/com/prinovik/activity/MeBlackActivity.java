/*
 * Block-list screen. onCreate registers the activity in ActivityStack and builds its ApiClient and
 * its waiting dialog. Once the views are bound, loadBlackList sets the title, shows the dialog,
 * asks the API for the list through blackListListener and attaches the pull-to-refresh listener.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.android.adapter.BlackListAdapter;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.me_black_list)
public class MeBlackActivity extends BaseActivity {
	MyApplication app;
	ApiClient apiClient;
	BlackListAdapter adapter;
	WaitingDialog loadingDialog;

	@ViewById
	PullToRefreshListView listView;
	@ViewById
	TextView titleView;
	@ViewById
	TextView emptyView;

	// Created together with the activity instance, so the callback is ready before any request is
	// issued.
	ResponseCallback blackListListener = new MeBlackActivityQueryCallback(this);

	PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new MeBlackActivityRefreshListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
		initApiClient();
		loadingDialog = new WaitingDialog(this, "");
	}

	void initApiClient() {
		apiClient = new ApiClient();
	}

	@Click
	void goBack() {
		finish();
	}

	// Depends on loadingDialog from onCreate. In MeBlackActivity_ the layout, and with it this
	// method, comes only after onCreate has run.
	@AfterViews
	void loadBlackList() {
		titleView.setText("黑名单");
		loadingDialog.show();
		apiClient.blackList(1, blackListListener);
		listView.setOnRefreshListener(refreshListener);
	}
}
