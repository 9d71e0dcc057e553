package com.prinovik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.dialog.MessageToast;
import com.prinovik.android.util.ActivityLauncher;
import com.prinovik.android.util.ActivityStack;
import com.prinovik.android.util.EventTracker;
import com.prinovik.api.callback.ApiCallback;
import com.prinovik.api.client.ApiClient;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;

/*
步骤2，验证用户输入的验证码
 */
@org.a.a.k(a = R.layout.user_reg_verify)
@org.a.a.bd(a = { Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
public class UserRegVerifyActivity extends Activity {

    MyApplication app;

    ApiClient userApi;

    @org.a.a.bc
    EditText codeInput;

    @org.a.a.bc
    TextView countdownText;

    @org.a.a.bc
    RadioButton step1Radio;

    @org.a.a.bc
    RadioButton step2Radio;

    @org.a.a.bc
    RadioButton step3Radio;

    @org.a.a.bc
    RadioButton step4Radio;

    @org.a.a.bc
    TextView titleText;

    /*
    上一页传递过来的参数
     */
    User user;

    Activity activity;

    /*
    倒计时时间
     */
    int countdownSeconds = 60;

    int codeType = 1;

    /*
    验证码校验回调
     */
    ApiCallback codeCallback = new VerifyCodeCallback(this);

    ApiCallback resendCallback = new VerifyResendCallback(this);


    /*
    倒计时的任务
     */
    Handler handler = new Handler();
    Runnable countdownTask = new VerifyCountdownTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);

        super.onCreate(savedInstanceState);
        app = (MyApplication)getApplication();

        initApi();

        activity = this;

    }

    @Override
    protected void onResume(){
        super.onResume();
        com.umeng.a.f.b(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        com.umeng.a.f.a(this);
    }

    void initApi() {
        userApi = new ApiClient();
    }

    /*
    进入下一步
     */
    void goToBaseInfo() {
        ActivityLauncher.startWithExtra(this, UserRegBaseInfoActivity_.class, "u", user);
        finish();
    }

    @org.a.a.i
    void onBackClick() {
        finish();
    }

    @org.a.a.c_2
    void initViews() {
        step2Radio.setChecked(true);
        step1Radio.setClickable(false);
        step3Radio.setClickable(false);
        step4Radio.setClickable(false);

        titleText.setText("输入验证码");

        user = (User)getIntent().getExtras().getSerializable("u");

        handler.postDelayed(countdownTask, 1000);

        EventTracker.onEvent(this, "reg_verify_event");
    }

    @org.a.a.i
    void onResendClick() {
        if(countdownSeconds <= 0) {
            //邮箱注册，用邮箱重新发送验证码
            if(!org.b.a.e.h.f(user.getEmail())) {
                userApi.sendEmailCode(user.getEmail(), "reg", resendCallback);
            //手机注册，用手机重新发送
            } else if(!org.b.a.e.h.f(user.getPhone())) {
                userApi.sendPhoneCode(user.getPhone(), "reg", resendCallback);
            }

        }
    }

    @org.a.a.i
    void onNextClick() {
        String code = codeInput.getText().toString();
        if(org.b.a.e.h.f(codeInput.getText().toString().trim())) {
            MessageToast.makeText(UserRegVerifyActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
        //邮箱注册，用邮箱验证
        } else if(!org.b.a.e.h.f(user.getEmail())) {
            userApi.verifyEmailCode(user.getEmail(), "reg", code, codeCallback);
        //手机注册，用手机验证
        } else if(!org.b.a.e.h.f(user.getPhone())) {
            userApi.verifyPhoneCode(user.getPhone(), "reg", code, codeCallback);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
