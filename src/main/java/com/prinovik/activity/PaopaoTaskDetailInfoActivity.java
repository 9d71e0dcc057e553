/*
 * Profile-completion screen that registers itself with ActivityStack, creates an API client and a
 * response callback, and sets its title each time it starts. The six detail rows are injected but
 * get no behavior here, one click handler closes the screen, and the other does nothing.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * description:完善资料
 */
@EActivity(R.layout.paopao_task_detail_info)
@WindowFeature({1, 5})
public class PaopaoTaskDetailInfoActivity extends BaseActivity
{
	MyApplication application;
	ApiClient apiClient;

	// With no id given, @ViewById looks up the view whose id matches the field name.
	@ViewById
	TextView titleText;

	@ViewById
	RelativeLayout detailRow1;

	@ViewById
	RelativeLayout detailRow2;

	@ViewById
	RelativeLayout detailRow3;

	@ViewById
	RelativeLayout detailRow4;

	@ViewById
	RelativeLayout detailRow5;

	@ViewById
	RelativeLayout detailRow6;

	Activity activity;

	@Override
	protected void onCreate (Bundle savedInstanceState)
		{
		ActivityStack.getInstance().addActivity(this);

		super.onCreate(savedInstanceState);

		application = (MyApplication) getApplication();

		initApi();

		// Holds this screen as an Activity, for code that needs it.
		activity = this;
		}

	void initApi()
		{
		apiClient = new ApiClient();
		}

	ResponseCallback dataListener = new DetailInfoDataListener(this);

	//============= 返回上一页面 =================
	@Click
	void closeActivity ()
		{
		finish();
		}

	@Override
	protected void onStart ()
		{

		// Set in onStart, so the title is reapplied each time the screen becomes visible;
		// titleText must already be injected by then.
		titleText.setText("完善资料");

		super.onStart();
		}

	// Bound by method name like closeActivity; the click is accepted and ignored.
	@Click
	void onClickPlaceholder()
		{
		// 暂无操作
		}
	}
