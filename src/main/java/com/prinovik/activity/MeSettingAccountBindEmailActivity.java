/*
 * Email binding screen: the user enters an address, asks for a code, then submits the address and
 * the code. sendVerifyCode and confirmBind both validate the address with StringUtils.isEmail
 * first, show loadingDialog, and pass the reply to callbacks built with this activity. Going back
 * returns the entered email as the "data" extra with RESULT_OK only when bindSucceeded is true;
 * the settings screen reads it for request 2111.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.common.lang.util.StringUtils;

@WindowFeature({
        1,
        5
})
@EActivity(R.layout.me_setting_account_bind_email)
public class MeSettingAccountBindEmailActivity extends BaseActivity {

    ApiClient userApi;

    MyApplication app;

    WaitingDialog loadingDialog;

    // 页面标题
    @ViewById
    TextView titleView;

    // 邮箱
    @ViewById
    EditText emailInput;// 邮箱输入
    @ViewById
    TextView sendCodeView;// 获取验证码
    @ViewById
    EditText codeInput;// 邮箱验证码

    // 按钮
    @ViewById
    Button confirmButton;

    // 验证码倒计时
    int countdown = 0;
    // 控制点击获取验证码次数
    int sendCount = 0;
    // 最多发送验证码次数
    private int maxSendCount = 5;
    // 是否更新信息成功
    boolean bindSucceeded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplication();
        initApi();

        loadingDialog = new WaitingDialog(
                MeSettingAccountBindEmailActivity.this, "");
    }

    @AfterViews
    void initViews() {
        titleView.setText("绑定邮箱");

        confirmButton.setText("完成");

        // Prefills the field with the current email, if there is one, so rebinding starts from the
        // existing address.
        if (!StringUtils.isEmpty(app.getCurrentUser().getEmail())) {
            emailInput.setText(app.getCurrentUser().getEmail());
        }

    }

    // 初始化绑定邮箱的Api
    void initApi() {
        userApi = new ApiClient();

    }

    // =========按钮监听==========================//
    // 返回键
    @Click
    void onBackClicked() {
        // The result carries the text in emailInput at the moment back is pressed.
        if (bindSucceeded) {
            ActivityNavigator.setResult(
                    MeSettingAccountBindEmailActivity.this,
                    Activity.RESULT_OK, "data", emailInput.getText()
                            .toString());
        }
        finish();
    }

    // 获得验证码
    @Click
    void sendVerifyCode() {
        // An invalid address shows a toast and sends nothing; the countdown and count checks run
        // only for a valid address.
        if (!(StringUtils.isEmail(emailInput.getText().toString()))) {
            ToastUtil.makeToast(this,
                    "请正确输入您的邮箱地址", 0).show();
        } else if (this.countdown <= 0) {
            if (this.sendCount > this.maxSendCount) {
                ToastUtil.makeToast(this, "超出重发次数", Toast.LENGTH_SHORT).show();
            } else {
                loadingDialog.show();
                // "bind" is passed along with the address, and the reply goes to
                // BindEmailCodeCallback.
                userApi.sendEmail(emailInput.getText()
                        .toString(), "bind", new BindEmailCodeCallback(this));
            }
        }
    }

    // Created at construction, so it is tied to the thread that builds the activity, which is the
    // main thread.
    Handler handler = new Handler();

    Runnable countdownRunnable = new BindEmailCountdownTask(this);

    // 提交绑定
    @Click
    void confirmBind() {
        // Same address check as in sendVerifyCode, followed by a check that the code is not empty.
        // The code's length and format are not checked.
        if (!(StringUtils.isEmail(emailInput.getText().toString()))) {
            ToastUtil.makeToast(this, "请正确输入您的邮箱地址",
                    0).show();
        } else if (StringUtils.isEmpty(codeInput.getText().toString())) {
            ToastUtil.makeToast(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            loadingDialog.show();
            userApi.bindUser(emailInput.getText().toString(),
                    codeInput.getText().toString(), new BindEmailSubmitCallback(this));
        }
    }


}
