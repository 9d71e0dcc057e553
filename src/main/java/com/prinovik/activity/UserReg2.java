/*
 * Second registration screen: it completes the User passed in from the previous step and submits
 * it. It asks for a verification code only when the user has a phone, a partner preference built
 * from four check boxes limited to two picks, and a free-text hope helped by a floating keyword
 * list. submit validates the input and writes it into the user. With a phone it then checks the
 * code through verifyCallback; without one it registers at once with device details through
 * registerCallback. onRegisterSuccess saves login data to preferences, closes the earlier login
 * and registration screens, and opens MainActivity.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.org.swift.util.view.KeywordsFlow;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.google.gson.Gson;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.model.LinkInfo;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.Analytics;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.DeviceHelper;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import org.common.lang.util.StringUtils;

@EActivity(R.layout.user_reg_2)
public class UserReg2 extends BaseActivity {
    @ViewById
    TextView titleView;

    @ViewById
    android.widget.Button rightButton;

    @ViewById
    EditText verifyCodeInput;

    @ViewById
    TextView countdownView;

    @ViewById
    EditText hopeInput;

    @ViewById
    KeywordsFlow keywordsFlow;

    @ViewById
    TextView hopeCountView;

    @ViewById
    ImageView hopeClearButton;

    @ViewById
    LinearLayout verifyLayout;

    @ViewById
    CheckBox mateBox1;

    @ViewById
    CheckBox mateBox2;

    @ViewById
    CheckBox mateBox4;

    @ViewById
    CheckBox mateBox8;

    Activity activity;
    /**
     * Holds the checked boxes in the order they were checked, oldest first, so updateSelection can
     * drop the oldest one.
     */
    private List<CheckBox> selectedBoxes;

    ApiClient userApi;
    WaitingDialog progressDialog;
    @Extra
    User user;
    @App MyApplication app;
    private String[] hopeTodoArray;
    /**
     * Upper bound for the hope text; LengthLimitWatcher receives this activity.
     */
    int maxHopeLength = 20;
    /**
     * resendCode does nothing until this value is zero or below.
     */
    int countdownSeconds = 60;
    int step = 1;
    /**
     * State for each box: -1 unchecked, 0 most recently checked, 1 checked earlier;
     * updateCheckState reads and changes it.
     */
    private LinkedHashMap<CheckBox, Integer> checkBoxStates;

    /**
     * These callbacks are built when the field is set up and keep this activity for their
     * responses.
     */
    ResponseCallback registerCallback = new UserReg2UserInfoResponseHandler(this);
    ResponseCallback verifyCallback = new UserReg2SubmitResponseHandler(this);
    ResponseCallback sendCodeCallback = new UserReg2SendCodeResponseHandler(this);

    /**
     * Created without a Looper, so it posts to the thread that builds the activity; countdownTask
     * runs there.
     */
    Handler handler = new Handler();

    Runnable countdownTask = new ResendCountdown(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before anything else, and removed again in onDestroy, so ActivityStack can
        // find this screen by class.
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        initHelpers();
        // The lists are created here because initUi, which fills checkBoxStates, runs from the
        // content-view change after onCreate.
        activity = this;
        selectedBoxes = new ArrayList<CheckBox>();
        checkBoxStates = new LinkedHashMap<CheckBox, Integer>();
    }

    void initHelpers() {
        userApi = new ApiClient();
        progressDialog = new WaitingDialog(this, getResources().getString(R.string.dlg_text_posting));
    }

    @Click
    void back() {
        finish();
    }

    @Click
    void clearHope() {
        hopeInput.setText("");
    }

    @AfterViews
    void initUi() {
        titleView.setText("注册(2/2)");
        rightButton.setText("完成");

        // All four boxes start in the unchecked state, -1.
        checkBoxStates.put(mateBox1, -1);
        checkBoxStates.put(mateBox2, -1);
        checkBoxStates.put(mateBox4, -1);
        checkBoxStates.put(mateBox8, -1);
        // The gender string "0" picks one label for mateBox2; any other value, null included,
        // picks the other.
        if ("0".equalsIgnoreCase(user.getGenderRevertStr())) {
            mateBox2.setText(getResources().getString(R.string.hongyan_zhiji));
        } else {
            mateBox2.setText(getResources().getString(R.string.lanyan_zhiji));
        }

        // With no phone the verification row is hidden and no countdown starts; otherwise the
        // countdown begins after 1000 ms.
        if (StringUtils.isEmpty(user.getPhone())) {
            verifyLayout.setVisibility(View.GONE);
        } else {
            handler.postDelayed(countdownTask, 1000);
        }

        hopeTodoArray = getResources().getStringArray(R.array.hopetodo);
        keywordsFlow.setDuration(800L);
        keywordsFlow.setOnItemClickListener(new WordAppendListener(this));
        String hopeTodo;
        // Every string in the hope array is fed to the keyword view before it is shown.
        for (int i = 0; i < hopeTodoArray.length; i++) {
            hopeTodo = hopeTodoArray[i];
            keywordsFlow.feedKeyword(hopeTodo);
        }
        keywordsFlow.go2Show(2);

        bindHopeWatcher();
        moveCursorToEnd();
        Analytics.onEventPairs(this, "reg_detail_info_event_v2");
    }

    @Click
    void resendCode() {
        // When both are set, email is preferred over SMS; with neither set, nothing is sent.
        if (countdownSeconds <= 0) {
            if (!StringUtils.isEmpty(user.getEmail())) {
                userApi.sendEmail(user.getEmail(), "reg", sendCodeCallback);
            } else if (!StringUtils.isEmpty(user.getPhone())) {
                userApi.sendSms(user.getPhone(), "reg", sendCodeCallback);
            }
        }
    }

    @Click
    void submit() {
        Analytics.onEventPairs(this, "reg_start_event_v2");
        String code = verifyCodeInput.getText().toString().trim();
        // A code is required only when the user has a phone number.
        if (StringUtils.isEmpty(code) && !StringUtils.isEmpty(user.getPhone())) {
            ToastUtil.makeToast(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Each checked box adds the integer in its tag. For example, boxes tagged 1 and 4 give
            // 5. A tag that does not parse as an int throws NumberFormatException.
            int value = 0;
            if (mateBox1.isChecked()) value += Integer.parseInt(mateBox1.getTag().toString());
            if (mateBox2.isChecked()) value += Integer.parseInt(mateBox2.getTag().toString());
            if (mateBox4.isChecked()) value += Integer.parseInt(mateBox4.getTag().toString());
            if (mateBox8.isChecked()) value += Integer.parseInt(mateBox8.getTag().toString());

            // With nothing checked the value stays 0 and the method returns before changing the
            // user.
            if (value < 1) {
                ToastUtil.makeToast(this, "寻找不能为空哦", Toast.LENGTH_SHORT).show();
                return;
            } else {
                user.setMateAll(value);

            }


            if (StringUtils.isEmpty(hopeInput.getText().toString().trim())) {
                ToastUtil.makeToast(this, "希望和Ta去不能为空哦", Toast.LENGTH_SHORT).show();
                return;
            }
            user.setHope(hopeInput.getText().toString().trim());
            // Sex and job are always set to 1 and 13 here, whatever the input.
            user.setSex(1);
            user.setJob(13);

            progressDialog.show();
            // Users with a phone go through code verification, and the email check wins if an
            // email is also set. Users without a phone register at once.
            if (!StringUtils.isEmpty(user.getPhone())) {
                if (!StringUtils.isEmpty(user.getEmail())) {
                    userApi.checkEmail(user.getEmail(), "reg", code, verifyCallback);
                } else if (!StringUtils.isEmpty(user.getPhone())) {
                    userApi.checkSms(user.getPhone(), "reg", code, verifyCallback);
                }
            } else {
                registerWithDeviceInfo();
            }
        }
    }


    /**
     * Fields of the device LinkInfo are mapped in turn onto os, model, uuid and imei. The channel
     * comes from the "UMENG_CHANNEL" manifest metadata.
     */
    void registerWithDeviceInfo() {
        LinkInfo deviceInfo = new DeviceHelper(this).getLinkInfo();
        user.setOs(deviceInfo.iconUrl);
        user.setModel(deviceInfo.subtitle);
        user.setUuid(deviceInfo.linkUrl);
        user.setImei(deviceInfo.title);
        userApi.register(user, AppUtils.getMetaData(this, "UMENG_CHANNEL"), registerCallback);
    }

    /**
     * Each handler is named after its box's view id and hands that box to updateSelection.
     */
    @CheckedChange
    void cb_mul_choose_mate_forreg2_01() {
        updateSelection(mateBox1);
    }

    @CheckedChange
    void cb_mul_choose_mate_forreg2_02() {
        updateSelection(mateBox2);
    }

    @CheckedChange
    void cb_mul_choose_mate_forreg2_04() {
        updateSelection(mateBox4);
    }

    @CheckedChange
    void cb_mul_choose_mate_forreg2_08() {
        updateSelection(mateBox8);
    }

    // Keeps at most two boxes checked; the oldest selection is unchecked first.
    private void updateSelection(CheckBox checkBox) {
        // Unchecking removes list entries whose tag matches, compared case-insensitively, rather
        // than by object identity.
        if (!checkBox.isChecked()) {
            for (int i = 0; i < selectedBoxes.size(); i++) {
                if (checkBox.getTag().toString().equalsIgnoreCase(selectedBoxes.get(i).getTag().toString())) {
                    selectedBoxes.remove(i);
                    Log.d("tag", "294remove(i)");
                }
            }
            return;
        }
        Log.d("tag", "isselected...");
        selectedBoxes.add(checkBox);

        // A third pick evicts the oldest. For example, checking 1, then 2, then 4 gives [1,2,4];
        // then 1 is removed and unchecked, leaving [2,4]. The setChecked(false) call fires that
        // box's handler again, which finds nothing to remove because the entry is already gone.
        if (selectedBoxes.size() > 2) {
            Log.d("tag", "286remove(0)");
            CheckBox cb = selectedBoxes.get(0);
            selectedBoxes.remove(0);
            cb.setChecked(false);
        }
    }

    /**
     * Another way to keep at most two boxes checked, by age. When a box is checked, an older box
     * in state 1 is unchecked and reset to -1. A box in state 0 becomes 1, and the new box becomes
     * 0. Unchecking a box sets it to -1.
     */
    private void updateCheckState(CheckBox checkBox) {
        for (CheckBox key : checkBoxStates.keySet()) {
            // The map values are unboxed here, so every box must already have an entry, which
            // initUi provides.
            if (checkBoxStates.get(key) == 1 && checkBox.isChecked()) {
                key.setChecked(false);
                checkBoxStates.put(key, -1);

                Log.d("tag", "key.setChecked(false)");
            }
            if (checkBoxStates.get(key) == 0 && checkBox.isChecked()) {
                checkBoxStates.put(key, 1);
                Log.d("tag", "mapCheckBoxs.put(key, 1)");
            }
        }

        if (checkBox.isChecked()) {
            checkBoxStates.put(checkBox, 0);
            Log.d("tag", "mapCheckBoxs.put(checkBox, 0)");
        } else {
            checkBoxStates.put(checkBox, -1);
            Log.d("tag", "mapCheckBoxs.put(checkBox, -1)");
        }


    }

    /**
     * Earlier login and registration screens are finished by class so Back cannot return to them.
     */
    void onRegisterSuccess(User user) {
        ActivityStack.getInstance().finishActivity(UserReg1_.class);
        ActivityStack.getInstance().finishActivity(LoginFirstTimeActivity_.class);
        ActivityStack.getInstance().finishActivity(LoginActivity_.class);

        Analytics.onEventPairs(this, "reg_post_event_v2");
        ToastUtil.makeToast(this, "注册成功，自动登录中...", Toast.LENGTH_SHORT).show();

        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        // OAuth users store their provider type and uid. Other users store a user name and
        // password: the phone is written after the email, so it wins when both exist.
        if (user.getOauth_type() != null && user.getOauth_uid() != null) {
            e.putBoolean("OAUTH", true);
            e.putString("OAUTH_TYPE", user.getOauth_type());
            e.putString("OAUTH_UID", user.getOauth_uid());
        } else {
            e.putBoolean("OAUTH", false);
            if (!StringUtils.isEmpty(this.user.getEmail())) {
                e.putString("USER_NAME", this.user.getEmail());
            }
            if (!StringUtils.isEmpty(this.user.getPhone())) {
                e.putString("USER_NAME", this.user.getPhone());
            }
            e.putString("PASSWORD", user.getPassword());
        }
        // The whole user returned by the server is saved as JSON. commit writes before the method
        // goes on.
        e.putString("USER", new Gson().toJson(user));
        e.commit();

        // Uses a preference file per uid: "loginsum" goes from 0 to 1 on the first registration
        // for that account.
        PrefsHelper loginSumHelper = new PrefsHelper(this, "userloginsum" + user.getUid());
        loginSumHelper.setInt("loginsum", loginSumHelper.getInt("loginsum", 0) + 1);//自增1，记录登录次数

        ActivityNavigator.start(this, MainActivity.class);
        finish();
    }

    private void bindHopeWatcher() {
        hopeInput.addTextChangedListener(new LengthLimitWatcher(this));
    }

    /**
     * Puts the cursor after any text already in the hope field so typing appends to it.
     */
    final void moveCursorToEnd() {
        CharSequence text = hopeInput.getText();
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, text.length());
        }
    }

    @Override
    protected void onDestroy() {
        // Removed from the stack before teardown, matching the add in onCreate.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();

    }
}
