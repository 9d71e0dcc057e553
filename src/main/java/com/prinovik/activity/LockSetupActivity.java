/*
 * Records a new lock gesture by asking for it twice and stores it for LockActivity to check. The
 * step field drives updateStep: STEP_START prompts for the first drawing, and STEP_FIRST_DRAWN
 * only locks input before moving straight on to STEP_CONFIRM. STEP_RESULT either saves the pattern
 * string under "lock_key" in the user's "setting"+uid preferences and finishes, or shows an error
 * and waits for another drawing. onPatternDetected feeds each finished drawing into this sequence,
 * keeping the first one in firstPattern.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.android.viewext.LockPatternView;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;

@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.activity_lock_setup)
public class LockSetupActivity extends Activity implements LockPatternView.PatternListener {
	private static final String LOG_TAG = "LockSetupActivity";

	@ViewById
	LockPatternView patternView;

	@ViewById
	TextView messageView;

	@ViewById
	ImageView headImage;

	MyApplication app;

	/**
	 * 1:开始项 2:绘制后 3:确认项 4:结果项
	 */
	private int step;

	// Null until a first drawing is accepted; being null is what makes the next drawing count as
	// the first.
	private List<LockPatternView.Cell> firstPattern;

	// Result of the last confirm comparison, read in STEP_RESULT.
	private boolean patternMatched = false;

	/*
	 * 开始项
	 */
	private static final int STEP_START = 1;
	/*
	 * 绘制后
	 */
	private static final int STEP_FIRST_DRAWN = 2;
	/**
	 * 确认项
	 */
	private static final int STEP_CONFIRM = 3;
	/*
	 * 结果项
	 */
	private static final int STEP_RESULT = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(LockSetupActivity.this);
		super.onCreate(savedInstanceState);
		// Set before views exist; afterViews calls updateStep once the subclass has bound them.
		step = STEP_START;
		app = (MyApplication) getApplication();
	
	}

	@AfterViews
	void afterViews() {
		patternView.setOnPatternListener(this);
		updateStep();
		Picasso.with(LockSetupActivity.this).load("http://upload.example/photo/200x200/" + app.getCurrentUser().getPhoto()).error(R.drawable.messagelist_header_default_round).placeholder(R.drawable.messagelist_header_default_round).transform(new CircleTransform()).into(headImage);
	}

	/**
	 * 切换当前执行项
	 */
	private void updateStep() {
		// Each case sets the prompt and input state for its step; STEP_FIRST_DRAWN recurses once
		// into STEP_CONFIRM.
		switch (step) {
		case STEP_START:
			messageView.setText(getResources().getString(R.string.activity_lock_setup_huizhit1));
			firstPattern = null;
			patternMatched = false;
			patternView.clearPattern();
			patternView.enableInput();
			break;
		case STEP_FIRST_DRAWN:
			patternView.disableInput();
			step = STEP_CONFIRM;
			updateStep();
			break;
		case STEP_CONFIRM:
			messageView.setText(getResources().getString(R.string.activity_lock_setup_huizhit2));
			patternView.clearPattern();
			patternView.enableInput();
			break;
		case STEP_RESULT:
			if (patternMatched) {
				patternView.disableInput();
				MyApplication app = (MyApplication) getApplication();
				PrefsHelper prefs = new PrefsHelper(this, "setting" + app.getCurrentUser().getUid().toString());
				// Same key and preference file that LockActivity reads in onCreate.
				prefs.setString("lock_key", LockPatternView.patternToString(firstPattern));
				finish();
			} else {
				// On mismatch firstPattern is kept and step stays STEP_RESULT, so the next drawing
				// is compared with the same first pattern again.
				messageView.setText(getResources().getString(R.string.activity_lock_setup_huizhit3));
				messageView.setTextColor(Color.RED);
				patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
				patternView.clearPattern();
				patternView.enableInput();
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the page session to MobclickAgent, paired with the call in onPause.
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onPatternStart() {
		Log.d(LOG_TAG, "onPatternStart");
		patternView.getPathPaint().setColor(Color.GREEN);
	}

	@Override
	public void onPatternCleared() {
		Log.d(LOG_TAG, "onPatternCleared");
	}

	@Override
	public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
		Log.d(LOG_TAG, "onPatternCellAdded");
	}

	@Override
	public void onPatternDetected(List<LockPatternView.Cell> pattern) {
		Log.d(LOG_TAG, "onPatternDetected");
		// Drawings of fewer than four cells are rejected without touching firstPattern, so if none
		// is stored yet the next valid drawing is still taken as the first.
		if (pattern.size() < 4) {
			ToastUtil.makeToast(LockSetupActivity.this, getString(R.string.lockpattern_recording_incorrect_too_short), Toast.LENGTH_SHORT).show();
			step = STEP_FIRST_DRAWN;
			updateStep();
			return;
		}
		if (firstPattern == null) {
			// A new list, so the stored first pattern does not share the list object the view
			// passed in.
			firstPattern = new ArrayList<LockPatternView.Cell>(pattern);
			Log.d(LOG_TAG, "choosePattern size = " + firstPattern.size());
			step = STEP_FIRST_DRAWN;
			updateStep();
		} else {
			Log.d(LOG_TAG, "choosePattern size = " + firstPattern.size());
			Log.d(LOG_TAG, "pattern size = " + pattern.size());
			// List.equals: the same cells in the same order.
			if (firstPattern.equals(pattern)) {
				Log.d(LOG_TAG, "pattern size = " + pattern.size());
				patternMatched = true;
			} else {
				patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
				patternView.getPathPaint().setColor(Color.RED);
				patternMatched = false;
			}
			step = STEP_RESULT;
			updateStep();
		}
	}

	@Override
	protected void onDestroy() {
		// Matches the addActivity call in onCreate.
		ActivityStack.getInstance().removeActivity(LockSetupActivity.this);
		super.onDestroy();
	}

}
