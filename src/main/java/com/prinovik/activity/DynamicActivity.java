/*
 * Hosts three feed pages in a ViewPager with a tab strip, plus a publish button and a new-comment
 * badge. onCreate registers a broadcast receiver for the MainActivity action and binds
 * PaopaoService through the application context, and onDestroy undoes both. Once the views are
 * bound, setupViews may open a one-time intro screen, sets the labels, builds the pager and
 * refreshes the badge. onActivityResult refreshes the badge, switches to the first page, or hands
 * a returned comment to the fragment chosen by its type. showTaPage and showMePage let other code
 * switch pages.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.fragment.DynamicMeFragment;
import com.prinovik.activity.fragment.DynamicNearFragment;
import com.prinovik.activity.fragment.DynamicTaFragment;
import com.prinovik.activity.fragment.FragmentViewPagerAdapter;
import com.prinovik.activity.view.PagerSlidingTabStrip;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.DynamicComment;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.dynamicview)
public class DynamicActivity extends FragmentActivity {

	public PaopaoService.LocalBinder service;
	@ViewById
	PagerSlidingTabStrip tabStrip;

	@ViewById
	ViewPager viewPager;

	@App
	MyApplication app;

	@ViewById
	Button publishButton;

	@ViewById
	TextView titleText;

	@ViewById
	TextView newCommentText;

	private DynamicTaFragment taFragment;
	private DynamicNearFragment nearFragment;
	private DynamicMeFragment meFragment;

	private FragmentViewPagerAdapter pagerAdapter;

	/**
	 * Shared by setupPager, showTaPage and showMePage: index 0 is the Ta page and the last index
	 * is the Me page.
	 */
	List<Fragment> fragments;
	private ServiceConnection serviceConnection = new DynamicServiceConnection(
			this);
	ApiClient apiService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		// The filter's action is MainActivity's class name, so only broadcasts sent with that
		// action reach receiver.
		IntentFilter filter = new IntentFilter(MainActivity.class.getName());
		registerReceiver(receiver, filter);
		Intent serviceIntent = new Intent(this, PaopaoService.class);
		// Binding through the application context matches the unbind in onDestroy, which uses the
		// same context.
		getApplication().bindService(serviceIntent, serviceConnection,
				Context.BIND_AUTO_CREATE);
	}

	// instance state is deliberately not saved
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@AfterViews
	void setupViews() {
		// Runs before the pager is built so the intro screen can open first; its 8002 result later
		// selects the Ta page.
		showUserCommIntroOnce();
		titleText.setText("动态");
		publishButton.setText("发布");
		setupPager();
		refreshCommentBadge();

	}

	public void setTabText(String text, int index) {
		tabStrip.updateTabText(text, index);
	}

	void refreshCommentBadge() {
		// Reads the count from a per-user preference file ("dynamic" plus the uid), defaulting to
		// 0. Example: a stored 3 is formatted into the string resource and the badge is shown,
		// while 0 hides it.
		int commentCount = new PrefsHelper(app.getApplicationContext(),
				"dynamic" + app.getCurrentUser().getUid()).getInt("dynamic_comment", 0);
		if (commentCount > 0) {
			newCommentText.setText(String.format(getResources().getString(
					R.string.dynamic_has_new_comment), commentCount));
			newCommentText.setVisibility(View.VISIBLE);
		} else {
			newCommentText.setVisibility(View.GONE);
		}
	}

	@Click
	void openNewComments() {
		// Request code 8001 makes onActivityResult refresh the badge when this screen returns.
		ActivityNavigator.startForResult(this, DynamicNewCommentActivity_.class,
				8001);
	}

	void showUserCommIntroOnce() {
		PrefsHelper prefsHelper = new PrefsHelper(this, "userloginsum"
				+ app.getCurrentUser().getUid());
		// The intro opens only while the per-user flag equals 1, and the flag is reset to 0 right
		// after the launch, so it opens once each time the flag is set.
		if (prefsHelper.getInt("show_dynamic_user", 0) == 1) {
			ActivityNavigator.startForResult(this, DynamicUserCommActivity_.class,
					8002);
			prefsHelper.setInt("show_dynamic_user", 0);
		}
	}

	@Click
	void openPublish() {
		ActivityNavigator.start(this, DynamicPublishActivity_.class);
	}

	protected void setupPager() {
		// A second call reuses the existing fragments; only an empty list is refilled with a new
		// set.
		if (fragments == null) {
			fragments = new ArrayList<Fragment>();
		}
		if (fragments.isEmpty()) {
			taFragment = new DynamicTaFragment(app, this);
			nearFragment = new DynamicNearFragment(app, this);
			meFragment = new DynamicMeFragment(app, this);
			fragments.add(taFragment);
			fragments.add(nearFragment);
			fragments.add(meFragment);
		}

		// A new adapter is built on every call, even when the fragments are reused.
		pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(),
				viewPager, fragments);
		viewPager.setAdapter(pagerAdapter);

		// Converts 3 dp to pixels; for example, at density 2.0 the margin is 6 px.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 3, getResources()
						.getDisplayMetrics());
		viewPager.setPageMargin(pageMargin);
		tabStrip.setViewPager(viewPager);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled; a cancelled screen leaves every page unchanged.
		if (resultCode == Activity.RESULT_OK) {
			Bundle extraData = null;
			if (data != null) {
				extraData = data.getExtras();
			}
			switch (requestCode) {
			case 8001:
				refreshCommentBadge();
				break;
			case 8002:
				showTaPage();
				break;
			// type picks the page: 1 goes to the Ta fragment, 2 to Near and 3 to Me. Any other
			// value, including the 0 that getInt returns for a missing key, and a missing
			// commentInfo are ignored.
			case 3400:
				if (extraData != null) {
					int type = extraData.getInt("type");
					DynamicComment dynamicComment = (DynamicComment) extraData
							.getSerializable("commentInfo");
					if (dynamicComment != null) {
						switch (type) {
						case 1:
							taFragment.handleComment(dynamicComment);
							break;
						case 2:
							nearFragment.addComment(dynamicComment);
							break;
						case 3:
							meFragment.addComment(dynamicComment);
							break;
						default:
							break;
						}
					}
				}
				break;

			default:
				break;
			}
		}
	}

	public void showTaPage() {
		// Does nothing until the pager has children and fragments exist, for example before
		// setupPager has run or before layout.
		if (viewPager != null && fragments != null
				&& viewPager.getChildCount() > 0 && fragments.size() > 0) {
			viewPager.setCurrentItem(0);
			DynamicTaFragment dynamicTaFragment = (DynamicTaFragment) fragments
					.get(0);
			dynamicTaFragment.refresh();
		}
	}

	public void showMePage() {
		if (viewPager != null && fragments != null
				&& viewPager.getChildCount() > 0 && fragments.size() > 0) {
			// The last index is the Me page, which is 2 when there are three fragments.
			viewPager.setCurrentItem(fragments.size() - 1);
			meFragment.reset();
		}
	}

	/**
	 * Field initialisers run before onCreate, so receiver already exists when registerReceiver is
	 * called.
	 */
	BroadcastReceiver receiver = new DynamicMessageReceiver(this);

	@Override
	protected void onDestroy() {
		getApplication().unbindService(serviceConnection);
		unregisterReceiver(receiver);
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
