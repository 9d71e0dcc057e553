/*
 * Subclass of PaopaoHelpActivity that binds the title view, wires the left title button and
 * provides a launch builder. onCreate routes listener registration to its own notifier through
 * init and the base onCreate, which sets myApplication and the API client, then sets the
 * paopao_help layout. Any setContentView overload fires onViewChanged, which binds titleText and
 * attaches one click listener. No extras are read and no application field is injected here.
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
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoHelpActivity_ extends PaopaoHelpActivity
					implements HasViews, OnViewChangedListener
					{
	/**
	 * Receives this activity's registration from init and is fired by each setContentView
	 * overload.
	 */
	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
			// Swapped in so the registration in init reaches injectionHelper, then restored before
			// the layout is set.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
			init(savedInstanceState);
			super.onCreate(savedInstanceState);
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
			// Until this line titleText is null, so the base onCreate cannot use it; onStart runs
			// later and can.
			setContentView(R.layout.paopao_help);
	}
	
	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Requested before any content is added, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
	}
	
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		injectionHelper.notifyViewChanged(this);
	}
	
	
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
			super.setContentView(view, params);
			injectionHelper.notifyViewChanged(this);
	}
	

	@Override
	public void setContentView(View view) {
			super.setContentView(view);
			injectionHelper.notifyViewChanged(this);
	}
	
	
	public static PaopaoHelpActivityIntentBuilder createIntentBuilder(Context context) {
			return new PaopaoHelpActivityIntentBuilder(context);
	}
	
	public static PaopaoHelpActivityIntentBuilder createIntentBuilder(Fragment fragment) {
			return new PaopaoHelpActivityIntentBuilder(fragment);
	}
	

	
	public static class PaopaoHelpActivityIntentBuilder {
		private final Intent intent;
		private Fragment fragment;
		private Context context;
		
		public PaopaoHelpActivityIntentBuilder(Fragment fragment) {
				this.fragment=fragment;
				this.context=fragment.getActivity();
				this.intent = new Intent(context, PaopaoHelpActivity_.class);
		}
		
		public PaopaoHelpActivityIntentBuilder(Context context) {
				this.context = context;
				this.intent = new Intent(context, PaopaoHelpActivity_.class);
		}
		
		public Intent getIntent() {
				return intent;
		}
		
		/**
		 * setFlags replaces earlier flags; chaining two calls keeps only the last.
		 */
		public PaopaoHelpActivityIntentBuilder withFlags(int flags) {
				intent.setFlags(flags);
				return this;
		}
		
		public void startActivity() {
				this.context.startActivity(intent);
		}
		
			/**
			 * Fragment first, then an Activity context; a plain Context falls back to
			 * startActivity and no result is delivered.
			 */
			public void startActivityForResult(int requestCode) {
			if(fragment!=null){
					fragment.startActivityForResult(intent,requestCode);
			}
			else if (context instanceof Activity) {
					((Activity) context).startActivityForResult(intent,requestCode);
			}
			else {
					this.context.startActivity(intent);
			}
	
	}
		
	}
	

	
	@Override
	public void onViewChanged(HasViews hasViews) {
		// Bound even if the id is missing; only the listener hookup is guarded.
		titleText=(TextView) hasViews.findViewById(R.id.titile_tv_title);
		
		View view;
		view=hasViews.findViewById(R.id.titile_bt_left);
		if(view!=null){ 
			view.setOnClickListener(new PaopaoHelpClickListener(this));
		}
	}
	
	
	
}
