/*
 * Extends UserInfoPhotoReportActivity to read the Photo extra, request the no-title and progress
 * window features, bind the report views and attach the submit and return listeners. onCreate
 * installs this activity's notifier while the base onCreate runs, restores the previous one, and
 * then sets the report layout. setContentView then triggers onViewChanged, which binds the views
 * and ends with updateReportState, so the screen shows the current reported state. In
 * IntentBuilder, the photo method stores the Photo under the same key that loadExtras reads back.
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
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.Photo;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoPhotoReportActivity_ extends UserInfoPhotoReportActivity implements HasViews, OnViewChangedListener
{
	/**
	 * The key under which photo() stores, and loadExtras reads, the whole Photo object.
	 */
	public static final String EXTRA_DATA_PID = "dataPid";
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
		// The previously installed notifier is kept so it can be reinstalled after the base
		// onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
		initInjections(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.user_info_dyn_photo_report_dialog);
	}

	/**
	 * Reads the extras before super.onCreate runs. The window features are requested here because
	 * Android rejects requestWindowFeature once content has been added, and setContentView only
	 * comes later.
	 */
	private void initInjections(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		loadExtras();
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
	public void setContentView(final View view,
			final android.view.ViewGroup.LayoutParams params)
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
		this.reportButton = ((ImageButton) hasViews.findViewById(
				R.id.btn_photo_report));
		this.returnButton = ((ImageButton) hasViews
				.findViewById(R.id.btn_photo_report_return));
		this.progressBar = ((ProgressBar) hasViews.findViewById(
				R.id.probar_photo_report));
		this.reportText = ((TextView) hasViews.findViewById(
				R.id.tv_photo_report));

		View view = hasViews.findViewById(R.id.btn_photo_report);
		if (view != null)
			view
					.setOnClickListener(new PhotoReportSubmitClickListener(
							this));

		view = hasViews.findViewById(R.id.btn_photo_report_return);
		if (view != null)
			view
					.setOnClickListener(new PhotoReportCancelClickListener(
							this));

		// Called after all four fields are bound, since it writes to reportButton and reportText
		// and reads photo.
		updateReportState();
	}

	private void loadExtras() {
		Bundle extras_ = getIntent().getExtras();
		// With no extras or no matching key, photo keeps its current value, which is null on first
		// creation.
		if (extras_ != null) {
			if (extras_.containsKey(EXTRA_DATA_PID)) {
				this.photo = ((Photo) extras_
						.getSerializable(EXTRA_DATA_PID));
			}
		}
	}

	/**
	 * Rereads the extras whenever the intent is replaced; a new intent without the key leaves the
	 * previous photo in place.
	 */
	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		loadExtras();
	}

	public static class IntentBuilder
	{
		private final Intent intent;
		private Fragment fragment;
		private Context context;

		public IntentBuilder(Context context)
		{
			this.context = context;
			this.intent = new Intent(context,
					UserInfoPhotoReportActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			this.fragment = fragment;
			this.context = fragment.getActivity();
			this.intent = new Intent(this.context,
					UserInfoPhotoReportActivity_.class);
		}

		public Intent getIntent() {
			return this.intent;
		}

		/**
		 * setFlags replaces any earlier flags instead of adding to them.
		 */
		public IntentBuilder flags(int flags) {
			this.intent.setFlags(flags);
			return this;
		}

		public void start() {
			this.context.startActivity(this.intent);
		}

		/**
		 * Delivers the result to the fragment if one was given, else to an Activity context, and
		 * otherwise starts with no result.
		 */
		public void startForResult(int requestCode) {
			if (this.fragment != null)
				this.fragment.startActivityForResult(this.intent, requestCode);
			else if ((this.context instanceof Activity)) {
				Activity activity = (Activity) this.context;
				activity.startActivityForResult(this.intent, requestCode);
			} else {
				this.context.startActivity(this.intent);
			}
		}

		/**
		 * Stores the Photo as a Serializable extra; loadExtras casts it back from getSerializable,
		 * so the value must round-trip as Serializable.
		 */
		public IntentBuilder photo(Photo photoParam) {
			this.intent.putExtra(
					UserInfoPhotoReportActivity_.EXTRA_DATA_PID, photoParam);
			return this;
		}
	}
}
