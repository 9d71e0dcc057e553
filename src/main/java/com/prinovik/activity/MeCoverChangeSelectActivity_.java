/*
 * Subclass of MeCoverChangeSelectActivity that builds the cover-choice screen. onCreate requests
 * window features, lets the parent register the activity and set up ApiClient, then sets the
 * layout. The setContentView overrides fire viewInjector, which calls onViewChanged to bind the
 * title, attach listeners to the back, gallery and set buttons, and run updateTitle. The nested
 * builder starts this subclass from a Context or Fragment, optionally for a result.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeCoverChangeSelectActivity_ extends MeCoverChangeSelectActivity
		implements HasViews, OnViewChangedListener {
	/**
	 * Collects this activity as a listener; notifyViewChanged in each setContentView override
	 * calls back into onViewChanged.
	 */
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The current notifier is swapped to viewInjector only for the parent's onCreate, and the
		// old one is put back afterwards.
		OnViewChangedNotifier ctx_ = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
		// Features are requested before content exists, as Android requires.
		initWindow(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(ctx_);
		// Because this follows the parent's onCreate, apiClient and app already exist when the
		// click handlers become reachable.
		setContentView(R.layout.me_cover_change_select);
	}

	private void initWindow(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		requestWindowFeature(1);
		requestWindowFeature(5);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewInjector.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewInjector.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewInjector.notifyViewChanged(this);
	}

	public static CoverChangeSelectIntentBuilder intentBuilder(Context context) {
		return new CoverChangeSelectIntentBuilder(context);
	}

	public static CoverChangeSelectIntentBuilder intentBuilder(Fragment fragment) {
		return new CoverChangeSelectIntentBuilder(fragment);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		// Left null if the layout lacks the id, in which case updateTitle would throw.
		this.titleView = ((TextView) finder.findViewById(R.id.titile_tv_title));
		// Each listener is attached only if its view is found.
		View view1 = finder.findViewById(R.id.titile_bt_left);
		if (view1 != null)
			view1.setOnClickListener(new CoverSelectBackClickListener(this));
		View view2 = finder.findViewById(R.id.btn_cover_change_gallery);
		if (view2 != null)
			view2.setOnClickListener(new CoverGalleryClickListener(this));
		View view3 = finder.findViewById(R.id.btn_cover_change_paopao);
		if (view3 != null)
			view3.setOnClickListener(new CoverPaopaoClickListener(this));
		// Called after titleView is bound, since it writes the title text.
		updateTitle();
	}

	public static class CoverChangeSelectIntentBuilder {
		private Context context;
		private final Intent intent;
		private Fragment fragment;

		public CoverChangeSelectIntentBuilder(Context context) {
			this.context = context;
			this.intent = new Intent(context,
					MeCoverChangeSelectActivity_.class);
		}

		public CoverChangeSelectIntentBuilder(Fragment fragment) {
			this.fragment = fragment;
			// getActivity() is null for a detached fragment, so the fragment must be attached
			// before this constructor runs.
			this.context = fragment.getActivity();
			this.intent = new Intent(this.context,
					MeCoverChangeSelectActivity_.class);
		}

		public Intent getIntent() {
			return this.intent;
		}

		/**
		 * Overwrites any flags already on the Intent.
		 */
		public CoverChangeSelectIntentBuilder withFlags(int flags) {
			this.intent.setFlags(flags);
			return this;
		}

		/**
		 * Starts without expecting a result; a non-Activity context needs FLAG_ACTIVITY_NEW_TASK
		 * set through withFlags.
		 */
		public void start() {
			this.context.startActivity(this.intent);
		}

		/**
		 * Uses the fragment when present so its onActivityResult receives the result, then an
		 * Activity context. Failing both, it starts normally and requestCode is dropped.
		 */
		public void startForResult(int requestCode) {
			if (this.fragment != null)
				this.fragment.startActivityForResult(this.intent,
						requestCode);
			else if ((this.context instanceof Activity))
				((Activity) this.context).startActivityForResult(this.intent,
						requestCode);
			else
				this.context.startActivity(this.intent);
		}
	}
}
