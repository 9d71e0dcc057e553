/*
 * Edits a search filter that arrives as a `MediaRecord` extra. The record's `path` holds the sex
 * choice ("0" woman, "1" man, empty for all), `timestamp` holds a province id and `size` a city
 * id, with -1 meaning "all". `initViews` shows the current values, and the position dialog lets
 * the user pick a place through listeners that are given this activity. On confirm, the checked
 * radio's tag becomes `path`, and the record is saved as JSON in per-user preferences and returned
 * as the "filter" result.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import com.google.gson.Gson;
import com.prinovik.application.MyApplication;
import com.prinovik.android.dialog.CityPickerDialog;
import com.prinovik.android.model.MediaRecord;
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

@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.miyue_filter)
public class MiyueFilterActivity extends BaseActivity {
	@ViewById
	RadioGroup sexGroup;
	@ViewById
	RadioButton allRadio;
	@ViewById
	RadioButton manRadio;
	@ViewById
	RadioButton womanRadio;
	@ViewById
	TextView provinceNameView;
	@ViewById
	TextView cityNameView;
	@ViewById
	TextView titleView;
	@ViewById
	Button rightButton;
	@App
	MyApplication application;
	@Extra
	MediaRecord filter;
	CityPickerDialog positionDialog;
	private PrefsHelper prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The activity is added to the shared stack before `super.onCreate`, so it is already
		// tracked while its views are set up.
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	};

	@AfterViews
	void initViews() {
		titleView.setText(getResources().getString(R.string.near_filter_title));
		rightButton.setText("确定");
		// A `path` other than empty, "0" or "1" leaves every radio unchecked.
		if (StringUtils.isEmpty(filter.path)) {
			allRadio.setChecked(true);
		} else {
			if ("0".equalsIgnoreCase(filter.path)) {
				womanRadio.setChecked(true);
			} else if ("1".equalsIgnoreCase(filter.path)) {
				manRadio.setChecked(true);
			}
		}
		// The preference file name ends with the current user's uid, so each account keeps its own
		// saved filter.
		prefs = new PrefsHelper(MiyueFilterActivity.this, "miyuefilter" + application.getCurrentUser().getUid().toString());
		// -1 is the "all" value; any other id is cast to int and looked up to show its name.
		if (filter.timestamp == -1L)
			provinceNameView.setText("全部");
		else
			provinceNameView.setText(CityQuery.getInstance(this).findById((int) filter.timestamp).getName());
		// 城市
		if (filter.size == -1L)
			cityNameView.setText("全部");
		else
			cityNameView.setText(CityQuery.getInstance(this).findById((int) filter.size).getName());
	}

	@Click
	void showPositionDialog() {
		long provinceId = filter.timestamp;
		long cityId = filter.size;
		positionDialog = new CityPickerDialog(this, this, 1, -1, "全部");
		positionDialog.setTitle("筛选位置");
		// The dialog opens on the province and city currently stored in the filter.
		positionDialog.setSelected(provinceId, cityId, 0L);
		positionDialog.setButton1("取消", new FilterCancelDialogListener(this));
		positionDialog.setButton2("确认", new FilterConfirmDialogListener(this));
		positionDialog.show();
	}

	@Click
	void onBackClick() {
		finish();
	}

	@Click
	void onConfirmClick() {
		// The checked button's tag string is stored as is, so the tags decide which values
		// `initViews` later recognises as "0" or "1".
		String path = ((RadioButton) findViewById(sexGroup.getCheckedRadioButtonId())).getTag().toString();
		filter.path = path;
		String data = new Gson().toJson(filter);
		// The filter is saved before it is returned, so the stored copy and the result match.
		prefs.setString("miyue_filter", data);
		ActivityNavigator.setResult(this, Activity.RESULT_OK, "filter", filter);
		finish();
	}
}
