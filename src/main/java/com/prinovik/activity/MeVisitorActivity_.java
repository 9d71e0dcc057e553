/*
 * Subclass of MeVisitorActivity that builds the visitor list screen. onCreate requests window
 * features, lets the parent create ApiClient, then sets the layout. Each setContentView variant
 * makes viewInjector call onViewChanged, which binds the list and title, attaches a back-click
 * listener and runs loadVisitors. The nested builder launches this subclass from a Context or
 * Fragment.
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeVisitorActivity_ extends MeVisitorActivity implements
		HasViews, OnViewChangedListener {
	/**
	 * Holds this activity as listener; notifyViewChanged triggers onViewChanged.
	 */
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The prior notifier is saved and restored around the parent's onCreate so viewInjector is
		// current only then.
		OnViewChangedNotifier ctx_ = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
		// Must run before any content is set, as Android requires for feature requests.
		initWindow(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(ctx_);
		// Comes after the parent's onCreate so apiClient is ready when loadVisitors runs.
		setContentView(R.layout.me_visitor_list);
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

	public static VisitorIntentBuilder intentBuilder(Context context) {
		return new VisitorIntentBuilder(context);
	}

	public static VisitorIntentBuilder intentBuilder(Fragment fragment) {
		return new VisitorIntentBuilder(fragment);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		// Null if the id is missing, which would make loadVisitors throw when it sets listeners.
		this.listView = ((PullToRefreshListView) finder.findViewById(R.id.me_visitor_list));
		this.titleView = ((TextView) finder.findViewById(R.id.titile_tv_title));
		View view1 = finder.findViewById(R.id.titile_bt_left);
		if (view1 != null)
			view1.setOnClickListener(new VisitorBackClickListener(this));
		// Called after listView and titleView are bound, since it configures both.
		loadVisitors();
	}

	public static class VisitorIntentBuilder {
		private Context context;
		private final Intent intent;
		private Fragment fragment;

		public VisitorIntentBuilder(Context context) {
			this.context = context;
			this.intent = new Intent(context, MeVisitorActivity_.class);
		}

		public VisitorIntentBuilder(Fragment fragment) {
			this.fragment = fragment;
			// The fragment must be attached, or the context is null.
			this.context = fragment.getActivity();
			this.intent = new Intent(this.context,
					MeVisitorActivity_.class);
		}

		public Intent getIntent() {
			return this.intent;
		}

		/**
		 * setFlags overwrites, rather than adds to, existing flags.
		 */
		public VisitorIntentBuilder withFlags(int flags) {
			this.intent.setFlags(flags);
			return this;
		}

		/**
		 * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK for this call.
		 */
		public void start() {
			this.context.startActivity(this.intent);
		}

		/**
		 * Tries the fragment, then an Activity context, so a result can return. Any other context
		 * starts the screen without one and ignores requestCode.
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
