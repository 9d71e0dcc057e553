/*
 * Account settings screen. It shows the current user's email, phone and QQ/Weibo binding state,
 * lets the user change the password, and opens the bind screens. refreshAccountInfo fills the
 * views from app.getCurrentUser() and app.openIds, and runs again from onActivityResult after a
 * bind screen returns its value. Password input is checked locally before userApi.changePassword
 * reports to passwordCallback. QQ and Weibo binding record the platform in bindPlatform and start
 * OAuth through socialService, with the outcome going to authListener.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.ApiEndpoints;
import com.prinovik.application.MyApplication;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.common.lang.util.StringUtils;

import java.util.HashMap;

@WindowFeature({
        1,
        5
})
@EActivity(R.layout.me_setting_account)
public class MeSettingAccountActivity extends BaseActivity {

    ApiClient userApi;

    MyApplication app;

    WaitingDialog loadingDialog;

    // 页面标题
    @ViewById
    TextView titleView;

    // ============邮箱==========
    @ViewById
    TextView emailView;// 邮箱地址
    @ViewById
    TextView emailBindButton;// 绑定邮件按钮

    // =============电话===========
    @ViewById
    TextView phoneView;// 电话
    @ViewById
    TextView phoneBindButton;// 绑定电话按钮

    // ==========第三方===========

    @ViewById
    TextView qqStatusView;
    @ViewById
    TextView qqButton;
    // 新浪微博
    @ViewById
    TextView weiboStatusView;
    @ViewById
    TextView weiboButton;

    // =================================修改密码

    @ViewById
    EditText oldPasswordInput;// 旧密码
    @ViewById
    EditText newPasswordInput;// 新密码
    @ViewById
    LinearLayout oldPasswordLayout;

    // 绑定平台

    String bindPlatform = "";

    String pendingValue = "";


    // ===============Activity生命周期==================//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplication();

        // The client and dialog are made here because the click handlers that use them can only
        // run after this onCreate.
        userApi = new ApiClient();

        loadingDialog = new WaitingDialog(MeSettingAccountActivity.this, "");
    }

    @AfterViews
    void refreshAccountInfo() {
        titleView.setText("账号密码");

        User user = app.getCurrentUser();

        // Views are only written when a value is present. An empty email leaves emailView's text
        // as it was, and the phone button is hidden only when a phone is set. Nothing here sets a
        // view back to visible, so anything hidden stays hidden on later refreshes.
        if (!StringUtils.isEmpty(user.getEmail())) {
            this.emailView.setText(user.getEmail());
        }
        // Only a verify value of exactly 1 hides the email bind button; null or any other value
        // leaves it alone.
        if (app.getCurrentUser().getVerify() != null
                && app.getCurrentUser().getVerify() == 1) {
            this.emailBindButton.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(user.getPhone())) {
            this.phoneView.setText(user.getPhone());
            this.phoneBindButton.setVisibility(View.GONE);
        }

        // When openIds is null, the binding labels and the old-password check are skipped, so the
        // old-password row then stays visible.
        if (app.openIds != null) {
            HashMap<String, String> openIDs = app.openIds;
            if (!StringUtils.isEmpty(openIDs.get("qq"))) {
                qqStatusView.setText("已绑定");
            }
            if (!StringUtils.isEmpty(openIDs.get("weibo"))) {
                weiboStatusView.setText("已绑定");
            }
            String password = app.getCurrentUser().getPassword();
            // A stored password that matches ApiEndpoints.doubleSign("") ignoring case hides the
            // old-password row. changePassword applies the same test to skip its old-password
            // checks.
            if (ApiEndpoints.doubleSign("").equalsIgnoreCase(password)) {
                oldPasswordLayout.setVisibility(View.GONE);
            }
        }
    }

    // //////////////////////////// 修改密码///////////

    @Click
    void changePassword() {
        String oldPassWord = this.oldPasswordInput.getText().toString();
        String newPassWord = this.newPasswordInput.getText().toString();

        // Checks run in order: new password empty, then shorter than 3 characters. Each failure
        // shows a toast and sends nothing; for example, "ab" fails the length check.
        if (StringUtils.isEmpty(newPassWord)) {
            ToastUtil.makeToast(this, "密码不能为空哦", Toast.LENGTH_SHORT).show();
        } else if (newPassWord.length() < 3) {
            ToastUtil.makeToast(this, "密码位数在3-16之间", Toast.LENGTH_SHORT).show();
        } else {
            String pass = app.getCurrentUser().getPassword();
            // On the same doubleSign match used in refreshAccountInfo, the old password is forced
            // to empty and not checked. Otherwise it must be non-empty, at least 3 characters
            // long, and different from the new one.
            if (ApiEndpoints.doubleSign("").equalsIgnoreCase(pass)) {
                oldPassWord="";
            }else {
                if (StringUtils.isEmpty(oldPassWord)) {
                    ToastUtil.makeToast(this, "密码不能为空哦", Toast.LENGTH_SHORT).show();
                    return;
                }else if(oldPassWord.length()<3){
                    ToastUtil.makeToast(this, "密码位数在3-16之间", Toast.LENGTH_SHORT).show();
                    return;
                }else if (oldPassWord.equals(newPassWord)) {
                    ToastUtil.makeToast(this, "旧密码和新密码一致", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            loadingDialog.show();
            // The new password is passed as both the second and third arguments. The result
            // arrives on passwordCallback, which holds this activity.
            userApi.changePassword(oldPassWord, newPassWord, newPassWord,
                    passwordCallback);

        }


    }

    // Created at construction and bound to this activity.
    ResponseCallback passwordCallback = new MeSettingAccountResultCallback(this);

    ResponseCallback bindCallback = new MeSettingAccountSaveCallback(this);

    // ////////////////////////////邮箱绑定////////////////////

    @Click
    void openBindEmail() {
        // Request code 2111 must match the case in onActivityResult that stores the returned
        // email.
        ActivityNavigator
                .startForResult(this, MeSettingAccountBindEmailActivity_.class,
                        2111);
    }

    // 手机绑定跳转、修改手机
    @Click
    void openBindMobile() {
        // Request code 2112 pairs with the phone case in onActivityResult.
        ActivityNavigator
                .startForResult(this, MeSettingAccountBindMobileActivity_.class,
                        2112);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.i("tag", "requesCode:" + requestCode + "---2002");
        // Only RESULT_OK is handled, and the "data" extra carries the new email or phone.
        // Cancelled or other results leave the user unchanged.
        if (resultCode == android.app.Activity.RESULT_OK) {
            String result = data.getStringExtra("data");
            switch (requestCode) {
                case 2111:// 绑定/修改邮箱后回传
                    app.getCurrentUser().setEmail(result);
                    // A returned email also sets verify to 1, so the following refresh hides the
                    // email bind button.
                    app.getCurrentUser().setVerify(1);
                    refreshAccountInfo();
                    break;
                case 2112:// 绑定/修改手机后回传
                    app.getCurrentUser().setPhone(result);
                    refreshAccountInfo();
                    break;
            }
        }
    }

    // ////////////////////////////第三方绑定////////////////////

    UMSocialService socialService = UMServiceFactory
            .getUMSocialService("com.umeng.login");

    // 腾讯qq
    @Click
    void selectQq() {
        // bindPlatform is assigned before doOauthVerify, so it already names the platform when the
        // flow starts. Apart from it, the only difference between the two platforms is the
        // SHARE_MEDIA value.
        bindPlatform = "qq";
        socialService.doOauthVerify(this,
                SHARE_MEDIA.QQ, authListener);
    }

    // 新浪微博
    @Click
    void bindWeibo() {
        bindPlatform = "weibo";
        socialService.doOauthVerify(this,
                SHARE_MEDIA.SINA, authListener);
    }

    // 回调监听
    SocializeListeners.UMAuthListener authListener = new MeSettingAccountAuthListener(this);


    @Click
    void onBackClicked() {
        finish();
    }
}
