/*
 * Second registration step: checks the code sent to the user's email or phone. initViews reads the
 * User passed under "u" and schedules countdownTask on handler one second later. onResendClick
 * sends a new code only once countdownSeconds is zero or below. onNextClick sends the typed code
 * to checkEmail or checkSms, with email taken first when both are set, and the answer goes to
 * codeCallback. goToBaseInfo passes the same User to the base-info step and finishes this screen.
 */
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
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.Analytics;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.common.lang.util.StringUtils;

/*
步骤2，验证用户输入的验证码
 */
@EActivity(value = R.layout.user_reg_verify)
@WindowFeature(value = { Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
public class UserRegVerifyActivity extends Activity {

    MyApplication app;

    ApiClient userApi;

    @ViewById
    EditText codeInput;

    @ViewById
    TextView countdownText;

    @ViewById
    RadioButton step1Radio;

    @ViewById
    RadioButton step2Radio;

    @ViewById
    RadioButton step3Radio;

    @ViewById
    RadioButton step4Radio;

    @ViewById
    TextView titleText;

    /*
    上一页传递过来的参数
     */
    User user;

    // Holds this same activity, set in onCreate.
    Activity activity;

    /*
    倒计时时间
     */
    int countdownSeconds = 60;

    int codeType = 1;

    /*
    验证码校验回调
     */
    ResponseCallback codeCallback = new VerifyCodeCallback(this);

    // Receives the result of sendEmail or sendSms in onResendClick.
    ResponseCallback resendCallback = new VerifyResendCallback(this);


    /*
    倒计时的任务
     */
    Handler handler = new Handler();
    // Built with this activity and first posted by initViews; onResendClick reads countdownSeconds
    // to decide whether resending is allowed.
    Runnable countdownTask = new VerifyCountdownTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added so the photo step can finish this screen by class; onDestroy removes it.
        ActivityStack.getInstance().addActivity(this);

        super.onCreate(savedInstanceState);
        app = (MyApplication)getApplication();

        initApi();

        activity = this;

    }

    @Override
    protected void onResume(){
        super.onResume();
        // Starts the analytics page session that onPause ends.
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    void initApi() {
        userApi = new ApiClient();
    }

    /*
    进入下一步
     */
    void goToBaseInfo() {
        // The same User object is forwarded under "u", so data from earlier steps goes on to the
        // next one.
        ActivityNavigator.start(this, UserRegBaseInfoActivity_.class, "u", user);
        // Finished so Back from the next step skips the verify screen.
        finish();
    }

    @Click
    void onBackClick() {
        finish();
    }

    @AfterViews
    void initViews() {
        // Marks step 2 of the progress bar and stops the other step buttons from being clicked.
        step2Radio.setChecked(true);
        step1Radio.setClickable(false);
        step3Radio.setClickable(false);
        step4Radio.setClickable(false);

        titleText.setText("输入验证码");

        // Needs the extras to hold a Serializable User under "u"; both click handlers read its
        // email and phone.
        user = (User)getIntent().getExtras().getSerializable("u");

        // The first tick is one second after the views are set up.
        handler.postDelayed(countdownTask, 1000);

        Analytics.onEventPairs(this, "reg_verify_event");
    }

    @Click
    void onResendClick() {
        // While the countdown is above zero the click is ignored, so at most one resend can start
        // per countdown.
        if(countdownSeconds <= 0) {
            //邮箱注册，用邮箱重新发送验证码
            if(!StringUtils.isEmpty(user.getEmail())) {
                userApi.sendEmail(user.getEmail(), "reg", resendCallback);
            //手机注册，用手机重新发送
            } else if(!StringUtils.isEmpty(user.getPhone())) {
                // Used only when the email is empty; if both are empty nothing is sent.
                userApi.sendSms(user.getPhone(), "reg", resendCallback);
            }

        }
    }

    @Click
    void onNextClick() {
        // The untrimmed text is sent, so " 1234 " goes out with its spaces even though blank input
        // is rejected below.
        String code = codeInput.getText().toString();
        // Emptiness is checked after trimming, so input of only spaces is rejected.
        if(StringUtils.isEmpty(codeInput.getText().toString().trim())) {
            ToastUtil.makeToast(UserRegVerifyActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
        //邮箱注册，用邮箱验证
        } else if(!StringUtils.isEmpty(user.getEmail())) {
            userApi.checkEmail(user.getEmail(), "reg", code, codeCallback);
        //手机注册，用手机验证
        } else if(!StringUtils.isEmpty(user.getPhone())) {
            // If neither email nor phone is set, no request is made and the user gets no message.
            userApi.checkSms(user.getPhone(), "reg", code, codeCallback);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
