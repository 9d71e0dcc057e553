/*
 * Runs the splash screen. init requests window features and registers for view notifications, then
 * super.onCreate runs the parent setup. Setting the splash layout triggers onViewChanged, which
 * starts navigateOnStart. The notifier is current only around init and super.onCreate. The nested
 * builder makes a launch intent and starts it from a context or support fragment.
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

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_ extends SplashActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(notifier);
		// init runs before super.onCreate and setContentView, so the window features are requested
		// before any content exists.
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting content is what starts navigation, so it happens only after the parent onCreate
		// has recorded startTime and joined the activity stack.
		setContentView(R.layout.splash);
	}

	private void init(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	/**
	 * Each overload notifies the listener, which starts navigation again.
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

	public static SplashIntentBuilder builder(Context context) {
		return new SplashIntentBuilder(context);
	}

	public static SplashIntentBuilder builder(Fragment supportFragment) {
		return new SplashIntentBuilder(supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// No views are bound here. Navigation runs on every content change, so a second
		// setContentView would repeat the first-run handling or the login attempt.
		navigateOnStart();
	}

	public static class SplashIntentBuilder {

		private final Intent intent;
		private Fragment fragment;
		private Context context;

		public SplashIntentBuilder(Context context) {
			this.context = context;
			intent = new Intent(context, SplashActivity_.class);
		}

		public SplashIntentBuilder(Fragment supportFragment) {
			fragment = supportFragment;
			// The fragment must be attached, since its activity supplies the context.
			context = fragment.getActivity();
			intent = new Intent(context, SplashActivity_.class);
		}

		public Intent getIntent() {
			return intent;
		}

		public SplashIntentBuilder flags(int flags) {
			// Replaces any existing flags on the intent.
			intent.setFlags(flags);
			return this;
		}

		public void start() {
			context.startActivity(intent);
		}

		/**
		 * A fragment receives the result itself; a non-Activity context cannot, so it falls back
		 * to a plain start and requestCode is unused.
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

	}

}
