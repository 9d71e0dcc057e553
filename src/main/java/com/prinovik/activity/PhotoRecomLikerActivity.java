/*
 * Shows the users who liked one photo in a pull-to-refresh list, loaded from the API. onCreate
 * puts the activity on the activity stack, shows a waiting dialog and creates the API client.
 * setupViews then sets the title, adds a footer and requests the first page of likers for the
 * photo's pid. The callback, item-click, refresh and load-more listeners each receive this
 * activity, and onPause dismisses the dialog.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.android.adapter.FriendListAdapter;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.PhotoRecom;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({1, 5})
@EActivity(R.layout.photo_recom_liker)
public class PhotoRecomLikerActivity extends BaseActivity {

	@ViewById
	PullToRefreshListView listView;
	@ViewById
	TextView titleView;
	@Extra
	PhotoRecom photo;
	@App
	MyApplication application;
	FriendListAdapter adapter;
	ApiClient api;
	WaitingDialog progress;
	// Page number sent with the first photoLikers request; it starts at 1.
	int page = 1;
	ResponseCallback callback = new PhotoRecomLikerCallback(this);

	AdapterView.OnItemClickListener itemClickListener = new PhotoRecomLikerItemClickListener(this);

	@Override
	protected void onCreate(Bundle bundle) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(bundle);
		progress = new WaitingDialog(this);
		progress.show();
		api = new ApiClient();
	}

	@AfterViews
	void setupViews() {
		titleView.setText("蜜照点赞的人");
		// Runs before the footer is added to the inner list below.
		initFooterView();
		// photo is dereferenced with no null check, so the activity must be started with the photo
		// extra.
		api.photoLikers(Long.valueOf(photo.getPid()), page, callback);
		// The footer goes on the wrapped ListView, not on the pull-to-refresh wrapper; if there is
		// no inner list, no footer is added.
		ListView listTemp = listView.getRefreshableView();
		if (listTemp != null) {
			listTemp.addFooterView(footerView);
		}
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnRefreshListener(new PhotoRecomLikerRefreshListener(this));
		listView.setOnLastItemVisibleListener(new PhotoRecomLikerLoadMoreListener(this));
	}

	@Override
	public void onPause() {
		// The dialog shown in onCreate is dismissed whenever the screen leaves the foreground.
		progress.dismiss();
		super.onPause();
	}

	@Click
	void goBack() {
		finish();
	}

}
