package com.prinovik.activity;

import android.widget.Toast;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.android.adapter.MyPhotoSquareAdapter;
import com.prinovik.android.adapter.PhotoSquareAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.ApiJsonResponsePhotoRecomList;
import com.prinovik.api.dto.PhotoRecom;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

@WindowFeature({1, 5})
@EActivity(R.layout.photo_square)
public class PhotoSquareActivity extends BaseActivity {
	class PhotoSquareLoadTask extends
			AsyncTask<ApiJsonResponsePhotoRecomList, Object, Object> {

		@Override
		protected Object doInBackground(ApiJsonResponsePhotoRecomList... lists) {
			return firstResult(lists);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleResult((ApiJsonResponsePhotoRecomList) result);
		}

		protected ApiJsonResponsePhotoRecomList firstResult(
				ApiJsonResponsePhotoRecomList... lists) {
			return lists[0];
		}

		protected void handleResult(ApiJsonResponsePhotoRecomList result) {
			allList.onRefreshComplete();
			progress.dismiss();
			String status = "";
			if (result != null) {
				status = result.getStatus();
			}
			if (result != null && "success".equalsIgnoreCase(status)) {
				if (result.getData() != null) {
					if (page == 1) {
						pageNumbers.remove(0);
					}
					List<PhotoRecom> photos = result.getData().getList();
					if (photos != null && photos.size() > 0) {
						showFooterLoading();
						if (refreshing || allAdapter == null) {
							allAdapter = new PhotoSquareAdapter(
									PhotoSquareActivity.this, photos,
									allList, binder);
							allList.setAdapter(allAdapter);
							((ListView) allList.getRefreshableView()).scrollTo(0, 10);
						} else {
							allAdapter.appendPhotos(photos);
						}
						enabled = true;
					} else {
						enabled = false;
						showFooterAllLoaded();
					}
				}
			} else {
				if (result != null) {
					String message = result.getMessage();
					ToastUtil.makeToast(PhotoSquareActivity.this, message, Toast.LENGTH_SHORT).show();
				}
				enabled = true;
			}
		}
	}

	@ViewById
	RadioButton allRadio;
	@ViewById
	RadioButton myRadio;
	@ViewById
	PullToRefreshListView myList;
	@ViewById
	PullToRefreshListView allList;
	@App
	MyApplication application;
	PhotoSquareAdapter allAdapter;
	MyPhotoSquareAdapter myAdapter;
	ApiClient api;
	WaitingDialog progress;
	BroadcastReceiver messageReceiver;
	int page = 1;
	private List<Integer> pageNumbers;
	AtomicInteger unreadCount = new AtomicInteger(0);

	final int pageSize = 10;
	static final String PHOTO_SQUARE = "photo_square";
	ResponseCallback myCallback;
	ResponseCallback allCallback;
	PaopaoService.LocalBinder binder;
	private ServiceConnection serviceConnection;
	@ViewById
	TextView unreadView;
	private TextView uploadButton;
	private LinearLayout emptyView;
	private PrefsHelper prefs;
	long lastRunTime = 0;
	boolean todayMarked = false;
	boolean refreshing = true;

	public PhotoSquareActivity() {
		super();
		messageReceiver = new PhotoSquareReceiver(this);
		serviceConnection = new PhotoSquareServiceConnection(this);
		myCallback = new PhotoSquareListCallback(this);
		allCallback = new PhotoSquareLoadCallback(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		api = new ApiClient();
		progress = new WaitingDialog(this);
		prefs = new PrefsHelper(this, "mizhao"	+ application.getCurrentUser().getUid().toString());
		lastRunTime = prefs.getLong("miyue_is_first", 0L);

		getApplicationContext().bindService(new Intent(this, PaopaoService.class), serviceConnection, Context.BIND_AUTO_CREATE);
		IntentFilter filter = new IntentFilter(MainActivity.class.getName());
		registerReceiver(messageReceiver, filter);
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		// Instance state is not saved.
	}

	@Override
	protected void onDestroy() {
		getApplicationContext().unbindService(serviceConnection);
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	public void  resetPageNumbers() {
		pageNumbers = new ArrayList<Integer>();
		for (int i = 0; i < 10; i++) {
			pageNumbers.add(i + 1);
		}
	}
	
	@AfterViews
	void setupViews() {
		resetPageNumbers();
		loadPage();
		initFooterView();
		//deal with the empty my_list
		emptyView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.photo_square_my_nopic, null);
		uploadButton = (TextView)emptyView.findViewById(R.id.tv_upload_photo_square);
		uploadButton.setOnClickListener(new PhotoSquareMeClickListener(this));
		myList.setEmptyView(emptyView);
		
		ListView listTemp = allList.getRefreshableView();
		if (listTemp != null) {
			listTemp.addFooterView(footerView);
		}
		allList.setOnRefreshListener(new PhotoSquareRefreshListener(this));
		allList.setOnLastItemVisibleListener(new PhotoSquareLoadMoreListener(this));
		myList.setOnRefreshListener(new PhotoSquareMyRefreshListener(this));
	}

	@Click
	void showAllTab() {
		allRadio.setChecked(true);
		myRadio.setChecked(false);
		switchTab(0);
	}

	@Click
	void showMyTab() {
		allRadio.setChecked(false);
		myRadio.setChecked(true);
		switchTab(1);
	}

	void switchTab(int tab) {
		switch (tab) {
		case 0:
			allList.setVisibility(View.VISIBLE);
			myList.setVisibility(View.GONE);
			if (allAdapter == null) {
				loadPage();
			}
			break;
		case 1:
			allList.setVisibility(View.GONE);
			myList.setVisibility(View.VISIBLE);
			if (myAdapter != null) {
				clearUnread();
			} else {
				loadMyPhotos();
			}
			break;
		default:
		}
	}

	public void refresh() {
		if (allList == null || !allList.isRefreshing()) {
			page = 1;
			resetPageNumbers();
			refreshing = true;
			allList.setRefreshing();
		}
	}
	
	// First page once a day, then random pages among the first ten, then sequential pages.
	private void pickNextPage() {
		if (pageNumbers == null) {
			resetPageNumbers();
		}
		
		if (page == 1 && (new Date().getDate() != new Date(lastRunTime).getDate()) && !todayMarked ) {
			refreshing = true;
			todayMarked = true;
			prefs.setLong("miyue_is_first", System.currentTimeMillis());
			page = 1;
			return;
		}
		
		if (pageNumbers.size() > 0) {
			if (pageNumbers.size() == 10) {
				refreshing = true;
			} else {
				refreshing = false;
			}
			int pos = new Random().nextInt(pageNumbers.size());
			Integer pick = pageNumbers.get(pos);
			if (pick != null) {
				page = pick;
				pageNumbers.remove(pos);
			} 
		} else {
			refreshing = false;
			if (page <= 10) {
				page = 11;
			} else {
				page++;
			}
		}
	}
	
	void loadPage() {
		if (page == 1 && refreshing) {
			progress.show();
		}
		pickNextPage();
		api.photoRecomPage(page, allCallback);
	}

	void loadMyPhotos() {
		progress.show();
		api.photoRecommend(myCallback);
		clearUnread();
	}

	void clearUnread() {
		unreadView.setVisibility(View.GONE);
		unreadCount.set(0);
		
		Intent intent = new Intent(MainActivity.class.getName());
		intent.putExtra("xmpp_state", 9);
		sendBroadcast(intent);
	}

	@Override
	protected void onStop() {
		if (progress != null) {
			progress.dismiss();
		}
		allList.onRefreshComplete();
		myList.onRefreshComplete();
		super.onStop();
	}
}
