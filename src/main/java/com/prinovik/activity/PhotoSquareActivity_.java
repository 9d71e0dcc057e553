/*
 * Runs the photo square screen. It requests window features, sets the photo_square layout and,
 * whenever content is set, binds the two radio tabs, the two pull-to-refresh lists and the unread
 * counter, then calls setupViews. The notifier is current only around init and super.onCreate, so
 * listener registration attaches here and each later setContentView fires it. The nested builder
 * creates and starts a launch intent that carries no extras.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoSquareActivity_ extends PhotoSquareActivity implements
		HasViews, OnViewChangedListener {

	/**
	 * Holds this activity as its only listener and calls onViewChanged each time content is set.
	 */
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(notifier);
		init(savedInstanceState);
		// init has already set application and requested window features by the time the parent's
		// onCreate runs.
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Content is set last, after the parent setup, so setupViews runs on a fully created
		// activity.
		setContentView(R.layout.photo_square);
	}

	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		application = MyApplication_.getInstance();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
	}

	/**
	 * Every overload notifies, so replacing the content rebinds all fields and runs setupViews
	 * again.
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

	public static PhotoSquareIntentBuilder builder(Context context) {
		return new PhotoSquareIntentBuilder(context);
	}

	public static PhotoSquareIntentBuilder builder(Fragment supportFragment) {
		return new PhotoSquareIntentBuilder(supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// All five fields are assigned before setupViews at the end; any id missing from the
		// layout leaves its field null.
		myRadio = ((RadioButton) hasViews.findViewById(R.id.rb_mizhao_my));
		allRadio = ((RadioButton) hasViews.findViewById(R.id.rb_mizhao_all));
		myList = ((PullToRefreshListView) hasViews
				.findViewById(R.id.photo_square_list_my));
		unreadView = ((TextView) hasViews.findViewById(R.id.solvomex_tab_unread_tv));
		allList = ((PullToRefreshListView) hasViews
				.findViewById(R.id.photo_square_list));
		// The tabs are looked up again for click wiring. Each gets its own listener holding this
		// activity, and a missing tab view is simply left without one.
		View view_rb_mizhao_my = hasViews.findViewById(R.id.rb_mizhao_my);
		if (view_rb_mizhao_my != null) {
			view_rb_mizhao_my
					.setOnClickListener(new PhotoSquareMyTabClickListener(this));
		}
		View view_rb_mizhao_all = hasViews.findViewById(R.id.rb_mizhao_all);
		if (view_rb_mizhao_all != null) {
			view_rb_mizhao_all
					.setOnClickListener(new PhotoSquareAllTabClickListener(this));
		}
		setupViews();
	}

	public static class PhotoSquareIntentBuilder {

		private final Intent intent;
		private Fragment fragment;
		private Context context;

		public PhotoSquareIntentBuilder(Context context) {
			this.context = context;
			intent = new Intent(context, PhotoSquareActivity_.class);
		}

		public PhotoSquareIntentBuilder(Fragment supportFragment) {
			fragment = supportFragment;
			// The fragment must be attached, since its activity provides the context.
			context = fragment.getActivity();
			intent = new Intent(context, PhotoSquareActivity_.class);
		}

		public Intent getIntent() {
			return intent;
		}

		public PhotoSquareIntentBuilder flags(int flags) {
			// Replaces existing intent flags rather than adding to them.
			intent.setFlags(flags);
			return this;
		}

		public void start() {
			context.startActivity(intent);
		}

		/**
		 * A fragment receives the result; a non-Activity context cannot, so it starts normally and
		 * requestCode is dropped.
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
