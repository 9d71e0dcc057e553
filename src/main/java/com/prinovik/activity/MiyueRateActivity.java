/*
 * Lets the user rate a date. The screen stays bound to PaopaoService from onCreate to onDestroy
 * and checks the good rating when it opens. On submit it sends the trimmed text and the numeric
 * tag of the checked radio button for miyue's id through ApiClient.rateDate, and
 * MiyueRateSubmitCallback handles the reply. If the text is empty, the screen shows a toast
 * instead.
 */
package com.prinovik.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.Miyue;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.common.lang.util.StringUtils;

@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.miyue_rate)
public class MiyueRateActivity extends BaseActivity {

	@ViewById
	TextView titleView;
	@ViewById
	RadioGroup ratingGroup;
	@ViewById
	RadioButton goodRadio;
	@ViewById
	EditText inputEdit;
	@ViewById
	Button submitButton;

	@Extra
	Miyue miyue;
	String content;
	@App
	MyApplication application;
	private ApiClient miyueApi;

	WaitingDialog loadingDialog;
	PaopaoService.LocalBinder serviceBinder;

	// Created at field initialisation and used for both bindService and unbindService, so each
	// bind is paired with its unbind.
	private ServiceConnection serviceConnection = new MiyueRateServiceConnection(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		// Replaces the value the subclass injected before super.onCreate with getApplication().
		application = (MyApplication) this.getApplication();
		miyueApi = new ApiClient();
		loadingDialog = new WaitingDialog(this);

		// miyue must be present, because its getters run here during creation.
		String chatMsg = String.format(getResources().getString(R.string.miyue_chat_info_confirm), miyue.getTypeStr(),
				miyue.getDateStr(), miyue.getShop());

		Intent intent = new Intent(this, PaopaoService.class);
		// BIND_AUTO_CREATE creates the service if it is not running; onDestroy unbinds it.
		this.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unbindService(serviceConnection);
	}

	@Click
	void close() {
		finish();
	}

	@AfterViews
	void setupViews() {
		titleView.setText("蜜约评价");
		submitButton.setText("评价");
		goodRadio.setChecked(true);
	}

	@Click
	void submit() {
		// The text is trimmed before the check, so input made only of spaces counts as empty.
		if (!StringUtils.isEmpty(inputEdit.getText().toString().trim())) {
			loadingDialog.show();

			content = inputEdit.getText().toString().trim();

			// setupViews checks goodRadio, so a checked id is normally present.
			int ratingId = ratingGroup.getCheckedRadioButtonId();
			// the checked radio button's tag holds the numeric rating
			String rating = ((RadioButton) findViewById(ratingId)).getTag().toString();
			miyueApi.rateDate(miyue.getId(), null, content, Integer.valueOf(rating), new MiyueRateSubmitCallback(this));
		} else {
			ToastUtil.makeToast(this, "说点儿什么呗...", Toast.LENGTH_SHORT).show();
		}
	}
}
