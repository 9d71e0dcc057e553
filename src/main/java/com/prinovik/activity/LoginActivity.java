/*
 * Login screen built on AuthLoginActivityBase, offering account and password login plus the base
 * class's third-party flows through loginWeixin, loginQq and the SDK LoginButton. After the views
 * are bound, initWeixinShare binds the account input and LoginButton, underlines the
 * forgot-password link, and prefills the account from the "usersplash" extra. It then calls
 * initLoginSdks. doLogin validates the input, shows loadingDialog and calls accountApi.login with
 * the encoded password and device link info; the reply goes to registerCallback. The back key and
 * the left title button both open LoginFirstTimeActivity_ and finish this screen.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.model.LinkInfo;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.DeviceHelper;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.request.ApiClient;
import com.sina.weibo.sdk.widget.LoginButton;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.common.lang.util.StringUtils;

/**
 * @Title: LoginActivity.java
 * @Package com.prinovik.activity
 * @Description: 登录activity
 */
@EActivity(value = R.layout.login)
public class LoginActivity
    extends AuthLoginActivityBase
{

    @ViewById
    EditText passwordInput; // 密码

    @ViewById
    TextView titleView;

    @ViewById
    TextView forgotView; // 忘记密码

    LoginActivity instance;

    @Override
    protected void onCreate(Bundle paramBundle) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(paramBundle);
    }

    @AfterViews
    void initWeixinShare() {
        // inputEdit and weiboLoginButton are looked up here rather than bound with the annotated
        // fields, so they are available before initLoginSdks runs.
        inputEdit = (EditText)findViewById(R.id.txt_login_username); // 账号
        weiboLoginButton = (LoginButton)findViewById(R.id.login_button_default);
        titleView.setText("登录");
        forgotView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 添加下划线
        forgotView.getPaint().setAntiAlias(true);
        // 填入传入的账号
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            String usersplash = bundle.getString("usersplash");
            // Skips empty values and the text "null" in any letter case, so a stringified null is
            // never placed in the account field.
            if (!StringUtils.isEmpty(usersplash) && !"null".equalsIgnoreCase(usersplash)) {
                inputEdit.setText(usersplash);
            }
        }
        initLoginSdks(); // 初始化登录SDK
    }

    @Click
    void onThirdPartyLoginClick() {
        loginWeixin(); // 微信登录
    }

    /** 第一次登录 */
    @Click
    void openFirstTimeLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginFirstTimeActivity_.class);
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** 监听返回键 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the default finish does not also run; the
            // first-time login screen replaces this one instead.
            this.openFirstTimeLogin();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the reference on destroy is why onStop, onPause and doLogin all check
        // loadingDialog for null.
        this.loadingDialog = null;
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code 10100 with result code 10101 is passed to tencent with
        // qqLoginListener, while every result is also forwarded to weiboLoginButton.
        if (requestCode == 10100 && resultCode == 10101) {
            tencent.handleLoginData(data, qqLoginListener);
        }
        weiboLoginButton.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Click
    void doLogin() {
        // Resets the success flag before each attempt, including attempts that fail validation
        // below.
        loginSuccess = false;
        String username = inputEdit.getText().toString();
        String password = passwordInput.getText().toString();
        // Checks run in order. Either field empty fails first, then a password shorter than 3
        // characters such as "ab", then an account that is neither an email nor numeric, so "abc"
        // is rejected and "12345" passes. Each failure only shows a toast.
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            ToastUtil.makeToast(LoginActivity.this, "账号或密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.isEmpty(password) && password.length() < 3) {
            ToastUtil.makeToast(LoginActivity.this, "密码长度在3-16之间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.isEmail(username) && !StringUtils.isNumeric(username)) {
            ToastUtil.makeToast(LoginActivity.this, "请正确填写您的账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // DeviceHelper supplies the device link info sent with every login request.
        LinkInfo linkInfo = new DeviceHelper(this).getLinkInfo();

        accountApi.login(inputEdit.getText().toString(),
                     ApiClient.encodePassword(passwordInput.getText().toString()),
                     linkInfo,
                     registerCallback);

    }

    @Click
    void openForgotPassword() {
        Intent intent = new Intent();
        intent.setClass(this, UserForgotVerifyActivity_.class);
        this.startActivity(intent);
    }

    @Click
    void onRegisterClick() {
        // Starts the base class's loginQq flow; the subclass wires this to btn_qq_login.
        loginQq();
    }

    @Override
    public void onPause() {
        // The dialog is dismissed before the activity pauses, so it is not left open over another
        // screen.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        super.onPause();
    }
}
