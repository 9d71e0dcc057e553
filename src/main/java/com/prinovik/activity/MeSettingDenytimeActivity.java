/*
 * Lets the user pick the start and end hours of a do-not-disturb period on two cyclic wheels that
 * share one adapter of hour labels. initViews loads the saved hours from the per-user preferences,
 * 22 and 8 by default, shows their labels and positions the wheels. The wheel listeners receive
 * this activity. Leaving by the save click or the back key writes the wheel positions through
 * saveDenyTime and returns RESULT_OK.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.widget.time.WheelView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.me_setting_denytime)
public class MeSettingDenytimeActivity extends BaseActivity {
	/** API调用 */
	ApiClient userApi;
	/** 应用Application */
	MyApplication app;
	/** 功能开关 */
	PrefsHelper prefs;
	/** 标题文字 */
	@ViewById
	TextView titleText;

	/** 开始时间文字 */
	@ViewById
	TextView beginText;
	/** 结束时间文字 */
	@ViewById
	TextView endText;
	/** 开始滚动条 */
	@ViewById
	WheelView beginWheel;
	/** 结束滚动条 */
	@ViewById
	WheelView endWheel;
	/** 小时时间字符 */
	String hourLabels[];
	/** 滚动控件时间文字适配 */
	private com.widget.time.ArrayWheelAdapter<String> wheelAdapter;
	/** 开始滚动监听器 */
	com.widget.time.OnWheelChangedListener beginListener = new DenytimeStartWheelListener(this);
	/** 结束滚动监听器 */
	com.widget.time.OnWheelChangedListener endListener = new DenytimeEndWheelListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
		// Uses the same name pattern as MeSettingActivity, "setting" plus the uid, so both screens
		// read and write one store.
		prefs = new PrefsHelper(this, "setting" + app.getCurrentUser().getUid());
	}

	/**
	 * 退出,保存数据
	 */
	@Click
	void onSaveClick() {
		saveDenyTime();
		ActivityNavigator.setResult(MeSettingDenytimeActivity.this, RESULT_OK);
		finish();
	}

	/**
	 * 初始化控件
	 */
	@AfterViews
	void initViews() {
		titleText.setText("勿扰时段");
		hourLabels = getResources().getStringArray(R.array.denytime);
		prefs.getBoolean("denytime", false);
		// Stored hours are used directly as indexes into hourLabels, so the denytime array needs
		// an entry for every stored hour. The default of 22 alone needs at least 23 entries.
		int beginHour = prefs.getInt("denytime_begin_hour", 22);
		int endHour = prefs.getInt("denytime_end_hour", 8);
		beginText.setText(hourLabels[beginHour]);
		endText.setText(hourLabels[endHour]);
		setupWheels(beginHour, endHour);

	}

	private void setupWheels(int beginHour, int endHour) {
		int screenH = AppUtils.getScreenHeight(this);
		// Integer division: a 1920-pixel screen gives a portion of 19 and a text size of 76, and a
		// 1280-pixel screen gives 12 and 48.
		int portion = screenH / 100;
		int height = portion * 4;
		beginWheel.textSize = height;
		endWheel.textSize = height;
		// One adapter feeds both wheels, so they show the same labels and a wheel's item index
		// equals the hour saved for it.
		wheelAdapter = new com.widget.time.ArrayWheelAdapter<String>(hourLabels);
		beginWheel.setAdapter(wheelAdapter);
		beginWheel.setCyclic(true);
		beginWheel.setCurrentItem(beginHour);
		endWheel.setAdapter(wheelAdapter);
		endWheel.setCyclic(true);
		endWheel.setCurrentItem(endHour);
		// The listeners are attached only after both wheels have been positioned.
		beginWheel.addChangingListener(beginListener);
		endWheel.addChangingListener(endListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Only the first back event is handled, and key repeats fall through to the default
		// handling. Returning true consumes the key so the default back action does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			saveDenyTime();
			ActivityNavigator.setResult(MeSettingDenytimeActivity.this,
					RESULT_OK);
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void saveDenyTime() {
		boolean enable = prefs.getBoolean("denytime", false);
		// Hours are stored only while the denytime flag is on. With it off, the wheel positions
		// are discarded, although the callers still return RESULT_OK.
		if (enable) {
			prefs.setInt("denytime_begin_hour", beginWheel.getCurrentItem());
			prefs.setInt("denytime_end_hour", endWheel.getCurrentItem());
		}
	}
}
