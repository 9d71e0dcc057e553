/*
 * Registration screen that collects account, password, verification code, avatar, nickname, gender
 * and birthday into one shared User object and sends it to the server. The subclass UserReg1_
 * binds the views and then calls initData, which prefills the form from a User passed in the
 * launching intent under key "u". initData also hides the account and password rows when that User
 * carries an oauth uid. submit checks the form in a fixed order and ends by sending the nickname
 * to validateUser. submitVerifyCode, register and onRegisterSuccess carry the same user further,
 * ending with stored credentials and a jump to MainActivity.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.solvomex.network.R;
import com.google.gson.Gson;
import com.prinovik.activity.ext.PhotoChooserActivity;
import com.prinovik.android.dialog.BirthdayDialog;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.model.LinkInfo;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.Analytics;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.DeviceHelper;
import com.prinovik.android.utils.PhotoFileUtils;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Tag;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.HashMap;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

/**
 * The layout named here is actually installed by the subclass UserReg1_ in its onCreate, after
 * this class's onCreate has run.
 */
@EActivity(R.layout.user_reg_1)
public class UserReg1 extends BaseActivity {
	@App
	MyApplication application; // 全局变量
	@ViewById
	EditText usernameInput; // 用户名称
	@ViewById
	EditText passwordInput; // 密码
	@ViewById
	EditText verifyCodeInput; // 验证码
	@ViewById
	TextView getCodeButton; // 获取验证码按钮
	@ViewById
	TextView titleText; // 标题
	@ViewById
	Button rightButton; //右边按钮，提交表单
	@ViewById
	TextView agreementText; //协议
	@ViewById
	RadioGroup sexGroup; //性别
	@ViewById
	TextView birthdayText; //生日
	@ViewById
	EditText nickInput; //昵称
	@ViewById
	ImageView photoView; //头像
	@ViewById
	CheckBox agreeCheck; //同意协议
	@ViewById
	RadioButton femaleRadio; //性别 - 女
	@ViewById
	RadioButton maleRadio; //性别 - 男

	@ViewById
	LinearLayout accountLayout; //账号布局
	@ViewById
	LinearLayout passwordLayout; //密码布局
	@ViewById
	View accountLine; //账号分隔线
	@ViewById
	View passwordLine; //密码分隔线
	
	@ViewById
	LinearLayout verifyLayout; //验证码布局
	@ViewById
	View verifyLine; //验证码分隔线
	
	/**
	 * Created in initApis during onCreate, so it is null before onCreate runs; initData already
	 * relies on it for the avatar download.
	 */
	ApiClient userApi; //用户接口
	WaitingDialog loadingDialog; //数据加载提示对话框 
	/**
	 * requestVerifyCode only sends a code while this is zero or less.
	 */
	int tabIndex = 0; //当前提交表单步骤标记
	int tabCount = 1; //提交表单步骤计数器
	/**
	 * Empty until a photo is picked, and submit refuses while it is empty; onActivityResult
	 * replaces the picked path with the path of the compressed copy.
	 */
	String photoPath = ""; //用户头像
	/**
	 * Set at the end of onCreate; onActivityResult uses it as the toast context.
	 */
	Activity activity;
	/**
	 * Last text read from usernameInput, refreshed when the field loses focus and again in submit.
	 */
	String account = ""; //保存账号信息
	Tag daoSession; //数据库对象
	User user;
	/**
	 * Set in initData from the oauth uid; when true, submit skips the account, password and
	 * verification code checks.
	 */
	boolean isOauth; //是否是第三方登陆
	
	/* 定位 */
	// 百度定位监听
	BDLocationListener locationListener = new UserRegLocationListener(this);
	
	/** 回调 */
	ResponseCallback emailCodeCallback = new UserRegSendCodeResponseHandler(this);
	ResponseCallback phoneCodeCallback = new UserRegVerifyResponseHandler(this);
	
	Handler handler = new Handler();
	
