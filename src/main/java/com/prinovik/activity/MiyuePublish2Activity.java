/*
 * Writes the gold values into a Miyue passed in as an extra and sends it with publishDate,
 * fetching the balance through homeInfo on open and again after charging. The subclass binds views
 * and click handlers, then calls initViews. The check box drives the seek bar and join text
 * through onJoinedGoldToggled. The reward gold can also be handed back as a result instead of
 * being published.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.common.lang.util.StringUtils;

/**
 * Screen two of publishing an appointment: the reward gold the publisher puts up and, when asked
 * for, the join gold (10 to 100, in steps of 5) that each joiner pays; then publishes the Miyue
 * handed over by screen one.
 */
@EActivity(R.layout.miyue_publish_2)
public class MiyuePublish2Activity extends BaseActivity {

	@ViewById
	TextView titleText;
	@ViewById
	Button rightButton;
	@ViewById
	EditText goldEdit;
	@ViewById
	TextView goldAmountText;
	@ViewById
	CheckBox joinedGoldCheckBox;
	@ViewById
	SeekBar joinedGoldSeekBar;
	@ViewById
	TextView joinedGoldText;
	@Extra
	Miyue miyue;
	@App
	MyApplication app8;
	WaitingDialog loadingDialog;
	/**
	 * Created in onCreate, which the subclass runs before setting the layout, so initViews can
	 * already use it.
	 */
	ApiClient api;
	Handler handler = new MiyuePublish2ProgressHandler(this);
	private SeekBar.OnSeekBarChangeListener seekBarListener = new MiyuePublish2SeekBarListener(this);
	/**
	 * Matched against requestCode in onActivityResult to tell a return from charging.
	 */
	private int chargeRequestCode = 1001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		api = new ApiClient();
		loadingDialog = new WaitingDialog(this, "");
	}

	@AfterViews
	void initViews() {
		titleText.setText("发布邀约");
		rightButton.setText("发布");
		// miyue must be set here; a gold of 0 leaves the field empty, which enteredGold reads back
		// as 0.
		if (miyue.getGold() > 0) {
			goldEdit.setText(String.valueOf(miyue.getGold()));
		}
		joinedGoldSeekBar.setOnSeekBarChangeListener(seekBarListener);
		// Runs once by hand so the seek bar state and join text match the check box before any
		// toggle.
		onJoinedGoldToggled();
		api.homeInfo(new MiyuePublish2GoldCallback(this));
	}

	@CheckedChange
	void onJoinedGoldToggled() {
		joinedGoldSeekBar.setEnabled(joinedGoldCheckBox.isChecked());
		if (joinedGoldCheckBox.isChecked()) {
			// Called directly with fromUser false to refresh the shown join gold from the current
			// progress.
			seekBarListener.onProgressChanged(joinedGoldSeekBar, joinedGoldSeekBar.getProgress(), false);
		} else {
			joinedGoldText.setText("0");
		}
	}

	private int enteredGold() {
		String gold = goldEdit.getText().toString().trim();
		// An empty or blank field gives 0; text such as "12a", or a value above 2147483647, makes
		// parseInt throw NumberFormatException.
		return StringUtils.isEmpty(gold) ? 0 : Integer.parseInt(gold);
	}

	/** Hands the reward gold back to screen one (request 7001) and closes. */
	@Click
	void onConfirmClick() {
		ActivityNavigator.setResult(this, Activity.RESULT_OK, "miyuegold", enteredGold());
		finish();
	}

	@Click
	void openShare() {
		ActivityNavigator.start(this, PaopaoShareActivity_.class);
	}

	@Click
	void openCharge() {
		ActivityNavigator.startForResult(this, MeChargeActivity_.class, chargeRequestCode);
	}

	@Click
	void submit() {
		miyue.setGold(enteredGold());
		// Parses the shown join gold text, so it must hold a plain integer; an unchecked box
		// always sends 0.
		miyue.setJoingold(joinedGoldCheckBox.isChecked()
				? Integer.parseInt(joinedGoldText.getText().toString()) : 0);
		loadingDialog.show();
		api.publishDate(miyue, new MiyuePublish2RewardCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Back from charging, the balance is fetched again.
		if (requestCode == chargeRequestCode) {
			// Fetched whatever resultCode is, so a cancelled charge also refreshes the balance.
			api.homeInfo(new MiyuePublish2GoldCallback(this));
		}
	}
}
