package com.prinovik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.DateSelectDialog;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.dialog.MessageToast;
import com.prinovik.android.util.ActivityStack;
import com.prinovik.android.util.EventTracker;
import com.prinovik.api.client.ApiClient;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 用户注册 1基本资料 
 */

@org.a.a.bd(a = {1, 5})
@org.a.a.k(a = R.layout.user_reg_baseinfo)
public class UserRegBaseInfoActivity extends Activity {

    private ApiClient api;
    //对话框
    LoadingDialog loadingDialog;
    /** 步骤控件 --------------------*/
	/** 当前步骤标题*/
	@org.a.a.bc
	TextView titleView; 
	/** 步骤单选按钮*/
	@org.a.a.bc
	RadioButton step1Button; 
	@org.a.a.bc
	RadioButton step2Button; 
	@org.a.a.bc
	RadioButton step3Button; 
	@org.a.a.bc
	RadioButton step4Button; 
	/** 1基本资料 --------------------*/
	@org.a.a.bc
	RadioGroup genderGroup;//性别
	@org.a.a.bc
	EditText nicknameInput; //昵称
	@org.a.a.bc
	TextView birthdayText; //生日
	
    //全局数据
    MyApplication app;
	//用户信息
	User user;

    @Override
    protected void onCreate(Bundle bundle){
    	// Added to the stack before super.onCreate; removed in onDestroy.
    	ActivityStack.getInstance().addActivity(this);
        super.onCreate(bundle);  
        app = (MyApplication)getApplication();
        api = new ApiClient();
        //加载
        loadingDialog = new LoadingDialog(this);
    }

	/** 点击返回键关闭界面 */
	@org.a.a.i
	void closeScreen() {
		this.finish();
	}

	/** 初始化界面 */
	@org.a.a.c_2
	void setupViews() {
        // This screen marks step 3 and disables the other step buttons, so the step bar is display
        // only.
        step3Button.setChecked(true);
        step1Button.setClickable(false);//不可点
        step2Button.setClickable(false);//不可点
        step4Button.setClickable(false);//不可点
		titleView.setText("基本资料");
		
		//接受传递过来的参数
        Bundle bundle = getIntent().getExtras();
        user = (User) bundle.getSerializable("u");
        
        EventTracker.onEvent(UserRegBaseInfoActivity.this, "reg_base_info_event");//基本资料
	}
	
	/** 选择出生日期 */
	@org.a.a.i
	void showBirthdayPicker() {
		Calendar calendar = Calendar.getInstance();
		int nowYear = calendar.get(Calendar.YEAR);
		// With no saved year the picker opens 26 years before the current year, for example at
		// 1998 in 2024.
		int defaultYear = 26;//默认为26
		
		// 初始年份
		int chooseYear = nowYear - defaultYear;
		if (user.getYear()!=null) {
			chooseYear = user.getYear();
		}
		//初始月份
		int chooseMonth=0;
		if (user.getMonth()!=null) {
			chooseMonth = user.getMonth();
		}
		//初始日期
		int chooseDay = 1;
		if (user.getDay()!=null) {
			chooseDay = user.getDay();
		}

		final DateSelectDialog picker = new DateSelectDialog(this,this);
		picker.setTitle("您的出生日期:");
		picker.setPositiveButton("确定", new BirthdayConfirmClickListener(this, picker));
		picker.setNegativeButton("取消", new BirthdayCancelClickListener(this, picker));
		picker.setDate(chooseYear, chooseMonth, chooseDay);
		picker.show();
	}
	
	/**下一步，提交1基本资料*/
	@org.a.a.i
	void submitBaseInfo() {
		//1.校验
		//昵称
		if (nicknameInput.getText().length()<1||nicknameInput.getText().length()>20) {
			// The nickname must be 1 to 20 characters; otherwise a toast is shown and nothing is
			// submitted.
			MessageToast.makeText(UserRegBaseInfoActivity.this, "昵称在1~20位之间", 0).show();
			return;
		}
		//生日
		if (org.b.a.e.h.f(birthdayText.getText().toString())) {
			MessageToast.makeText(UserRegBaseInfoActivity.this, "请选择出生日期", 0).show();
			return;
		}
		//性别
		RadioButton rb = (RadioButton) findViewById(genderGroup
				.getCheckedRadioButtonId());
		user.setGender(Integer.valueOf(rb.getTag().toString()));
		user.setNick(nicknameInput.getText().toString());
		
		//2.提交
		loadingDialog.showLoading();
		// Only the nickname is sent here. The gender is stored on the local user object only.
		HashMap<String, String> options = new HashMap<String, String>();
		//必选
		options.put("nick", nicknameInput.getText().toString());
		api.updateUserInfo(options, new RegBaseInfoSubmitCallback(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The analytics resume and pause calls must stay paired with the activity's own onResume
		// and onPause.
		com.umeng.a.f.b(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.f.a(this);
	}
	
    @Override
    protected void onDestroy() {
    	// Pairs with addActivity in onCreate so the stack does not keep finished screens.
    	ActivityStack.getInstance().removeActivity(this);
    	super.onDestroy();
    }
}
