/*
 * Lets the user edit a hobby text, prefilled from the "data" string extra. Tag buttons append
 * their label to the text, and the save button sends it through api.homeHobby to a save callback
 * built with this activity. Each of the twelve tag handlers follows the same rule: append only
 * while the current length is at most maxLength minus 3, then move the cursor to the end.
 * initViews fills the two tip lines, attaches a text watcher and keeps the keyboard hidden.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.Share;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.me_change_detail_hobby)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
public class MeChangeDetailHobbyActivity extends BaseActivity {
	MyApplication application;
	ApiClient api;
	Activity activity;
	
	@ViewById TextView titleView;
	@ViewById EditText hobbyEdit;
	@ViewById TextView starTipText;
	@ViewById TextView presentTipText;
	@ViewById TextView lvyouTag;
	@ViewById TextView heshuiTag;
	@ViewById TextView juhuiTag;
	@ViewById TextView kgeTag;
	@ViewById TextView daqiuTag;
	@ViewById TextView youyongTag;
	@ViewById TextView yueduTag;
	@ViewById TextView meishiTag;
	@ViewById TextView dianyingTag;
	@ViewById TextView wenyiTag;
	@ViewById TextView fushiTag;
	@ViewById TextView sheyingTag;
	@ViewById TextView monitorView;
	
	LoadingDialog loadingDialog;
	// Limit checked by the tag buttons; with 40, text of 37 characters or fewer still accepts
	// another tag.
	int maxLength = 40;
	String initialHobby;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		application = (MyApplication)getApplication();
		initApi();
		activity = this;
		// Read here but shown only in initViews, once hobbyEdit exists; a missing extra gives
		// null.
		initialHobby = this.getIntent().getStringExtra("data");
		loadingDialog = new LoadingDialog(this, "");
	}
	
	void initApi() {
		api = new ApiClient();
	}
	
	@Click void onCancelClick() {
		this.finish();
	}
	
	@Click void onSaveClick() {
		loadingDialog.show();
		api.homeHobby(hobbyEdit.getText().toString(), hobbyListener);
	}
	
	@AfterViews void initViews() {
		titleView.setText("修改兴趣爱好");
		
		hobbyEdit.setText(initialHobby);
		
		setTextWithIcon(R.string.paopao_change_detail_hobby_t1, R.drawable.icon_star, starTipText);
		// The "hobby" share config supplies the score and gold for the second tip; without it the
		// resource string is shown unformatted.
		Share hobbyShare = (Share)application.getShareConfigs().get("hobby");
		String t2 = this.getResources().getString(R.string.paopao_change_detail_hobby_t2);
		if(hobbyShare != null) {
			// Score fills the first format placeholder and gold the second.
			t2 = String.format(t2, hobbyShare.getScore(), hobbyShare.getGold());
		}
		setTextWithIcon(t2, R.drawable.icon_present, presentTipText);
		
		bindTextWatcher();
		
		// Keeps the soft keyboard hidden when the screen opens.
		this.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Places the cursor after the prefilled text so typing continues at its end.
		moveCursorToEnd();
	}
	
	ResponseCallback hobbyListener = new HobbySaveCallback(this);
	
	private void bindTextWatcher() {
		hobbyEdit.addTextChangedListener(new HobbyTextWatcher(this));
	}
	
	@Click void onClearClick() {
		hobbyEdit.setText("");
	}
	
	@Click void onAddYueduClick() {
		// Only the current length is checked. For example, 37 characters passes and a space plus
		// the tag is appended, while 38 ignores the click; the length of the added tag is not
		// counted.
		if (hobbyEdit.length() <= maxLength - 3) {
			// Each tag is preceded by a space, so a tag added to an empty field starts with one.
			hobbyEdit.setText(hobbyEdit.getText() + " " + yueduTag.getText().toString());
			moveCursorToEnd();
		}
	}
	
	@Click void onAddMeishiClick() {
		if (hobbyEdit.length() <= maxLength - 3) {
			hobbyEdit.setText(hobbyEdit.getText() + " " + meishiTag.getText().toString());
			moveCursorToEnd();
		}
	}
	
	@Click void onAddDianyingClick() {
		if (hobbyEdit.length() <= maxLength - 3) {
			hobbyEdit.setText(hobbyEdit.getText() + " " + dianyingTag.getText().toString());
			moveCursorToEnd();
		}
	}
	
	@Click void onAddWenyiClick() {
		if (hobbyEdit.length() <= maxLength - 3) {
			hobbyEdit.setText(hobbyEdit.getText() + " " + wenyiTag.getText().toString());
			moveCursorToEnd();
		}
	}
	
	@Click void onAddFushiClick() {
		if (hobbyEdit.length() <= maxLength - 3) {
			hobbyEdit.setText(hobbyEdit.getText() + " " + fushiTag.getText().toString());
			moveCursorToEnd();
		}
	}
	
	@Click void onAddSheyingClick() {
		if (hobbyEdit.length() <= maxLength - 3) {
			hobbyEdit.setText(hobbyEdit.getText() + " " + sheyingTag.getText().toString());
			moveCursorToEnd();
		}
	}
	
	@Click void onAddHeshuiClick() {
		if (hobbyEdit.length() <= maxLength - 3) {
			hobbyEdit.setText(hobbyEdit.getText() + " " + heshuiTag.getText().toString());
			moveCursorToEnd();
		}
	}
	
	@Click void onAddDaqiuClick() {
		if (hobbyEdit.length() <= maxLength - 3) {
			hobbyEdit.setText(hobbyEdit.getText() + " " + daqiuTag.getText().toString());
			moveCursorToEnd();
		}
	}
	
	@Click void onAddKgeClick() {
		if (hobbyEdit.length() <= maxLength - 3) {
			hobbyEdit.setText(hobbyEdit.getText() + " " + kgeTag.getText().toString());
			moveCursorToEnd();
		}
	}
	
	@Click void onAddLvyouClick() {
		if (hobbyEdit.length() <= maxLength - 3) {
			hobbyEdit.setText(hobbyEdit.getText() + " " + lvyouTag.getText().toString());
			moveCursorToEnd();
		}
	}
	
	@Click void onAddJuhuiClick() {
		if (hobbyEdit.length() <= maxLength - 3) {
			hobbyEdit.setText(hobbyEdit.getText() + " " + juhuiTag.getText().toString());
			moveCursorToEnd();
		}
	}
	
	@Click void onAddYouyongClick() {
		if (hobbyEdit.length() <= maxLength - 3) {
			hobbyEdit.setText(hobbyEdit.getText() + " " + youyongTag.getText().toString());
			moveCursorToEnd();
		}
	}
	
	// Called after each tag append, so the cursor sits after the newly set text.
	private void moveCursorToEnd() {
		Editable etext = hobbyEdit.getText(); 
		// A selection can only be set on Spannable text, which the check guarantees before the
		// cast.
		if(etext instanceof Spannable) {
			Spannable spanText = (Spannable)etext; 
			Selection.setSelection(spanText, etext.length()); 
		}
	}
}
