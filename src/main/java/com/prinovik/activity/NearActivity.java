/*
 * Shows a pull-to-refresh grid of nearby users that can be filtered by gender, age and location
 * and sorted by time or distance. onCreate builds a default filter and shows a waiting dialog.
 * setup then restores the filter this user saved as JSON, sets the button labels, shows the cached
 * first page so the grid is not blank, and requests page 1. UserListTask's onPostExecute handles
 * each page response: it hands non-empty pages to showUsers and then advances pageIndex, which
 * showUsers reads to choose between replacing and appending. The dialogs and the sort popup are
 * wired to listener classes given this activity, and update*Label(true) saves the filter and
 * restarts the refresh.
 */
package com.prinovik.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Toast;

import com.solvomex.network.R;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.prinovik.android.adapter.NearGridAdapter;
import com.prinovik.android.dialog.CityPickerDialog;
import com.prinovik.android.dialog.NumberWheelDialog;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.dialog.WheelTwoDataDialog;
import com.prinovik.android.dialog.ToastUtil;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.common.lang.util.StringUtils;

@EActivity(R.layout.nearnew)
public class NearActivity extends BaseActivity {

	@ViewById
	PullToRefreshGridView userGrid;
	@ViewById
	Button orderButton;
	@ViewById
	Button genderButton;
	@ViewById
	Button locationButton;
	@ViewById
	Button ageButton;
	/**
	 * Page number for the next request. While it is 1, showUsers replaces the adapter instead of
	 * appending, so it must change only after showUsers has run.
	 */
	int pageIndex = 1;
	ApiClient nearApi;
	@App
	MyApplication app;
	/**
	 * Not assigned anywhere in this class, so fetchPage sends whatever they hold, 0 by default.
	 */
	double latitude = 0;
	double longitude = 0;
	boolean enabled2 = true;
	/**
	 * Current filter. title holds the sort key "time" or "distance", path a gender code, width and
	 * height the age range, and startTime and endTime two location ids, with -1 meaning none.
	 */
	VideoRecord filter;
	NearGridAdapter userAdapter;
	WaitingDialog loadingDialog;
	boolean loading = false;
	/**
	 * Preferences are named "nearfilter" plus the uid, so each account keeps its own saved filter
	 * and cached page.
	 */
	PrefsHelper prefs;
	private String[] ageLabels;
	private String[] genderLabels;
	CityPickerDialog locationDialog;
	PopupWindow sortPopup;
	private PopupWindow popupWindow;
	WheelTwoDataDialog ageDialog;
	NumberWheelDialog genderDialog;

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

	/**
	 * There is no super call, so nothing is written into outState and no view state is kept across
	 * recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	private String filterJson;

	@AfterViews
	void setup() {
		orderButton.setText(R.string.near_order);
		ageLabels = getResources().getStringArray(R.array.age);
		genderLabels = getResources().getStringArray(R.array.near_sex);
		// Needs a logged-in user, because getCurrentUser() and its uid are dereferenced without a
		// check.
		prefs = new PrefsHelper(this, "nearfilter" + app.getCurrentUser().getUid().toString());
		filterJson = prefs.getString("nearfilter_object", "");
		if (!StringUtils.isEmpty(filterJson)) {
			// A saved JSON that fails to parse is ignored, and the default filter and order label
			// stay.
			try {
				Gson gson = new Gson();
				filter = gson.fromJson(filterJson, VideoRecord.class);
				if ("time".equals(filter.title)) {
					orderButton.setText("活跃");
				} else if ("distance".equals(filter.title)) {
					orderButton.setText("附近");
				}
			} catch (Exception ex) {
			}
		}
		// Passing false only updates the button texts. Passing true would also save the filter and
		// start a refresh on top of the fetchPage call below.
		updateGenderLabel(false);
		updateAgeLabel(false);
		updateLocationLabel(false);

		// Shows the first page cached from the last session while the request runs. Gson returns
		// null for an empty string, and showUsers ignores null. Because pageIndex is still 1, the
		// cached page builds the adapter.
		try {
			String data = prefs.getString("near_json", "");
			Gson gson = new Gson();
			ApiJsonResponsePageUserList list = gson.fromJson(data, ApiJsonResponsePageUserList.class);
			showUsers(list);
		} catch (Exception ex) {
		}
		userGrid.setOnItemClickListener(itemClickListener);
		userGrid.setOnRefreshListener(new NearRefreshListener(this));
		userGrid.setOnLastItemVisibleListener(new NearLoadMoreListener(this));
		// Reset before the request so that its response is treated as a first page.
		pageIndex = 1;
		fetchPage(pageIndex);
	}

	/**
	 * Puts the grid into its refreshing state, and does nothing if a refresh is already running.
	 */
	public void stopRefresh() {
		if (userGrid != null) {
			if (userGrid.isRefreshing()) {
			} else {
				userGrid.setRefreshing();
			}
		}
	}

