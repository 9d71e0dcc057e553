/*
 * Subclass of MeSettingAccountActivity that sets up the window, inflates
 * R.layout.me_setting_account, binds twelve view fields and connects six buttons to listener
 * objects, then fills the screen through refreshAccountInfo. The per-instance injector is made
 * current during onCreate so that initWindow's registration lands on it. Every setContentView
 * overload notifies the injector, which runs onViewChanged. An intent builder launches the screen
 * either plainly or for a result.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeSettingAccountActivity_ extends MeSettingAccountActivity implements HasViews, OnViewChangedListener {

    /**
     * Notifier that fires onViewChanged for this instance after each setContentView.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Plain delegation that satisfies HasViews for the lookups in onViewChanged.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in so that the registration in initWindow attaches this activity to injector
        // rather than to an outer notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initWindow(savedInstanceState);
        // The base onCreate assigns app, userApi and loadingDialog. refreshAccountInfo reads app,
        // so this call must come before setContentView.
        super.onCreate(savedInstanceState);
        // Restored before setContentView, so the outer notifier is back as it was.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.me_setting_account);
    }

    private void initWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Requested ahead of any content, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(5);
    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calls onViewChanged on this activity through the registration made in initWindow.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static SettingAccountIntentBuilder intentBuilder(Context context) {
        return new SettingAccountIntentBuilder(context);
    }

    public static SettingAccountIntentBuilder intentBuilder(Fragment fragment) {
        return new SettingAccountIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The order of the field assignments does not matter; all of them are done before any
        // listener is attached and before refreshAccountInfo runs.
        emailView = ((TextView) hasViews.findViewById(R.id.tv_me_setting_account_email));
        qqButton = ((TextView) hasViews.findViewById(R.id.btn_me_setting_account_qq));
        phoneBindButton = ((TextView) hasViews.findViewById(R.id.btn_me_setting_account_phone));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        weiboStatusView = ((TextView) hasViews.findViewById(R.id.tv_me_setting_account_weibo));
        oldPasswordInput = ((EditText) hasViews.findViewById(R.id.et_me_setting_change_passwd_old));
        phoneView = ((TextView) hasViews.findViewById(R.id.tv_me_setting_account_phone));
        weiboButton = ((TextView) hasViews.findViewById(R.id.btn_me_setting_account_weibo));
        qqStatusView = ((TextView) hasViews.findViewById(R.id.tv_me_setting_account_qq));
        newPasswordInput = ((EditText) hasViews.findViewById(R.id.et_me_setting_change_passwd_new));
        emailBindButton = ((TextView) hasViews.findViewById(R.id.btn_me_setting_account_email));
        oldPasswordLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_me_setting_change_passwd_old));
        // The Weibo and email buttons are looked up twice: once as fields above, and again here to
        // attach clicks. A missing id skips only that one listener.
        View view = hasViews.findViewById(R.id.btn_me_setting_account_weibo);
        if (view != null) {
            view.setOnClickListener(new MeSettingAccountWeiboClickListener(this));
        }
        View view1 = hasViews.findViewById(R.id.btn_me_setting_account_email);
        if (view1 != null) {
            view1.setOnClickListener(new MeSettingAccountEmailClickListener(this));
        }
        // The change-password button has no field; it is found here only to attach its listener.
        View view2 = hasViews.findViewById(R.id.btn_me_setting_change_passwd);
        if (view2 != null) {
            view2.setOnClickListener(new MeSettingAccountPasswordClickListener(this));
        }
        View view3 = hasViews.findViewById(R.id.btn_me_setting_account_phone);
        if (view3 != null) {
            view3.setOnClickListener(new MeSettingAccountPhoneClickListener(this));
        }
        View view4 = hasViews.findViewById(R.id.btn_me_setting_account_qq);
        if (view4 != null) {
            view4.setOnClickListener(new MeSettingAccountQqClickListener(this));
        }
        // titile_bt_left is the title bar's back button.
        View view5 = hasViews.findViewById(R.id.titile_bt_left);
        if (view5 != null) {
            view5.setOnClickListener(new MeSettingAccountBackClickListener(this));
        }
        // Runs last so refreshAccountInfo finds every field already assigned.
        refreshAccountInfo();
    }

    /**
     * Builder producing intents aimed at this activity.
     */
    public static class SettingAccountIntentBuilder {
        private Context context;
        private Fragment fragment;
        private final Intent intent;

        public SettingAccountIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MeSettingAccountActivity_.class);
        }

        public SettingAccountIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity becomes the context.
            context = fragment.getActivity();
            intent = new Intent(context, MeSettingAccountActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public SettingAccountIntentBuilder withFlags(int flags) {
            // setFlags replaces existing flags rather than adding to them.
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        /**
         * With no fragment and a context that is not an Activity, this falls back to
         * startActivity, and requestCode is then lost.
         */
        public void startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

    }

}
