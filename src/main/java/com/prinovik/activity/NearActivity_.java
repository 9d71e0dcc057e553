/*
 * Subclass of NearActivity that binds the grid and filter buttons of the nearnew layout and gives
 * a builder to launch it. onCreate points listener registration at its own OnViewChangedNotifier
 * while init and the base onCreate run, restores the previous notifier, then sets the layout. Each
 * setContentView overload fires the notifier, which calls onViewChanged to bind the grid and four
 * buttons, attach four click listeners and call setup(). Unlike NearActivityNew_, init requests no
 * window features and only injects the application instance.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NearActivity_ extends NearActivity
					implements HasViews, OnViewChangedListener
					{
	/**
	 * Target of this activity's own registration; notified from every setContentView overload, so
	 * rebinding repeats on each content change.
	 */
	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
			// The swap covers the registration in init; restoring the previous notifier afterwards
			// keeps the swap from leaking past this call.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
			init(savedInstanceState);
			super.onCreate(savedInstanceState);
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
			// Triggers onViewChanged, so fields bound there are null until this line.
			setContentView(R.layout.nearnew);
	}
	
	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Assigned before super.onCreate runs, so app is already set during the base class's own
		// onCreate.
		app =MyApplication_.getInstance();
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
	
	
	public static NearActivityIntentBuilder createIntentBuilder(Context context) {
			return new NearActivityIntentBuilder(context);
	}
	
	public static NearActivityIntentBuilder createIntentBuilder(Fragment fragment) {
			return new NearActivityIntentBuilder(fragment);
	}
	

	
	public static class NearActivityIntentBuilder {
		private final Intent intent;
		private Fragment fragment;
		private Context context;
		
		public NearActivityIntentBuilder(Fragment fragment) {
				this.fragment=fragment;
				this.context=fragment.getActivity();
				this.intent = new Intent(context, NearActivity_.class);
		}
		
		public NearActivityIntentBuilder(Context context) {
				this.context = context;
				this.intent = new Intent(context, NearActivity_.class);
		}
		
		public Intent getIntent() {
				return intent;
		}
		
		/**
		 * setFlags replaces rather than adds: chaining withFlags(A).withFlags(B) keeps only B.
		 */
		public NearActivityIntentBuilder withFlags(int flags) {
				intent.setFlags(flags);
				return this;
		}
		
		public void startActivity() {
				this.context.startActivity(intent);
		}
		
			/**
			 * Fragment first, then an Activity context; a plain Context can only start the screen,
			 * so requestCode is dropped in that case.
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
		// Fields bind even if an id is absent from the layout; only the listener blocks below skip
		// nulls.
		userGrid=(PullToRefreshGridView) hasViews.findViewById(R.id.user_near_grid_list);
		
		ageButton=(Button) hasViews.findViewById(R.id.btn_nearnew_top_filter_age);
		genderButton=(Button) hasViews.findViewById(R.id.btn_nearnew_top_filter_sex);
		locationButton=(Button) hasViews.findViewById(R.id.btn_nearnew_top_filter_location);
		orderButton=(Button) hasViews.findViewById(R.id.titile_bt_right);
		
		View view;
		// Each filter button is fetched again by id for its listener, which holds this activity.
		view=hasViews.findViewById(R.id.btn_nearnew_top_filter_location);
		if(view!=null){ 
			view.setOnClickListener(new NearLocationClickListener(this));
		}
		
		view=hasViews.findViewById(R.id.btn_nearnew_top_filter_age);
		if(view!=null){ 
			view.setOnClickListener(new NearAgeClickListener(this));
		}
		
		view=hasViews.findViewById(R.id.btn_nearnew_top_filter_sex);
		if(view!=null){ 
			view.setOnClickListener(new NearSexClickListener(this));
		}
		
		view=hasViews.findViewById(R.id.titile_bt_right);
		if(view!=null){ 
			view.setOnClickListener(new NearSortClickListener(this));
		}
		
		// Called after all bindings and listeners so setup() works on populated fields.
		setup();
	}
	
	
	
}
