/*
 * Extends UserInfoZoomImageActivity to request the no-title and progress window features, bind the
 * counter and gallery, and attach the back, report and selection listeners. onCreate installs this
 * activity's notifier while the base onCreate runs, restores the previous one, and then sets the
 * layout; the setContentView notification runs onViewChanged. Because that binding happens in
 * onCreate, gallery and counter are set before the base class's onStart uses them. IntentBuilder
 * has no setters for the data and pos extras that onStart reads, so those go onto the intent
 * returned by getIntent.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoZoomImageActivity_ extends UserInfoZoomImageActivity implements HasViews, OnViewChangedListener
{
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	public static IntentBuilder builder(Context context) {
		return new IntentBuilder(context);
	}

	public static IntentBuilder builder(Fragment fragment) {
		return new IntentBuilder(fragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is kept so it can be reinstalled once the base onCreate returns.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
		initInjections(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.user_info_photo_zoom_preview);
	}

	/**
	 * The features are requested before super.onCreate and before any content is set, as
	 * requestWindowFeature requires.
	 */
	private void initInjections(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
	}

	@Override
	public void setContentView(final int layoutResID)
	{
		super.setContentView(layoutResID);
		this.viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view, final android.view.ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		this.viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view)
	{
		super.setContentView(view);
		this.viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		// These lookups are not null-checked, while the listener blocks below skip any id missing
		// from the layout.
		this.counter = ((TextView) hasViews.findViewById(R.id.tv_zoom_image_title));
		this.gallery = ((Gallery) hasViews.findViewById(R.id.lv_zoom_image));

		View view = hasViews.findViewById(R.id.btn_zoom_image_back);
		if (view != null)
			view.setOnClickListener(new ZoomImageFirstClickListener(this));

		view = hasViews.findViewById(R.id.btn_zoom_image_report);
		if (view != null)
			view.setOnClickListener(new ZoomImageSecondClickListener(this));

		// The gallery is attached as an AdapterView so selection changes, not clicks, drive
		// ZoomImageSpinnerSelectionListener.
		AdapterView adapterView = (AdapterView) hasViews.findViewById(R.id.lv_zoom_image);
		if (adapterView != null)
			adapterView.setOnItemSelectedListener(new ZoomImageSpinnerSelectionListener(this));
	}

	public static class IntentBuilder
	{
		private Context context;
		private final Intent intent;
		private Fragment fragment;

		public IntentBuilder(Context context)
		{
			this.context = context;
			this.intent = new Intent(context, UserInfoZoomImageActivity_.class);
		}

		/**
		 * Needs an attached fragment, since its activity becomes the Intent's package context.
		 */
		public IntentBuilder(Fragment fragment) {
			this.fragment = fragment;
			this.context = fragment.getActivity();
			this.intent = new Intent(this.context, UserInfoZoomImageActivity_.class);
		}

		public Intent getIntent() {
			return this.intent;
		}

		/**
		 * setFlags overwrites earlier flags, so only the last call counts.
		 */
		public IntentBuilder flags(int flags) {
			this.intent.setFlags(flags);
			return this;
		}

		public void start() {
			this.context.startActivity(this.intent);
		}

		/**
		 * The result goes to the fragment if one was given, else to an Activity context; a plain
		 * Context gets an ordinary start and no result.
		 */
		public void startForResult(int requestCode) {
			if (this.fragment != null)
				this.fragment.startActivityForResult(this.intent, requestCode);
			else if ((this.context instanceof Activity)) {
				Activity activity = (Activity)this.context;
				activity.startActivityForResult(this.intent, requestCode);
			} else {
				this.context.startActivity(this.intent);
			}
		}
	}
}
