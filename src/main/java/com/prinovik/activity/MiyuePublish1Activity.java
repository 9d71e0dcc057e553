/*
 * Collects the first page of an appointment (Miyue) being published: one activity type chosen from
 * a set of radio buttons, gender and payment choices, a time, a shop picked on another screen, a
 * title and a description. The chosen type lives in selectedTypes, and the sum of the selected
 * buttons' integer tags (countTags) becomes the appointment type; it also gates both shop search
 * and the next step. Shop search returns on request code 7000 and fills location, coordinates and
 * city ids through showShop. goToNext validates the form in a fixed order and hands the filled
 * Miyue to the second page on request code 7001; that page's returned gold is written back into
 * the same object.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.dialog.NumberWheelDialog;
import com.prinovik.android.dialog.TimePickerDialog;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.dto.dianping.Business;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Tag;
import com.prinovik.city.CityQuery;
import com.widget.time.DateFormatChecker;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.common.lang.util.StringUtils;

@EActivity(R.layout.miyue_publish_1)
public class MiyuePublish1Activity extends BaseActivity {

	@ViewById
	RadioButton sportRadio;
	@ViewById
	RadioButton travelRadio;
	@ViewById
	RadioButton showRadio;
	@ViewById
	RadioButton idleRadio;
	@ViewById
	RadioButton barRadio;
	@ViewById
	RadioButton shoppingRadio;
	/**
	 * Created in initViews and then filled in place by showShop, goToNext and onActivityResult, so
	 * the object sent to the next page is the same instance that later receives its gold.
	 */
	Miyue appointment;
	private String[] typeNames;
	private NumberWheelDialog dialogHelper;
	/**
	 * Radio buttons currently chosen as the appointment type; after a check, toggleSelection trims
	 * this to one entry, so countTags normally reads a single tag.
	 */
	private List<RadioButton> selectedTypes;
	/**
	 * Last shop returned on request 7000, kept alongside the text and appointment fields that
	 * showShop writes from it.
	 */
	private Business selectedShop;
	@ViewById
	EditText titleEdit;
	@ViewById
	RadioGroup genderGroup;
	@ViewById
	RadioButton femaleRadio;
	@ViewById
	RadioButton maleRadio;
	@ViewById
	RadioButton allGenderRadio;
	@ViewById
	CheckBox friendCheck;
	@ViewById
	RadioGroup payGroup;
	@ViewById
	RadioButton treatRadio;
	@ViewById
	RadioButton splitRadio;
	@ViewById
	TextView timeText;
	@ViewById
	TextView locationText;
	@ViewById
	EditText descEdit;
	@App
	MyApplication myApplication;
	@ViewById
	TextView titleText;
	@ViewById
	Button rightButton;
	@ViewById
	TextView guideText;
	@ViewById
	LinearLayout optionsLayout;
	@ViewById
	RadioButton diningRadio;
	@ViewById
	RadioButton ktvRadio;
	@ViewById
	RadioButton movieRadio;
	/**
	 * Same pattern that pickTime checks with DateFormatChecker before parsing timeText, so text
	 * that passes the check is expected to parse here.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * Flipped by toggleOptions on every click; the first click shows optionsLayout, the next hides
	 * it.
	 */
	private boolean expanded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The activity is registered in the shared activity stack before the base class setup
		// runs.
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}

	@Click
	void closePage() {
		finish();
	}

	@Click
	void toggleOptions() {
		if (!expanded) {
			optionsLayout.setVisibility(View.VISIBLE);
		} else {
			optionsLayout.setVisibility(View.GONE);
		}
		expanded = !expanded;
	}

	/**
	 * Each CheckedChange handler below passes one radio button to toggleSelection, which adds the
	 * button when it is checked and drops it when it is unchecked, so the same handler serves both
	 * directions.
	 */
	@CheckedChange
	void selectDining() {
		toggleSelection(diningRadio);
	}

	@CheckedChange
	void selectMovie() {
		toggleSelection(movieRadio);
	}

	@CheckedChange
	void selectKtv() {
		toggleSelection(ktvRadio);
	}

	@CheckedChange
	void selectSport() {
		toggleSelection(sportRadio);
	}

	@CheckedChange
	void selectTreat() {
		toggleSelection(idleRadio);
	}

	@CheckedChange
	void selectBar() {
		toggleSelection(shoppingRadio);
	}

	@CheckedChange
	void selectShopping() {
		toggleSelection(barRadio);
	}

	@CheckedChange
	void selectTravel() {
		toggleSelection(travelRadio);
	}

	@CheckedChange
	void selectShow() {
		toggleSelection(showRadio);
	}

	/**
	 * Adds the integer tags of all selected buttons. With no selection it returns 0, which
	 * goToNext and chooseShop treat as no type chosen. A tag that is not an integer string makes
	 * parseInt throw NumberFormatException. Example: a single selected button tagged 4 gives 4.
	 */
	private int countTags() {
		int typeTag = 0;
		for (int i = 0; i < selectedTypes.size(); i++) {
			typeTag += Integer
					.parseInt(selectedTypes.get(i).getTag().toString());
		}
		Log.e("tag", "mateTag:" + typeTag);
		return typeTag;
	}

	@AfterViews
	void initViews() {
		// The Dianping city list and regions are fetched only when their cached preference strings
		// are empty; cached copies are otherwise left as they are.
		PrefsHelper prefs = new PrefsHelper(this, "dianping");
		String value = prefs.getString("dianping_citylist", "");
		if (StringUtils.isEmpty(value)) {
			fetchDianping();
		}
		value = prefs.getString("dianping_regions", "");
		if (StringUtils.isEmpty(value)) {
			fetchMoreDianping();
		}
		// Must exist before any type button changes state, because toggleSelection and countTags
		// use it without a null check.
		selectedTypes = new ArrayList<RadioButton>();
		titleText.setText("发布邀约");
		rightButton.setText("下一步");

		guideText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置有下划线
		guideText.getPaint().setAntiAlias(true);// 抗锯齿

		 // Each hint is restyled through setHintSpan; the location field is a TextView, so it goes
		 // in the second argument.
		 setHintSpan(titleEdit, null,getString(R.string.publish1_miyue_hint_zhuti));
		 setHintSpan(descEdit,null,getString(R.string.publish1_miyue_hint_shuoming));
		 setHintSpan(null,locationText,getString(R.string.publish1_miyue_hint_didian));
		typeNames = getResources().getStringArray(R.array.miyuetype);

		// A fresh Miyue for this screen, tied to the current user's uid.
		appointment = new Miyue();
		appointment.setUid(myApplication.getCurrentUser().getUid());
		// 设置默认的性别，女性默认显示“只邀请朋友”
		if (myApplication.getCurrentUser().getGender().intValue() == Integer.valueOf("1").intValue()) {
			femaleRadio.setChecked(true);
			friendCheck.setVisibility(View.VISIBLE);
		} else {
			maleRadio.setChecked(true);
			friendCheck.setVisibility(View.GONE);
		}
	}

	@CheckedChange
	void updateFriendVisibility() {
		if (femaleRadio.isChecked()) {
			friendCheck.setVisibility(View.VISIBLE);
		} else {
			friendCheck.setVisibility(View.GONE);
			friendCheck.setChecked(false);
		}
	}

	/**
	 * On check, the button is appended; if that makes two entries, the older one at index 0 is
	 * removed and unchecked. Example: [tag 2], then tag 4 is checked → [2, 4] → 2 is removed and
	 * unchecked → [4]. On uncheck, entries whose tag text matches this button's tag, ignoring
	 * case, are removed.
	 */
	private void toggleSelection(RadioButton button) {
		int i = 0;
		if (button.isChecked()) {
			Log.d("tag", "isChecked");
			selectedTypes.add(button);
			if (selectedTypes.size() > 1) {
				RadioButton b = selectedTypes.get(i);
				selectedTypes.remove(i);
				b.setChecked(false);
			}
		} else {
			Log.d("tag", "isChecked...else");
			for (i = 0; i < selectedTypes.size(); i++) {
				if (button.getTag().toString()
						.equalsIgnoreCase(selectedTypes.get(i).getTag().toString())) {
					selectedTypes.remove(i);
				}
			}
		}
	}

	private void setHintSpan(EditText editText, TextView textView,
			String hintString) {
		SpannableString ss = new SpannableString(hintString);
		// The hint is set to 12 density-independent pixels (the second argument is true) over its
		// whole length; typed text keeps its normal size.
		AbsoluteSizeSpan as = new AbsoluteSizeSpan(12, true);
		ss.setSpan(as, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Either view may be null, so one call can style an EditText, a TextView or both.
		if (editText != null) {
			editText.setHint(new SpannedString(ss));
		}
		if (textView != null) {
			textView.setHint(new SpannedString(ss));
		}
	}

	@Click
	void showGuide() {
		// Opens the help screen, passing a fixed title and guide page URL as extras.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("title", "蜜约攻略");
		params.put("url", "http://static.app.example/guide/index.html");
		ActivityNavigator.start(this, MeSettingHelpActivity_.class, params);
	}

	@Click
	void goToNext() {
		// Checks run in this order and stop at the first failure with a toast: type chosen, time
		// text, location text, date not in the past, title, description. The date is compared with
		// the current epoch time in seconds, so Miyue's date must be held in seconds for this
		// check to hold.
		if(countTags( ) <1){
			ToastUtil.makeToast(this, "请选择约会方式",Toast.LENGTH_SHORT ).show();
		} else {
			appointment.setType(countTags( ));
			if (StringUtils.isEmpty(timeText.getText().toString())) {
				ToastUtil.makeToast(this, "请选择约会时间",Toast.LENGTH_SHORT).show();
			} else if (StringUtils.isEmpty(locationText.getText().toString().trim())) {
				ToastUtil.makeToast(this, "请选择约会地点",Toast.LENGTH_SHORT).show();
			} else if (appointment.getDate() < System.currentTimeMillis() / 1000) {
				ToastUtil.makeToast(this, "约会时间须选择半小时后",Toast.LENGTH_SHORT).show();
			} else if (StringUtils.isEmpty(titleEdit.getText().toString().trim())) {
				ToastUtil.makeToast(this, "请输入约会主题",Toast.LENGTH_SHORT).show();
			} else if (StringUtils.isEmpty(descEdit.getText().toString().trim())) {
				ToastUtil.makeToast(this, "请输入约会的简要说明",Toast.LENGTH_SHORT).show();
			} else {
				appointment.setTitle(titleEdit.getText().toString().trim());
				// Both groups need a checked button, because the tag of the checked button is read
				// directly; that tag holds the integer code stored on the appointment.
				int sTag = genderGroup.getCheckedRadioButtonId();

				RadioButton bx = (RadioButton) findViewById(sTag);
				String sex = bx.getTag().toString();
				int pTag = payGroup.getCheckedRadioButtonId();
				RadioButton bp = (RadioButton) findViewById(pTag);
				String pay = bp.getTag().toString();
				appointment.setSex(Integer.valueOf(sex));
				appointment.setPay(Integer.valueOf(pay));
				// The friends-only box maps to follow 1 when checked and 0 otherwise.
				if (friendCheck.isChecked()) {
					appointment.setFollow(1);
				} else {
					appointment.setFollow(0);
				}
				appointment.setDescript(descEdit.getText().toString().trim());
				// Request code 7001 routes the result back to onActivityResult, which stores the
				// returned gold on this same appointment.
				ActivityNavigator.startForResult(this, MiyuePublish2Activity_.class, 7001, "miyue", appointment);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		// Results are read only for RESULT_OK with a non-null extras bundle; any other result
		// leaves the form unchanged.
		if (resultCode == Activity.RESULT_OK) {
			Bundle data = result.getExtras();
			if (data != null) {
				switch (requestCode) {
				case 7000:
					// 搜索地点返回
					Business sh = (Business) data.getSerializable("shopInfo");
					if (sh != null) {
						selectedShop = sh;
						showShop(sh);
					}
					break;
				case 7001:
					// 约会返回
					int gold = data.getInt("miyuegold", 0);
					// A missing extra defaults to 0 gold.
					appointment.setGold(gold);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * The location text is each region followed by a space, then the shop name: regions [A, B] and
	 * name S give "A B S".
	 */
	private void showShop(Business shop) {
		StringBuilder address = new StringBuilder();
		for (int j = 0; j < shop.getRegions().size(); j++) {
			address.append(shop.getRegions().get(j) + " ");
		}
		address.append(shop.getName());

		appointment.setShop(address.toString());
		locationText.setText(address.toString());
		double shopLngDou = shop.getLongitude();
		double shopLatDou = shop.getLatitude();
		// GCJ-02 to BD-09 coordinate conversion
		double z = Math.sqrt(shopLngDou * shopLngDou + shopLatDou * shopLatDou)
				+ 2E-5 * Math.sin(shopLatDou * 52.35987755982988);
		double theta = Math.cos(52.35987755982988 * shopLngDou) * 3E-6
				+ Math.atan2(shopLatDou, shopLngDou);
		// Results are narrowed to float before they are stored as strings, so only about seven
		// significant digits are kept.
		float shopLng = (float) (Math.cos(theta) * z + 0.0065D);
		float shopLat = (float) (Math.sin(theta) * z + 0.006D);

		appointment.setLng(String.valueOf(shopLng));
		appointment.setLat(String.valueOf(shopLat));
		appointment.setCityName(shop.getCity() + "");
		// City ids come from the local city table, looked up by the shop's city name. If a row is
		// found and the city name is empty, the row's id becomes the province and the city is set
		// to -1. Otherwise the row's parent id is the province and its own id is the city. If no
		// row is found, pro and city keep their earlier values.
		Tag queryTag = CityQuery.getInstance(this).findByName(
				shop.getCity());
		if (queryTag != null) {
			if (StringUtils.isEmpty(shop.getCity())) {
				appointment.setPro(queryTag.getId());
				appointment.setCity(Long.valueOf(-1));
			} else {
				appointment.setPro(queryTag.getParentId());
				appointment.setCity(queryTag.getId());
			}
		}
	}

	@Click
	void chooseShop() {
		// Shop search needs a type first; the summed tag goes out as the extra typeStr, and the
		// result returns on request code 7000.
		if(countTags( ) <1){
			ToastUtil.makeToast(this, "请先选择约会方式",Toast.LENGTH_SHORT ).show();
		} else {
			ActivityNavigator.startForResult(this, MiyueDianPingActivity_.class, 7000,"typeStr", countTags( ));
		}
	}

	@Click
	void pickTime() {
		// The picker opens three days from now unless timeText already holds a yyyy-MM-dd HH:mm
		// value, in which case it opens at that time. A parse failure keeps the three-day default.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 3);
		String date = timeText.getText().toString().trim();
		if (!StringUtils.isEmpty(date)) {
			if (DateFormatChecker.matches(date, "yyyy-MM-dd HH:mm")) {
				try {
					Date d = dateFormat.parse(date);
					calendar.setTime(d);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		int iYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based and is passed to setDateTime unchanged.
		int iMonth = calendar.get(Calendar.MONTH);
		int iDay = calendar.get(Calendar.DAY_OF_MONTH);

		int iHour = calendar.get(Calendar.HOUR_OF_DAY);
		int iMinute = calendar.get(Calendar.MINUTE);

		TimePickerDialog timePickerDialog = new TimePickerDialog(this, this,
				30);
		timePickerDialog.setTitle("选择蜜约时间:");
		// Button2 confirms and Button1 cancels; both listeners get this activity and the dialog.
		timePickerDialog.setButton2("确定", new Publish1DateConfirmListener(this,
				timePickerDialog));
		timePickerDialog.setButton1("取消", new Publish1DateCancelListener(this,
				timePickerDialog));
		timePickerDialog.setDateTime(iYear, iMonth, iDay, iHour, iMinute);
		timePickerDialog.show();
	}

	/**
	 * These lifecycle overrides only call the base class and add no behaviour.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
