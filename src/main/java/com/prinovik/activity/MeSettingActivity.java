/*
 * Shows the settings screen and routes each row tap to another screen, an external page, a cache
 * clear or an update check. onCreate opens a per-user PrefsHelper named after the current user's
 * uid. initViews runs once the views are bound. It shows the new-version badge from the
 * hasNewVersion extra and picks the clear-cache icon from the total size of the app's cache
 * directories. checkUpdate hands updateListener to the update agent and keeps checkingUpdate set
 * until the screen is destroyed. ClearCacheHandler reacts to a message by showing a confirmation
 * toast and closing the waiting dialog.
 */
package com.prinovik.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.PrefsHelper;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.io.File;
import java.util.HashMap;
import org.common.lang.util.StringUtils;

@WindowFeature({ Window.FEATURE_NO_TITLE,
		Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.me_setting)
public class MeSettingActivity extends BaseActivity {

	class ClearCacheHandler extends Handler {
		ClearCacheHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			// Every message is handled the same way; its what code and contents are ignored.
			ToastUtil.makeToast(MeSettingActivity.this, "已清空聊天记录",
                    3000).show();

			// loadingDialog may be null here, so it is checked before dismissing.
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}

		}
	}

	/** API调用 */
	ApiClient userApi;
	/** 应用Application */
	@App
	MyApplication app;
	/** 用本地数据存写 */
	PrefsHelper prefs;
	/** 标题文字 */
	@ViewById
	TextView titleText;
	/** 等待窗体 */
	WaitingDialog loadingDialog;
	/** 新版本标识 */
	@Extra
	boolean hasNewVersion = false;
	/** 新版本标识图标 */
	@ViewById
	ImageView newVersionIcon;
	/** 清除缓存标识图标 */
	@ViewById
	ImageView cacheClearIcon;
	/** 是否检查更新中 */
	boolean checkingUpdate = false;
	/** 待执行的任务 */
	Runnable pendingTask = new ClearCacheTask(this);

	ClearCacheHandler clearCacheHandler;
	/** 检查更新回调 */
	com.umeng.update.UmengUpdateListener updateListener = new UpdateCheckListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		// app is already set when this runs, because the subclass assigns it in init_ before
		// calling this onCreate. With uid 42 the preferences name is "setting42", the same pattern
		// MeSettingDenytimeActivity uses.
		prefs = new PrefsHelper(this, "setting"
				+ app.getCurrentUser().getUid()
						.toString());
	}

	/**
	 * 初始化控件
	 */
	@AfterViews
	void initViews() {
		titleText.setText("系统设置");

		if (hasNewVersion) {
			newVersionIcon.setVisibility(View.VISIBLE);
		} else {
			newVersionIcon.setVisibility(View.GONE);
		}
		refreshCacheSize();

	}

	/**
	 * 按缓存大小刷新清除缓存图标
	 */
	private void refreshCacheSize() {
		// cacheSize stays empty when the summed size is zero, and an empty string selects the
		// clean icon below.
		String cacheSize = "";
		File filesDir = getFilesDir();
		File cacheDir = getCacheDir();
		long size = 0;
		size += AppUtils.getDirectorySize(filesDir);
		size += AppUtils.getDirectorySize(cacheDir);
		// The image loader's cache directory is added only when AppUtils.isSdkAtLeast(8) holds.
		// Otherwise only the files and cache directories are counted.
		if (AppUtils.isSdkAtLeast(8)) {

			size += AppUtils.getDirectorySize(StorageUtils
					.getCacheDirectory(this));
		}
		// Example: a total of 0 bytes leaves cacheSize empty and shows clear_a_a. Any positive
		// total is formatted and shows clear_a_b.
		if (size > 0) {
			cacheSize = AppUtils.formatFileSize(size);
		}
		if (!StringUtils.isEmpty(cacheSize)) {
			cacheClearIcon.setImageResource(R.drawable.clear_a_b);
		} else {
			cacheClearIcon.setImageResource(R.drawable.clear_a_a);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * 返回键
	 */
	@Click
	void onBackClick() {
		finish();
	}

	/**
	 * 点击账号信息
	 */
	@Click
	void onAccountClick() {
		ActivityNavigator
				.start(this, MeSettingAccountActivity_.class);
	}

	/**
	 * 点击充值管理
	 */
	@Click
	void onChargeClick() {
		ActivityNavigator.start(this, MeChargeActivity_.class);
	}

	/**
	 * 点击帮助
	 */
	@Click
	void onHelpClick() {
		String helpText = this.getResources()
				.getString(R.string.me_setting_app_suggest);
		// The help screen receives its title and address through this map, under the keys title
		// and url.
		HashMap<String, Object> datas = new HashMap<String, Object>();
		datas.put("title", helpText);
		datas.put("url", "http://www.appsite.example/recom/index");
		ActivityNavigator.start(MeSettingActivity.this,
				MeSettingHelpActivity_.class, datas);
	}

	/**
	 * 邀请好友
	 */
	@Click
	void onShareClick() {
		ActivityNavigator.start(MeSettingActivity.this,
				PaopaoShareActivity_.class);
	}

	void sendUnreadBroadcast(int readed) {
		// The action string is MainActivity's class name, so only receivers registered for that
		// action get the xmpp_state and readed extras.
		Intent intent = new Intent(MainActivity.class.getName());
		intent.putExtra("xmpp_state", 3);
		intent.putExtra("readed", readed);
		sendBroadcast(intent);
	}

	/**
	 * 动态生成清除聊天记录窗体
	 */
	private void showClearCacheDialog() {
		// The dialog cannot be closed by the back key or an outside touch, so one of its two
		// buttons must close it. Both listeners receive the dialog for that reason.
		Dialog dialog = new Dialog(this, R.style.mask_dialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		LayoutInflater inflater = LayoutInflater
				.from(this);
		RelativeLayout confirmLayout = (RelativeLayout) inflater
				.inflate(R.layout.me_setting_clear_info_dialog, null);
		Button btnOne = (Button) confirmLayout
				.findViewById(R.id.me_setting_clear_info_dialog_no);
		Button btnTwo = (Button) confirmLayout
				.findViewById(R.id.me_setting_clear_info_dialog_yes);

		btnOne.setOnClickListener(new DismissDialogClick(this, dialog));
		btnTwo.setOnClickListener(new ClearCacheConfirmClick(
				this, dialog));
		dialog.setContentView(confirmLayout,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT));
		dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
		dialog.show();
	}

	/**
	 * 点击消息通知
	 */
	@Click
	void onNotifyClick() {
		ActivityNavigator.start(MeSettingActivity.this,
				MeSettingNotifyActivity_.class);
	}

	/**
	 * 点击清除缓存
	 */
	@Click
	void onClearCacheClick() {
		// Files are cleared in the background, while the image loader's memory and disc caches are
		// cleared right away. The icon switches to clear_a_a at once, without recomputing the
		// size.
		AppUtils.clearCacheInBackground(this);
		imageLoader.clearMemoryCache();
		imageLoader.clearDiscCache();
		cacheClearIcon.setImageResource(R.drawable.clear_a_a);
	}

	/**
	 * 点击意见建议
	 */
	@Click
	void onSuggestClick() {
		ActivityNavigator.start(MeSettingActivity.this,
				MeSettingSuguestActivity_.class);
	}

	/**
	 * 检查更新
	 */
	@Click
	void checkUpdate() {
		// checkingUpdate is set before the agent starts and is reset only in onDestroy.
		checkingUpdate = true;
		// The three setters turn off wifi-only checking, the agent's automatic popup and its
		// config check. Results then reach updateListener, and forceUpdate starts a check
		// immediately.
		com.umeng.update.UmengUpdateAgent.setUpdateOnlyWifi(false);
		com.umeng.update.UmengUpdateAgent.setUpdateAutoPopup(false);
		com.umeng.update.UmengUpdateAgent.setUpdateCheckConfig(false);
		com.umeng.update.UmengUpdateAgent.setUpdateListener(updateListener);
		com.umeng.update.UmengUpdateAgent.forceUpdate(this);
	}

	/**
	 * 点击评价软件
	 */
	private void openMarketForRating() {
		String url = "market://details?id=" + getPackageName();
		try {
			// stayActive is set before leaving for the market app, just as onWebsiteClick sets it
			// before opening the website.
			app.stayActive = true;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
		} catch (Exception e) {
			ToastUtil.makeToast(MeSettingActivity.this,
					"找不到应用市场,无法对软件评分",
					0).show();
		}
	}

	/**
	 * 点击官网
	 */
	@Click
	void onWebsiteClick() {
		app.stayActive = true;
		ActivityNavigator.openUrl(MeSettingActivity.this,
				"http://www.appsite.example");
	}

	/**
	 * 点击退出
	 */
	@Click
	void onExitClick() {
		ActivityNavigator.start(MeSettingActivity.this,
				MeSettingExitActivity_.class);
	}

	@Override
	protected void onDestroy() {
		// Clears the flag set by checkUpdate so it does not outlive the screen.
		checkingUpdate = false;
		super.onDestroy();
	}
}