	void initApi() {
		nearApi = new ApiClient();
	}

	/**
	 * Sends the coordinates and the current filter with the page number; the result is delivered
	 * to responseCallback.
	 */
	void fetchPage(int index) {
		nearApi.nearHome(latitude, longitude, filter, index, responseCallback);
	}

	/**
	 * showUsers handles only 1; any other value makes it display nothing.
	 */
	int viewMode = 1;
	AdapterView.OnItemClickListener itemClickListener = new NearItemClickListener(this);
	ResponseCallback responseCallback = new NearUserPageCallback(this);

	/**
	 * Returns with no change when the response, its data or its user list is null, or when reading
	 * the list throws.
	 */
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
		switch (viewMode) {
		case 1:
			// On the first page a new adapter replaces the old one, the grid scrolls to the top,
			// and the whole response is cached under near_json for setup to show next time. Later
			// pages are appended to the existing adapter.
			if (pageIndex == 1) {
				userAdapter = new NearGridAdapter(getBaseContext(), userList, AppUtils.getThreeColumnWidth(this));
				userGrid.setAdapter(userAdapter);
				((GridView) userGrid.getRefreshableView()).scrollTo(0, 0);
				Gson gson = new Gson();
				String value = gson.toJson(list);
				prefs.setString("near_json", value);
			} else {
				userAdapter.addUsers(userList);
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onStop() {
		// Ends the refresh state when the activity leaves the screen.
		userGrid.onRefreshComplete();
		super.onStop();
	}

	/**
	 * Removes, in place, every entry whose uid equals the current user's and returns the same
	 * list. Each entry needs a non-null uid, and the list must support removal.
	 */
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

	/**
	 * Inserts at index 0 a new User that copies only the listed fields of the current user; the
	 * list must be mutable.
	 */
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

	@Click
	void onSortClick() {
		showSortPopup();
	}

	@Click
	void onSexClick() {
		// Maps filter.path to the wheel's start index: empty gives 1, "0" gives 2, "1" gives 3 and
		// any other code gives 0. For example, path "1" opens the wheel with index 3 selected.
		int selectIndex = 0;
		if (StringUtils.isEmpty(filter.path)) {
			selectIndex = 1;
		} else if ("0".equalsIgnoreCase(filter.path)) {
			selectIndex = 2;
		} else if ("1".equalsIgnoreCase(filter.path)) {
			selectIndex = 3;
		}
		genderDialog = new NumberWheelDialog(this, this, genderLabels, selectIndex);
		genderDialog.setTitle("筛选性别");
		genderDialog.setButton1("取消", new NearGenderCancelListener(this));
		genderDialog.setButton2("确认", new NearGenderSaveListener(this));
		genderDialog.show();
	}

	@Click
	void onLocationClick() {

		// The two location ids are passed as the dialog's initial selection.
		long startIndex = filter.startTime;
		long endIndex = filter.endTime;
		locationDialog = new CityPickerDialog(this, this, 2, -1, "全部");
		locationDialog.setTitle("筛选位置");
		locationDialog.setSelected(startIndex, endIndex, 0L);
		locationDialog.setButton1("取消", new NearLocationCancelListener(this));
		locationDialog.setButton2("确认", new NearLocationSaveListener(this));
		locationDialog.show();
	}

	@Click
	void onAgeClick() {
		int ageMin = filter.width;
		int ageMax = filter.height;

		// Turns ages into wheel indices by subtracting 16, so 18 becomes 2 and 50 becomes 34.
		// Values under 16 are passed unchanged.
		int startIndex = ageMin;
		if (startIndex >= 16) {
			startIndex = startIndex - 16;
		}
		int endIndex = ageMax;
		if (endIndex >= 16) {
			endIndex = endIndex - 16;
		}
		ageDialog = new WheelTwoDataDialog(this, this, startIndex, endIndex, ageLabels);
		ageDialog.setTitle("请选择年龄段");
		ageDialog.setButton1("取消", new NearAgeCancelListener(this));
		ageDialog.setButton2("确定", new NearAgeRangeSaveListener(this));
		ageDialog.show();
	}

	/**
	 * doInBackground returns the response unchanged, so the real handling happens in onPostExecute
	 * on the UI thread.
	 */
	class UserListTask extends AsyncTask<ApiJsonResponsePageUserList, Void, ApiJsonResponsePageUserList> {
		@Override
		protected ApiJsonResponsePageUserList doInBackground(ApiJsonResponsePageUserList... params) {
			ApiJsonResponsePageUserList list = params[0];

			return list;
		}

		@Override
		protected void onPostExecute(ApiJsonResponsePageUserList list) {
			// The refresh ends and the waiting dialog closes for every outcome, errors included.
			userGrid.onRefreshComplete();
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			// A null response, or a status other than "success" in any letter case, leaves the
			// grid as it is. Only a non-null response shows its message, and enabled is set back
			// to true.
			if (list == null || !"success".equalsIgnoreCase(list.getStatus())) {
				if (list != null) {
					ToastUtil.makeToast(NearActivity.this, list.getMessage(), Toast.LENGTH_SHORT).show();
				}
				enabled = true;
				return;
			}
			if (list.getData() != null) {
				List<User> userList = list.getData().getList();
				// An empty page stops further paging. The message depends on whether it was the
				// first page or a later one; an empty first page also empties the grid.
				if (userList == null || userList.size() <= 0) {
					enabled = false;
					String msg = (pageIndex > 1) ? "亲，木有更多了哦~" : "没筛选出用户，请扩大范围筛选再试试~";
					ToastUtil.makeToast(NearActivity.this, msg, Toast.LENGTH_SHORT).show();
					if (pageIndex == 1) {
						userAdapter = new NearGridAdapter(getBaseContext(), new ArrayList<User>(), AppUtils.getThreeColumnWidth(NearActivity.this));
						userGrid.setAdapter(userAdapter);
					}
				} else {
					showUsers(list);
					// The next page follows the page number the server reports, not a local
					// counter: a response with p = 3 sets pageIndex to 4. This runs after
					// showUsers, which still needs the old value.
					pageIndex = list.getData().getP() + 1;
					enabled = true;
				}
			}
		}
	}

	/**
	 * With isSave false nothing happens. With true the filter is written under the key that setup
	 * reads, and the grid is put into refreshing state to reload with it.
	 */
	private void saveFilter(boolean isSave) {
		if (isSave) {
			Gson gson = new Gson();
			String value = gson.toJson(filter);
			prefs.setString("nearfilter_object", value);
			userGrid.setRefreshing();
		}
	}

	void updateGenderLabel(boolean isSave) {
		// filter.path is looked up in the GENDER dictionary; an empty label shows "全部男女".
		String label = DictionaryConfig.getInstance().getOptionLabel("GENDER", filter.path);
		String text = StringUtils.isEmpty(label) ? "全部男女" : label;
		genderButton.setText(text);
		saveFilter(isSave);
	}

	void updateLocationLabel(boolean isSave) {
		Tag p = null;
		StringBuilder sb = new StringBuilder();
		// An id of -1 is not looked up, and a lookup that returns null adds nothing. The titles
		// are joined with no separator, and when none is found the button shows "全部位置".
		if (filter.startTime != -1) {
			p = CityQuery.getInstance(this).findById((int) filter.startTime);
		}
		Tag c = null;
		if (filter.endTime != -1) {
			c = CityQuery.getInstance(this).findById((int) filter.endTime);
		}
		if (p != null) {
			sb.append(p.getTitle());
		}
		if (c != null) {
			sb.append(c.getTitle());
		}
		if (StringUtils.isEmpty(sb.toString())) {
			locationButton.setText("全部位置");
		} else {
			locationButton.setText(sb.toString());
		}
		saveFilter(isSave);
	}

	final void updateAgeLabel(boolean isSave) {
		int ageMin = filter.width;
		int ageMax = filter.height;
		// Example: width 18 and height 50 give "18-50岁".
		ageButton.setText(ageMin + "-" + ageMax + "岁");
		saveFilter(isSave);
	}

	public void showSortPopup() {
		LayoutInflater lay = LayoutInflater.from(NearActivity.this);
		LinearLayout view = (LinearLayout) lay.inflate(R.layout.popupdialogright, null);
		RadioButton timeButton = (RadioButton) view.findViewById(R.id.cb_popupwindow_near_right_time);
		RadioButton distanceButton = (RadioButton) view.findViewById(R.id.cb_popupwindow_near_right_distance);
		// The matching option is checked before the listeners are attached at the end, so this
		// first check does not reach them.
		if ("time".equalsIgnoreCase(filter.title)) {
			timeButton.setChecked(true);
		} else if ("distance".equalsIgnoreCase(filter.title)) {
			distanceButton.setChecked(true);
		}
		sortPopup = new PopupWindow(this);
		// The width follows orderButton. The background drawable is set together with
		// outside-touchable and focusable so that a tap outside closes the popup.
		sortPopup.setBackgroundDrawable(new BitmapDrawable());
		int contentWidth = orderButton.getWidth();
		sortPopup.setWidth(contentWidth);
		sortPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		sortPopup.setOutsideTouchable(true);
		sortPopup.setFocusable(true);
		sortPopup.setAnimationStyle(R.style.PopupAnimation);
		sortPopup.setContentView(view);
		sortPopup.showAsDropDown(orderButton);
		timeButton.setOnCheckedChangeListener(new NearTimeFilterCheckListener(this, timeButton));
		distanceButton.setOnCheckedChangeListener(new NearDistanceFilterCheckListener(this, distanceButton));
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super.onDestroy so that its window does not outlive the
		// activity.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
}
