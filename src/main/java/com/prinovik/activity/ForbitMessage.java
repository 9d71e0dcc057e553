/*
 * Appeal screen for a blocked account. After the views load, fillUserInfo puts the current user's
 * nick and uid into the message and pre-fills the email and phone fields. It then clears the
 * stored user from preferences and from the application, and finishes every other activity in the
 * stack. submit checks the reason, email and phone in a fixed order and posts the appeal when all
 * checks pass. The back key finishes all stacked activities. PaopaoService is bound in onCreate
 * and unbound in onDestroy, which also removes this screen from the stack.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.common.lang.util.StringUtils;

@WindowFeature({
        android.view.Window.FEATURE_NO_TITLE,
        android.view.Window.FEATURE_INDETERMINATE_PROGRESS
})
@EActivity(R.layout.forbit_message)
public class ForbitMessage extends Activity{
    // UI references.
    @ViewById
    TextView titleView;
    @ViewById
    TextView messageView;
    @ViewById
    EditText reasonEdit;
    @ViewById
    EditText emailEdit;
    @ViewById
    EditText phoneEdit;
    @ViewById
    TextView hintView;
    @ViewById
    ImageView iconView;

    ApiClient apiClient;

    WaitingDialog loadingHelper;

    private MyApplication app;
    private String nick;
    private long uid;
    PaopaoService.LocalBinder serviceBinder;
    private ServiceConnection serviceConnection = new ForbitMessageServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);

        app = (MyApplication) getApplication();
        apiClient = new ApiClient();

        loadingHelper = new WaitingDialog(this, "");

        Intent i = new Intent(this, PaopaoService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; this binding is released in
        // onDestroy.
        bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @AfterViews
    void fillUserInfo() {
        titleView.setText(getResources().getString(R.string.forbit_message_title));
        try {
            // Appending "" turns a null nick into the text "null". If the user or uid is null, the
            // exception jumps to the catch, which skips the user-clearing steps below.
            nick = app.getCurrentUser().getNick()+"";
            uid = app.getCurrentUser().getUid();

            // The resource string receives the nick and uid, and Html.fromHtml renders its markup
            // into styled text.
            String temp = String.format(getResources().getString(R.string.forbit_message_t1), nick, uid);
            messageView.setText(Html.fromHtml(temp));

            watchReasonLength();

            if(!StringUtils.isEmpty(app.getCurrentUser().getEmail())){
                emailEdit.setText(app.getCurrentUser().getEmail()+"");
            }
            if(!StringUtils.isEmpty(app.getCurrentUser().getPhone())){
                phoneEdit.setText(app.getCurrentUser().getPhone()+"");
            }

            // The stored user is cleared only after its data has been copied into the views;
            // afterwards app.getCurrentUser() returns null.
            new PrefsHelper(this, "userInfo").remove("USER");
            app.setUser((User) null);
            // Keeps only this screen, so going back cannot return to screens from the cleared
            // session.
            ActivityStack.getInstance().finishAllExcept(ForbitMessage_.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    int maxReasonLength = 300;

    @Click
    void submit() {
        String reason = reasonEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String email = emailEdit.getText().toString();
        // The checks run in order and only the first failure is shown. A one-character reason
        // fails the length check, and a phone with 10 digits fails the last check.
        if( StringUtils.isEmpty(reason) || StringUtils.isEmpty(phone) || StringUtils.isEmpty(email)){
            ToastUtil.makeToast(this, "提交的信息不能为空", Toast.LENGTH_SHORT).show();
        } else if(reason.length()>300 || reason.length()<2){
            ToastUtil.makeToast(this, "申诉理由在2-300个字符之间", Toast.LENGTH_SHORT).show();
        }else if(!StringUtils.isEmail(email)){
            ToastUtil.makeToast(this, "请填写正确的邮箱地址", Toast.LENGTH_SHORT).show();
        }else if(!StringUtils.isNumeric(phone) || phone.length() !=11){
            ToastUtil.makeToast(this, "请填写正确手机号码", Toast.LENGTH_SHORT).show();
        }else{
            loadingHelper.show();
            // The dialog is shown before the request is sent, and the appeal callback receives
            // this activity.
            apiClient.postAppeal(reason, phone, email, new ForbitMessageResponseCallback(this));
        }
    }

    final void logout() {
        // Uses a fresh client instead of the apiClient field; the callback receives this activity.
        ApiClient apiClient = new ApiClient();
        apiClient.logout(new ForbitMessageEmptyCallback(this));
    }

    void clearReason(){
        reasonEdit.setText("");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The check fires for every back key event, both down and up, and the event still reaches
        // the parent handler afterwards.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            ActivityStack.getInstance().finishAll();
        }
        return super.dispatchKeyEvent(event);
    }

    private void watchReasonLength(){
        reasonEdit.addTextChangedListener(new ForbitMessageTextWatcher(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session is resumed and paused alongside the activity, so each onResume is
        // matched by an onPause.
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding pairs with the bind in onCreate, and removing this screen keeps the stack from
        // holding a destroyed activity.
        unbindService(serviceConnection);

        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
