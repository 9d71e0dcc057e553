/*
 * Shows the gifts a user has received in a paged grid. The list is requested from the server
 * starting at page 1, 16 per page, and the response goes to a list callback built with this
 * activity. Whether the shown user is the logged-in one sets the title and decides whether a send
 * button appears. Only for another user is PaopaoService bound, and onDestroy repeats the same
 * test before unbinding. The send button opens the shop for a result; a gift returned under
 * request code 2000 is stamped with the current user's data, added to the grid and broadcast.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.prinovik.android.adapter.GiftAdapter;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.activity.view.ScrollGridView;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.GiftInfo;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@EActivity(R.layout.me_and_user_giftview)
public class MeAndUserGiftActivity extends BaseActivity {
	
	MyApplication application;
	ApiClient giftApi;
	LoadingDialog loadingDialog;
	
	@ViewById PullToRefreshScrollView scrollView;
	@ViewById ImageButton backButton;
	@ViewById TextView titleView;
	@ViewById Button sendButton;
	@ViewById TextView emptyView;
	@ViewById ScrollGridView gridView;
	
	/**
	 * Stays null until the grid first gets an adapter; onActivityResult builds it when still null
	 * and hides the empty view at that moment.
	 */
	GiftAdapter adapter;
	PaopaoService.LocalBinder serviceBinder;
	/**
	 * Page number sent with the gift list request; it is 1 for the first load.
	 */
	int page = 1;
	@Extra User user;
	
	@ViewById LinearLayout moreLayout;
	@ViewById TextView moreText;
	@ViewById ProgressBar moreProgress;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		application = (MyApplication)this.getApplication();
		giftApi = new ApiClient();
		loadingDialog = new LoadingDialog(this);
	}
	
	@AfterViews void initViews() {
		scrollView.setOnRefreshListener(refreshListener);
		gridView.setOnItemClickListener(itemClickListener);
		if (user != null) {
			loadingDialog.show();
			// The uids are compared as long values to choose between own and other view. For
			// example, current uid 42 and shown uid 42 give the own title, a hidden send button
			// and no service binding.
			if (application.getCurrentUser().getUid().longValue() == user.getUid()) {
				titleView.setText("我收到的礼物");	
				sendButton.setVisibility(View.INVISIBLE);
			} else {
				titleView.setText(user.getGenderTaStr() + "收到的礼物");
				sendButton.setText("送" + user.getGenderTaStr() + "礼物");
				sendButton.setVisibility(View.VISIBLE);
				// Bound only in this branch, so onDestroy must apply the identical uid comparison
				// before unbinding.
				bindService(new Intent(this,PaopaoService.class), connection, Activity.BIND_AUTO_CREATE);
			}
			moreText.setText("加载更多");
			moreLayout.setOnClickListener(new UserGiftLoadMoreListener(this));
			// Requests page 1 with a page size of 16; giftListener receives the response.
			giftApi.giftReceivers(user.getUid(), page, 16, giftListener);
		}
	}
	
	/**
	 * Created as a field initializer during construction, so it already exists when initViews
	 * issues the first request.
	 */
	ResponseCallback giftListener = new UserGiftListCallback(this);
	
	@Click void openShop() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("from", "userGiftView");
		data.put("user", user);
		// Request code 2000 is the only one onActivityResult acts on to receive the chosen gift.
		ActivityNavigator.startForResult(this, PaopaoShopActivity_.class, 2000, data);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		GiftInfo gift = null;
		if(resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if(bundle != null) {
				switch (requestCode) {
				case 2000: {
					gift = (GiftInfo)bundle.getSerializable("data");
					gift.setNick(application.getCurrentUser().getNick());
					gift.setUid(application.getCurrentUser().getUid());
					// Creation time is stored in whole seconds since the epoch, with the
					// milliseconds divided away.
					gift.setCreated(System.currentTimeMillis() / 1000);
					if(gift != null) {
						List<GiftInfo> list = new ArrayList<GiftInfo>();
						list.add(gift);
						if(adapter == null) {
							emptyView.setVisibility(View.GONE);
							adapter = new GiftAdapter(this, list);
							gridView.setAdapter(adapter);
						} else {
							adapter.addItems(list);
						}
					}
					
					// The action string is the UserInfoActivity class name and the gift travels
					// under "newGiftInfo", so a receiver must register for that exact action and
					// read that key.
					Intent intent = new Intent(UserInfoActivity.class.getName());
					Bundle b = new Bundle();
					b.putSerializable("newGiftInfo", gift);
					intent.putExtras(b);
					sendBroadcast(intent);
					
					break;
				}
				default:
					break;
				}
				
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	
	@Click void onBackClick() {
		this.finish();
	}
	
	@Override
	protected void onStop() {
		// Ends any pull-to-refresh still running, so the view does not stay in its refreshing
		// state after the screen stops.
		scrollView.onRefreshComplete();
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		// The service is only bound when another user's gifts are shown
		if(user != null && application.getCurrentUser().getUid().longValue() != user.getUid()) {
			this.unbindService(connection);
		}
		super.onDestroy();
	}
	/**
	 * Built at construction with this activity, so it is ready when initViews binds the service
	 * and when onDestroy unbinds it.
	 */
	private ServiceConnection connection = new UserGiftServiceConnection(this);
	/**
	 * 下拉刷新 监听器
	 */
	PullToRefreshBase.OnRefreshListener<ScrollView> refreshListener = new UserGiftRefreshListener(this);
	AdapterView.OnItemClickListener itemClickListener = new UserGiftItemClickListener(this);
}
