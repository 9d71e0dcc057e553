/*
 * Subclass of NearFilterActivity that reads the filter extra, binds the near_filter views,
 * attaches click listeners and offers an intent builder carrying the filter. In onCreate, init
 * registers for view changes on this instance's notifier, loads filterParams from the intent and
 * the application instance, and requests window features, all before the base onCreate. Setting
 * the layout then fires onViewChanged, which binds thirteen fields, attaches five listeners and
 * calls populate. Because populate reads filterParams, the extra has to be in place before the
 * layout is set, which this order ensures.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.application.MyApplication_;
import com.prinovik.android.model.VideoRecord;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NearFilterActivity_ extends NearFilterActivity
					implements HasViews, OnViewChangedListener
					{
	/**
	 * Extra key shared by withFilter and readIntentExtras; confirm returns its result under the
	 * same string.
	 */
	public static final String FILTER_EXTRA = "filter";
	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
			// Swap scope covers the registration in init; the previous notifier is restored before
			// the layout is set.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
			init(savedInstanceState);
			super.onCreate(savedInstanceState);
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
			// Set once filterParams and myApplication are assigned, so populate, reached through
			// onViewChanged, can use both.
			setContentView(R.layout.near_filter);
	}
	
	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Runs before super.onCreate, so both the base onCreate and populate see the record.
		readIntentExtras();
		myApplication =MyApplication_.getInstance();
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
	
	
	public static NearFilterActivityIntentBuilder createIntentBuilder(Context context) {
			return new NearFilterActivityIntentBuilder(context);
	}
	
	public static NearFilterActivityIntentBuilder createIntentBuilder(Fragment fragment) {
			return new NearFilterActivityIntentBuilder(fragment);
	}
	

	
	public static class NearFilterActivityIntentBuilder {
		private final Intent intent;
		private Fragment fragment;
		private Context context;
		
		public NearFilterActivityIntentBuilder(Fragment fragment) {
				this.fragment=fragment;
				this.context=fragment.getActivity();
				this.intent = new Intent(context, NearFilterActivity_.class);
		}
		
		public NearFilterActivityIntentBuilder(Context context) {
				this.context = context;
				this.intent = new Intent(context, NearFilterActivity_.class);
		}
		
		public Intent getIntent() {
				return intent;
		}
		
		/**
		 * setFlags replaces rather than adds: withFlags(A) then withFlags(B) leaves only B.
		 */
		public NearFilterActivityIntentBuilder withFlags(int flags) {
				intent.setFlags(flags);
				return this;
		}
		
		public void startActivity() {
				this.context.startActivity(intent);
		}
		
			/**
			 * Routes through the fragment, then an Activity context; any other Context starts
			 * without a result.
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
		
		
		/**
		 * Puts the record under FILTER_EXTRA; without it readIntentExtras leaves filterParams
		 * unset.
		 */
		public NearFilterActivityIntentBuilder withFilter(VideoRecord filter) {
			intent.putExtra(FILTER_EXTRA, filter);
			return this;
		}
		
	}
	

	
	@Override
	public void onViewChanged(HasViews hasViews) {
		// Thirteen view fields bound by id; a missing id leaves its field null.
		ageLayout=(LinearLayout) hasViews.findViewById(R.id.lo_near_filter_age_select);
		ageEndText=(TextView) hasViews.findViewById(R.id.txt_near_filter_age2);
		manRadio=(RadioButton) hasViews.findViewById(R.id.rb_near_filter_man);
		findFriendText=(TextView) hasViews.findViewById(R.id.ck_near_filter_find_friend);
		cityLayout=(LinearLayout) hasViews.findViewById(R.id.lo_near_filter_city_province_and_city);
		confirmText=(TextView) hasViews.findViewById(R.id.titile_bt_right);
		sexGroup=(RadioGroup) hasViews.findViewById(R.id.rg_near_filter_sex);
		ageStartText=(TextView) hasViews.findViewById(R.id.txt_near_filter_age1);
		womanRadio=(RadioButton) hasViews.findViewById(R.id.rb_near_filter_woman);
		provinceText=(TextView) hasViews.findViewById(R.id.txt_near_filter_provincename);
		allRadio=(RadioButton) hasViews.findViewById(R.id.rb_near_filter_all);
		titleText=(TextView) hasViews.findViewById(R.id.titile_tv_title);
		cityText=(TextView) hasViews.findViewById(R.id.txt_near_filter_cityname);
		
		View view;
		// Five regions get listeners holding this activity: the two title-bar buttons and three
		// layout rows, each guarded against a missing view.
		view=hasViews.findViewById(R.id.titile_bt_right);
		if(view!=null){ 
			view.setOnClickListener(new NearFilterSubmitClickListener(this));
		}
		
		view=hasViews.findViewById(R.id.lo_near_filter_city_province_and_city);
		if(view!=null){ 
			view.setOnClickListener(new NearFilterBackClickListener(this));
		}
		
		view=hasViews.findViewById(R.id.lo_near_filter_find_friend);
		if(view!=null){ 
			view.setOnClickListener(new NearFilterResetClickListener(this));
		}
		
		view=hasViews.findViewById(R.id.lo_near_filter_age_select);
		if(view!=null){ 
			view.setOnClickListener(new NearFilterAgeButtonListener(this));
		}
		
		view=hasViews.findViewById(R.id.titile_bt_left);
		if(view!=null){ 
			view.setOnClickListener(new NearFilterCancelButtonListener(this));
		}
		
		// Called last, so every field it touches is already bound.
		populate();
	}
	
	
	private void readIntentExtras() {
		Bundle bundle_ = getIntent().getExtras();
		// No extras leaves filterParams as it was; the same holds when the key is absent.
		if (bundle_ == null) {
			return;
		}
		if (bundle_.containsKey(FILTER_EXTRA)) {
			filterParams = (VideoRecord) bundle_.getSerializable(FILTER_EXTRA);
		}
	}
	
	@Override
	public void setIntent(Intent newIntent) {
		// Re-reads extras so filterParams follows the new intent; the views are not refreshed
		// here.
		super.setIntent(newIntent);
		readIntentExtras();
	}
	
}
