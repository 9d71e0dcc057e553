/*
 * Subclass of MeCoverChangeSelectPaopaoActivity that builds the cover grid screen. onCreate
 * requests window features, lets the parent create ApiClient and the loading dialog, then sets the
 * layout. Each setContentView variant makes viewInjector call onViewChanged, which binds the grid
 * and title, attaches a back-click listener and an item-click listener, then runs loadCovers. The
 * nested builder launches this subclass from a Context or Fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeCoverChangeSelectPaopaoActivity_ extends MeCoverChangeSelectPaopaoActivity
		implements HasViews, OnViewChangedListener {
	/**
	 * Notifier whose notifyViewChanged drives onViewChanged after content is set.
	 */
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier makes viewInjector current for the parent's onCreate and returns the
		// prior notifier, restored right after.
		OnViewChangedNotifier ctx_ = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
		// Must precede setContentView; Android rejects feature requests once content is set.
		initWindow(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(ctx_);
		// The parent's onCreate has finished here, so progressDialog and apiClient exist before
		// loadCovers runs from onViewChanged.
		setContentView(R.layout.me_cover_change_select_paopao);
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

	public static CoverChangeSelectPaopaoIntentBuilder intentBuilder(
			Context context) {
		return new CoverChangeSelectPaopaoIntentBuilder(context);
	}

	public static CoverChangeSelectPaopaoIntentBuilder intentBuilder(
			Fragment fragment) {
		return new CoverChangeSelectPaopaoIntentBuilder(fragment);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		// Null if the id is missing; a different view type makes the cast throw.
		this.gridView = ((GridView) finder.findViewById(R.id.gv_cover_change_paopao));
		this.titleView = ((TextView) finder.findViewById(R.id.titile_tv_title));
		View view1 = finder.findViewById(R.id.titile_bt_left);
		if (view1 != null)
			view1.setOnClickListener(new PaopaoCoverBackClickListener(this));
		// The same id as gridView; it is looked up again as an AdapterView so the item listener
		// can be set.
		AdapterView view2 = (AdapterView) finder.findViewById(R.id.gv_cover_change_paopao);
		if (view2 != null)
			view2.setOnItemClickListener(new PaopaoCoverItemClickListener(this));
		// Runs last, after the title and grid are bound, because it writes the title and starts
		// the list request.
		loadCovers();
	}

	public static class CoverChangeSelectPaopaoIntentBuilder {
		private Context context;
		private final Intent intent;
		private Fragment fragment;

		public CoverChangeSelectPaopaoIntentBuilder(Context context) {
			this.context = context;
			this.intent = new Intent(context,
					MeCoverChangeSelectPaopaoActivity_.class);
		}

		public CoverChangeSelectPaopaoIntentBuilder(Fragment fragment) {
			this.fragment = fragment;
			// Requires an attached fragment; a detached one yields a null context here.
			this.context = fragment.getActivity();
			this.intent = new Intent(this.context,
					MeCoverChangeSelectPaopaoActivity_.class);
		}

		public Intent getIntent() {
			return this.intent;
		}

		/**
		 * setFlags replaces rather than merges flags.
		 */
		public CoverChangeSelectPaopaoIntentBuilder withFlags(int flags) {
			this.intent.setFlags(flags);
			return this;
		}

		/**
		 * Plain launch; from a non-Activity context Android needs FLAG_ACTIVITY_NEW_TASK.
		 */
		public void start() {
			this.context.startActivity(this.intent);
		}

		/**
		 * Prefers the fragment, then an Activity context, so a result can come back. Any other
		 * context just starts the screen and ignores requestCode.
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