	Runnable initTask = new UserRegCountdownRunnable(this);
	/**
	 * Receives the result of checkEmail or checkSms issued in submitVerifyCode.
	 */
	ResponseCallback verifyCallback = new UserRegSubmitPasswordResponseHandler(this);
	/**
	 * Passed to userApi.register in register.
	 */
	ResponseCallback registerCallback = new UserRegUserInfoResponseHandler(this);
	/**
	 * Passed to downloadFile in initData when the incoming user already has a photo.
	 */
	ResponseCallback photoCallback = new UserRegAvatarResponseHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered before super.onCreate so ActivityStack can later finish this screen by class
		// in onRegisterSuccess; onDestroy removes it again.
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		// 初始化定位SDK
		startLocation();
		// 初始化Api
		initApis();
		activity = this;
	}

	/**
	 * 初始化api
	 */
	void initApis() {
		// In UserReg1_.onCreate this runs before setContentView, so userApi and loadingDialog
		// already exist when initData is reached through view binding.
		userApi = new ApiClient();
		loadingDialog = new WaitingDialog(this, "");
	}
	
	@Override
	protected void onStop() {
		// Dismissed unconditionally, so loadingDialog must exist before the first stop, which
		// initApis in onCreate ensures.
		loadingDialog.dismiss();
		super.onStop();
	}
	
	@Click
	void requestVerifyCode() {
		// Email wins over phone when both are set; with neither set nothing is sent. Both are
		// filled by onAccountFocusChange or submit.
		if (this.tabIndex <= 0) {
			// 申请用户激活码,首先判断邮箱是否存在
			if (!StringUtils.isEmpty(this.user.getEmail())) {
				userApi.sendEmail(this.user.getEmail(), "reg", emailCodeCallback);
			} else if (!StringUtils.isEmpty(this.user.getPhone())) {
				userApi.sendSms(this.user.getPhone(), "reg", emailCodeCallback);
			}
			
		}
	}
	
	/**
	 * 最终释放它
	 */
	@Override
	protected void onDestroy() {
		ActivityStack.getInstance().removeActivity(this);
		// 退出时销毁定位
		locationClient.stop();
		super.onDestroy();
	}
	
	/**
	 * 校验验证码后注册
	 */
	void submitVerifyCode() {
		// Trace: phone set and code empty gives a toast; phone set and code present sends
		// checkSms, because the account handling nulls the email whenever it sets the phone. With
		// no phone, register is called directly, so an email account skips code checking here.
		Analytics.onEventPairs(this, "reg_start_event_v2");
		String code = this.verifyCodeInput.getText().toString().trim(); 
		if (StringUtils.isEmpty(code) && !StringUtils.isEmpty(user.getPhone())) {
			ToastUtil.makeToast(this, "请输入验证码", Toast.LENGTH_SHORT).show();
		} else if(!StringUtils.isEmpty(this.user.getPhone())){
			//校验验证码
			if (!StringUtils.isEmpty(this.user.getEmail())) {	
				userApi.checkEmail(this.user.getEmail(),"reg", code, verifyCallback);
			} else if (!StringUtils.isEmpty(this.user.getPhone())) {
				userApi.checkSms(this.user.getPhone(),"reg", code, verifyCallback);
			}
		}else{			
			register();
		}
	}
	
	/**
	 * 登录
	 */
	@Click
	void goLogin() {
		ActivityNavigator.start(UserReg1.this, LoginFirstTimeActivity_.class);	
		// 关闭当前
		finish();
	}
	
	/**
	 * 显示生日选择器
	 */
	@Click
	void showBirthdayPicker() {
		// Without stored values the picker opens 26 years before the current year, at month 0 and
		// day 1; a stored year, month or day on user replaces each default separately.
		int age = 26;// 默认年龄26周岁
		int year = Calendar.getInstance().get(Calendar.YEAR) - age;// 默认年份
		int month = 0;// 月份
		int day = 1;// 日
		if(null != user.getYear()) {
			year = user.getYear();
		}
		if(null != user.getMonth()) {
			month = user.getMonth();
		}
		if(null != user.getDay()) {
			day = user.getDay();
		}
		// 普通弹出窗
		BirthdayDialog dd = new BirthdayDialog(this, this);
		// 设置标题
		dd.setTitle("您的出生日期:");
		// Both listeners get the dialog itself so they can act on it.
		dd.setButton2("确定", new UserRegDatePickOkListener(this, dd));
		dd.setButton1("取消", new UserRegDatePickCancelListener(this, dd));
		dd.initDate(year, month, day);
		dd.show();
	}

	/**
	 * 初始化数据
	 */
	@AfterViews
	void initData() {
		// Listener registration happens here, after onCreate, because initData is reached only
		// once views are bound.
		locationClient.registerLocationListener(locationListener); //注册监听函数
		this.titleText.setText("注册信息");
		this.rightButton.setText("完成注册");
		//获取第三方数据
		user = (User) ActivityNavigator.getExtra(this.getIntent(), "u");
		
		// A missing extra yields a blank User, so every later call on user in this class has a
		// non-null target.
		if(null == user) {
			user = new User();
		}

		if(!StringUtils.isEmpty(user.getPhoto())) {
			//获取用户头像
			userApi.downloadFile(user.getPhoto(), photoCallback);
		}

		if(null != user.getGender()) {
			// Gender 1 checks male, any other non-null value checks female, and null leaves both
			// unchecked. The checked-change listeners are already attached at this point, so a
			// prefill also shows the gender toast.
			if(user.getGender() == Integer.parseInt("1")) {
				maleRadio.setChecked(true);
				femaleRadio.setChecked(false);
			} else {
				maleRadio.setChecked(false);
				femaleRadio.setChecked(true);
			}
		}

		if(!StringUtils.isEmpty(user.getNick())) {
			nickInput.setText(user.getNick());
		}
		
		//判断是否为第三方登陆  如果是第三方登陆则不显示密码框和账号框
		if(!StringUtils.isEmpty(user.getOauth_uid())) {
			isOauth = true;
		} else {
			isOauth = false;
		}
		
		// Only hides the rows; submit's isOauth branch is what skips their validation.
		if(isOauth) {
			accountLayout.setVisibility(View.GONE);
			passwordLayout.setVisibility(View.GONE);
			accountLine.setVisibility(View.GONE);
			passwordLine.setVisibility(View.GONE);
		}
		
		Analytics.onEventPairs(this, "reg_base_info_event_v2");
	}

	/**
	 * 当用户名框焦点发生改变的时候，验证错误
	 * @param hasFocus
	 */
	@FocusChange
	void onAccountFocusChange(View view, boolean hasFocus) {
		if(!hasFocus) {
			this.account = this.usernameInput.getText().toString();
			
			if(StringUtils.isEmail(account)) {
				//隐藏验证码布局
				verifyLayout.setVisibility(View.GONE);
				verifyLine.setVisibility(View.GONE);
			} else if(StringUtils.isNumeric(account) && (account.length() == 11)) {
				//显示验证码布局
				verifyLayout.setVisibility(View.VISIBLE);
				verifyLine.setVisibility(View.VISIBLE);
				getCodeButton.setText("获取验证码");
			} else {
				//隐藏验证码布局
				verifyLayout.setVisibility(View.GONE);
				verifyLine.setVisibility(View.GONE);
			}
			
			if (StringUtils.isEmpty(this.account)) {
				ToastUtil.makeToast(this, "账号不能为空", Toast.LENGTH_SHORT).show();
			} else if(StringUtils.isEmail(account) ){
				this.user.setEmail(account);
				this.user.setPhone(null);
			} else if((StringUtils.isNumeric(account) && (account.length() == 11))){
				this.user.setPhone(account);
				this.user.setEmail(null);
			} else {
				ToastUtil.makeToast(this, "请正确输入您的账号", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 打开协议框
	 */
	@Click
	void openAgreement() {
		ActivityNavigator.start(this, MeSettingHelpActivity_.class, new String[]{"title", "用户协议", "url", "http://www.company.example/agreement"});
	}

	/**
	 * 提交表单
	 */ 
	@Click
	void submit() {
		// Checks run in order: agreement, photo, account and password (non-oauth only), nickname
		// length, birthday, gender. The first failure shows one toast and stops.
		if(!this.agreeCheck.isChecked()) {
			ToastUtil.makeToast(this, "请先同意用户协议", Toast.LENGTH_SHORT).show();
		} else if(StringUtils.isEmpty(photoPath)) {
			ToastUtil.makeToast(this, "请选择一张图片作为您的头像", Toast.LENGTH_SHORT).show();
		} else {
			user.setPhoto(photoPath);
			
			if(!isOauth) {
				String password = this.passwordInput.getText().toString();  //密码
				this.account = this.usernameInput.getText().toString(); //账号
				
				if(StringUtils.isEmpty(password) || StringUtils.isEmpty(account)) {
					ToastUtil.makeToast(this, "账号密码不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				
				if (StringUtils.isEmail(account)) {
					this.user.setEmail(account);
					this.user.setPhone(null);	
				} else if(StringUtils.isNumeric(account) && (account.length() == 11)){
					this.user.setPhone(account);
					this.user.setEmail(null);
				} else {
					ToastUtil.makeToast(this, "请正确输入您的账号", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// E.g. "ab" is rejected, and "abc" passes.
				if (password.length() < 3) {
					ToastUtil.makeToast(this, "密码不能少于3位", Toast.LENGTH_SHORT).show();
					return;
				}
				this.user.setPassword(password);
				
				// A code is demanded only for phone accounts; email accounts pass with an empty
				// code field.
				if(StringUtils.isEmpty(verifyCodeInput.getText().toString().trim()) && !StringUtils.isEmpty(user.getPhone())) {
					ToastUtil.makeToast(this, "请输入验证码", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			
			// Counts characters of the Editable, so 1 to 20 characters inclusive pass.
			if( nickInput.getText().length() >= 1 && nickInput.getText().length() <= 20) {
				if(StringUtils.isEmpty(birthdayText.getText().toString())) {
					ToastUtil.makeToast(this, "请选择出生日期", Toast.LENGTH_SHORT).show();
				} else {
					// getCheckedRadioButtonId gives -1 when nothing is checked, and
					// findViewById(-1) returns null, which lands on the gender toast. The tag of
					// the checked button must be a numeric string for Integer.valueOf.
					RadioButton sex = (RadioButton)this.findViewById(this.sexGroup.getCheckedRadioButtonId());
					if(null != sex && sex.isChecked()){
						this.user.setGender(Integer.valueOf(sex.getTag().toString()));
					}else {
						ToastUtil.makeToast(this, "请选择您的性别", Toast.LENGTH_SHORT).show();
						return;
					}
					this.user.setNick(nickInput.getText().toString());
					// Dismissed by onRegisterSuccess or by onStop.
					loadingDialog.show();
					HashMap<String, String> data = new HashMap<String, String>();
					data.put("nick", this.nickInput.getText().toString());
					// Only the nickname is sent for validation; the rest of user is not part of
					// this request.
					userApi.validateUser(data, new UserRegSubmitResponseHandler(this));
				}
			} else {
				ToastUtil.makeToast(this, "昵称在1~20位之间", Toast.LENGTH_SHORT).show();
			}
		}
	} 


	/**
	 * 提交注册
	 */
	final void register() {
		// The LinkInfo fields serve as carriers for device data: iconUrl becomes os, subtitle
		// becomes model, linkUrl becomes uuid and title becomes imei.
		DeviceHelper dm = new DeviceHelper(this);
		LinkInfo info = dm.getLinkInfo();
		this.user.setOs(info.iconUrl);
		this.user.setModel(info.subtitle);
		this.user.setUuid(info.linkUrl);
		this.user.setImei(info.title);	
		// The channel string is read from manifest meta-data and sent alongside the user.
		this.userApi.register(this.user, AppUtils.getMetaData(this, "UMENG_CHANNEL"), registerCallback);
	}
	
	/**
	 * 注册成功后的后续动作
	 * @param u
	 */
	void onRegisterSuccess(User u){
		if(null != loadingDialog){
			loadingDialog.dismiss();
		}
		// Finishes this screen and the login screens held in ActivityStack, so back navigation
		// does not return to them after MainActivity opens.
		ActivityStack.getInstance().finishActivity(UserReg1_.class);
		ActivityStack.getInstance().finishActivity(LoginFirstTimeActivity_.class);
		ActivityStack.getInstance().finishActivity(LoginActivity_.class);
		
		Analytics.onEventPairs(this, "reg_post_event_v2");
				
		ToastUtil.makeToast(this, "注册成功，自动登录中...", Toast.LENGTH_SHORT).show();
		// 取得Editor对象，对本地的数据进行编辑
		SharedPreferences.Editor editor = getSharedPreferences("userInfo",Context.MODE_PRIVATE).edit();
		
		//判断是否是第三方登录
		if( null != u.getOauth_type() && null != u.getOauth_uid()) {
			editor.putBoolean("OAUTH", true);
			editor.putString("OAUTH_TYPE", u.getOauth_type());
			editor.putString("OAUTH_UID", u.getOauth_uid());
		} else {
			editor.putBoolean("OAUTH", false);
			// If both email and phone were set, the phone would be written last and win; the
			// account handling normally leaves exactly one set.
			if(!StringUtils.isEmpty(user.getEmail())) {
				editor.putString("USER_NAME", user.getEmail());
			}
			if(!StringUtils.isEmpty(user.getPhone())) {
				editor.putString("USER_NAME", user.getPhone());
			}
			// The password comes from the returned User u, not from the local user.
			editor.putString("PASSWORD", u.getPassword());
		}

		// 把数据放到json中
		Gson gson = new Gson();
		// The whole returned User is stored as JSON under "USER"; commit writes synchronously
		// before the screen changes.
		String jesonstr = gson.toJson(u);
		editor.putString("USER", jesonstr);
		editor.commit();
		
		//保存用户登陆次数
		PrefsHelper prefs = new PrefsHelper(this, "userloginsum"+u.getUid());
		int loginsum = prefs.getInt("loginsum", 0);
		prefs.setInt("loginsum", ++loginsum);
		//显示“泡泡” 红点
		prefs.setInt("show_dynamic_user", 1);
		
		//跳转到主界面
		ActivityNavigator.start(UserReg1.this, MainActivity.class);
		this.finish();
	}
	
	/**
	 * 如果选择女
	 */
	@CheckedChange
	void onFemaleChecked() {
		// Fires on any check, including the programmatic prefill in initData.
		if(femaleRadio.isChecked()) {
			ToastUtil.makeToast(this, "注册成功后您的性别不能再修改哦", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 如果选择男
	 */
	@CheckedChange
	void onMaleChecked() {
		if(maleRadio.isChecked()) {
			ToastUtil.makeToast(this, "注册成功后您的性别不能再修改哦", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Click
	void choosePhoto() {
		// onActivityResult does not look at requestCode, so any OK result carrying a "data" extra
		// is taken as the photo path.
		ActivityNavigator.startForResult(this, PhotoChooserActivity.class, 2001, "data", 1000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			Bundle extras = data.getExtras();
			if(null != extras){
				// Overwrites photoPath before the existence check runs.
				photoPath = extras.getString("data");
				if(!StringUtils.isEmpty(photoPath)) {
					try {
						if(!new File(photoPath).exists()) {
							ToastUtil.makeToast(activity, "找不到文件或文件已损坏", Toast.LENGTH_SHORT).show();
							return;
						}
						//压缩图片
						photoPath = PhotoFileUtils.compressToInternalFile(this, photoPath, 80);
						// Square preview of 130dp converted to pixels; skipMemoryCache keeps a
						// cached earlier image from being shown for a new pick.
						int dim = AppUtils.dpToPx(this, 130);
            			Picasso.with(this).load(new File(photoPath)).skipMemoryCache().resize(dim, dim).into(photoView);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	     boolean result = false;
		 // 返回键回到登录页
		 if(keyCode == KeyEvent.KEYCODE_BACK){
			 this.goLogin();
			 result = true;
		 }else{
			 result = super.onKeyDown(keyCode, event);
		 }
	     return result;    
	}
}
