/*
 * Base for the app's screens. It caches the application object in onCreate and updates its active
 * flag in onStop. From onResume it sends a home-activity report at most once per day-of-month for
 * the signed-in user, and it records each resume and pause with the Umeng analytics agent.
 * Subclasses get helpers for a list footer, custom centered toasts, icon-prefixed text, spinners,
 * a credit popup and an invite dialog. finish() adds a slide animation, and onDestroy removes the
 * activity from ActivityStack, which BigHeadActivity and ChatJuBaoActivity join in their onCreate.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.LocationOptions;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.dto.dianping.RequestBaseDianping;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import java.util.Date;
import java.util.Timer;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BaseActivity extends Activity {

	/**
	 * Set in onCreate, and onStop and onResume dereference it, so nothing may read it before
	 * super.onCreate has run.
	 */
	protected MyApplication app ;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * The three footer fields stay null until initFooterView runs; showFooterLoading and
	 * showFooterAllLoaded dereference them without a check.
	 */
	protected View footerView;
	protected ProgressBar footerProgressBar;
	protected TextView footerText;
	/**
	 * Null until startLocation assigns it.
	 */
	protected LocationClient locationClient;

	protected boolean enabled = true;

	@Override
	protected void onStop() {
		super.onStop();
        // The flag is cleared only when both isAppInForeground() and stayActive are false; if
        // either is true, active keeps its current value.
        if (!(app.isAppInForeground() || app.stayActive)) {
            app.active = false;
        }
	}

	protected void initFooterView() {
		// Inflated with a null parent, so the footer view has no parent until a caller attaches it
		// somewhere.
		LayoutInflater inflater = LayoutInflater.from(this);
		this.footerView = inflater.inflate(
				R.layout.pull_to_refreshlistview_footer_vertical, null);
		this.footerProgressBar = (ProgressBar) this.footerView
				.findViewById(R.id.pullup_pb_foot_more);
		this.footerText = (TextView) this.footerView
				.findViewById(R.id.pullup_foot_click_more);
	}

	/**
	 * Call initFooterView first; otherwise footerProgressBar is null here.
	 */
	protected void showFooterLoading() {
		this.footerProgressBar.setVisibility(View.VISIBLE);
		this.footerText.setText("载入中...");
	}

	protected void showFooterAllLoaded() {
		this.footerProgressBar.setVisibility(View.GONE);
		this.footerText.setText("全部加载完成");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app= (MyApplication) getApplication();
		
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		com.umeng.analytics.MobclickAgent.onResume(this);
		
		// Runs only for a signed-in user. The prefs file name ends in the uid, so each account
		// keeps its own last report time.
		if(app.getCurrentUser() != null){
			PrefsHelper setPrefs = new PrefsHelper(
					this, "setting" + app.getCurrentUser().getUid().toString());
			long lastRewardTime = setPrefs.getLong("last_report_time",0L);
			long currentTime =System.currentTimeMillis();
			// A time of 0 means nothing is recorded yet. Otherwise only the day-of-month is
			// compared, via Date.getDate() in local time. For example, a last report at 23:50 on
			// the 4th and now 00:10 on the 5th gives 4 != 5, so a report is sent.
			if(lastRewardTime == 0
					|| new Date(lastRewardTime).getDate() != new Date(currentTime).getDate()){
				ApiClient appApi = new ApiClient();
				// The UMENG_CHANNEL meta-data value is sent along. RewardCallback is handed the
				// same prefs object, and this method never writes last_report_time itself.
				appApi.homeActive(AppUtils.getMetaData(this, "UMENG_CHANNEL"), new RewardCallback(this, setPrefs));	
			}
		}
	}
	


	@Override
	public void onPause() {
		super.onPause();

		// umeng 统计
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

    /**
     * Each call builds a fresh ApiClient and an empty dianping request; the reply goes to a
     * callback that holds this activity.
     */
    public void fetchDianping() {
        new ApiClient().getCities(new RequestBaseDianping(), new BaseCitiesCallback(this));
    }

    public void fetchMoreDianping() {
        new ApiClient().getRegions(new RequestBaseDianping(), new BaseRegionsCallback(this));
    }

	protected void startLocation() {
		// Built on the application context rather than this activity, and the scan options are
		// applied before start().
		locationClient = new LocationClient(getApplicationContext());
		locationClient.setLocOption(LocationOptions.getScanOptions());
		locationClient.start();
	}

	/**
	 * Shows a centered toast with the given message
	 * 
	 * @param message
	 */
	protected void showTodayToast(String message) {

		LayoutInflater inflater = LayoutInflater.from(this);
		View ll = inflater.inflate(
				R.layout.show_today_toast, null);
		TextView textView = (TextView) (ll.findViewById(R.id.tv_show_today_toast));
		textView.setText(message);

		// A Toast built with new plus setView shows the inflated layout instead of the standard
		// text bubble, centered with no offset.
		Toast toast = new Toast(this);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(ll);
		toast.show();
	}

	/**
	 * Show magic toast
	 * 
	 * @param resId
	 */
	protected void showMagicToast(int resId) {

		LayoutInflater inflater = LayoutInflater.from(this);
		View toastView = inflater.inflate(R.layout.magic_toast, null);
		TextView textView = (TextView) toastView
				.findViewById(R.id.tv_magic_toast_message);
		textView.setText(getString(resId));
		Toast toast = new Toast(this);
		// Same as the string overload, but placed 10 px below center; resId is resolved with
		// getString, so an unknown id throws.
		toast.setGravity(Gravity.CENTER, 0, 10);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastView);
		toast.show();
	}

	/**
	 * Show magic toast
	 * 
	 * @param message
	 */
	protected void showMagicToast(String message) {

		LayoutInflater inflater = LayoutInflater.from(this);
		View toastView = inflater.inflate(R.layout.magic_toast, null);
		TextView textView = (TextView) toastView
				.findViewById(R.id.tv_magic_toast_message);
		textView.setText(message);
		Toast toast = new Toast(this);
		toast.setGravity(Gravity.CENTER, 0, 10);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastView);
		toast.show();
	}

	protected void setTextWithIcon(int res, int iconRes, TextView textView) {
		// The icon replaces the first character of the string, because the image span covers index
		// 0 to 1. The string therefore needs at least one character, or setSpan throws.
		SpannableString ss = new SpannableString(getResources().getString(res));
		Drawable iconDrawable = getResources().getDrawable(iconRes);
		// Bounds set to the intrinsic size are required; a drawable with empty bounds draws
		// nothing inside the span.
		iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(),
				iconDrawable.getIntrinsicHeight());
		ImageSpan imgSpan = new ImageSpan(iconDrawable, ImageSpan.ALIGN_BASELINE);
		ss.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		textView.setText(ss);
	}

	protected void setTextWithIcon(String text, int iconRes, TextView textView) {
		// Same as the resource overload, but takes the text directly; it must also be non-empty.
		SpannableString ss = new SpannableString(text);
		Drawable iconDrawable = getResources().getDrawable(iconRes);
		iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(),
				iconDrawable.getIntrinsicHeight());
		ImageSpan imgSpan = new ImageSpan(iconDrawable, ImageSpan.ALIGN_BASELINE);
		ss.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		textView.setText(ss);
	}

	/**
	 * Set up spinner
	 * 
	 * @param spinner
	 * @param strings
	 * @param currentSelect
	 */
	protected void setupSpinner(Context context, Spinner spinner,
			String[] strings, int currentSelect) {
		// Closed items use the app's own item layout and the open drop-down uses the platform
		// layout. currentSelect must be a valid index into strings.
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context,
				R.layout.simple_spinner_item_paopao, strings);
		arrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(arrayAdapter);
		spinner.setSelection(currentSelect);
	}

	/**
	 * 信用值对话框
	 * 
	 * @param credit
	 */
	protected void showCreditDialog(int credit) {

		// mask dialog
		final Dialog maskDialog = new Dialog(BaseActivity.this,
				R.style.mask_dialog_today_show);
		maskDialog.setCanceledOnTouchOutside(false);
		maskDialog.setCancelable(false);
		LayoutInflater inflater = LayoutInflater.from(BaseActivity.this);
		LinearLayout ll = (LinearLayout) inflater.inflate(
				R.layout.show_today_toast, null);
		TextView textView = (TextView) (ll
				.findViewById(R.id.tv_show_today_toast));
		// Shows the number followed by the credit label, so 5 becomes "5信用值".
		textView.setText(credit + "信用值");
		// auto dismiss
		Timer timer = new Timer();
		// The Timer runs CreditDialogDismissTask 2500 ms after scheduling on its own background
		// thread, not the UI thread; the task receives this activity and the dialog.
		timer.schedule(new CreditDialogDismissTask(this,maskDialog),
				2500);
		maskDialog.setCanceledOnTouchOutside(true);
		maskDialog.setContentView(ll, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		maskDialog.setFeatureDrawableAlpha(0, 0);
		maskDialog.show();
	}

	protected void showInviteDialog() {

		// mask dialog
		final Dialog maskDialog = new Dialog(BaseActivity.this,
				R.style.mask_dialog);
		// The back key and outside taps are both disabled, so closing depends on the two buttons'
		// listeners.
		maskDialog.setCanceledOnTouchOutside(false);
		maskDialog.setCancelable(false);
		LayoutInflater inflater = LayoutInflater.from(BaseActivity.this);
		RelativeLayout rl = (RelativeLayout) inflater.inflate(
				R.layout.me_setting_clear_info_dialog, null);

		TextView tip = (TextView) rl
				.findViewById(R.id.tv_dialog_message_txt);
		tip.setText("您尚未发布邀约，立即发布并邀请对方参加?");
		Button button1 = (Button) rl
				.findViewById(R.id.me_setting_clear_info_dialog_no);
		Button button2 = (Button) rl
				.findViewById(R.id.me_setting_clear_info_dialog_yes);
		// The no button gets a dismiss listener and the yes button an open-publish listener; each
		// is given the activity and this dialog.
		button1.setOnClickListener(new BaseDialogDismissListener(this, maskDialog));
		button2.setOnClickListener(new BaseOpenPublishListener(this, maskDialog));

		maskDialog.setContentView(rl, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		maskDialog.setFeatureDrawableAlpha(0, 0);
		maskDialog.show();
	}
	
	@Override 
	public void finish() { 
		// Every finish, including one from a subclass, plays the push-right transition;
		// finishWithoutAnimation avoids it by calling Activity.finish directly.
		super.finish(); 
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
	protected void finishWithoutAnimation() { 
		super.finish(); 
	}

	@Override
	protected void onDestroy() {

		// Removes the activity from ActivityStack before the platform teardown in super.onDestroy.
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

}
