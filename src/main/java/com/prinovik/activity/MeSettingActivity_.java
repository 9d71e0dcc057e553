/*
 * Concrete subclass of MeSettingActivity. It injects the application, reads the has_new extra,
 * requests window features, binds the settings layout's views and rows, and builds launch intents.
 * onCreate installs a private OnViewChangedNotifier while init_ and the base onCreate run, then
 * sets the content view. Each setContentView override calls onViewChanged, which assigns the icon
 * and title fields, attaches a listener to each row it finds, and calls initViews. Callers use
 * IntentBuilder, and putHasNew sets the extra that decides whether the new-version badge shows.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.application.MyApplication_;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeSettingActivity_ extends MeSettingActivity implements HasViews, OnViewChangedListener {

	/**
	 * Extra key used by both putHasNew and injectExtras, so both sides must share this same
	 * string.
	 */
	public static final String HAS_NEW_EXTRA = "has_new";
	private final OnViewChangedNotifier viewHelper_chaNotifier = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap makes the registration in init_ land on viewHelper_chaNotifier. The old
		// notifier comes back once the base onCreate is done.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper_chaNotifier);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// setContentView leads to onViewChanged and so to initViews, after the base onCreate has
		// opened the preferences.
		setContentView(R.layout.me_setting);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Extras and app are filled here, before super.onCreate, because
		// MeSettingActivity.onCreate reads app.getCurrentUser() to name its preferences.
		injectExtras();
		app = MyApplication_.getInstance();
		// Window features must be requested before the content view is set in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying after the view is attached lets onViewChanged find every id in the new
		// content.
		viewHelper_chaNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewHelper_chaNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewHelper_chaNotifier.notifyViewChanged(this);
	}

	public static IntentBuilder getIntentBuilder(Context context) {
		return new IntentBuilder(context);
	}

	public static IntentBuilder getIntentBuilder(
			android.support.v4.app.Fragment fragment) {
		return new IntentBuilder(fragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		newVersionIcon = (ImageView) hasViews
				.findViewById(R.id.iv_me_setting_newversion_check);
		cacheClearIcon = (ImageView) hasViews
				.findViewById(R.id.iv_me_setting_cacheclear);
		titleText = (TextView) hasViews.findViewById(R.id.titile_tv_title);
		View view_titile_bt_left = hasViews.findViewById(R.id.titile_bt_left);
		// Rows missing from the layout are skipped, so that tap is left unwired rather than
		// throwing.
		if (view_titile_bt_left!= null) {
			view_titile_bt_left.setOnClickListener(new SettingBackClick(this));
		}
		View view_rl_me_setting_share = hasViews.findViewById(R.id.rl_me_setting_share);
		if (view_rl_me_setting_share!= null) {
			view_rl_me_setting_share.setOnClickListener(new SettingShareClick(this));
		}
		View view_rv_me_setting_account = hasViews.findViewById(R.id.rv_me_setting_account);
		if (view_rv_me_setting_account!= null) {
			view_rv_me_setting_account.setOnClickListener(new SettingAccountClick(this));
		}
		View view_rl_me_setting_charge = hasViews.findViewById(R.id.rl_me_setting_charge);
		if (view_rl_me_setting_charge!= null) {
			view_rl_me_setting_charge.setOnClickListener(new SettingChargeClick(this));
		}
		View view_rl_me_setting_suggest = hasViews.findViewById(R.id.rl_me_setting_suggest);
		if (view_rl_me_setting_suggest!= null) {
			view_rl_me_setting_suggest.setOnClickListener(new SettingSuggestClick(this));
		}
		View view_rl_me_setting_more_application = hasViews.findViewById(R.id.rl_me_setting_more_application);
		if (view_rl_me_setting_more_application!= null) {
			view_rl_me_setting_more_application.setOnClickListener(new SettingMoreAppClick(this));
		}
		View view_rl_me_setting_exit = hasViews.findViewById(R.id.rl_me_setting_exit);
		if (view_rl_me_setting_exit!= null) {
			view_rl_me_setting_exit.setOnClickListener(new SettingExitClick(this));
		}
		View view_rl_me_setting_newversion = hasViews.findViewById(R.id.rl_me_setting_newversion);
		if (view_rl_me_setting_newversion!= null) {
			view_rl_me_setting_newversion.setOnClickListener(new SettingNewVersionClick(this));
		}
		View view_rl_me_setting_notify = hasViews.findViewById(R.id.rl_me_setting_notify);
		if (view_rl_me_setting_notify!= null) {
			view_rl_me_setting_notify.setOnClickListener(new SettingNotifyClick(this));
		}
		View view_rl_me_setting_website = hasViews.findViewById(R.id.rl_me_setting_website);
		if (view_rl_me_setting_website!= null) {
			view_rl_me_setting_website.setOnClickListener(new SettingWebsiteClick(this));
		}
		View view_rl_me_setting_cacheclear = hasViews.findViewById(R.id.rl_me_setting_cacheclear);
		if (view_rl_me_setting_cacheclear!= null) {
			view_rl_me_setting_cacheclear.setOnClickListener(new SettingCacheClearClick(this));
		}
		// initViews needs newVersionIcon, cacheClearIcon and titleText, all of which are assigned
		// above.
		initViews();
	}

	private void injectExtras() {
		Bundle extras = getIntent().getExtras();
		// With no extras, or no has_new key, hasNewVersion keeps its default of false.
		if (extras!= null) {
			if (extras.containsKey(HAS_NEW_EXTRA)) {
				hasNewVersion = extras.getBoolean(HAS_NEW_EXTRA);
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		// Re-reading the extras whenever a new intent is set keeps hasNewVersion matched to the
		// latest intent.
		super.setIntent(newIntent);
		injectExtras();
	}

	public static class IntentBuilder {

		private Context context;
		private final Intent intent;
		private android.support.v4.app.Fragment fragment;

		public IntentBuilder(Context context) {
			this.context = context;
			intent = new Intent(context, MeSettingActivity_.class);
		}

		public IntentBuilder(android.support.v4.app.Fragment fragment) {
			this.fragment = fragment;
			context = fragment.getActivity();
			intent = new Intent(context, MeSettingActivity_.class);
		}

		public Intent getIntent() {
			return intent;
		}

		public IntentBuilder setFlags(int flags) {
			intent.setFlags(flags);
			return this;
		}

		public void start() {
			context.startActivity(intent);
		}

		/**
		 * Prefers the fragment, then an Activity context. A plain Context can only start the
		 * screen, so no result comes back.
		 */
		public void startForResult(int requestCode) {
			if (fragment!= null) {
				fragment.startActivityForResult(intent, requestCode);
			} else {
				if (context instanceof Activity) {
					((Activity) context).startActivityForResult(intent, requestCode);
				} else {
					context.startActivity(intent);
				}
			}
		}

		/**
		 * Chainable. putHasNew(true) makes initViews show newVersionIcon; false, or leaving it
		 * out, hides it.
		 */
		public MeSettingActivity_.IntentBuilder putHasNew(boolean hasNew) {
			intent.putExtra(HAS_NEW_EXTRA, hasNew);
			return this;
		}

	}

}
