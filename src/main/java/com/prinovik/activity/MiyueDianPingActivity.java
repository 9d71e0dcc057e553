/*
 * Searches businesses by city, category, region and sort order, and shows paged results in a
 * pull-to-refresh list whose footer reports loading state. Once views are bound, initData calls
 * fetchDianping or fetchMoreDianping when the cached city list or region data is absent. Otherwise
 * it restores city and coordinates from PrefsHelper, fills the shared request, builds the three
 * filter tabs and asks for page one. The single RequestFindBusiness and pageNumber are shared
 * state: searches, city changes and tab listeners mutate the request, and handleResponse advances
 * pageNumber only when a page brings results.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.activity.view.ExpandTabView;
import com.prinovik.activity.view.ViewLeft;
import com.prinovik.activity.view.ViewMiddle;
import com.prinovik.activity.view.ViewRight;
import com.prinovik.android.adapter.BusinessListAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.dianping.Business;
import com.prinovik.api.dto.dianping.Neighborhood;
import com.prinovik.api.dto.dianping.RequestFindBusiness;
import com.prinovik.api.dto.dianping.RequestGetCategory;
import com.prinovik.api.dto.dianping.ResponseFindBusiness;
import com.prinovik.api.dto.dianping.ResponseGetCities;
import com.prinovik.api.dto.dianping.ResponseGetRegions;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.common.lang.util.StringUtils;

@EActivity(value = R.layout.miyue_dianping)
public class MiyueDianPingActivity extends BaseActivity {

	/** 搜索后台请求 */
	private ApiClient businessApi;
	/** 搜索结果适配器 */
	private BusinessListAdapter businessAdapter;
	/** 标题栏 */
	@ViewById
	TextView titleView;
	@ViewById
	ExpandTabView expandTabView;
	@ViewById
	AutoCompleteTextView searchInput;
	@ViewById
	TextView cityView;
	@ViewById
	PullToRefreshListView listView;
	@App
	MyApplication app;
	

	@ViewById
	TextView emptyView;

	ViewLeft leftView;
	ViewMiddle middleView;
	ViewRight rightView;

	/**
	 * Request code passed to the city list and matched in onActivityResult to recognise the
	 * returned city.
	 */
	private static final int REQUEST_CITY = 0x7D1;
	private String city;
	/**
	 * Districts of the current city, taken from cached region data; stays null until loadRegions
	 * finds a match.
	 */
	private List<Neighborhood> neighborhoods;
	// 经度
	float longitude;
	// 韦度
	float latitude;

	/** 筛选菜单视图 */
	private ArrayList<View> tabViews = new ArrayList<View>();
	// 分类类型
	@Extra
	int categoryType = 1;
	// 页号
	int pageNumber = 1;
	// 每页大小
	private int pageSize = 20;
	// 请求体
	RequestFindBusiness request = new RequestFindBusiness();
	// 分类名
	private HashMap<Integer, String> categoryNames = new HashMap<Integer, String>();
	// 等待对话框
	private WaitingDialog loadingDialog;
	// 本地缓存
	private PrefsHelper prefsCache;
	
	/**
	 * Created with this activity at construction and reused for every findBusiness call.
	 */
	private ResponseCallback callback = new MiyueDianPingResultCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These helpers are created before views are bound. initData reads prefsCache and
		// requestBusinesses uses the dialog and client, so this order must hold.
		businessApi = new ApiClient();
		loadingDialog = new WaitingDialog(this, "数据加载中...");
		prefsCache = new PrefsHelper(this, "dianping");
	}

	@Click
	void closePage() {
		finish();
	}

	private void initCategories() {
		// Keys 1 to 9 are the categoryType values. categoryType picks the default category name
		// sent in the request and shown on the left tab.
		categoryNames.put(1, "美食");
		categoryNames.put(2, "电影院");
		categoryNames.put(3, "KTV");
		categoryNames.put(4, "景点郊游");
		categoryNames.put(5, "运动健身");
		categoryNames.put(6, "购物");
		categoryNames.put(7, "咖啡,茶馆,美术展览,游乐游艺");
		categoryNames.put(8, "文化艺术");
		categoryNames.put(9, "酒吧");
	}

	// 百度坐标(BD-09)转换为国测局坐标(GCJ-02)
	private void convertCoordinates(double lat, double lon) {
		// Shifts the point by fixed offsets, then recomputes radius and angle with small sine and
		// cosine corrections. The results are narrowed to float and written straight into
		// longitude and latitude rather than returned.
		double x = lon - 0.0065, y = lat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);

		longitude = (float) (z * Math.cos(theta));
		latitude = (float) (z * Math.sin(theta));
	}

	@AfterViews
	void initData() {
		// 初始化菜单名称
		initCategories();

		// 要么从接口获取，要么从缓存获取
		if (StringUtils.isEmpty(prefsCache.getString("dianping_citylist", ""))) {
			// 获取城市数据
			fetchDianping();
		} else if (StringUtils.isEmpty(prefsCache.getString("dianping_regions", ""))) {
			// 获取区域数据
			fetchMoreDianping();
		} else {
			// Both caches exist, so the page is set up from local data only.
			titleView.setText("约会地点");
			city = prefsCache.getString("city", "");
			longitude = prefsCache.getFloat("longitude", 0f);
			latitude = prefsCache.getFloat("latitude", 0f);
			// Stored zeros mean no position was saved. Conversion runs only when both values
			// exceed 0.1 in magnitude, so 0f and 0f stay as they are.
			if (Math.abs(longitude) > 0.1 && Math.abs(latitude) > 0.1) {
				convertCoordinates(latitude, longitude);
			}

			// 根据本地定位判断当前位置是否点评已开通的城市的子集
			String citylist = prefsCache.getString("dianping_citylist", "");
			if (!StringUtils.isEmpty(citylist)) {
				try {
					ResponseGetCities response = new Gson().fromJson(citylist, ResponseGetCities.class);
					// Picks the first supported city whose name is contained in the located city
					// string; for example, a located "X City" becomes "X" when "X" is in the list.
					// A parse error is swallowed and the cached name is kept.
					for (int i = 0; i < response.getCities().size(); i++) {
						if (city.contains(response.getCities().get(i))) {
							city = response.getCities().get(i);
							Log.d("tag循环得到city:", city);
							break;
						}
					}
				} catch (Exception e) {
				}
			}
			// An empty city opens the picker, but setup still continues below with the empty name
			// until a city comes back through onActivityResult.
			if (StringUtils.isEmpty(city)) {
				// 弹出城市列表，当前定位城市不是点评开通城市
				openCityList();
			}
			cityView.setText(city);

			// 初始化当前城市默认分类
			request.setCity(city);
			// Default filters are the category for categoryType and sort value 1. Regions are
			// loaded next, before setupTabs, because the middle tab is filled from neighborhoods.
			// setupTabs must run before loadCategories, which uses leftView.
			request.setCategory(categoryNames.get(categoryType));
			request.setSort(1);

			// 菜单加载区域
			loadRegions();
			// 绑定菜单
			setupTabs();
			// 绑定分类
			loadCategories(true);

			// The footer must exist before the first request, because handleResponse toggles its
			// progress bar and text.
			initFooterView();
			ListView lv = listView.getRefreshableView();
			if (lv != null) {
				lv.addFooterView(footerView);
			}

			// 请求获取列表列表
			requestBusinesses();

			// Refresh and load-more listeners are attached only after page one has been requested.
			listView.setOnRefreshListener(new DianPingRefreshListener(this));
			listView.setOnLastItemVisibleListener(new DianPingLoadMoreListener(this));
		}
	}

	/**
	 * 加载地区
	 */
	private void loadRegions() {
		// Neighborhoods come from the first region entry whose city name is contained in city.
		// With no match or a parse error, the previous neighborhoods value is kept.
		String regions = prefsCache.getString("dianping_regions", "");
		if (!StringUtils.isEmpty(regions)) {
			try {
				ResponseGetRegions regionResponse = new Gson().fromJson(regions, ResponseGetRegions.class);
				for (int i = 0; i < regionResponse.getCities().size(); i++) {
					if (city.contains(regionResponse.getCities().get(i).getCity_name())) {
						neighborhoods = regionResponse.getCities().get(i).getDistricts();
						Log.d("tag。。。regions循环得到city:", city);
						break;
					}
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 搜索事件
	 */
	@Click
	void onSearch() {
		String keyword = searchInput.getText().toString();

		// A blank box sets the keyword to an empty string, so a blank search drops any earlier
		// keyword.
		if (StringUtils.isEmpty(keyword)) {
			request.setKeyword("");
		} else {
			request.setKeyword(keyword);
		}
		// Resetting to page one makes handleResponse replace the adapter instead of appending to
		// it.
		pageNumber = 1;

		// 更新分类结果
		requestBusinesses();
	}

	/**
	 * 切换城市列表
	 */
	@Click
	void openCityList() {
		// Passes the current city under the key "city"; the chosen city comes back in
		// onActivityResult with request code REQUEST_CITY.
		ActivityNavigator.startForResult(this, MiyueDianpingCityList.class, REQUEST_CITY, "city", city);
	}

	/**
	 * 回调处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				switch (requestCode) {
				case REQUEST_CITY: {
					// 更换城市
					String s = (String) bundle.get("city");
					// Ignored when the returned city is empty or equals the current one ignoring
					// case, so re-picking the same city sends no request.
					if (!StringUtils.isEmpty(s) && !city.equalsIgnoreCase(s)) {
						city = s;
						if (middleView != null) {
							// For a new city, the region menu is reset and refilled and the region
							// filter is cleared in the request. Categories are then reloaded and
							// page one is asked for again.
							middleView.resetRegions();
						}
						loadRegions();
						if (neighborhoods != null) {
							middleView.updateRegionItems(this, neighborhoods);
						}
						cityView.setText(city);
						request.setCity(city);
						request.setRegion("");
						// 加载分类
						loadCategories(false);
						pageNumber = 1;
						// 更新分类结果
						requestBusinesses();
					}
					break;
				}
				default:
					break;
				}
			}
		}
	}

	/**
	 * 加载分类列表
	 */
	private void loadCategories(final boolean first) {
		final List<String> catInfo = new ArrayList<String>();
		// Only category type 1 fetches subcategories from the server for the city. Other types get
		// one fixed entry, with type 7 given its own label, and the left tab is disabled because
		// there is nothing to choose.
		if (categoryType == 1) {
			RequestGetCategory requestCategories = new RequestGetCategory();
			requestCategories.setCity(city);
			businessApi.getCategories(requestCategories, new DianPingCategoryCallback(this, catInfo, first));
		} else {
			if (categoryType == 7) {
				catInfo.add("发呆");
			} else {
				catInfo.add(categoryNames.get(categoryType));
			}
			// first selects init during initial setup and update after a city change.
			if (first) {
				leftView.initCategoryItems(this, catInfo);
			} else {
				leftView.updateCategoryItems(this, catInfo);
			}
			leftView.setClickable(false);
			leftView.setEnabled(false);
			expandTabView.setTabTitle(leftView.getCategoryText(), 0);
		}
	}

	/**
	 * 绑定筛选菜单项
	 */
	private void setupTabs() {
		// The views are added to tabViews in the order left, middle, right, so positions 0, 1 and
		// 2 are the indices used by setTabTitle and indexOfTab.
		leftView = new ViewLeft(this, categoryNames.get(categoryType));
		middleView = new ViewMiddle(this);
		middleView.initRegionItems(this, neighborhoods);
		rightView = new ViewRight(this, new String[] { "默认排序", "附近优先", "星级高优先", "评价高优先", "环境好优先", "价格高优先", "价格低优先" });
		tabViews.add(leftView);
		tabViews.add(middleView);
		tabViews.add(rightView);
		ArrayList<String> mTextArray = new ArrayList<String>();
		mTextArray.add("位置");
		mTextArray.add("分类");
		mTextArray.add("排序");
		// Only category type 1 passes true here.
		boolean hasSpecialCate = categoryType == 1 ? true : false;
		expandTabView.setTabs(mTextArray, tabViews, hasSpecialCate);

		// The placeholder labels above are replaced at once by each view's current selection text.
		expandTabView.setTabTitle(leftView.getCategoryText(), 0);
		expandTabView.setTabTitle(middleView.getRegionText(), 1);
		expandTabView.setTabTitle(rightView.getSortText(), 2);

		bindTabListeners();
	}

	/**
	 * 绑定监听器
	 */
	private void bindTabListeners() {
		leftView.setOnCategorySelectListener(new CategoryChangeListener(this));

		middleView.setOnRegionSelectListener(new RegionChangeListener(this));

		rightView.setOnSortSelectListener(new SortChangeListener(this));
	}

	/**
	 * 收起菜单并更新选中菜单项的标题
	 */
	void selectTab(View view, String selectString) {
		// Closes the open menu first. The title changes only when the view is one of the three
		// tabs and the new text differs.
		expandTabView.closePopup();
		int index = indexOfTab(view);
		if (index >= 0) {
			if (!expandTabView.getTabTitle(index).equals(selectString)) {
				expandTabView.setTabTitle(selectString, index);
			}
		}
	}

	/**
	 * Matches by identity, not equals, and returns -1 for a view not in tabViews.
	 */
	private int indexOfTab(View view) {
		for (int i = 0; i < tabViews.size(); i++) {
			if (tabViews.get(i) == view) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 后台获取型得数据
	 */
	final void requestBusinesses() {
		// The blocking dialog appears only for a first-page load; load-more pages rely on the list
		// footer instead.
		if (pageNumber == 1) {
			loadingDialog.show();
		}
		// Only the page number is written on each call, so the filters set earlier in the shared
		// request go along unchanged.
		request.setPage(pageNumber);
		businessApi.findBusiness(request, callback);
	}

	/**
	 * 数据处理类
	 * 
	 */
	class BusinessLoadTask extends AsyncTask<ResponseFindBusiness, Object, ResponseFindBusiness> {
		/**
		 * No work is done in the background: the first argument is returned as is, so execute must
		 * be given at least one response.
		 */
		@Override
		protected ResponseFindBusiness doInBackground(ResponseFindBusiness... params) {

			return parseResponse(params);
		}

		@Override
		protected void onPostExecute(ResponseFindBusiness result) {
			// onPostExecute runs on the UI thread, which lets handleResponse touch views.
			handleResponse(result);
		}

		protected ResponseFindBusiness parseResponse(ResponseFindBusiness... params) {
			return params[0];
		}

		protected void handleResponse(ResponseFindBusiness response) {
			// 停止刷新
			listView.onRefreshComplete();
			loadingDialog.dismiss();
			// A missing response or a status other than OK shows the status if there is one and
			// sets enabled back to true so another request can be made. pageNumber is not changed.
			if (response == null || !"OK".equalsIgnoreCase(response.getStatus())) {
				if (response != null) {
					ToastUtil.makeToast(MiyueDianPingActivity.this, response.getStatus() + "", Toast.LENGTH_SHORT).show();
				}
				enabled = true;
			} else {
				// 获取搜索结果
				if (response.getBusinesses() != null) {
					List<Business> outputBusinesses = response.getBusinesses();
					// 空列表处理
					if (pageNumber == 1 && outputBusinesses.size() < 1) {
						outputBusinesses = new ArrayList<Business>();
						businessAdapter = new BusinessListAdapter(MiyueDianPingActivity.this, outputBusinesses);
						listView.setAdapter(businessAdapter);
					}
					// No results sets enabled to false and shows the all-loaded footer. On page
					// one the footer is hidden and emptyView is shown instead.
					if (outputBusinesses == null || outputBusinesses.size() <= 0) {
						enabled = false;
						showLoadedAll();
						if (pageNumber == 1) {
							emptyView.setVisibility(View.VISIBLE);
							hideLoading();
						} else {
							emptyView.setVisibility(View.GONE);
						}
					} else {
						emptyView.setVisibility(View.GONE);
						// A page shorter than pageSize marks the end. For example, page one
						// returns 20 items, so the footer shows loading and pageNumber becomes 2.
						// Page two then returns 7 items, which are appended, the footer says all
						// loaded, and pageNumber becomes 3.
						if (outputBusinesses.size() < pageSize) {
							showLoadedAll();
						} else {
							showLoading();
						}
						// 下拉列表更新结果集
						if (pageNumber == 1 || businessAdapter == null) {
							// A first page, or a later page with no adapter yet, builds a new
							// adapter and gives it the user's coordinates; other pages are
							// appended.
							businessAdapter = new BusinessListAdapter(MiyueDianPingActivity.this, outputBusinesses);
							listView.setAdapter(businessAdapter);
							businessAdapter.setUserLocation(latitude, longitude);
						} else {
							// 上拉加载更多列表结果
							businessAdapter.appendBusinesses(outputBusinesses);
						}
						// Advanced only after results arrive, so after a failed or empty response
						// the same page number is requested again.
						pageNumber++;
						enabled = true;
					}
				}
			}
		}
	}
	/**
	 * 回退键处理
	 */
	@Override
	public void onBackPressed() {
		// Back first collapses an open filter menu; the activity finishes only when closePopup
		// returns false.
		if (!expandTabView.closePopup()) {
			finish();
		}
	}

	/**
	 * Hides the footer entirely; used when page one has no results.
	 */
	private void hideLoading() {
		footerProgressBar.setVisibility(View.GONE);
		footerText.setVisibility(View.GONE);
	}

	private void showLoading() {
		footerProgressBar.setVisibility(View.VISIBLE);
		footerText.setVisibility(View.VISIBLE);
		footerText.setText("载入中...");
	}

	private void showLoadedAll() {
		footerProgressBar.setVisibility(View.GONE);
		footerText.setVisibility(View.VISIBLE);
		footerText.setText("全部加载完成");
	}

}
