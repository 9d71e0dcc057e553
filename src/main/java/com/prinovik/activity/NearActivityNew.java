/*
 * Shows nearby users as either a grid or a list inside one pull-to-refresh scroll view, with a
 * load-more footer and popups for sort order and display mode. onCreate builds a default filter
 * and a waiting dialog. setup restores this user's saved filter, starts location updates through
 * locationListener, shows the cached first page and attaches the click and refresh listeners.
 * UserListRefreshTask's onPostExecute handles each page response: it passes non-empty pages to
 * showUsers and then advances pageIndex, which showUsers reads to choose between replacing and
 * appending. viewMode picks which view is visible, and a filter returned through onActivityResult
 * restarts the refresh.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.solvomex.network.R;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.prinovik.activity.view.ScrollGridView;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.android.adapter.IntegerCallback;
import com.prinovik.android.adapter.NearGridAdapter;
import com.prinovik.android.adapter.NearListAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.model.VideoRecord;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageUserList;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;
import com.prinovik.city.CityQuery;
import com.prinovik.dao.gen.Tag;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.common.lang.util.StringUtils;

@EActivity(R.layout.nearnew)
@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
public class NearActivityNew extends BaseActivity {

	@ViewById
	ScrollListView listView;
	@ViewById
	ScrollGridView gridView;
	@ViewById
	Button orderButton;
	@ViewById
	Button filterButton;
	// Page number for the next request. While it is 1, showUsers rebuilds the adapter and rewrites
	// the cache instead of appending.
	int pageIndex = 1;
	ApiClient nearApi;
	@App
	MyApplication app;
	double latitude = 0;
	double longitude = 0;
	boolean enabled2 = true;
	VideoRecord filter;
	// These and keyword are sent only by requestNextPage and are not assigned in this class.
	double latitude2;
	double longitude2;
	String keyword;
	NearListAdapter listAdapter;
	NearGridAdapter gridAdapter;
	WaitingDialog loadingDialog;
	boolean loading = false;
	PrefsHelper prefs;
	@ViewById
	LinearLayout loadMoreLayout;
	@ViewById
	TextView loadMoreText;
	@ViewById
	ProgressBar loadingBar;
	@ViewById
	TextView onlineText;
	@ViewById
	View footer;
	PopupWindow sortPopup;
	PopupWindow modePopup;
	// Pull-to-refresh wrapper; its inner ScrollView is scrolled to the top whenever a first page
	// is shown.
	@ViewById
	PullToRefreshScrollView refreshView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
		initApi();
		loadingDialog = new WaitingDialog(this);
		loadingDialog.show();
		// Default filter, kept unless setup finds a saved JSON that parses.
		filter = new VideoRecord("", 18, 50, -1, -1, -1, "distance");
	}

	// There is no super call, so nothing is written into outState for recreation.
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	private String filterJson;

	@AfterViews
	void setup() {
		filterButton.setText(R.string.near_filter_title);
		onlineText.setText("蜜约在线");
		orderButton.setText(R.string.near_order);
		// Needs a logged-in user, because getCurrentUser() and its uid are dereferenced without a
		// check.
		prefs = new PrefsHelper(this, "nearfilter" + app.getCurrentUser().getUid().toString());
		filterJson = prefs.getString("nearfilter_object", "");
		// A JSON that fails to parse is ignored and the default filter stays. No button labels are
		// derived from the filter here.
		if (!StringUtils.isEmpty(filterJson)) {
			try {
				Gson gson = new Gson();
				filter = gson.fromJson(filterJson, VideoRecord.class);
			} catch (Exception ex) {
			}
		}
		// startLocation and locationClient are inherited, and location is started before the
		// listener is registered.
		startLocation();
		// 注册位置监听函数
		locationClient.registerLocationListener(locationListener);
		// Shows the cached first page from the last session. Gson returns null for an empty
		// string, which showUsers ignores; pageIndex is still 1, so the cache builds the adapter.
		try {
			String data = prefs.getString("near_json", "");
			Gson gson = new Gson();
			ApiJsonResponsePageUserList list = gson.fromJson(data, ApiJsonResponsePageUserList.class);
			showUsers(list);
		} catch (Exception ex) {
		}
		loadMoreText.setText("加载更多");
		loadMoreLayout.setOnClickListener(new NearLoadingClickListener(this));
		// Grid and list share itemClickListener, so a tap behaves the same in either mode.
		listView.setOnItemClickListener(itemClickListener);
		gridView.setOnItemClickListener(itemClickListener);
		refreshView.setOnRefreshListener(refreshListener);
	}

	// Puts the scroll view into its refreshing state, and does nothing if a refresh is already
	// running.
	public void stopRefresh() {
		if (refreshView != null) {
			if (refreshView.isRefreshing()) {
			} else {
				refreshView.setRefreshing();
			}
		}
	}

	// Puts the view into refreshing state and then calls refreshHome with keyword and the second
	// coordinate pair. The result goes to NearEmptyCallback, not responseCallback.
	final void requestNextPage() {
		refreshView.setRefreshing();
		nearApi.refreshHome(keyword, longitude2, latitude2, new NearEmptyCallback(this));
	}

	int mode = 0;

	// When the result is RESULT_OK, data must carry a VideoRecord under "filter"; any other result
	// changes nothing. The new filter replaces the current one in memory only and is not written
	// to prefs here.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			filter = (VideoRecord) data.getSerializableExtra("filter");
			// dataMap collects display texts for the new filter, with "全部" where the gender label
			// or a location title is missing.
			Map<String, String> dataMap = new HashMap<String, String>();
			String label = DictionaryConfig.getInstance().getOptionLabel("GENDER", filter.path);
			if (label == null) {
				dataMap.put("gender", "全部");
			} else {
				dataMap.put("gender", label);
			}
			// The ids are looked up without checking for -1, and a null result gives "全部".
			Tag p = CityQuery.getInstance(this).findById((int) filter.startTime);
			if (p == null) {
				dataMap.put("pro", "全部");
			} else {
				dataMap.put("pro", p.getTitle());
			}
			Tag c = CityQuery.getInstance(this).findById((int) filter.endTime);
			if (c == null) {
				dataMap.put("city", "全部");
			} else {
				dataMap.put("city", c.getTitle());
			}
			// The bitrate code is looked up in MATEHONGYAN, and the label is stored even when it
			// is null.
			label = DictionaryConfig.getInstance().getOptionLabel("MATEHONGYAN", String.valueOf(filter.bitrate));
			dataMap.put("mate", label);
			dataMap.put("age1", String.valueOf(filter.width));
			dataMap.put("age2", String.valueOf(filter.height));
			// Starts the refresh that reloads with the new filter.
			refreshView.setRefreshing();
		}
	}

	void initApi() {
		nearApi = new ApiClient();
	}

	// Sends the coordinates, the filter and the page number; the response is delivered to
	// responseCallback.
	void fetchPage(int index) {
		nearApi.nearHome(longitude, latitude, filter, index, responseCallback);
	}

	// 1 shows the grid and 2 the list; any other value leaves both views and adapters untouched.
	int viewMode = 1;
	private BDLocationListener locationListener = new NearLocationListener(this);
	AdapterView.OnItemClickListener itemClickListener = new NearUserItemClickListener(this);
	PullToRefreshBase.OnRefreshListener<ScrollView> refreshListener = new NearRefreshListener2(this);
	IntegerCallback scrollListener = new NearLoadMoreListener2(this);
	ResponseCallback responseCallback = new NearPageLoadCallback(this);

	// Returns with no change when the response, its data or its list is null, or when reading the
	// list throws.
	void showUsers(ApiJsonResponsePageUserList list) {
		if (list == null) {
			return;
		}
		if (list.getData() == null) {
			return;
		}
		List<User> userList = null;
		try {
			userList = list.getData().getList();
		} catch (Exception ex) {
		}
		if (userList == null) {
			return;
		}
		// A page with fewer than 24 users is taken as the last one, so the footer is hidden: 10
		// users hide it, while 24 or more show it.
		if (userList != null && userList.size() < 24) {
			loadMoreLayout.setVisibility(View.GONE);
		} else {
			loadMoreLayout.setVisibility(View.VISIBLE);
		}
		switch (viewMode) {
		case 1:
			gridView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			// On the first page a new grid adapter is built, the scroll view returns to the top,
			// and the whole response is cached under near_json.
			if (pageIndex == 1) {
				gridAdapter = new NearGridAdapter(getBaseContext(), userList, AppUtils.getThreeColumnWidth(this));
				gridView.setAdapter(gridAdapter);
				((ScrollView) refreshView.getRefreshableView()).scrollTo(0, 0);
				Gson gson = new Gson();
				String value = gson.toJson(list);
				prefs.setString("near_json", value);
			} else {
				gridAdapter.addUsers(userList);
			}
			break;
		case 2:
			gridView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// The first list page is used as received and is cached like the grid. Later list
			// pages drop the current user's own entries before appending, while grid pages are
			// appended as received.
			if (pageIndex == 1) {
				listAdapter = new NearListAdapter(this, userList, listView);
				listView.setAdapter(listAdapter);
				((ScrollView) refreshView.getRefreshableView()).scrollTo(0, 0);
				Gson gson = new Gson();
				String value = gson.toJson(list);
				prefs.setString("near_json", value);
			} else {
				listAdapter.addUsers(removeSelf(userList));
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onStop() {
		// Ends the refresh state when the activity leaves the screen.
		refreshView.onRefreshComplete();
		super.onStop();
	}

	// Removes, in place, every entry whose uid equals the current user's and returns the same
	// list. Each uid must be non-null, and the list must support removal.
	List<User> removeSelf(List<User> list) {
		Iterator<User> iterator = list.iterator();
		while (iterator.hasNext()) {
			User u = iterator.next();
			if (u.getUid().equals(app.getCurrentUser().getUid())) {
				iterator.remove();
			}
		}
		return list;
	}

	// Inserts at index 0 a new User that copies only the listed fields of the current user; the
	// list must be mutable.
	List<User> addSelfFirst(List<User> list) {
		User u = app.getCurrentUser();
		User uUser = new User(u.getUid(), u.getNick(), u.getGender(), u.getPhoto());
		uUser.setMate1(u.getMate1());
		uUser.setMate2(u.getMate2());
		uUser.setJob(u.getJob());
		uUser.setYear(u.getYear());
		uUser.setMonth(u.getMonth());
		uUser.setDay(u.getDay());
		uUser.setHope(u.getHope());
		list.add(0, uUser);
		return list;
	}

	// Clicks on this view are accepted and ignored.
	@Click
	void onReservedClick() {
	}

	@Click
	void onOrderClick() {
		showOrderPopup();
	}

	@Click
	void onModeClick() {
		showModePopup();
	}

	public void showOrderPopup() {
		LayoutInflater lay = LayoutInflater.from(NearActivityNew.this);
		LinearLayout view = (LinearLayout) lay.inflate(R.layout.popupdialogright, null);
		RadioButton timeButton = (RadioButton) view.findViewById(R.id.cb_popupwindow_near_right_time);
		RadioButton distanceButton = (RadioButton) view.findViewById(R.id.cb_popupwindow_near_right_distance);
		// The matching option is checked before the listeners are attached, so this first check
		// does not reach them.
		if ("time".equalsIgnoreCase(filter.title)) {
			timeButton.setChecked(true);
		} else if ("distance".equalsIgnoreCase(filter.title)) {
			distanceButton.setChecked(true);
		}
		sortPopup = new PopupWindow(this);
		sortPopup.setBackgroundDrawable(new BitmapDrawable());
		int contentWidth = orderButton.getWidth();
		sortPopup.setWidth(contentWidth);
		sortPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		sortPopup.setOutsideTouchable(true);
		sortPopup.setFocusable(true);
		sortPopup.setAnimationStyle(R.style.PopupAnimation);
		sortPopup.setContentView(view);
		sortPopup.showAsDropDown(orderButton);
		timeButton.setOnCheckedChangeListener(new NearFilterTimeCheckListener(this, timeButton));
		distanceButton.setOnCheckedChangeListener(new NearFilterDistanceCheckListener(this, distanceButton));
	}

	public void showModePopup() {
		LayoutInflater lay = LayoutInflater.from(NearActivityNew.this);
		LinearLayout view = (LinearLayout) lay.inflate(R.layout.popupdialog_showmode, null);
		RadioButton listButton = (RadioButton) view.findViewById(R.id.cb_popupwindow_near_showmode_list);
		RadioButton gridButton = (RadioButton) view.findViewById(R.id.cb_popupwindow_near_showmode_grid);
		Button headButton = (Button) view.findViewById(R.id.cb_popupwindow_near_showmode_head);
		// The current mode is checked before the mode listeners are attached, so opening the popup
		// does not switch the mode.
		if (2 == viewMode) {
			listButton.setChecked(true);
		} else if (1 == viewMode) {
			gridButton.setChecked(true);
		}
		modePopup = new PopupWindow(this);
		modePopup.setBackgroundDrawable(new BitmapDrawable());
		// The width is the online label's width plus 10 pixels, and the popup drops below that
		// label. Its dismissal is reported to NearPopupDismissListener.
		int contentWidth = onlineText.getWidth();
		modePopup.setWidth(contentWidth + 10);
		modePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		modePopup.setOutsideTouchable(true);
		modePopup.setFocusable(true);
		modePopup.setAnimationStyle(R.style.PopupAnimation);
		modePopup.setContentView(view);
		modePopup.showAsDropDown(onlineText);
		modePopup.setOnDismissListener(new NearPopupDismissListener(this));
		listButton.setOnCheckedChangeListener(new NearShowMode2CheckListener(this, listButton));
		gridButton.setOnCheckedChangeListener(new NearShowMode1CheckListener(this, gridButton));
		headButton.setOnClickListener(new NearBigHeadClickListener(this));
	}

	// Dismisses the dialog, drops both adapters and stops locationClient before super.onDestroy.
	@Override
	protected void onDestroy() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		listAdapter = null;
		gridAdapter = null;
		locationClient.stop();
		super.onDestroy();
	}

	// doInBackground returns the response unchanged, so the handling happens in onPostExecute on
	// the UI thread.
	class UserListRefreshTask extends AsyncTask<ApiJsonResponsePageUserList, Void, ApiJsonResponsePageUserList> {
		@Override
		protected ApiJsonResponsePageUserList doInBackground(ApiJsonResponsePageUserList... params) {
			ApiJsonResponsePageUserList list = params[0];
			return list;
		}

		@Override
		protected void onPostExecute(ApiJsonResponsePageUserList list) {
			// Every outcome resets the footer text, hides its progress bar and closes the waiting
			// dialog. Setting the field to null makes later dismiss checks skip it.
			refreshView.onRefreshComplete();
			loadMoreText.setText("加载更多");
			loadingBar.setVisibility(View.GONE);
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			loadingDialog = null;
			// A null response or a status other than "success" keeps the current content. A
			// non-null one shows its message, passing 2000 as the duration.
			if (list == null || !"success".equalsIgnoreCase(list.getStatus())) {
				if (list != null) {
					ToastUtil.makeToast(NearActivityNew.this, list.getMessage(), 2000).show();
				}
				return;
			}
			if (list.getData() != null) {
				List<User> userList = list.getData().getList();
				// For an empty page a null list is replaced by an empty one so the adapters still
				// get a list. On page 1 both the grid and the list are emptied, and the footer is
				// hidden in every empty case.
				if (userList == null || userList.size() == 0) {
					if (userList == null) {
						userList = new ArrayList<User>();
					}
					String msg = (pageIndex > 1) ? "亲，木有更多了哦~" : "没筛选出用户，请扩大范围筛选再试试~";
					ToastUtil.makeToast(NearActivityNew.this, msg, Toast.LENGTH_SHORT).show();
					if (pageIndex == 1) {
						gridAdapter = new NearGridAdapter(getBaseContext(), userList, AppUtils.getThreeColumnWidth(NearActivityNew.this));
						gridView.setAdapter(gridAdapter);
						listAdapter = new NearListAdapter(NearActivityNew.this, userList, listView);
						listView.setAdapter(listAdapter);
					}
					loadMoreLayout.setVisibility(View.GONE);
				} else {
					showUsers(list);
					// The counter simply advances after showUsers, so showing page 1 makes
					// pageIndex 2 whatever page number the server reports.
					pageIndex++;
				}
			}
		}
	}

}
