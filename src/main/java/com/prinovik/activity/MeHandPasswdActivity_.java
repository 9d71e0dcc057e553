/*
 * Subclass of MeHandPasswdActivity that builds the gesture-lock settings screen. onCreate requests
 * window features, lets the parent open the per-user preferences, then sets the layout. The
 * setContentView overrides make viewInjector call onViewChanged, which binds the checkbox, title,
 * setup row and divider, attaches the back and setup listeners, then runs initView. The nested
 * builder starts this subclass from a Context or Fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeHandPasswdActivity_ extends MeHandPasswdActivity
		implements HasViews, OnViewChangedListener {
	/**
	 * Notifier that calls onViewChanged after each setContentView.
	 */
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// viewInjector is current only during the parent's onCreate; the saved notifier is
		// restored afterwards.
		OnViewChangedNotifier ctx_ = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
		// Feature requests come first because content has not been set yet.
		initWindow(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(ctx_);
		// Set after the parent's onCreate so userPrefs exists before initView reads it.
		setContentView(R.layout.me_hand_passwd);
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

	public static HandPasswdIntentBuilder intentBuilder(Context context) {
		return new HandPasswdIntentBuilder(context);
	}

	public static HandPasswdIntentBuilder intentBuilder(Fragment fragment) {
		return new HandPasswdIntentBuilder(fragment);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		this.titleView = ((TextView) finder.findViewById(R.id.titile_tv_title));
		this.handCheckBox = ((CheckBox) finder.findViewById(R.id.cb_me_hand_passwd));
		// Same id as view2 below, so the row whose visibility initView toggles is also the one
		// that opens setup.
		this.handLayout = ((RelativeLayout) finder
				.findViewById(R.id.btn_me_hand_passwd));
		// Kept as a plain View; only its visibility is changed.
		this.goneLine = finder.findViewById(R.id.view_me_hand_password_goneline);
		View view1 = finder.findViewById(R.id.titile_bt_left);
		// Each listener is attached only when its view is found.
		if (view1 != null)
			view1.setOnClickListener(new HandPasswdBackClickListener(this));
		View view2 = finder.findViewById(R.id.btn_me_hand_passwd);
		if (view2 != null)
			view2.setOnClickListener(new HandPasswdSetupClickListener(this));
		// Runs after every field is bound, since it changes checkbox state and visibility.
		initView();
	}

	public static class HandPasswdIntentBuilder {
		private Context context;
		private final Intent intent;
		private Fragment fragment;

		public HandPasswdIntentBuilder(Context context) {
			this.context = context;
			this.intent = new Intent(context, MeHandPasswdActivity_.class);
		}

		public HandPasswdIntentBuilder(Fragment fragment) {
			this.fragment = fragment;
			// Requires an attached fragment, or getActivity() returns null.
			this.context = fragment.getActivity();
			this.intent = new Intent(this.context,
					MeHandPasswdActivity_.class);
		}

		public Intent getIntent() {
			return this.intent;
		}

		/**
		 * Replaces any flags already set on the Intent.
		 */
		public HandPasswdIntentBuilder withFlags(int flags) {
			this.intent.setFlags(flags);
			return this;
		}

		/**
		 * No result is expected; a non-Activity context must add FLAG_ACTIVITY_NEW_TASK through
		 * withFlags.
		 */
		public void start() {
			this.context.startActivity(this.intent);
		}

		/**
		 * Goes through the fragment when present, else an Activity context, so a result can be
		 * returned. Any other context just starts the screen and ignores requestCode.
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
