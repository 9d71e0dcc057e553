/*
 * Handles the first step of password recovery: the user enters an account, asks for a code, then
 * submits the code for checking. An account is valid when it is an email address or an
 * 11-character all-numeric string. sendCode and verifyCode both apply that test, then show
 * loadingDialog before calling ApiClient. Each request reports to one of two long-lived callbacks
 * holding this activity. navigateToModifyPassword passes the token field on to the next screen and
 * closes this one.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.application.MyApplication;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.common.lang.util.StringUtils;

/**
 * 第一步：填写用户名和验证码
 */
@EActivity(value = R.layout.user_forgot_verify)
@WindowFeature(value = {Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
public class UserForgotVerifyActivity extends Activity {

    // Filled in from the layout after setContentView, so they are null during onCreate and usable
    // from setupViews onward.
    @ViewById
    EditText mobileEdit;
    @ViewById
    EditText codeEdit;
    @ViewById
    Button nextButton;
    @ViewById
    TextView titleView;

    MyApplication app;
    ApiClient smsApi;
    Activity activity;
    // Sent as the "token" extra by navigateToModifyPassword; nothing in this class writes it.
    String token;
    WaitingDialog loadingDialog;

    // Created once per activity, each holding this instance, and reused for every send or check
    // request.
    ResponseCallback sendCodeCallback = new ForgotVerifyCodeCallback(this);
    ResponseCallback verifyCodeCallback = new ForgotVerifyCheckCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with removeActivity in onDestroy, so the stack entry lasts exactly as long as the
        // activity.
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        app = ((MyApplication) getApplication());

        initApis();
        activity = this;
    }

    // Both objects must exist before sendCode or verifyCode can run; onCreate builds them before
    // the layout, and so any click, is in place.
    void initApis() {
        smsApi = new ApiClient();
        loadingDialog = new WaitingDialog(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 跳转到下一步：设置密码
     */
    void navigateToModifyPassword() {
        ActivityNavigator.start(this, UserForgotModifyPasswdActivity_.class,
                "token", token);
        // Finishing here means Back from the password screen skips this verification step.
        UserForgotVerifyActivity.this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    /**
     * 返回
     */
    @Click
    void goBack() {
        finish();
    }

    /**
     * 初始化视图
     */
    @AfterViews
    void setupViews() {
        titleView.setText("忘记密码");
        nextButton.setText("下一步");
    }

    /**
     * 对验证码进行验证（下一步）
     */
    @Click
    void verifyCode() {
        String mobile = mobileEdit.getText().toString();
        String code = codeEdit.getText().toString();

        // For example, "13800138000" passes as eleven digits, while a ten-digit number or one
        // containing a dash falls through to the account-format toast.
        if (StringUtils.isEmail(mobile)
                || (StringUtils.isNumeric(mobile) && 11 == mobile.length())) {
            // An empty code is rejected locally, so no dialog is shown and no request is sent.
            if(StringUtils.isEmpty(code)) {
                ToastUtil.makeToast(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            } else {
                loadingDialog.show();
                smsApi.checkCode(mobile, code, verifyCodeCallback);
            }
        } else {
            ToastUtil.makeToast(this, "请正确输入您的账号", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 向用户发送验证码
     */
    @Click
    void sendCode() {
        String mobile = mobileEdit.getText().toString();

        if(StringUtils.isEmpty(mobile)) {
            ToastUtil.makeToast(this, "账号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (StringUtils.isEmail(mobile)
                    || (StringUtils.isNumeric(mobile) && 11 == mobile.length())) {
                // Reached only once the account is valid. When isWithinInterval returns true for
                // the 30 000 ms window, the method warns and returns without showing the dialog or
                // calling the API.
                if (AppUtils.isWithinInterval(30 * 1000L)) {
                    ToastUtil.makeToast(this, "亲，你点击太快啦，验证码马上送到呦!", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                loadingDialog.show();
                smsApi.forgotAccount(mobile, sendCodeCallback);
            } else {
                ToastUtil.makeToast(this, "请正确输入您的账号", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
