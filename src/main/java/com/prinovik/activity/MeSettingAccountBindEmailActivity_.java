/*
 * Subclass of MeSettingAccountBindEmailActivity that sets up the window, inflates
 * R.layout.me_setting_account_bind_email, binds five view fields, and attaches the back, send-code
 * and confirm listeners before running initViews. The per-instance injector is made current during
 * onCreate so that initWindow registers this activity on it. Each setContentView overload notifies
 * it, which runs onViewChanged. An intent builder starts the screen, which the account settings
 * screen opens for a result.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeSettingAccountBindEmailActivity_ extends MeSettingAccountBindEmailActivity implements HasViews, OnViewChangedListener {

    /**
     * Notifier through which each setContentView reaches onViewChanged for this instance.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Simple delegation, present so the lookups in onViewChanged go through HasViews.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making injector current lets the registration in initWindow attach to it, and the
        // previous notifier is kept so it can be restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initWindow(savedInstanceState);
        // The base onCreate creates app, userApi and loadingDialog here. initViews reads app, so
        // this must run before setContentView.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content triggers view binding, after the previous notifier has been
        // restored.
        setContentView(R.layout.me_setting_account_bind_email);
    }

    private void initWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window features are requested before any content exists, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(5);
    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged on this activity.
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

    public static BindEmailIntentBuilder intentBuilder(Context context) {
        return new BindEmailIntentBuilder(context);
    }

    public static BindEmailIntentBuilder intentBuilder(Fragment fragment) {
        return new BindEmailIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null; initViews uses titleView, confirmButton and
        // emailInput.
        emailInput = ((EditText) hasViews.findViewById(R.id.et_me_setting_bind_emailnumber));
        codeInput = ((EditText) hasViews.findViewById(R.id.et_me_setting_account_verify_email));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        sendCodeView = ((TextView) hasViews.findViewById(R.id.iv_me_setting_account_email_verify));
        // confirmButton is the title bar's right button. initViews relabels it, and the same view
        // also receives the confirm listener below.
        confirmButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));
        View view = hasViews.findViewById(R.id.titile_bt_left);
        if (view != null) {
            view.setOnClickListener(new BindEmailBackClickListener(this));
        }
        // The view held in sendCodeView also carries the send-code listener.
        View view1 = hasViews.findViewById(R.id.iv_me_setting_account_email_verify);
        if (view1 != null) {
            view1.setOnClickListener(new BindEmailSendCodeClickListener(this));
        }
        View view2 = hasViews.findViewById(R.id.titile_bt_right);
        if (view2 != null) {
            view2.setOnClickListener(new BindEmailConfirmClickListener(this));
        }
        // Runs after every field and listener is in place.
        initViews();
    }

    /**
     * Builder for intents aimed at this activity.
     */
    public static class BindEmailIntentBuilder {
        private Context context;
        private Fragment fragment;
        private final Intent intent;

        public BindEmailIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MeSettingAccountBindEmailActivity_.class);
        }

        public BindEmailIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity becomes the context.
            context = fragment.getActivity();
            intent = new Intent(context, MeSettingAccountBindEmailActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public BindEmailIntentBuilder withFlags(int flags) {
            // setFlags replaces earlier flags, so only the last call counts.
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        /**
         * The caller only receives the "data" result when this is started through a fragment or an
         * Activity. The plain fallback drops requestCode.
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
