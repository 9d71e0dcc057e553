/*
 * Subclass of NearActivityNew that finds its views, hooks up click handlers and offers an intent
 * builder that starts it. onCreate routes listener registration to a per-instance
 * OnViewChangedNotifier while init and the base onCreate run, then sets the nearnew layout. Every
 * setContentView overload notifies that notifier, which calls back onViewChanged to assign the
 * view fields, attach three click listeners and finally call setup(). Window features are
 * requested in init, which runs before any content is set.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.prinovik.activity.view.ScrollGridView;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NearActivityNew_ extends NearActivityNew
					implements HasViews, OnViewChangedListener
					{
	/**
	 * Holds this activity as its listener; each setContentView overload fires it, so onViewChanged
	 * runs once per content change, not just once per lifecycle.
	 */
	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	/**
	 * Declared to meet the HasViews contract that onViewChanged receives; it only delegates.
	 */
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
			// The static notifier is swapped in for init and super.onCreate so that
			// registerOnViewChangedListener(this) lands on injectionHelper; the old one is put
			// back right after so the swap does not outlast this call.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
			init(savedInstanceState);
			super.onCreate(savedInstanceState);
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
			// Set after the swap is undone; this call triggers onViewChanged, so the view fields
			// and setup() are only valid from here on.
			setContentView(R.layout.nearnew);
	}
	
	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		app =MyApplication_.getInstance();
		// Android needs window features requested before content is added, which holds because
		// init runs ahead of setContentView.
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
	
	
	/**
	 * Builds intents aimed at NearActivityNew_ rather than the base class, so the view wiring
	 * above runs on launch.
	 */
	public static NearActivityNewIntentBuilder createIntentBuilder(Context context) {
			return new NearActivityNewIntentBuilder(context);
	}
	
	public static NearActivityNewIntentBuilder createIntentBuilder(Fragment fragment) {
			return new NearActivityNewIntentBuilder(fragment);
	}
	

	
	public static class NearActivityNewIntentBuilder {
		private final Intent intent;
		private Fragment fragment;
		private Context context;
		
		/**
		 * The context comes from the fragment's host activity, and the fragment is kept so result
		 * requests route back through it.
		 */
		public NearActivityNewIntentBuilder(Fragment fragment) {
				this.fragment=fragment;
				this.context=fragment.getActivity();
				this.intent = new Intent(context, NearActivityNew_.class);
		}
		
		public NearActivityNewIntentBuilder(Context context) {
				this.context = context;
				this.intent = new Intent(context, NearActivityNew_.class);
		}
		
		public Intent getIntent() {
				return intent;
		}
		
		/**
		 * setFlags replaces any earlier flags rather than adding to them: withFlags(A) then
		 * withFlags(B) leaves only B.
		 */
		public NearActivityNewIntentBuilder withFlags(int flags) {
				intent.setFlags(flags);
				return this;
		}
		
		public void startActivity() {
				this.context.startActivity(intent);
		}
		
			/**
			 * Picks the result-capable starter in order: fragment first, then an Activity context;
			 * any other Context falls back to a plain start, so no result comes back for
			 * requestCode.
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
		// Fields are assigned even when a lookup returns null; only the listener hookups below are
		// null-guarded.
		listView=(ScrollListView) hasViews.findViewById(R.id.user_near_list);
		gridView=(ScrollGridView) hasViews.findViewById(R.id.user_near_grid_list);
		refreshView=(PullToRefreshScrollView) hasViews.findViewById(R.id.scroll_near_ac);
		
		footer=hasViews.findViewById(R.id.view_near_llid);
		
		filterButton=(Button) hasViews.findViewById(R.id.titile_bt_left);
		orderButton=(Button) hasViews.findViewById(R.id.titile_bt_right);
		onlineText=(TextView) hasViews.findViewById(R.id.titile_tv_title);
	
		
		loadMoreLayout=(LinearLayout) hasViews.findViewById(R.id.pullup_lilay_foot_more);
		loadMoreText=(TextView) hasViews.findViewById(R.id.pullup_foot_click_more);
		loadingBar=(ProgressBar) hasViews.findViewById(R.id.pullup_pb_foot_more);
		
		View view;
		// The title-bar ids are looked up again here for the listeners; each listener is handed
		// this activity.
		view=hasViews.findViewById(R.id.titile_bt_left);
		if(view!=null){ 
			view.setOnClickListener(new NearReservedClickListener(this));
		}
		
		view=hasViews.findViewById(R.id.titile_bt_right);
		if(view!=null){ 
			view.setOnClickListener(new NearOrderClickListener(this));
		}
		
		view=hasViews.findViewById(R.id.titile_tv_title);
		if(view!=null){ 
			view.setOnClickListener(new NearModeClickListener(this));
		}
		
		// Runs last so setup() sees every field above already bound.
		setup();
	}
	
	
	
}
