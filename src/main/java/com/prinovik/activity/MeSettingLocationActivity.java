/*
 * Location settings screen whose code only registers itself in ActivityStack in onCreate, removes
 * itself in onDestroy, and keeps the application cast to MyApplication.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.view.Window;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.me_setting_location)
public class MeSettingLocationActivity extends BaseActivity {
    MyApplication app;
    ApiClient userApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        // This cast throws if the running application object is not a MyApplication.
        app = (MyApplication) getApplication();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Removal mirrors the addActivity call in onCreate, so the stack does not keep a finished
        // screen.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

}
