/*
 * Lock screen that asks the current user to redraw a saved gesture before continuing. onCreate
 * reads the pattern string from the user's "setting"+uid preferences, where LockSetupActivity
 * stores it under "lock_key", and finishes when none is stored. afterViews, run by the
 * LockActivity_ subclass once views are bound, makes this activity the pattern listener.
 * onPatternDetected compares each drawing with the saved pattern and counts failures, and a sixth
 * wrong try clears the stored login and opens LoginActivity_. A "from" extra equal to "setup" lets
 * the back key close the screen and opens LockSetupActivity_ on success.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Dialog;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.android.viewext.LockPatternView;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.util.HashMap;
import java.util.List;
import com.squareup.picasso.Picasso;

@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.activity_lock)
public class LockActivity extends BaseActivity implements LockPatternView.PatternListener {

    private static final String LOG_TAG = "LockActivity";

    @ViewById
    LockPatternView patternView;

    @ViewById
    TextView forgetView;

    @ViewById
    TextView otherLoginView;
    @ViewById
    TextView wrongPasswordText;

    @ViewById
    ImageView headImage;

    // Launch source from the intent extra, possibly null; "setup" in any case changes back-key
    // handling and what a successful match opens.
    @Extra
    String from;

    PrefsHelper prefs;

    MyApplication app;

    // Saved gesture decoded in onCreate; compared with List.equals, so length and order must both
    // match.
    private List<LockPatternView.Cell> savedPattern;

    // Used only to call reconnect after logout, and only when non-null.
    PaopaoService.LocalBinder paopaoService;
    /**
     * 最大输入次数
     */
    private final int maxAttempts = 6;

    private final int lockTimeoutMillis = 60000;

    /**
     * 累计错误次数
     */
    int failedAttempts = 1;

    /**
     * 最后一次输入时间
     */
    long lastAttemptTime = 0L;

    ResponseCallback logoutListener = new LogoutResponseListener(LockActivity.this);

    private ServiceConnection serviceConnection = new PaopaoServiceConnection(LockActivity.this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracked in ActivityStack, which both logout paths use through
        // finishActivity(LockActivity.class).
        ActivityStack.getInstance().addActivity(LockActivity.this);
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplication();
        // Per-user preference file name; getCurrentUser() must be non-null here or onCreate
        // throws.
        prefs = new PrefsHelper(this, "setting" + app.getCurrentUser().getUid().toString());
        String patternString = prefs.getString("lock_key", null);
        if (patternString == null) {
            // finish() does not stop the caller: the LockActivity_ subclass still sets the layout
            // and runs afterViews after this returns, with savedPattern left null.
            finish();
        } else {
            savedPattern = LockPatternView.stringToPattern(patternString);
        }


    }

    @AfterViews
    void afterViews() {
        // equalsIgnoreCase on the literal copes with a null from.
        if ("setup".equalsIgnoreCase(from)) {
            wrongPasswordText.setVisibility(View.VISIBLE);
            wrongPasswordText.setText(R.string.activity_lock_setup_huizhit4);
        }
        patternView.setOnPatternListener(this);
        // Avatar built from the current user's photo name, cropped round, with the default round
        // header as both placeholder and error image.
        Picasso.with(LockActivity.this).load("http://upload.example/photo/200x200/" + app.getCurrentUser().getPhoto()).placeholder(R.drawable.messagelist_header_default_round).error(R.drawable.messagelist_header_default_round).transform(new CircleTransform()).into(headImage);
    }

    @Click
    void forgetView() {
        showForgetPasswordDialog();
    }

    /**
     * 忘记密码的提示
     */
    private void showForgetPasswordDialog() {

        // Modal dialog: neither back nor a touch outside dismisses it; the two button listeners
        // receive the dialog, and the confirm one also the EditText.
        Dialog simpleDialog = new Dialog(this, R.style.mask_dialog);
        simpleDialog.setCanceledOnTouchOutside(false);
        simpleDialog.setCancelable(false);
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(LockActivity.this).inflate(R.layout.hand_password_info_dialog, null);
        TextView tv = (TextView) layout.findViewById(R.id.tv_hand_password_info_dialog);
        // Hint text formatted with the user's uid.
        tv.setText(String.format(getResources().getString(R.string.me_user_info_detail_paopaoid), "" + app.getCurrentUser().getUid()));
        final EditText edt = (EditText) layout.findViewById(R.id.edt_hand_password_info_dialog);
        Button negativeButton = (Button) layout.findViewById(R.id.hand_pwd_info_dialog_no);
        Button positiveButton = (Button) layout.findViewById(R.id.hand_pwd_info_dialog_yes);
        negativeButton.setOnClickListener(new CancelClickListener(LockActivity.this,simpleDialog));
        positiveButton.setOnClickListener(new ConfirmPasswordClickListener(LockActivity.this,edt,simpleDialog));
        simpleDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        simpleDialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        simpleDialog.show();
    }

    /**
     * 退出并且登录
     */
    @Click
    void otherLoginView() {
        // Logs out on the server, drops the local user and stored credentials, closes tracked lock
        // screens and opens login with from = 1; unlike the failure path, no user name is passed
        // on.
        new ApiClient().logout(logoutListener);
        app.setUser((User) null);
        if (paopaoService != null)
            paopaoService.reconnect();

        PrefsHelper userPrefs = new PrefsHelper(LockActivity.this, "userInfo");
        // The OAuth type is cleared only for OAuth logins; the password and the saved USER entry
        // are cleared either way.
        if (userPrefs.getBoolean("OAUTH", false)) {
            userPrefs.setString("OAUTH_TYPE", "");
        }
        userPrefs.setString("PASSWORD", "");
        userPrefs.remove("USER");
        app.setUser((User) null);

        ActivityStack.getInstance().finishActivity(LockActivity.class);
        HashMap<String, Object> loginparams = new HashMap<String, Object>();
        loginparams.put("from", 1);
        ActivityNavigator.start(LockActivity.this, LoginActivity_.class, loginparams);

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed unless from is "setup", so outside setup the back key cannot leave this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!"setup".equalsIgnoreCase(from)) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPatternStart() {
        Log.d(LOG_TAG, "onPatternStart");
        // Path is green while drawing; a wrong result turns it red.
        patternView.getPathPaint().setColor(Color.GREEN);
    }

    @Override
    public void onPatternCleared() {
        Log.d(LOG_TAG, "onPatternCleared");
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        Log.d(LOG_TAG, "onPatternCellAdded");

    }

    // failedAttempts starts at 1 and grows by one per wrong drawing. Trace: wrong tries one to
    // five show 5, 4, 3, 2, 1 remaining and leave failedAttempts at 6; the sixth try then succeeds
    // if it matches and otherwise logs the user out.
    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        Log.d(LOG_TAG, "onPatternDetected");
        if (failedAttempts >= 1) {
            lastAttemptTime = System.currentTimeMillis();
        }
        if (System.currentTimeMillis() - lastAttemptTime > lockTimeoutMillis) {
            failedAttempts = 1;
        }
        // True once failedAttempts has reached 6, i.e. on the sixth attempt.
        if (failedAttempts > maxAttempts - 1) {
            if (failedAttempts == maxAttempts && pattern.equals(savedPattern)) {
                // 检测成功开启手势密码
                if ("setup".equalsIgnoreCase(from)) {
                    ActivityNavigator.start(LockActivity.this, LockSetupActivity_.class);
                }
                finish();
            } else {
                // Same logout steps as otherLoginView, plus a toast and the stored USER_NAME
                // handed to the login screen.
                new ApiClient().logout(logoutListener);
                if (paopaoService != null)
                    paopaoService.reconnect();

                PrefsHelper userPrefs = new PrefsHelper(LockActivity.this, "userInfo");
                if (userPrefs.getBoolean("OAUTH", false)) {
                    userPrefs.setString("OAUTH_TYPE", "");
                }
                userPrefs.setString("PASSWORD", "");
                userPrefs.remove("USER");
                app.setUser((User) null);
                ActivityStack.getInstance().finishActivity(LockActivity.class);
                ToastUtil.makeToast(LockActivity.this, "6次输入错误，请重新登录", Toast.LENGTH_SHORT).show();
                // USER_NAME is a separate key from the USER entry removed above, so it is still
                // readable here.
                PrefsHelper userinfo = new PrefsHelper(LockActivity.this, "userInfo");
                HashMap<String, Object> loginparams = new HashMap<String, Object>();
                loginparams.put("from", 1);
                loginparams.put("usersplash", userinfo.getString("USER_NAME",""));

                ActivityNavigator.start(LockActivity.this, LoginActivity_.class, loginparams);

                finish();

            }
        } else {
            if (pattern.equals(savedPattern)) {
                if ("setup".equalsIgnoreCase(from)) {
                    // 检测成功开启手势密码
                    ActivityNavigator.start(LockActivity.this, LockSetupActivity_.class);
                }
                finish();
            } else {
                // Marks the path wrong and shows the tries left before the count is raised, e.g. 6
                // - 1 = 5 after the first failure.
                patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                wrongPasswordText.setVisibility(View.VISIBLE);
                patternView.getPathPaint().setColor(Color.RED);
                wrongPasswordText.setText(String.format(getResources().getString(R.string.activity_lock_pwdwrong_t), maxAttempts - failedAttempts));
                failedAttempts++;
            }
        }
    }

}
