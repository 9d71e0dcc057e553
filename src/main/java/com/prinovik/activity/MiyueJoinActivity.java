/*
 * Shows who has signed up for one `Miyue` item passed as an extra. `onCreate` shows a waiting
 * dialog, creates the API client and binds `PaopaoService`. Once the views are bound, `initViews`
 * requests the joiners for the item's id through a callback object. Refresh, item clicks, the
 * service connection and the response are each handled by a separate class that is given this
 * activity.
 */
package com.prinovik.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.android.adapter.MiyueJoinAdapter;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.miyue_join_list)
public class MiyueJoinActivity extends BaseActivity {
	@ViewById
	PullToRefreshListView joinerList;
	@ViewById
	LinearLayout emptyView;
	@ViewById
	TextView titleView;
	@App
	MyApplication application;
	@Extra
	Miyue miyue;
	WaitingDialog loadingDialog;
	MiyueJoinAdapter joinerAdapter;
	ApiClient apiClient;
	// Public binder field; nothing in this class assigns it.
	public PaopaoService.LocalBinder service;

	// The field initializers run before `onCreate`, so the callback and the connection already
	// hold this activity when they are first used.
	ResponseCallback joinCallback = new MiyueJoinUsersCallback(MiyueJoinActivity.this);

	private ServiceConnection serviceConnection = new JoinServiceConnection(MiyueJoinActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		loadingDialog = new WaitingDialog(this);
		loadingDialog.show();
		// `apiClient` must exist before `initViews` runs, and it does, because the subclass sets
		// the layout only after this `onCreate` returns.
		apiClient = new ApiClient();
		Intent intent = new Intent(MiyueJoinActivity.this, PaopaoService.class);
		// `BIND_AUTO_CREATE` starts the service if needed; the binding is undone in `onDestroy`.
		bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindService(serviceConnection);
	}

	@Override
	public void onPause() {
		// The dialog is dismissed on every pause and is not shown again on resume.
		loadingDialog.dismiss();
		super.onPause();
	}

	@AfterViews
	void initViews() {
		titleView.setText("报名管理");
		joinerList.setEmptyView(emptyView);
		// The joiner request is sent once per view binding, using the id of the `miyue` extra.
		apiClient.dateJoiners(miyue.getId(), joinCallback);
		joinerList.setOnItemClickListener(itemClickListener);
		joinerList.setOnRefreshListener(new JoinRefreshListener(MiyueJoinActivity.this));
	}

	@Click
	void onBackClick() {
		finish();
	}

	AdapterView.OnItemClickListener itemClickListener = new JoinUserItemClickListener(this);
}
