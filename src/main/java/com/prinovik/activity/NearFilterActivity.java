/*
 * Screen for editing the near-list filter, carried in a VideoRecord whose fields hold the choices:
 * path for gender, bitrate for a purpose flag, width and height for the age range, startTime and
 * endTime for province and city ids. populate fills the radios and labels from that record once
 * views are bound, and three @Click methods open picker dialogs seeded from the same record.
 * confirm checks the age order, stores the record as JSON in per-user preferences and returns it
 * as the result under "filter". populate must run before confirm, because it creates the
 * preference store.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.google.gson.Gson;
import com.prinovik.application.MyApplication;
import com.prinovik.android.dialog.CityPickerDialog;
import com.prinovik.android.dialog.NumberWheelDialog;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WheelTwoDataDialog;
import com.prinovik.android.model.VideoRecord;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.city.CityQuery;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.common.lang.util.StringUtils;

@WindowFeature({ Window.FEATURE_NO_TITLE,Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.near_filter)
public class NearFilterActivity extends BaseActivity {

	@ViewById
	RadioGroup sexGroup;
	@ViewById
	RadioButton allRadio,manRadio,womanRadio;
	@ViewById
	LinearLayout cityLayout;
	@ViewById
	TextView findFriendText,provinceText,cityText,ageStartText,ageEndText;
	@ViewById
	LinearLayout ageLayout;
	@ViewById
	TextView titleText,confirmText;
	
	@App
	MyApplication myApplication;
	// Preference file named after the current user's uid, so each user keeps a separate saved
	// filter; created in populate, not at construction.
	private PrefsHelper filterCache;
	
	@Extra
	VideoRecord filterParams;
	
	String[] purposeLabels;
	private String[] ageLabels;
	CityPickerDialog locationDialog;
	WheelTwoDataDialog ageDialog;
	
	NumberWheelDialog purposeDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered with ActivityStack before the base onCreate runs.
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);

	}
	
	@AfterViews
	void populate(){
		titleText.setText(getResources().getString(R.string.near_filter_title));
		confirmText.setText("确定");
		ageLabels = getResources().getStringArray(R.array.age);
		purposeLabels = getResources().getStringArray(R.array.findallyanfriendmodeall);
		// Empty path checks the all radio, "0" the woman radio, "1" the man radio; any other value
		// leaves the group as the layout set it.
		if(StringUtils.isEmpty(filterParams.path)){
			allRadio.setChecked(true);
		}else if("0".equalsIgnoreCase(filterParams.path)){
			womanRadio.setChecked(true);
		}else if("1".equalsIgnoreCase(filterParams.path)){
			manRadio.setChecked(true);
		}
		
		int code=0;
		int bit=filterParams.bitrate;
		// Maps the purpose flag to a label index: 1→1, 2→3, 4→2, 8→4; anything else, -1 included,
		// keeps index 0.
		switch (bit) {
			case 1:
				code=1;
				break;
			case 2:
				code=3;
				break;
			case 4:
				code=2;
				break;
			case 8:
				code=4;
				break;
		}
		findFriendText.setText(purposeLabels[code]);
		
		int age1=filterParams.width;
		int age2=filterParams.height;
		// Stored ages at or above 16 are shifted down 16 to index ageLabels, e.g. width 25 shows
		// ageLabels[9]; smaller values index as they are.
		age1=age1>=16?age1-16:age1;
		age2=age2>=16?age2-16:age2;
		ageStartText.setText(ageLabels[age1]);
		ageEndText.setText(ageLabels[age2]);
		
		filterCache=new PrefsHelper(this, "nearfilter"+myApplication.getCurrentUser().getUid().toString());
		// -1 stands for no province chosen and shows a fixed label instead of a CityQuery lookup;
		// the city below follows the same rule.
		if(filterParams.startTime==-1){
			provinceText.setText("全部");
		}else{
			provinceText.setText(CityQuery.getInstance(NearFilterActivity.this).findById((int) filterParams.startTime).getName());
		}
		
		if(filterParams.endTime==-1){
			cityText.setText("全部");
		}else{
			cityText.setText(CityQuery.getInstance(NearFilterActivity.this).findById((int) filterParams.endTime).getName());
		}
	}
	/**
	 * 弹出所地选择对话框
	 */
	@Click
	void showLocationDialog(){
		// The dialog opens on the record's current province and city ids.
		long provinceid=filterParams.startTime;
		long cityid=filterParams.endTime;
		locationDialog = new CityPickerDialog(NearFilterActivity.this,
				NearFilterActivity.this, 2, -1,"全部");
		locationDialog.setTitle("筛选位置");
		locationDialog.setSelected(provinceid, cityid, 0L);
		locationDialog.setButton1("取消", new NearFilterDialogDismissListener(
				NearFilterActivity.this));
		locationDialog.setButton2("确认", new NearFilterConfirmClickListener(
				NearFilterActivity.this));
		locationDialog.show();
	}
	
	/**
	 * 弹出交友目的对话框
	 */
	@Click
	void showPurposeDialog() {
	
		// Wheel positions differ from the label indexes used in populate: -1→1, 1→2, 2→4, 4→3,
		// 8→5, and any other value passes through unchanged, e.g. 0 stays 0.
		int purpose=filterParams.bitrate;
		// purpose flag to a position in the wheel
		switch (purpose) {
			case -1:
				purpose=1;
				break;
			case 1:
				purpose=2;
				break;
			case 2:
				purpose=4;
				break;
			case 4:
				purpose=3;
				break;
			case 8:
				purpose=5;
				break;
		}
		purposeDialog = new NumberWheelDialog(this,this,purposeLabels,purpose);
		purposeDialog.setTitle("筛选交友目的");
		purposeDialog.setButton1("取消", new NearFilterCancelClickListener(NearFilterActivity.this));
		purposeDialog.setButton2("确认", new NearFilterPickerClickListener(this));
		purposeDialog.show();
	}
	
	/**
	 *	弹出年龄选择对话框
	 */
	@Click
	void showAgeDialog(){
		int age1=filterParams.width;
		int age2=filterParams.height;
		// Same 16 offset as populate so the wheels open on the ages shown, e.g. height 30 opens at
		// index 14.
		age1=age1>=16?age1-16:age1;
		age2=age2>=16?age2-16:age2;
		ageDialog = new WheelTwoDataDialog(this,this,age1,age2,ageLabels);
		ageDialog.setTitle("请选择年龄段");
		ageDialog.setButton1("取消", new NearFilterCloseClickListener(NearFilterActivity.this));
		ageDialog.setButton2("确定", new NearFilterAgeConfirmListener(NearFilterActivity.this));
		ageDialog.show();
	}
	
	/**
	 * 关闭
	 */
	@Click
	void cancel(){
		finish();
	}
	
	/**
	 * 确认
	 */
	@Click
	void confirm(){
		// Only a start age above the end age is refused and nothing is saved; equal ages pass,
		// e.g. 20 and 20.
		if (filterParams.width > filterParams.height) {
			ToastUtil.makeToast(NearFilterActivity.this, "截至年龄不能小于等于起始年龄",
					Toast.LENGTH_SHORT).show();
		} else {
			int checkId = sexGroup.getCheckedRadioButtonId();
			// The checked radio's tag string is written to path, the field populate reads to
			// choose which radio to check.
			String isman = ((RadioButton) findViewById(checkId)).getTag().toString();
			filterParams.path =isman;
			String json = new Gson().toJson(filterParams);

			// Persisted as JSON under nearfilter_object in the per-user file, then the same object
			// is handed back to the caller before the screen closes.
			filterCache.setString("nearfilter_object", json);
			
			ActivityNavigator.setResult(NearFilterActivity.this,
					RESULT_OK, "filter", filterParams);
			finish();
		}
	}
	
}
