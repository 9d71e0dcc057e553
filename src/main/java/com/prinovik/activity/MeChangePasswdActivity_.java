/*
 * Subclass of MeChangePasswdActivity that builds its screen. onCreate requests window features,
 * runs the parent's onCreate, then sets the layout. Each setContentView variant then fires
 * viewInjector, which calls onViewChanged to bind the widgets, attach click listeners and run the
 * parent's initViews. While the parent's onCreate runs, viewInjector is the current notifier, so
 * the listener registered in initWindow goes to it; the previous notifier is restored afterwards.
 * The nested builder creates Intents aimed at this subclass and launches them from a Context or a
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeChangePasswdActivity_ extends MeChangePasswdActivity
		implements HasViews, OnViewChangedListener {
	/**
	 * Notifier that holds this activity as its listener and calls onViewChanged whenever content
	 * is set.
	 */
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier returns the notifier that was current, so it can be restored once the
		// parent's onCreate finishes; the registration in initWindow must happen while
		// viewInjector is current.
		OnViewChangedNotifier ctx_ = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
		// Window features must be requested before any content is set, so this runs ahead of
		// super.onCreate and setContentView.
		initWindow(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(ctx_);
		// Content is set last, so everything the parent's onCreate initialises is ready when
		// onViewChanged calls initViews.
		setContentView(R.layout.me_change_passwd);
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

	public static ChangePasswdIntentBuilder intentBuilder(Context context) {
		return new ChangePasswdIntentBuilder(context);
	}

	public static ChangePasswdIntentBuilder intentBuilder(Fragment fragment) {
		return new ChangePasswdIntentBuilder(fragment);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		// Each lookup returns null when the id is not in the layout, and a view of another type
		// makes the cast throw ClassCastException.
		this.titleView = ((TextView) finder.findViewById(R.id.titile_tv_title));
		this.passwordLayout = ((LinearLayout) finder
				.findViewById(R.id.ll_me_setting_change_passwd_old));
		this.oldPasswordEdit = ((EditText) finder.findViewById(R.id.et_me_setting_change_passwd_old));
		this.newPasswordEdit = ((EditText) finder.findViewById(R.id.et_me_setting_change_passwd_new));
		this.confirmPasswordEdit = ((EditText) finder
				.findViewById(R.id.et_me_setting_change_passwd_confirm));
		// Listeners are attached only when the view exists, so a layout without these ids still
		// loads.
		View view1 = finder.findViewById(R.id.titile_bt_left);
		if (view1 != null)
			view1.setOnClickListener(new ChangePasswdBackClickListener(this));
		View view2 = finder.findViewById(R.id.btn_me_setting_change_passwd);
		if (view2 != null)
			view2.setOnClickListener(new ChangePasswdSubmitClickListener(this));
		// Runs after every field above is bound, so initViews can read them.
		initViews();
	}

	public static class ChangePasswdIntentBuilder {
		private Context context;
		private final Intent intent;
		private Fragment fragment;

		public ChangePasswdIntentBuilder(Context context) {
			this.context = context;
			this.intent = new Intent(context, MeChangePasswdActivity_.class);
		}

		public ChangePasswdIntentBuilder(Fragment fragment) {
			this.fragment = fragment;
			// The fragment must be attached; otherwise getActivity() returns null and the Intent
			// cannot be built.
			this.context = fragment.getActivity();
			this.intent = new Intent(this.context,
					MeChangePasswdActivity_.class);
		}

		public Intent getIntent() {
			return this.intent;
		}

		/**
		 * Intent.setFlags replaces all existing flags instead of adding to them.
		 */
		public ChangePasswdIntentBuilder withFlags(int flags) {
			this.intent.setFlags(flags);
			return this;
		}

		/**
		 * From a context that is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK, which
		 * withFlags can set.
		 */
		public void start() {
			this.context.startActivity(this.intent);
		}

		/**
		 * A fragment is tried first so the result reaches the fragment's onActivityResult, then an
		 * Activity context. Otherwise it starts normally, requestCode is ignored and no result
		 * comes back.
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
