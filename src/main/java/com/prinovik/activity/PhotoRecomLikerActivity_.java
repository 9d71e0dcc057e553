/*
 * Runs the liker screen. It reads the photo extra, requests window features, sets the layout and,
 * once the content is set, binds the views, wires the back button and calls setupViews. A
 * per-instance notifier is made current only around init and super.onCreate, so the listener
 * registration lands on it; every later setContentView fires it. The nested builder puts the photo
 * into a launch intent and starts it from a context or support fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.api.dto.PhotoRecom;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoRecomLikerActivity_ extends PhotoRecomLikerActivity
		implements HasViews, OnViewChangedListener {

	/**
	 * Same key that loadExtras reads and the builder's photo method writes.
	 */
	public static final String EXTRA_PHOTO = "photo";
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes this notifier current so the registration in init attaches to it; the previous
		// notifier is restored right after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(notifier);
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Content is set after super.onCreate, so the API client and waiting dialog already exist
		// when the notification reaches setupViews.
		setContentView(R.layout.photo_recom_liker);
	}

	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		loadExtras();
		application = MyApplication_.getInstance();
		// Window features must be requested before any content view is set, which is why init runs
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
	}

	/**
	 * Each overload notifies the listener, so setting content again rebinds the views and reruns
	 * setupViews, sending another first-page request and adding another footer.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	public static PhotoRecomLikerIntentBuilder builder(Context context) {
		return new PhotoRecomLikerIntentBuilder(context);
	}

	public static PhotoRecomLikerIntentBuilder builder(Fragment supportFragment) {
		return new PhotoRecomLikerIntentBuilder(supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		listView = ((PullToRefreshListView) hasViews
				.findViewById(R.id.me_liked_list));
		titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
		View view_titile_bt_left = hasViews
				.findViewById(R.id.titile_bt_left);
		// The back click is wired only when the layout has that view; listView and titleView get
		// no such check, though setupViews uses both.
		if (view_titile_bt_left != null) {
			view_titile_bt_left
					.setOnClickListener(new PhotoRecomLikerBackClickListener(this));
		}
		setupViews();
	}

	private void loadExtras() {
		Bundle extras_ = getIntent().getExtras();
		// Without the extra, photo keeps its previous value, which is null on first creation.
		if (extras_ != null && extras_.containsKey("photo")) {
			photo = ((PhotoRecom) extras_.getSerializable("photo"));
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		loadExtras();
	}

	public static class PhotoRecomLikerIntentBuilder {

		private final Intent intent;
		private Fragment fragment;
		private Context context;

		public PhotoRecomLikerIntentBuilder(Context context) {
			this.context = context;
			intent = new Intent(context, PhotoRecomLikerActivity_.class);
		}

		public PhotoRecomLikerIntentBuilder(Fragment supportFragment) {
			fragment = supportFragment;
			// The fragment must be attached, because its activity is the context for the intent
			// and for start.
			context = fragment.getActivity();
			intent = new Intent(context, PhotoRecomLikerActivity_.class);
		}

		public Intent getIntent() {
			return intent;
		}

		public PhotoRecomLikerIntentBuilder flags(int flags) {
			// setFlags replaces any flags already on the intent instead of adding to them.
			intent.setFlags(flags);
			return this;
		}

		public void start() {
			context.startActivity(intent);
		}

		/**
		 * A fragment gets the result itself. A Context that is not an Activity cannot receive a
		 * result, so it falls back to a normal start and ignores requestCode.
		 */
		public void startForResult(int requestCode) {
			if (fragment != null) {
				fragment.startActivityForResult(intent, requestCode);
			} else if (context instanceof Activity) {
				Activity activity = ((Activity) context);
				activity.startActivityForResult(intent, requestCode);
			} else {
				context.startActivity(intent);
			}

		}

		/**
		 * Stored under the photo key; loadExtras reads it back with getSerializable.
		 */
		public PhotoRecomLikerIntentBuilder photo(PhotoRecom photo) {
			intent.putExtra("photo", photo);
			return this;
		}

	}

}
