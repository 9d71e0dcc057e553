/*
 * Logs the current user out from a settings screen. onCreate binds to PaopaoService, and the
 * connection callbacks keep its LocalBinder in serviceBinder; onDestroy unbinds the same
 * connection. The logout click sends a logout request and asks the bound service to reconnect. It
 * then wipes stored credentials from the "userInfo" preferences and from the application session,
 * opens LoginActivity_ and closes this screen.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.me_setting_exit)
public class MeSettingExitActivity extends BaseActivity {
    // Only these callbacks write serviceBinder. After a disconnect it is null again, so logout
    // skips the reconnect step.
    private ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            serviceBinder = (PaopaoService.LocalBinder) service;
        }

        public void onServiceDisconnected(ComponentName name) {
            serviceBinder = null;
        }
    };
    PaopaoService.LocalBinder serviceBinder;
    MyApplication app;
    ApiClient userApi;
    ResponseCallback apiCallback = new ExitCallback(this);

    @ViewById
    TextView titleView;
    @ViewById
    Button exitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        initApi();
        app = (MyApplication) getApplication();
        // Binding completes asynchronously, so serviceBinder can still be null when logout runs.
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(new Intent(this, PaopaoService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        titleView.setText("退出账户");
        super.onStart();
    }

    void initApi() {
        userApi = new ApiClient();
    }

    @Click
    void onBackClicked() {
        finish();
    }

    @Click
    void logout() {
        // The request result goes to ExitCallback. The local cleanup below runs at once without
        // waiting for that result.
        userApi.logout(apiCallback);
        if (serviceBinder != null) {
            serviceBinder.reconnect();
        }

        // Drop the stored credentials but keep the user name for the login screen
        PrefsHelper prefs = new PrefsHelper(this, "userInfo");
        // OAUTH_TYPE is blanked only for accounts stored with the OAUTH flag set.
        if (prefs.getBoolean("OAUTH", false)) {
            prefs.setString("OAUTH_TYPE", "");
        }
        prefs.setString("PASSWORD", "");
        prefs.remove("USER");
        app.clearUserSession();

        ActivityStack.getInstance().finishActivity(MeSettingExitActivity.class);
        // USER_NAME is left in place above, so it can be read here and passed to the login screen
        // under the "usersplash" key.
        ActivityNavigator.start(this, LoginActivity_.class, "usersplash", prefs.getString("USER_NAME", ""));
        finish();
    }
}
