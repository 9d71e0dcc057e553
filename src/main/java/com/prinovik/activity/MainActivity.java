/*
 * Main tabbed screen hosting five activities, each started by intent inside a TabHost, with five
 * radio buttons acting as the tab bar; check changes go through selectTab, which shows a tab by
 * its tag and keeps one button checked. onCreate builds the tabs and buttons, registers one
 * broadcast receiver, starts FriendLoader, merges notification settings between per-user
 * preferences and the server, binds PaopaoService and may trigger a one-time share. Intents with
 * "tab" and "page" extras, on resume or as new intents, select a tab and call into its hosted
 * activity. onDestroy undoes the receiver, the binding and the ActivityStack entry.
 */
package com.prinovik.activity;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.friendsync.FriendLoader;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.android.utils.ShareHelper2;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.Setting;
import com.prinovik.api.dto.Share;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MainActivity extends TabActivity implements
		CompoundButton.OnCheckedChangeListener {
	public static AtomicInteger tabSwitchCount = new AtomicInteger(0);
	MyApplication app;
	ApiClient apiClient;
	RadioButton nearTab;
	RadioButton messageTab;
	RadioButton miyueTab;
	RadioButton mizhaoTab;
	RadioButton meTab;
	TextView messageUnreadText;
	TextView dynamicUnreadText;
	TextView paopaoNewText;
	TextView meUnreadText;
	AtomicInteger messageCounter = new AtomicInteger(0);
	AtomicInteger fansCounter = new AtomicInteger(0);
	AtomicInteger giftCounter = new AtomicInteger(0);
	boolean userChecked = false;
	long lastTime = 0;
	private TabHost tabHost;
	PaopaoService.LocalBinder service;
	private ServiceConnection serviceConnection = new MainServiceConnection(
			this);
	/**
	 * This one receiver is registered under two filters: the class-name action in onCreate and
	 * "toMe" in registerToMeReceiver. The single unregisterReceiver in onDestroy removes both
	 * registrations.
	 */
	BroadcastReceiver receiver = new MainStateReceiver(this);
	View.OnClickListener paopaoClickListener = new MainPaopaoTabClickListener(
			this);
	View.OnClickListener nearClickListener = new MainNearTabClickListener(this);
	boolean tabInitialized = true;
	View.OnClickListener messageClickListener = new MainMessageTabClickListener(
			this);
	Handler handler = new MainRefreshHandler(this);
	View.OnClickListener miyueClickListener = new MainMiyueTabClickListener(
			this);
	View.OnClickListener meClickListener = new MainMeTabClickListener(this);

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		com.umeng.update.UmengUpdateAgent.setUpdateCheckConfig(false);
		com.umeng.update.UmengUpdateAgent.update(this);
		com.umeng.analytics.MobclickAgent.setSessionContinueMillis(300000L);
		ActivityStack.getInstance().addActivity(this);
		// setContentView has to come before setupTabs, which takes the TabHost from this layout.
		// app is set before bindViews, which reads the unread count through it.
		// setupCheckListeners must follow bindViews, which fills the button fields it uses.
		setContentView(R.layout.main_tab);
		apiClient = new ApiClient();
		app = (MyApplication) getApplication();
		setupTabs();
		bindViews();
		setupCheckListeners();
		registerToMeReceiver();
		IntentFilter mainFilter = new IntentFilter(MainActivity.class.getName());
		registerReceiver(receiver, mainFilter);

		new FriendLoader(app).start();
		loadSettings();

		Intent serviceIntent = new Intent(this, PaopaoService.class);
		// BIND_AUTO_CREATE creates PaopaoService if it is not running; unbindService in onDestroy
		// undoes this binding.
		bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
		// app.getShareConfigs() being non-null is not enough: a "pop" entry must also be present,
		// otherwise share is null. The share fires only when loginsum equals the configured count.
		// For example, with a count of 3 it fires at loginsum 3, after which the value becomes 4
		// and the share never fires again.
		if (app.getShareConfigs() != null) {
			Share share = app.getShareConfigs().get("pop");
			if (share != null && share.getWeixin_circle() > 0) {
				PrefsHelper prefsHelper = new PrefsHelper(this, "userloginsum"
						+ app.getCurrentUser().getUid());
				int loginSum = prefsHelper.getInt("loginsum", 0);
				if (loginSum == share.getWeixin_circle()) {
					new ShareHelper2(this).shareToWeixinCircle();
					prefsHelper.setInt("loginsum", loginSum + 1);
				}
			}
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle paramBundle) {
		// Does not call super, so no instance state is saved.
	}

	@Override
	protected void onResume() {
		super.onResume();
		Intent intent = getIntent();
		handleIntent(intent, false);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent, false);
	}

	/**
	 * Merges eight notification switches. Each is read from the per-user "setting" preferences
	 * with its own default (fans false, the rest true), then overridden by a remote key that
	 * matches ignoring case, and all eight are written back. Boolean.valueOf(String) gives true
	 * only for "true" in any case, so a remote value of "1" or null stores false. Keys absent from
	 * the list keep their local value, and with a repeated key the last entry wins.
	 */
	void syncSettings(List<Setting> remoteSettingList) {
		PrefsHelper prefsHelper = new PrefsHelper(this, "setting"
				+ app.getCurrentUser().getUid().toString());
		boolean messageSetting;
		if (app.getCurrentUser().getGender().intValue() == Integer.valueOf("1").intValue()) {
			messageSetting = prefsHelper.getBoolean("message", true);
		} else {
			messageSetting = prefsHelper.getBoolean("message", true);
		}
		boolean fanSetting = prefsHelper.getBoolean("fans", false);
		boolean giftSetting = prefsHelper.getBoolean("gift", true);
		boolean dateJoinSetting = prefsHelper.getBoolean("date_join", true);
		boolean dateInviteSetting = prefsHelper.getBoolean("date_invite", true);
		boolean sysSetting = prefsHelper.getBoolean("sys", true);
		boolean soundSetting = prefsHelper.getBoolean("sound", true);
		boolean shakeSetting = prefsHelper.getBoolean("shake", true);
		if (remoteSettingList != null) {
			for (Setting setting : remoteSettingList) {
				if ("message".equalsIgnoreCase(setting.getKey())) {
					messageSetting = Boolean.valueOf(setting.getValue());
				} else if ("fans".equalsIgnoreCase(setting.getKey())) {
					fanSetting = Boolean.valueOf(setting.getValue());
				} else if ("gift".equalsIgnoreCase(setting.getKey())) {
					giftSetting = Boolean.valueOf(setting.getValue());
				} else if ("date_invite".equalsIgnoreCase(setting.getKey())) {
					dateInviteSetting = Boolean.valueOf(setting.getValue());
				} else if ("date_join".equalsIgnoreCase(setting.getKey())) {
					dateJoinSetting = Boolean.valueOf(setting.getValue());
				} else if ("sys".equalsIgnoreCase(setting.getKey())) {
					sysSetting = Boolean.valueOf(setting.getValue());
				} else if ("sound".equalsIgnoreCase(setting.getKey())) {
					soundSetting = Boolean.valueOf(setting.getValue());
				} else if ("shake".equalsIgnoreCase(setting.getKey())) {
					shakeSetting = Boolean.valueOf(setting.getValue());
				}
			}
		}
		// Written even when nothing changed, so after syncSettings(null) every key exists with its
		// local value or default.
		prefsHelper.setBoolean("message", messageSetting);
		prefsHelper.setBoolean("fans", fanSetting);
		prefsHelper.setBoolean("gift", giftSetting);
		prefsHelper.setBoolean("date_invite", dateInviteSetting);
		prefsHelper.setBoolean("date_join", dateJoinSetting);
		prefsHelper.setBoolean("sys", sysSetting);
		prefsHelper.setBoolean("sound", soundSetting);
		prefsHelper.setBoolean("shake", shakeSetting);
	}

	void loadSettings() {
		// Fills the preferences with local values or defaults before the remote list is requested
		// through MainSettingListCallback.
		syncSettings(null);
		apiClient.settingList(new MainSettingListCallback(this));
	}

	/**
	 * Works in two steps: the tab, compared ignoring case, is selected through selectTab, then
	 * that tab's hosted activity is looked up by tag and given the page action. For example, tab
	 * "ME" with page "photo" selects the me tab and calls openPublishPage(0). An unknown tab
	 * selects nothing and runs nothing, but its extras are still removed. Without extras or
	 * without a tab, nothing happens.
	 */
	void handleIntent(Intent paramIntent, boolean notification) {
		String tab;
		String page;
		Bundle bundle = paramIntent.getExtras();
		if (bundle != null) {
			tab = bundle.getString("tab");
			if (tab != null) {
				page = bundle.getString("page");
				if ("near".equalsIgnoreCase(tab)) {
					selectTab(R.id.main_tab_near);
				} else if ("message".equalsIgnoreCase(tab)) {
					selectTab(R.id.main_tab_message);
				} else if ("miyue".equalsIgnoreCase(tab)) {
					selectTab(R.id.main_tab_miyue);
				} else if ("paopao".equalsIgnoreCase(tab)) {
					selectTab(R.id.main_tab_mizhao);
				} else if ("me".equalsIgnoreCase(tab)) {
					selectTab(R.id.main_tab_me);
				}
				if ("message".equalsIgnoreCase(tab)) {
					// Tags passed to getActivity must match those given to addTab in setupTabs.
					MessageActivity_ messageActivity = (MessageActivity_) getLocalActivityManager()
							.getActivity("message");
					if (page != null && "refreshNext".equalsIgnoreCase(page)) {
						messageActivity.selectNextUnread();
					} else {
						messageActivity.refreshAdapter();
					}
				} else if (page != null && "me".equalsIgnoreCase(tab)) {
					MeActivity_ meActivity = (MeActivity_) getLocalActivityManager()
							.getActivity("me");
					if ("face".equalsIgnoreCase(page)) {
						meActivity.openPhotoChooser();
					} else if ("dialog".equalsIgnoreCase(page)) {
						ToastUtil.makeToast(this, "你的头像还没通过。",
								0).show();
						meActivity.checkFaceVerify();
					} else if ("photo".equalsIgnoreCase(page)) {
						meActivity.openPublishPage(0);
					} else {
						meActivity.loadFirstPage();
					}
				} else if ("near".equalsIgnoreCase(tab)) {
					NearActivity_ nearActivity = (NearActivity_) getLocalActivityManager()
							.getActivity("near");
					nearActivity.stopRefresh();
				} else if ("miyue".equalsIgnoreCase(tab)) {
					MiyueActivity_ meActivity = (MiyueActivity_) getLocalActivityManager()
							.getActivity("miyue");
					meActivity.refreshList();
				} else if ("paopao".equalsIgnoreCase(tab)) {
					DynamicActivity_ dynamicActivity = (DynamicActivity_) getLocalActivityManager()
							.getActivity("paopao");
					if (page != null && "dynamicme".equalsIgnoreCase(page)) {
						dynamicActivity.showMePage();
					} else {
						dynamicActivity.showTaPage();
					}
				}
				// Removing the extras from the activity's own intent keeps the next onResume,
				// which passes getIntent() again, from repeating this navigation.
				getIntent().removeExtra("tab");
				getIntent().removeExtra("page");
			}
		}
	}

	public void registerToMeReceiver() {
		IntentFilter toMeFilter = new IntentFilter();
		toMeFilter.addAction("toMe");
		registerReceiver(receiver, toMeFilter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		Log.i("tag", " MainActivity onDestroy");
		// reconnect is called on the binder, when one was set, before the service is unbound.
		if (service != null) {
			service.reconnect();
		}
		unbindService(serviceConnection);
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

	private void bindViews() {
		nearTab = (RadioButton) findViewById(R.id.main_tab_near);
		messageTab = (RadioButton) findViewById(R.id.main_tab_message);
		miyueTab = (RadioButton) findViewById(R.id.main_tab_miyue);
		mizhaoTab = (RadioButton) findViewById(R.id.main_tab_mizhao);
		meTab = (RadioButton) findViewById(R.id.main_tab_me);
		nearTab.setOnClickListener(nearClickListener);
		miyueTab.setOnClickListener(miyueClickListener);
		mizhaoTab.setOnClickListener(paopaoClickListener);
		meTab.setOnClickListener(meClickListener);
		messageTab.setOnClickListener(messageClickListener);
		messageUnreadText = (TextView) findViewById(R.id.main_tab_fmessage_unread_tv);
		paopaoNewText = (TextView) findViewById(R.id.main_tab_paopao_new_tv);
		meUnreadText = (TextView) findViewById(R.id.main_tab_me_unread_tv);
		// The message badge is shown only for a positive unread count; with zero it keeps the
		// visibility the layout gives it.
		int unreadMessage = app.getContentDao().getUnreadCount();
		if (unreadMessage > 0) {
			messageUnreadText.setVisibility(View.VISIBLE);
			messageUnreadText.setText(String.valueOf(unreadMessage));
			if (dynamicUnreadText != null) {
				dynamicUnreadText.setVisibility(View.VISIBLE);
				dynamicUnreadText.setText(String.valueOf(unreadMessage));
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton next, boolean isChecked) {
		if (isChecked) {
			userChecked = true;
			selectTab(next.getId());
		}
	}

	/**
	 * Each case shows the tab by the tag used in setupTabs, with the mizhao button mapping to
	 * "paopao". It leaves exactly one of the five buttons checked, because this code unchecks the
	 * others itself. An unknown id changes nothing, and only the message case also reloads its
	 * hosted activity.
	 */
	void selectTab(int id) {
		switch (id) {
		case R.id.main_tab_near: {
			tabHost.setCurrentTabByTag("near");
			nearTab.setChecked(true);
			messageTab.setChecked(false);
			miyueTab.setChecked(false);
			mizhaoTab.setChecked(false);
			meTab.setChecked(false);
			break;
		}
		case R.id.main_tab_message: {
			tabHost.setCurrentTabByTag("message");
			nearTab.setChecked(false);
			messageTab.setChecked(true);
			miyueTab.setChecked(false);
			mizhaoTab.setChecked(false);
			meTab.setChecked(false);
			MessageActivity_ messageActivity = (MessageActivity_) getLocalActivityManager()
					.getActivity("message");
			messageActivity.reload();
			break;
		}
		case R.id.main_tab_miyue: {
			tabHost.setCurrentTabByTag("miyue");
			nearTab.setChecked(false);
			messageTab.setChecked(false);
			miyueTab.setChecked(true);
			mizhaoTab.setChecked(false);
			meTab.setChecked(false);
			break;
		}
		case R.id.main_tab_mizhao: {
			tabHost.setCurrentTabByTag("paopao");
			nearTab.setChecked(false);
			messageTab.setChecked(false);
			miyueTab.setChecked(false);
			mizhaoTab.setChecked(true);
			meTab.setChecked(false);
			break;
		}
		case R.id.main_tab_me: {
			tabHost.setCurrentTabByTag("me");
			nearTab.setChecked(false);
			messageTab.setChecked(false);
			miyueTab.setChecked(false);
			mizhaoTab.setChecked(false);
			meTab.setChecked(true);
			break;
		}
		default: {
			break;
		}
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// A back press moves the task behind others and opens the home screen instead of
			// leaving the tabs; the event is still passed to super afterwards.
			moveTaskToBack(true);
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
		}
		return super.dispatchKeyEvent(event);
	}

	private void setupCheckListeners() {
		nearTab.setOnCheckedChangeListener(this);
		messageTab.setOnCheckedChangeListener(this);
		miyueTab.setOnCheckedChangeListener(this);
		mizhaoTab.setOnCheckedChangeListener(this);
		meTab.setOnCheckedChangeListener(this);
	}

	void setupTabs() {
		tabHost = getTabHost();
		Field mCurrentTab = null;
		try {
			// Reflection on TabHost's private mCurrentTab field: it holds -2 while the five tabs
			// are added below and is set to 0 just before the tab to show is chosen.
			mCurrentTab = tabHost.getClass().getDeclaredField("mCurrentTab");
			mCurrentTab.setAccessible(true);
			mCurrentTab.setInt(tabHost, -2);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		Intent dynamicIntent = new Intent(this, DynamicActivity_.class);
		Intent nearIntent = new Intent(this, NearActivity_.class);
		Intent miyueIntent = new Intent(this, MiyueActivity_.class);
		Intent messageIntent = new Intent(this, MessageActivity_.class);
		Intent meIntent = new Intent(this, MeActivity_.class);
		// Tab indexes follow this addTab order: paopao 0, near 1, miyue 2, message 3, me 4. The
		// indicators are empty; switching is done through the radio buttons and selectTab.
		tabHost.addTab(tabHost.newTabSpec("paopao").setIndicator("")
				.setContent(dynamicIntent));
		tabHost.addTab(tabHost.newTabSpec("near").setIndicator("")
				.setContent(nearIntent));
		tabHost.addTab(tabHost.newTabSpec("miyue").setIndicator("")
				.setContent(miyueIntent));
		tabHost.addTab(tabHost.newTabSpec("message").setIndicator("")
				.setContent(messageIntent));
		tabHost.addTab(tabHost.newTabSpec("me").setIndicator("").setContent(
				meIntent));
		try {
			mCurrentTab.setInt(tabHost, 0);
			// Index 2 is the miyue tab in the order above, so the screen opens on miyue.
			tabHost.setCurrentTab(2);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
}
