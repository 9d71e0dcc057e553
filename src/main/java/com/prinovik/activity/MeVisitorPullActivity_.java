/*
 * Binds MeVisitorPullActivity to its layout, reads its two launch extras, and offers an
 * IntentBuilder that writes those same extras. onCreate makes this activity's notifier current.
 * init_ then registers the listener, reads the extras, fetches the application instance and
 * requests window features, all before the parent onCreate runs. The old notifier is then restored
 * and the content view set. Setting the content fires onViewChanged, which binds listView and
 * title, hooks the back button and calls loadData, so the request is sent with the extras already
 * read.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeVisitorPullActivity_
		extends MeVisitorPullActivity implements
		HasViews, OnViewChangedListener {
	public static final String EXTRA_SHOW_TITLE_TYPE = "showTitleType";
	/**
	 * The key text differs from the field name. The builder's dynamicId method, readExtras and
	 * this constant all use the same literal, so they must stay identical.
	 */
	public static final String EXTRA_DYNAMIC_ID = "Dynamicdid";
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		init_ (savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.me_visitor_list_pull);
	}
	
	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Extras are read before the parent onCreate and before loadData, which chooses the
		// request from them.
		readExtras();
		application = MyApplication_.getInstance();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}
	public static IntentBuilder intentBuilder(Context context) {
		return new IntentBuilder(context);
	}

	public static IntentBuilder intentBuilder(Fragment supportFragment) {
		return new IntentBuilder(supportFragment);
	}



	@Override
	public void onViewChanged(HasViews hasViews) {
		// loadData, called at the end, dereferences these two fields, so both ids must exist in
		// the layout.
		listView = ((PullToRefreshListView) hasViews.findViewById(R.id.me_visitor_list));
		title = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
		{
			View view = hasViews.findViewById(R.id.titile_bt_left);
			if (view!= null) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View paramView) {
						MeVisitorPullActivity_.this.onBackClicked();
					}
				});
			}
		}
		loadData();
	}
	
	public static class IntentBuilder {
		private Context context;
		private final Intent intentField;
		private Fragment fragment;
		public IntentBuilder(Context context) {
			this.context = context;
			intentField = new Intent(context, MeVisitorPullActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			this.fragment = fragment;
			context = fragment.getActivity();
			intentField = new Intent(context, MeVisitorPullActivity_.class);
		}

		public Intent getIntent() {
			return intentField;
		}

		public IntentBuilder setFlags(int flags) {
			intentField.setFlags(flags);
			return this;
		}



		public void start() {
			context.startActivity(intentField);
		}
		/**
		 * Tries a fragment first, then an Activity context; a plain context can only start the
		 * screen without a result.
		 */
		public void startForResult(int requestCode) {
			if (fragment!= null) {
				fragment.startActivityForResult(intentField, requestCode);
			} else {
				if (context instanceof Activity) {
					Activity activity = ((Activity) context);
					activity.startActivityForResult(intentField, requestCode);
				} else {
					context.startActivity(intentField);
				}
			}
		}

		/**
		 * Value 2 selects the liker list in loadData; any other value selects visitors.
		 */
		public IntentBuilder showTitleType(int showTitleType) {
			intentField.putExtra("showTitleType", showTitleType);
			return this;
		}

		public IntentBuilder dynamicId(long dynamicId) {
			intentField.putExtra("Dynamicdid", dynamicId);
			return this;
		}
	}

	/**
	 * A missing key leaves the field at its current value, which is 0 on first creation.
	 */
	private void readExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey("showTitleType")) {
				showTitleType = extras_.getInt("showTitleType");
			}
			if (extras_.containsKey("Dynamicdid")) {
				dynamicId = extras_.getLong("Dynamicdid");
			}
		}
	}

	/**
	 * Only the fields are refreshed here; the list is not requested again.
	 */
	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		readExtras();
	}

}
