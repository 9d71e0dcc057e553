/*
 * Shared base for paged feed fragments. It holds the application, the host activity, one ApiClient
 * per instance, the list adapter and a list footer whose progress bar and text switch between
 * loading, all-loaded and hidden. Subclasses set rootView in onCreateView and then call initViews,
 * initListeners and initData in that order. findView reads from rootView, so it only works after
 * rootView is inflated. pageSize sets how many items each request asks for and how a short page is
 * detected.
 */
package com.prinovik.activity.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.adapter.DynamicAdapter;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

/**
 * 为DynamicMeFragment和DynamicNearFragment提供支持
 */
public abstract class DynamicBaseFragment extends Fragment {
	protected MyApplication app;
	protected Activity activity;
	protected View rootView;
	/**
	 * Starts true; subclasses set it again from each response.
	 */
	protected boolean hasMore = true;
	protected int pageSize = 10;
	protected View footerView;
	protected ProgressBar footerProgress;
	protected TextView footerText;
	protected ApiClient api;
	/**
	 * Null until a subclass builds one from a response.
	 */
	protected DynamicAdapter adapter;
	protected ProgressDialog loadingDialog = null;

	public DynamicBaseFragment(MyApplication app, Activity activity) {
		super();
		this.app = app;
		this.activity = activity;
		this.api = new ApiClient();		
	}

	/**
	 * The footer is inflated without a parent, and the progress bar and text are looked up inside
	 * it, so this must run before any show or hide method, or those throw NullPointerException.
	 */
	protected void initFooter() {
		footerView = LayoutInflater.from(activity).inflate(R.layout.pull_to_refreshlistview_footer_vertical, null);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pullup_pb_foot_more);
		footerText = (TextView) footerView.findViewById(R.id.pullup_foot_click_more);
	}

	/**
	 * Hides both children but leaves footerView itself in the list.
	 */
	protected void hideFooter() {
		footerProgress.setVisibility(View.GONE);
		footerText.setVisibility(View.GONE);
	}

	protected void showLoadingFooter() {
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setVisibility(View.VISIBLE);
		footerText.setText("载入中...");
	}

	protected void showNoMoreFooter() {
		footerProgress.setVisibility(View.GONE);
		footerText.setVisibility(View.VISIBLE);
		footerText.setText("全部加载完成");
	}
	/**
	 * 子类必须实现初始化数据的方法
	 */
	protected abstract void initData() ;
	
	/**
	 * 子类必须 设置监听器
	 */
	protected abstract void initListeners();
	/**
	 * 子类必须实现findview的方法
	 */
	protected abstract void initViews();

	/**
	 * FindViewById
	 * 
	 * @param id
	 * @return
	 */
	protected View findView(int id) {
		// Returns null when no view in rootView has this id, and throws NullPointerException if
		// rootView is still null.
		return rootView.findViewById(id);
	}

}
