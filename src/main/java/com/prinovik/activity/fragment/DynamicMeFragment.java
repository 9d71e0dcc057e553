/*
 * Shows the user's own feed in a pull-to-refresh list, fetched page by page. onCreateView inflates
 * the layout, binds the views, attaches the refresh and load-more listeners, adds the footer and
 * sends the first request. requestData asks dynamicMy for pageSize items after the cursor lastId.
 * DataLoadTask returns its given response unchanged from doInBackground, then in onPostExecute
 * replaces or extends the adapter and moves lastId to the smallest id received. reset sets lastId
 * back to 0, so the next response rebuilds the list from the top.
 */
package com.prinovik.activity.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.android.adapter.DynamicAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseDynamicInfoList;
import com.prinovik.api.dto.DynamicComment;
import com.prinovik.api.dto.DynamicInfo;
import com.prinovik.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态列表fragment
 */
public class DynamicMeFragment extends DynamicBaseFragment {
	private PullToRefreshListView listView;
	private TextView emptyView;
	private ProgressBar progressBar;

	/**
	 * 0 means the first page; otherwise it holds the smallest item id received so far and serves
	 * as the cursor for the next request.
	 */
	long lastId = 0;
	/**
	 * Created once during field initialization with this fragment, so every request shares the
	 * same callback.
	 */
	private ResponseCallback callback = new MeFetchCallback(this);

	public DynamicMeFragment(MyApplication app, Activity activity) {
		super(app, activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.dynamic_me_frament_view, container, false);
		initViews();
		initListeners();
		initData();
		return rootView;
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findView(R.id.listview_me_fragment_dynamic);
		progressBar = (ProgressBar) findView(R.id.pb_dynamic_me_fragment);
		emptyView = (TextView) findView(R.id.tv_me_list_list_kong);
		// The spinner stays visible until applyResponse hides it on the first response.
		progressBar.setVisibility(View.VISIBLE);
	}

	public void addComment(DynamicComment comment) {
		// adapter is only created in applyResponse, so this throws NullPointerException if called
		// before any successful response.
		adapter.addComment(comment);
	}

	@Override
	protected void initListeners() {
		listView.setOnRefreshListener(new MeRefreshListener(this));
		listView.setOnLastItemVisibleListener(new MeLoadMoreListener(this));
	}

	@Override
	protected void initData() {
		initFooter();
		// The footer is added before any adapter is set, because on older Android versions
		// addFooterView must come before setAdapter.
		ListView lv = listView.getRefreshableView();
		if (lv != null)
			lv.addFooterView(footerView);
		requestData();
	}

	/**
	 * Restarting at 0 makes the next response replace the adapter instead of appending to it.
	 */
	public void reset() {
		lastId = 0;
		requestData();
	}



	final void requestData() {
		api.dynamicMy(Long.valueOf(lastId), pageSize, callback);
	}

/**
 * 自定义异步线程数据加载类，显示自己的动态列表
 *
 */
	class DataLoadTask extends AsyncTask<ApiJsonResponseDynamicInfoList, Void, ApiJsonResponseDynamicInfoList> {
		@Override
		protected ApiJsonResponseDynamicInfoList doInBackground(ApiJsonResponseDynamicInfoList... params) {
			return extractResponse(params);
		}

		@Override
		protected void onPostExecute(ApiJsonResponseDynamicInfoList response) {
			applyResponse(response);
		}

		protected ApiJsonResponseDynamicInfoList extractResponse(ApiJsonResponseDynamicInfoList... params) {
			// Passes the response through unchanged; execute must receive at least one argument,
			// or params[0] throws.
			return params[0];
		}

		protected void applyResponse(ApiJsonResponseDynamicInfoList response) {
			// The refresh animation ends and the spinner hides on every outcome, including
			// failures and null responses.
			listView.onRefreshComplete();
			progressBar.setVisibility(View.GONE);
			// The status is compared with "success" ignoring case; a null response takes the error
			// branch but shows no toast.
			if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
				// A successful response with null data leaves the list, footer and hasMore
				// unchanged.
				if (response.getData() != null) {
					List<DynamicInfo> dynamicList = response.getData();
					// On an empty first page, an empty adapter replaces any previous list; the
					// empty list then falls into the else branch below.
					if (lastId == 0 && dynamicList.size() < 1) {
						dynamicList = new ArrayList<DynamicInfo>();
						adapter = new DynamicAdapter(activity, dynamicList, 3);
						listView.setAdapter(adapter);
					}

					if (dynamicList != null && dynamicList.size() > 0) {
						emptyView.setVisibility(View.GONE);
						// Example: with pageSize 10, a page of 7 items shows the all-loaded
						// footer, while exactly 10 shows the loading footer even if nothing more
						// exists.
						if (dynamicList.size() < pageSize) {
							showNoMoreFooter();
						} else {
							showLoadingFooter();
						}

						// On the first page, the adapter is replaced with a new one passed 3,
						// whereas the near feed passes 2; later pages are appended.
						if (lastId == 0 || adapter == null) {
							adapter = new DynamicAdapter(activity, dynamicList, 3);
							listView.setAdapter(adapter);
						} else {
							adapter.addDynamics(dynamicList);
						}

						// Example: ids 42, 40, 41 end with lastId 40, which becomes the cursor for
						// the next page.
						lastId = dynamicList.get(0).getId();
						for (int i = 0; i < dynamicList.size(); i++) {
							if (lastId > dynamicList.get(i).getId()) {
								lastId = dynamicList.get(i).getId();
							}
						}
						// Any non-empty page sets hasMore true, even a short one.
						hasMore = true;
					} else {
						hasMore = false;
						showNoMoreFooter();
						// Only an empty first page shows the empty view and hides the footer
						// completely; an empty later page keeps the all-loaded footer.
						if (lastId == 0) {
							emptyView.setVisibility(View.VISIBLE);
							hideFooter();
						} else {
							emptyView.setVisibility(View.GONE);
						}
					}
				}
			} else {
				if (response != null)
					ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
				// A failed request never marks the list as finished.
				hasMore = true;
			}
		}
	}
}
