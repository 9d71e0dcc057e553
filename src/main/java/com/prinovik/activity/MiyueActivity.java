/*
 * Shows a pull-to-refresh list of miyue entries that can be filtered by publisher sex, by city and
 * by sort order, with an ad banner above the list. The filter is a MediaRecord: path holds the sex
 * code, timestamp the city id, size the district id and title the sort order. The filter is saved
 * as JSON in per-user preferences and restored in initPage. The first page of results is cached in
 * the same store, so the list fills before the network answers. updateSexText, updateLocationText
 * and updateOrderText with reload true save the filter and start a refresh, and
 * MiyueListTask.handleResult turns each page result into footer state, the next page number and
 * list content.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.solvomex.network.R;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.activity.viewflow.CircleFlowIndicator;
import com.prinovik.activity.viewflow.ViewFlow;
import com.prinovik.android.adapter.AdBannerAdapter;
import com.prinovik.android.adapter.MiyueListAdapter;
import com.prinovik.android.dialog.CityPickerDialog;
import com.prinovik.android.dialog.NumberWheelDialog;
import com.prinovik.android.dialog.SortOptionDialog;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.model.MediaRecord;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.Ad;
import com.prinovik.api.dto.ApiJsonResponsePageMiyueList;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Tag;
import com.prinovik.city.CityQuery;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.common.lang.util.StringUtils;

@EActivity(R.layout.miyue_list)
public class MiyueActivity extends BaseActivity {
	/**
	 * Per-user store named "miyuefilter" plus the current user's uid; it holds the saved filter
	 * under "miyue_filter" and the cached first page under "miyue_json".
	 */
	private PrefsHelper filterPrefs;
	/**
	 * Shared "dianping" store; initPage checks it for a city list and regions and writes the
	 * user's coordinates into it.
	 */
	PrefsHelper dianpingPrefs;
	private String filterJson;
	/**
	 * Passed to api.refreshHome by loadByLocation.
	 */
	double queryLatitude;
	double queryLongitude;
	String queryKeyword;

	/**
	 * Filled from R.array.near_sex in initPage; showSexDialog picks a default entry from these by
	 * index.
	 */
	private String[] sexNames;
	private String[] orderNames;

	NumberWheelDialog sexDialog;
	CityPickerDialog locationDialog;
	SortOptionDialog orderDialog;

    private ViewFlow adViewFlow;
    private CircleFlowIndicator adIndicator;

	@App
	MyApplication app;

	MiyueListAdapter adapter;

	@ViewById
	PullToRefreshListView listView;

	@ViewById
	TextView leftTitleView;
	@ViewById
	ImageButton rightButton;
	@ViewById
	TextView titleView;

	@ViewById
	Button sexFilterButton;
	@ViewById
	Button locationFilterButton;
	@ViewById
	Button orderFilterButton;

	@ViewById
	RelativeLayout adLayout;
	@ViewById
	ImageView adCloseButton;

	ApiClient api;
	MediaRecord filter;
	WaitingDialog progressHelper;
	/**
	 * Number of the page the next result belongs to; while it is 1, handleResponse replaces the
	 * adapter and rewrites the cached page.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers with ActivityStack before the base class runs its own onCreate.
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);

		initApi();

		progressHelper = new WaitingDialog(this);
		// Dismissed by handleResult once a page result arrives, or by onDestroy.
		progressHelper.show();

		// Default filter: all sexes (empty path), no city or district (-1), sorted by "distance";
		// initPage replaces it if a saved filter parses.
		filter = new MediaRecord("", -1, -1, -1, "distance");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Instance state is not saved.
	}

	/**
	 * Taken from the current user in initPage; values within 0.1 of zero count as unknown.
	 */
	double longitude = 0;
	double latitude = 0;
	boolean firstLoad = true;
	boolean refreshing = false;
	int loadedCount = 0;
	private AtomicInteger requestCounter = new AtomicInteger(0);

	@AfterViews
	void initPage() {
        // The ad request goes out first; its result is handled by dateCallback.
        api.adList("date", dateCallback);
		sexNames = getResources().getStringArray(R.array.near_sex);
		orderNames = getResources().getStringArray(R.array.miyue_order_str);

		initFooterView();

		// Requires a current user with a uid, because the store name is built from it.
		filterPrefs = new PrefsHelper(this, "miyuefilter" + app.getCurrentUser().getUid().toString());
		dianpingPrefs = new PrefsHelper(this, "dianping");
		String dianpingCitylist = dianpingPrefs.getString("dianping_citylist", "");
		// Dianping data is fetched only when the cached value is missing or empty.
		if (StringUtils.isEmpty(dianpingCitylist)) {
			fetchDianping();
		}

		String dianpingRegions = dianpingPrefs.getString("dianping_regions", "");
		if (StringUtils.isEmpty(dianpingRegions)) {
			fetchMoreDianping();
		}

		filterJson = filterPrefs.getString("miyue_filter", "");
		if (!StringUtils.isEmpty(filterJson)) {
			// A saved filter that fails to parse is ignored and the default from onCreate is kept.
			try {
				MediaRecord savedMediaRecord = new Gson().fromJson(filterJson, MediaRecord.class);
				filter = savedMediaRecord;
			} catch (Exception e) {

			}

		}

		titleView.setText("蜜约");

		latitude = app.getCurrentUser().getLatitude();
		longitude = app.getCurrentUser().getLongitude();

		updateSexText(false);
		updateLocationText(false);
		updateOrderText(false);

		try {
			// Shows the cached first page at once; page is still 1, so handleResponse builds a
			// fresh adapter. An empty cache parses to null, which handleResponse ignores, and
			// parse errors are dropped.
			String savedMiyueJson = filterPrefs.getString("miyue_json", "");
			ApiJsonResponsePageMiyueList cachedResult = new Gson().fromJson(savedMiyueJson, ApiJsonResponsePageMiyueList.class);
			handleResponse(cachedResult);
		} catch (Exception e) {

		}

		// The footer goes onto the inner ListView that the pull-to-refresh wrapper holds.
		ListView trulyListView = (ListView) listView.getRefreshableView();
		if (trulyListView != null) {
			trulyListView.addFooterView(footerView);
		}

		listView.setOnRefreshListener(new MiyueRefreshListener(this));

		listView.setOnLastItemVisibleListener(new MiyueLoadMoreListener(this));

		listView.setOnItemClickListener(itemClickListener);

		// Both coordinates must be at least 0.1 away from zero before a refresh starts; for
		// example, latitude 0.05 skips both the refresh and the stored coordinates. Location
		// updates are started and the listener is registered in either case.
		if (Math.abs(longitude) < 0.1 || Math.abs(latitude) < 0.1) {

		} else {
			dianpingPrefs.setFloat("longitude", (float) longitude);
			dianpingPrefs.setFloat("latitude", (float) latitude);
			refreshList();
		}
		startLocation();
		this.locationClient.registerLocationListener(locationListener);
	}

    @Click
    void hideAd() {
        adLayout.setVisibility(View.GONE);
    }

	public void refreshList() {
		// setRefreshing fires the refresh listener; the guard keeps a refresh that is already
		// running from being started again.
		if (listView != null && !listView.isRefreshing()) {
			listView.setRefreshing();
		}
	}

	/**
	 * Binds the ad list to the banner, links the dot indicator and starts auto-advance every 4000
	 * ms from position 1000.
	 */
	void showAds(List<Ad> list) {
		adViewFlow = (ViewFlow) findViewById(R.id.miyue_viewflow_main_adview);
		adIndicator = (CircleFlowIndicator) findViewById(R.id.miyue_viewflowindic_main_adview);
		adViewFlow.setAdapter(new AdBannerAdapter(this, list));
		adViewFlow.setItemCount(list.size());
		adViewFlow.setFlowIndicator(adIndicator);
		adViewFlow.setAutoFlowInterval(4000L);
		adViewFlow.setSelection(1000);
		adViewFlow.startAutoFlow();
	}

	ResponseCallback dateCallback = new MiyueAdCallback(this);

	final void loadByLocation() {
		api.refreshHome(queryKeyword, queryLatitude, queryLongitude, new LocationCheckCallback(this));
	}

	@Click
	void showSexDialog() {
		// Maps the stored sex code to a dialog index: empty path gives 1, "0" gives 2, "1" gives
		// 3, and any other value gives 0.
		int defaultIndex = 0;
		if (StringUtils.isEmpty(filter.path)) {
			defaultIndex = 1;
		} else if ("0".equalsIgnoreCase(filter.path)) {
			defaultIndex = 2;
		} else if ("1".equalsIgnoreCase(filter.path)) {
			defaultIndex = 3;
		}

		sexDialog = new NumberWheelDialog(this, this, sexNames, defaultIndex);

		sexDialog.setTitle("发布者");
		sexDialog.setButton1("取消", new CancelDialogListener(this));
		sexDialog.setButton2("确认", new DecrementCountDialogListener(this));
		sexDialog.show();
	}

	private BDLocationListener locationListener = new BaiduLocationReceiver(this);

	@Click
	void showLocationDialog() {
		// City and district ids come from the filter's timestamp and size fields; -1 means none is
		// chosen.
		long defaultCityId = filter.timestamp;
		long defaultDistrictId = filter.size;

		locationDialog = new CityPickerDialog(this, this, 1, -1, "全部");

		locationDialog.setTitle("筛选位置");
		locationDialog.setSelected(defaultCityId, defaultDistrictId, 0L);

		locationDialog.setButton1("取消", new MiyueDismissListener(this));
		locationDialog.setButton2("确认", new MiyueConfirmListener(this));
		locationDialog.show();
	}

	@Click
	void showOrderDialog() {
		int defaultIndex = 0;
		// "distance" or an unknown order gives index 0, "gold" gives 1 and "date" gives 2; the
		// case of the letters is ignored.
		if (!"distance".equalsIgnoreCase(filter.title)) {
			if ("gold".equalsIgnoreCase(filter.title)) {
				defaultIndex = 1;
			} else if ("date".equalsIgnoreCase(filter.title)) {
				defaultIndex = 2;
			}
		}

		orderDialog = new SortOptionDialog(this, this, orderNames, defaultIndex);

		orderDialog.setTitle("排序方式");
		orderDialog.setButton1("取消", new MiyueDismissSecondListener(this));
		orderDialog.setButton2("确认", new MiyueSecondConfirmListener(this));
		orderDialog.show();
	}

	/**
	 * With reload false nothing happens, so the label updates in initPage neither persist the
	 * filter nor refresh the list. With true, it stores the filter as JSON and starts a refresh.
	 */
	void saveFilter(boolean reload) {
		if (reload) {
			String json = new Gson().toJson(filter);
			filterPrefs.setString("miyue_filter", json);
			listView.setRefreshing();
		}
	}

	private void updateSexText(boolean reload) {
		// The label is looked up in the GENDER dictionary by the sex code; an unknown or empty
		// code falls back to the "all" text.
		String currentSex = DictionaryConfig.getInstance().getOptionLabel("GENDER", filter.path);
		if (StringUtils.isEmpty(currentSex)) {
			currentSex = "全部男女";
		}

		sexFilterButton.setText(currentSex);

		saveFilter(reload);
	}

	void updateLocationText(boolean reload) {
		Tag town = null;

		StringBuilder locationText = new StringBuilder();

		// The city is looked up only when an id is set; the long id is cast to int for CityQuery.
		if (filter.timestamp != -1) {
			town = CityQuery.getInstance(this).findById((int) filter.timestamp);
		}

		if (town != null) {
			locationText.append(town.getTitle());
		}

		if (StringUtils.isEmpty(locationText.toString())) {
			locationFilterButton.setText("全部位置");
		} else {
			locationFilterButton.setText(locationText.toString());
		}
		saveFilter(reload);
	}

	final void updateOrderText(boolean reload) {
		// String.valueOf turns a null title into "null", which then falls back to the default
		// label if the dictionary has no such entry.
		String defaultOrderName = DictionaryConfig.getInstance().getOptionLabel("MIYUE_FILTER_ORDERS", String.valueOf(filter.title));
		if (StringUtils.isEmpty(defaultOrderName)) {
			defaultOrderName = "附近";
		}

		orderFilterButton.setText(defaultOrderName);

		saveFilter(reload);
	}

	void initApi() {
		api = new ApiClient();
	}

	void reloadPage(int p) {
		// Clears the district id before requesting page p; the result goes to filterCallback.
		filter.size = -1;
		api.dateList(filter, p, filterCallback);
	}

	@Click
	void openPublish() {
		resetTitle();
		ActivityNavigator.start(this, MiyuePublishedActivity_.class, "type", 1);
	}

	void resetTitle() {
		leftTitleView.setText("我的蜜约");
		// The broadcast action is MainActivity's class name, with xmpp_state set to 10.
		Intent titleIntent = new Intent(MainActivity.class.getName());
		titleIntent.putExtra("xmpp_state", 10);
		sendBroadcast(titleIntent);
	}

	ResponseCallback filterCallback = new MiyueListCallback(this);


	void handleResponse(ApiJsonResponsePageMiyueList response) {
		// A null response or null data leaves the list as it is.
		if (response == null || response.getData() == null) {
			return;
		}

		List<Miyue> responsedMiyues = null;

		try {
            responsedMiyues = response.getData().getList();
			// Only the first page is cached, so what initPage restores is the first page of the
			// last loaded result.
			if (page == 1) {
				String json = new Gson().toJson(response);
                filterPrefs.setString("miyue_json", json);
			}

			if (responsedMiyues == null) {
				responsedMiyues = new ArrayList<Miyue>();
			}

			List<Miyue> myMiyues = response.getData().getMy();
			if (myMiyues != null && myMiyues.size() > 0) {
                // The user's own entries go in front: for list [a, b] and my [m], the adapter gets
                // [m, a, b].
                responsedMiyues.addAll(0, myMiyues);
            }

		} catch (Exception e) {

		}
		// Page 1 replaces the adapter and scrolls to the top; later pages append to the existing
		// adapter.
		if (page == 1) {

			adapter = new MiyueListAdapter(this, responsedMiyues);
            listView.setAdapter(adapter);
            ((ListView) listView.getRefreshableView()).scrollTo(0, 0);

		} else {
			adapter.addMiyues(responsedMiyues);
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new MiyueItemClickListener(this);

	@Override
	protected void onStop() {
		// Stops the refresh indicator when the screen leaves view.
		listView.onRefreshComplete();
		super.onStop();
	}

	@Click
	void openPublishForm() {
		ActivityNavigator.start(this, MiyuePublish1Activity_.class);
	}

	@Override
	protected void onDestroy() {
		// progressHelper may already be dismissed by handleResult; this also covers a screen that
		// closes before any result arrives.
		if (progressHelper != null) {
			progressHelper.dismiss();
		}
		adapter = null;
		super.onDestroy();
	}

	/**
	 * The background step only passes its first argument through, so handleResult runs on the UI
	 * thread with that result.
	 */
	class MiyueListTask extends AsyncTask<ApiJsonResponsePageMiyueList, String, ApiJsonResponsePageMiyueList> {
		@Override
		protected ApiJsonResponsePageMiyueList doInBackground(ApiJsonResponsePageMiyueList... results) {
			return pickFirst(results);
		}

		protected ApiJsonResponsePageMiyueList pickFirst(final ApiJsonResponsePageMiyueList... response) {
			// Needs at least one argument; calling it with none throws
			// ArrayIndexOutOfBoundsException.
			return response[0];
		}

		@Override
		protected void onPostExecute(ApiJsonResponsePageMiyueList result) {
			handleResult(result);
		}

		/**
		 * 重载这方法来处理onPostExecute中接收到的请求结果
		 */

		protected void handleResult(ApiJsonResponsePageMiyueList result) {
			// The refresh indicator and waiting dialog end whatever the outcome.
			listView.onRefreshComplete();
			if (progressHelper != null) {
				progressHelper.dismiss();
			}

			// A missing or non-"success" result shows the server message for 2000 and allows
			// loading again without changing page.
			if (result == null || !"success".equalsIgnoreCase(result.getStatus())) {
				if (result != null) {
					ToastUtil.makeToast(MiyueActivity.this, result.getMessage(), 2000).show();
				}
                enabled = true;
				return;
			}

            if (result.getData() == null) {
				return;
			}

            List<Miyue> miyues = result.getData().getList();

			// An empty page stops further loading. On the first page it also shows a toast, and if
			// a city is set it clears the city, requests page 1 again and calls
			// updateLocationText(true), which saves the filter and starts a refresh.
			if (miyues == null || miyues.size() <= 0) {
                enabled = false;
				if (page <= 1) {
					ToastUtil.makeToast(MiyueActivity.this, "该地区没蜜约信息，去其他地方看看吧~", Toast.LENGTH_SHORT).show();

					if (filter.timestamp > 0) {
						filter.timestamp = -1;
						reloadPage(1);
						updateLocationText(true);
					}
				}

				showFooterAllLoaded();
				return;
			}
			// Fewer than 10 entries counts as the last page: 7 shows the all-loaded footer, while
			// 10 keeps the loading footer.
			if (miyues.size() < 10) {
				showFooterAllLoaded();
			} else {
				showFooterLoading();
			}

			// handleResponse runs before page advances, so its page == 1 check refers to the page
			// just loaded.
			handleResponse(result);
            // The next page comes from the server's page number: p = 2 makes the next request page
            // 3.
            page = result.getData().getP() + 1;
            enabled = true;
		}

	}



}
