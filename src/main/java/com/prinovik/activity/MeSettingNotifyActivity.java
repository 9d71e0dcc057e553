/*
 * Notification settings screen backed by a per-user preferences file. initViews sets eight
 * checkboxes from locally stored flags and shows the do-not-disturb period text. Clicking the
 * message, fans, date invite, system, date join, sound or shake box sends that key and its new
 * checked state to the server through setSetting, each with its own callback. The do-not-disturb
 * box instead writes its flag straight to preferences. onDenytimeClicked opens
 * MeSettingDenytimeActivity_ for a result, and the period text is refreshed when it returns OK.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.me_setting_notify)
public class MeSettingNotifyActivity extends BaseActivity {
    MyApplication app;
    ApiClient userApi;
    PrefsHelper settings;

    @ViewById
    TextView titleView;
    @ViewById
    CheckBox messageBox;
    @ViewById
    CheckBox fansBox;
    @ViewById
    CheckBox dateInviteBox;
    @ViewById
    CheckBox sysBox;
    @ViewById
    CheckBox dateJoinBox;
    @ViewById
    CheckBox soundBox;
    @ViewById
    CheckBox shakeBox;
    @ViewById
    CheckBox denytimeBox;
    @ViewById
    TextView denytimeText;

    ResponseCallback apiCallback = new NotifyCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplication();
        initApi();
        // Preferences are kept per user; for example, uid 42 reads the file "setting42". A current
        // user must exist when this screen is created.
        settings = new PrefsHelper(this, "setting" + app.getCurrentUser().getUid().toString());
    }

    void initApi() {
        userApi = new ApiClient();
    }

    @Click
    void onBackClicked() {
        finish();
    }

    @AfterViews
    void initViews() {
        titleView.setText("通知设置");

        // A key that was never stored reads as false, which leaves its box unchecked.
        boolean message = settings.getBoolean("message", false);
        boolean fans = settings.getBoolean("fans", false);
        boolean date_join = settings.getBoolean("date_join", false);
        boolean date_invite = settings.getBoolean("date_invite", false);
        boolean sys = settings.getBoolean("sys", false);
        boolean sound = settings.getBoolean("sound", false);
        boolean shake = settings.getBoolean("shake", false);
        boolean denytimeFlag = settings.getBoolean("denytime", false);
        // The boxes are set before the change listener is attached below, so these initial values
        // are not written back.
        messageBox.setChecked(message);
        fansBox.setChecked(fans);
        dateInviteBox.setChecked(date_invite);
        sysBox.setChecked(sys);
        dateJoinBox.setChecked(date_join);
        soundBox.setChecked(sound);
        shakeBox.setChecked(shake);
        denytimeBox.setChecked(denytimeFlag);

        denytimeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean flag) {
                // Only local preferences change here; unlike the other boxes, nothing is sent to
                // the server.
                settings.setBoolean("denytime", flag);
                refreshDenytimeText();
            }
        });

        refreshDenytimeText();
    }

    @Click
    void onDenytimeClicked() {
        // 9001 is the request code that onActivityResult matches.
        ActivityNavigator.startForResult(this, MeSettingDenytimeActivity_.class, 9001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or otherwise non-OK return leaves the shown period as it was.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 9001:
                refreshDenytimeText();
                break;
        }
    }

    // Shows the do-not-disturb period as HH:mm--HH:mm when it is enabled
    public void refreshDenytimeText() {
        boolean denytimeFlag = settings.getBoolean("denytime", false);
        // Without stored values, the period defaults to 22:00 through 08:00.
        int denytimeBeginHour = settings.getInt("denytime_begin_hour", 22);
        int denytimeBeginMinute = settings.getInt("denytime_begin_minute", 0);
        int denytimeEndHour = settings.getInt("denytime_end_hour", 8);
        int denytimeEndMinute = settings.getInt("denytime_end_minute", 0);

        if (denytimeFlag) {
            denytimeText.setVisibility(View.VISIBLE);
            // Values under 10 get a leading zero, so begin 7:5 and end 23:30 show as
            // "07:05--23:30".
            denytimeText.setText((denytimeBeginHour < 10 ? ("0" + denytimeBeginHour) : denytimeBeginHour) + ":" + (denytimeBeginMinute < 10 ? ("0" + denytimeBeginMinute) : denytimeBeginMinute)
                    + "--" + (denytimeEndHour < 10 ? ("0" + denytimeEndHour) : denytimeEndHour) + ":" + (denytimeEndMinute < 10 ? ("0" + denytimeEndMinute) : denytimeEndMinute));
        } else {
            denytimeText.setVisibility(View.GONE);
        }
    }

    @Click
    void onMessageToggled() {
        // A CheckBox toggles before its click handler runs, so isChecked is already the new state,
        // sent as "true" or "false".
        userApi.setSetting("message", String.valueOf(messageBox
                .isChecked()), new NotifyMessageCallback(this));
    }

    @Click
    void onFansToggled() {
        userApi.setSetting("fans", String.valueOf(fansBox.isChecked()), new FansSwitchCallback(this));
    }

    @Click
    void onDateInviteToggled() {
        userApi.setSetting("date_invite", String.valueOf(dateInviteBox
                .isChecked()), new DateInviteSwitchCallback(this));
    }

    @Click
    void onSysToggled() {
        // Same pattern as the message box: key "sys" with the new state, answered by
        // SysSwitchCallback.
        userApi.setSetting("sys", String.valueOf(sysBox.isChecked()), new SysSwitchCallback(this));
    }

    @Click
    void onDateJoinToggled() {
        userApi.setSetting("date_join", String.valueOf(dateJoinBox
                .isChecked()), new DateJoinSwitchCallback(this));
    }

    @Click
    void onSoundToggled() {
        userApi.setSetting("sound", String.valueOf(soundBox
                .isChecked()), new SoundSwitchCallback(this));
    }

    @Click
    void onShakeToggled() {
        // The shake box follows the same pattern with key "shake". None of these click handlers
        // write the local preferences themselves.
        userApi.setSetting("shake", String.valueOf(shakeBox
                .isChecked()), new ShakeSwitchCallback(this));
    }
}
