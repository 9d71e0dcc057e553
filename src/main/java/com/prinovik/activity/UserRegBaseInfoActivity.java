/*
 * Registration screen for basic profile data. It marks the third step as current, makes the other
 * step buttons unclickable and takes a User from the launching Intent under "u". It seeds a
 * BirthdayDialog from that User. On submit it checks nickname and birthday, copies gender and
 * nickname into the User and sends the nickname to api.validateUser. Separate listener and
 * callback classes, each handed this activity, handle the dialog buttons and the response.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.BirthdayDialog;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.Analytics;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;

import java.util.Calendar;
import java.util.HashMap;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.common.lang.util.StringUtils;

/**
 * 用户注册 1基本资料 
 */

@WindowFeature(value = {1, 5})
@EActivity(value = R.layout.user_reg_baseinfo)
public class UserRegBaseInfoActivity extends Activity {

    private ApiClient api;
    //对话框
    LoadingDialog loadingDialog;
    /** 步骤控件 --------------------*/
	/** 当前步骤标题*/
	@ViewById
	TextView titleView; 
	/** 步骤单选按钮*/
	@ViewById
	RadioButton step1Button; 
	@ViewById
	RadioButton step2Button; 
	@ViewById
	RadioButton step3Button; 
	@ViewById
	RadioButton step4Button; 
	/** 1基本资料 --------------------*/
	@ViewById
	RadioGroup genderGroup;//性别
	@ViewById
	EditText nicknameInput; //昵称
	@ViewById
	TextView birthdayText; //生日
	
    //全局数据
    MyApplication app;
	//用户信息
	User user;

    @Override
    protected void onCreate(Bundle bundle){
    	ActivityStack.getInstance().addActivity(this);
        super.onCreate(bundle);  
        app = (MyApplication)getApplication();
        api = new ApiClient();
        //加载
        loadingDialog = new LoadingDialog(this);
    }

	/** 点击返回键关闭界面 */
	@Click
	void closeScreen() {
		this.finish();
	}

	/** 初始化界面 */
	@AfterViews
	void setupViews() {
        step3Button.setChecked(true);
        step1Button.setClickable(false);//不可点
        step2Button.setClickable(false);//不可点
        step4Button.setClickable(false);//不可点
		titleView.setText("基本资料");
		
		//接受传递过来的参数
        Bundle bundle = getIntent().getExtras();
        // Requires the launching Intent to carry extras with a Serializable User under "u".
        // getExtras returns null when there are none, and the picker and submit use user without
        // checks.
        user = (User) bundle.getSerializable("u");
        
        Analytics.onEventPairs(UserRegBaseInfoActivity.this, "reg_base_info_event");//基本资料
	}
	
	/** 选择出生日期 */
	@Click
	void showBirthdayPicker() {
		Calendar calendar = Calendar.getInstance();
		int nowYear = calendar.get(Calendar.YEAR);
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

		final BirthdayDialog picker = new BirthdayDialog(this,this);
		picker.setTitle("您的出生日期:");
		picker.setButton2("确定", new BirthdayConfirmClickListener(this, picker));
		picker.setButton1("取消", new BirthdayCancelClickListener(this, picker));
		picker.initDate(chooseYear, chooseMonth, chooseDay);
		picker.show();
	}
	
	/**下一步，提交1基本资料*/
	@Click
	void submitBaseInfo() {
		//1.校验
		//昵称
		if (nicknameInput.getText().length()<1||nicknameInput.getText().length()>20) {
			ToastUtil.makeToast(UserRegBaseInfoActivity.this, "昵称在1~20位之间", Toast.LENGTH_SHORT).show();
			return;
		}
		//生日
		if (StringUtils.isEmpty(birthdayText.getText().toString())) {
			ToastUtil.makeToast(UserRegBaseInfoActivity.this, "请选择出生日期", Toast.LENGTH_SHORT).show();
			return;
		}
		//性别
		RadioButton rb = (RadioButton) findViewById(genderGroup
				.getCheckedRadioButtonId());
		// Requires a checked button in genderGroup whose tag holds an integer string, since the
		// checked id is looked up and parsed without checks.
		user.setGender(Integer.valueOf(rb.getTag().toString()));
		user.setNick(nicknameInput.getText().toString());
		
		//2.提交
		loadingDialog.show();
		HashMap<String, String> options = new HashMap<String, String>();
		//必选
		options.put("nick", nicknameInput.getText().toString());
		// Only the nickname is sent for validation; gender and nickname are otherwise just stored
		// on the local User object.
		api.validateUser(options, new RegBaseInfoSubmitCallback(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the onPause call so Umeng analytics can measure time spent on this screen.
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
    @Override
    protected void onDestroy() {
    	// Matches addActivity in onCreate, so ActivityStack no longer holds this activity once it
    	// is destroyed.
    	ActivityStack.getInstance().removeActivity(this);
    	super.onDestroy();
    }
}
