/*
 * Shows a user's profile and lets each field be edited through a wheel picker, text box, area
 * picker or the separate hope-to-do screen. Once the views are bound, loadUserInfo reads the
 * option arrays and calls showUserInfo, which fills every view from the user field. Each
 * show...Dialog method starts the dialog from the user's current value and gives it a save
 * listener built with this activity. The hope-to-do edit comes back instead through
 * onActivityResult, which sends only the changed field to the server through updateCallback. A
 * refresh with isUpdate true also broadcasts the whole user before the views are filled.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.BirthdayDialog;
import com.prinovik.android.dialog.CityPickerDialog;
import com.prinovik.android.dialog.EditTextDialog;
import com.prinovik.android.dialog.MateChooseDialog;
import com.prinovik.android.dialog.NumberWheelDialog;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;
import com.prinovik.city.CityQuery;
import com.prinovik.dao.gen.Tag;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.me_user_info_detail)
public class MyInfoActivity extends BaseActivity {

	/**
	 * Request code for the hope-to-do screen opened by editHopeToDo; onActivityResult acts only on
	 * results carrying this code.
	 */
	private final static int REQUEST_HOPE_TO_DO = 2111;
	@ViewById
	LinearLayout figureLayout, salaryLayout, mateLayout, explainLayout;
	@Extra
	User user;
	/**
	 * Option labels read from resources in loadUserInfo; they stay null until that method runs,
	 * and each wheel dialog is built from one of these arrays.
	 */
	private String[] jobOptions, hopeModeOptions, educationOptions,
			heightOptions, figureOptions, salaryOptions, marriageOptions;

	/**
	 * One picker shared by all the wheel-based dialogs; each show method replaces it with a new
	 * instance.
	 */
	NumberWheelDialog optionDialog;
	/**
	 * Shared by the nickname and explanation dialogs, replaced each time one of them opens.
	 */
	EditTextDialog textDialog;
	CityPickerDialog areaDialog;
	ApiClient userUpdateApi;
	WaitingDialog loadingDialog;
	MateChooseDialog hopeDialog;
	@App
	MyApplication app;
	@ViewById
	TextView titleView, goldView, uidView, nicknameView, ageView, jobView,
			educationView, heightView, weightView, salaryView, mateView,
			explainView, hopeToDoView;
	@ViewById
	TextView marriageView, homePlaceView;
	@ViewById
	LinearLayout hobbyLayout, jobLayout, educationLayout, heightLayout;

	/**
	 * Built when the field is initialized, with this activity, so every save request from this
	 * screen reports back through the same callback object.
	 */
	ResponseCallback updateCallback = new MyInfoSaveCallback(this);

	/**
	 * Creates the API client and the waiting dialog that the save paths use; views are bound only
	 * after this returns, so both exist before loadUserInfo runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userUpdateApi = new ApiClient();
		loadingDialog = new WaitingDialog(this);
	}

	/**
	 * Runs once the views are bound. The hope-mode array depends on the current app user's gender
	 * string: "0", compared case-insensitively, selects one array, and any other value, including
	 * null, selects the other.
	 */
	@AfterViews
	void loadUserInfo() {
		titleView.setText("我的资料");
		jobOptions = getResources().getStringArray(R.array.job);
		if ("0"
				.equalsIgnoreCase(app.getCurrentUser().getGenderRevertStr()))
			hopeModeOptions = getResources().getStringArray(
					R.array.findhongyanfriendmode);
		else
			hopeModeOptions = getResources().getStringArray(
					R.array.findlanyanfriendmode);
		educationOptions = getResources().getStringArray(R.array.education);
		heightOptions = getResources().getStringArray(R.array.height);
		figureOptions = getResources().getStringArray(R.array.figure);
		salaryOptions = getResources().getStringArray(R.array.salary);
		marriageOptions = getResources().getStringArray(R.array.marriage);

		// With isUpdate false the views are filled without sending the broadcast.
		showUserInfo(false);
	}

	@Click
	void goBack() {
		finish();
	}

	// Lets the save callback, which lives outside this class, refresh the views.
	static void refreshUserInfo(MyInfoActivity activity, boolean isUpdate) {
		activity.showUserInfo(isUpdate);
	}

	/**
	 * With isUpdate true, first broadcasts the whole user under the key "userupdate" on an action
	 * made of MeActivity's class name plus "updateuser", then refills the views from the same
	 * object.
	 */
	void showUserInfo(boolean isUpdate) {
		if (isUpdate) {

			Intent intent = new Intent(MeActivity.class.getName()
					+ "updateuser");
			Bundle bundle = new Bundle();
			bundle.putSerializable("userupdate", user);
			intent.putExtras(bundle);
			MyInfoActivity.this.sendBroadcast(intent);
		}
		ageView.setText(String.valueOf(user.getYearMonthDayStr()));
		uidView.setText("" + user.getUid());
		goldView.setText("" + user.getGold());
		nicknameView.setText(user.getNick());
		jobView.setText(DictionaryConfig.getInstance().getOptionLabel("JOB",
				user.getJob() + ""));
		educationView.setText(DictionaryConfig.getInstance().getOptionLabel(
				"EDUCATION", user.getEducation() + ""));
		// Height and weight are written only when positive; otherwise the view keeps its previous
		// text, so zero or null never shows as "0cm" or "0kg".
		if (user.getHeight() != null && user.getHeight() > 0)
			heightView.setText(user.getHeight() + "cm");
		if (user.getWeight() != null && user.getWeight() > 0)
			weightView.setText(user.getWeight() + "kg");
		salaryView.setText(DictionaryConfig.getInstance().getOptionLabel(
				"SALARY", user.getSalary() + ""));
		explainView.setText(user.getExplain());
		hopeToDoView.setText(user.getHope());
		marriageView.setText(DictionaryConfig.getInstance().getOptionLabel(
				"MERRIAGE", user.getMarriage() + ""));
		// The home place is first set to the city's own title, then replaced by the full province,
		// city and district name when a province is also set; a missing district is passed as 0.
		if (user.getCity() != null) {
			Tag cityTag = CityQuery.getInstance(this).findById(user.getCity());
			if (cityTag != null) {
				homePlaceView.setText(cityTag.getTitle());
			}
			if (user.getCity() != null && user.getPro() != null) {
				int provinceId = user.getPro() == null ? 0 : user.getPro();
				int cityId = user.getCity() == null ? 0 : user.getCity();
				int districtId = user.getDistrict() == null ? 0 : user
						.getDistrict();
				homePlaceView.setText(CityQuery.getInstance(this).getFullName(
						provinceId, cityId, districtId));
			}
		}
		mateView.setText(user.getMateAllStr());
	}

	@Override
	protected void onActivityResult(int requesCode, int resultCode, Intent data) {
		Log.i("tag", "requesCode:" + requesCode + "---2002");
		// Only successful results that carry extras are handled; other results and request codes
		// are ignored.
		if (resultCode == Activity.RESULT_OK) {// 成功
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				switch (requesCode) {
				case REQUEST_HOPE_TO_DO:
					String hopeStr = (String) bundle.get("hope");
					user.setHope(hopeStr);
					// The local user gets the new hope at once, but the request carries a fresh
					// User holding only the hope, so only that field is sent. The waiting dialog
					// is shown before the call.
					User temp = new User();
					temp.setHope(hopeStr);
					loadingDialog
							.showWithRes(R.string.dlg_text_posting);
					userUpdateApi.homeProfile(temp, updateCallback);
					break;
				default:
					break;
				}
			}
		}
	}

	@Click
	void showJobDialog() {
		// A null job maps to the first option, index 0; education, salary and marriage use the
		// same default.
		int selection = user.getJob() == null ? 0 : user.getJob();

		optionDialog = new NumberWheelDialog(this, this, jobOptions, selection);

		optionDialog.setTitle("您的职业");
		optionDialog.setButton1("取消", new MarriageCancelListener(this));
		optionDialog.setButton2("确认", new JobSaveListener(this));
		optionDialog.show();
	}

	@Click
	void showEducationDialog() {
		int selection = user.getEducation() == null ? 0 : user.getEducation();

		optionDialog = new NumberWheelDialog(this, this, educationOptions,
				selection);

		optionDialog.setTitle("您的学历");
		optionDialog.setButton1("取消", new JobCancelListener(this));
		optionDialog.setButton2("确认", new EducationSaveListener(this));
		optionDialog.show();

	}

	@Click
	void showNicknameDialog() {

		// A null nickname becomes an empty string so the edit box starts blank; input is capped at
		// 12 characters, matching the hint.
		String nick = user.getNick() == null ? "" : user.getNick();

		textDialog = new EditTextDialog(this, nick);
		textDialog.setTitle("您的昵称");
		textDialog.setMaxLength(12);
		textDialog.setHint("最多12字");
		textDialog.setButton1("取消", new NickCancelListener(this));
		textDialog.setButton2("确认", new NickSaveListener(this));
		textDialog.show();
	}

	@Click
	void showBirthdayDialog() {
		// With no stored values the dialog starts at the current year minus 26, month 0, day 1.
		// Each stored part overrides its own default separately, so a user with only a year keeps
		// month 0 and day 1.
		final Calendar today = Calendar.getInstance();

		int year = today.get(Calendar.YEAR) - 26;
		int month = 0;
		int day = 1;

		if (user.getYear() != null)
			year = user.getYear();

		if (user.getMonth() != null)
			month = user.getMonth();

		if (user.getDay() != null)
			day = user.getDay();
		final BirthdayDialog birthdayDialog = new BirthdayDialog(this, this);
		birthdayDialog.setTitle("您的出生日期:");
		birthdayDialog.setButton2("确定", new BirthdaySaveListener(this,
				birthdayDialog));
		birthdayDialog.setButton1("取消", new BirthdayCancelListener(this,
				birthdayDialog));
		birthdayDialog.initDate(year, month, day);
		birthdayDialog.show();
	}

	@Click
	void showHeightDialog() {

		// Maps a height to a wheel position. The default 15 is used when no positive height is
		// stored, heights of 150 or more are shifted down by 150, and one is added in every case.
		// For example, 170 gives 170-150+1 = 21, no height gives 16, and 140 is not shifted and
		// gives 141.
		int selection = 15;

		if (user.getHeight() != null && user.getHeight() > 0) {

			selection = user.getHeight();
			if (selection >= 150) {
				selection = selection - 150;
			}
		}

		selection = selection + 1;

		optionDialog = new NumberWheelDialog(this, this, heightOptions,
				selection);

		optionDialog.setTitle("您的身高");
		optionDialog.setButton1("取消", new MyInfoDismissListener(this));
		optionDialog.setButton2("确认", new HeightSaveListener(this));
		optionDialog.show();
	}

	@Click
	void showWeightDialog() {
		// Same mapping as the height wheel with an offset of 35: weight 60 gives 60-35+1 = 26, no
		// weight gives 16, and 30 is not shifted and gives 31.
		int selection = 15;

		if (user.getWeight() != null && user.getWeight() > 0) {
			selection = user.getWeight();
			if (selection >= 35) {
				selection = selection - 35;
			}
		}

		selection = selection + 1;

		optionDialog = new NumberWheelDialog(this, this, figureOptions,
				selection);

		optionDialog.setTitle("您的体重");
		optionDialog.setButton1("取消", new HeightCancelListener(this));
		optionDialog.setButton2("确认", new WeightSaveListener(this));
		optionDialog.show();
	}

	@Click
	void showSalaryDialog() {
		int selection = user.getSalary() == null ? 0 : user.getSalary();

		optionDialog = new NumberWheelDialog(this, this, salaryOptions,
				selection);

		optionDialog.setTitle("您的月收入");
		optionDialog.setButton1("取消", new WeightCancelListener(this));
		optionDialog.setButton2("确认", new SalarySaveListener(this));
		optionDialog.show();
	}

	@Click
	void showAreaDialog() {

		// Missing province, city or district ids become 0 before they are preselected in the
		// picker.
		long pro = user.getPro() == null ? 0 : user.getPro();
		long city = user.getCity() == null ? 0 : user.getCity();
		long district = user.getDistrict() == null ? 0 : user.getDistrict();
		areaDialog = new CityPickerDialog(this, this, 3);
		areaDialog.setTitle("您的居住地");
		areaDialog.setSelected(pro, city, district);
		areaDialog.setButton1("取消", new RegionCancelListener(this));
		areaDialog.setButton2("确认", new RegionSaveListener(this));
		areaDialog.show();
	}

	@Click
	void showMarriageDialog() {
		int selection = user.getMarriage() == null ? 0 : user.getMarriage();

		optionDialog = new NumberWheelDialog(this, this, marriageOptions,
				selection);

		optionDialog.setTitle("您的情感状态");
		optionDialog.setButton1("取消", new SalaryCancelListener(this));
		optionDialog.setButton2("确认", new MarriageSaveListener(this));
		optionDialog.show();
	}

	@Click
	void showHopeDialog() {

		// The dialog starts from the user's two current mate choices and gender.
		hopeDialog = new MateChooseDialog(this, user.getMate1(),
				user.getMate2(), user.getGender());

		hopeDialog.setTitle("希望寻找(最多2项)");
		hopeDialog.setButton1("取消", new MateCancelListener(this));
		hopeDialog.setButton2("确认", new MateSaveListener(this));
		hopeDialog.show();

	}

	@Click
	void editHopeToDo() {
		// Opens the hope editor with the current hope under "hope"; the result returns through
		// onActivityResult with REQUEST_HOPE_TO_DO, which reads the new text from the same key.
		ActivityNavigator.startForResult(this, HopeToDoActivity.class,
				REQUEST_HOPE_TO_DO, "hope", user.getHope());
	}

	@Click
	void showExplainDialog() {
		// Same pattern as the nickname dialog, but with an 80-character cap.
		String explain = user.getExplain() == null ? "" : user.getExplain();

		textDialog = new EditTextDialog(this, explain);
		textDialog.setTitle("您的个人说明");
		textDialog.setMaxLength(80);
		textDialog.setHint("最多80字");
		textDialog.setButton1("取消", new ExplainCancelListener(this));
		textDialog.setButton2("确认", new ExplainSaveListener(this));
		textDialog.show();
	}

}
