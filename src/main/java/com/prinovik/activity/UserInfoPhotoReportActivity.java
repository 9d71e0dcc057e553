/*
 * Shows a small report screen for one photo passed in as an extra. The report button and text
 * reflect whether the photo's reported flag is 1. A tap on the report button sends a report
 * request unless the photo is already reported. Closing, by button or back key, returns RESULT_OK
 * only once reportSent is true.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.Photo;
import com.prinovik.api.request.ApiClient;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature(value = {Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.user_info_dyn_photo_report_dialog)
public class UserInfoPhotoReportActivity extends BaseActivity
{
	@ViewById ImageButton reportButton;
	@ViewById TextView reportText;
	@ViewById ProgressBar progressBar;
	@ViewById ImageButton returnButton;
	@Extra Photo photo;
	ApiClient reportApi = new ApiClient();
	// Starts false and decides whether closing returns RESULT_OK; otherwise the caller gets the
	// default cancelled result.
	boolean reportSent = false;
	// The same callback object is passed to every reportPhoto call made by submitReport.
	ResponseCallback reportCallback = new PhotoReportResponseHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}
	
	@AfterViews
	void updateReportState() {
		// Only the value 1 counts as reported; any other value shows the reportable icon, colour
		// and text.
		if (this.photo.getReported() == 1) {
			reportButton.setBackgroundResource(R.drawable.report_icon_b);
			reportText.setTextColor(getResources().getColor(R.color.yellow_reported));
			reportText.setText("举报完成");
		} else {
			reportText.setTextColor(getResources().getColor(R.color.write_reporting));
			reportButton.setBackgroundResource(R.drawable.report_icon_a);
			reportText.setText("举报该照片");
		}
	}
	
	@Click
	void finishWithResult() {
		if (reportSent)
			setResult(RESULT_OK);
		finish();
	}
	
	@Click
	void submitReport() {
		// An already reported photo only gets a notice text, so no request is sent and the
		// progress bar is left as it was.
		if (photo.getReported() == 1) {
			reportText.setText("您已经举报过该照片了");
		} else {
			// The progress bar is shown before the request starts, and this method never hides it
			// again.
			progressBar.setVisibility(View.VISIBLE);
			reportApi.reportPhoto(photo.getPid(), reportCallback);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 acts only on the first press event, so holding back does not finish
		// repeatedly; the key is consumed by returning true and follows the same result rule as
		// finishWithResult.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (reportSent)
				setResult(RESULT_OK);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
