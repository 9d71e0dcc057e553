/*
 * Concrete subclass of MeSettingAccountBindMobileActivity, and the class that IntentBuilder
 * targets. It requests window features, sets the bind-mobile layout, finds the views, attaches
 * click listeners and builds launch intents. Control runs through onCreate, then init_ under a
 * private OnViewChangedNotifier, then the base onCreate, then setContentView. The override of
 * setContentView fires onViewChanged, which fills the base class view fields, wires the back,
 * submit and send-code clicks, and finally calls initViews.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public final class MeSettingAccountBindMobileActivity_
    extends MeSettingAccountBindMobileActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. onCreate makes it the current notifier only while init_ and
     * the base onCreate run, so the listener registration in init_ lands here.
     */
    private final OnViewChangedNotifier viewHelper_chaNotifier = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers makes registerOnViewChangedListener attach this activity to
        // viewHelper_chaNotifier. The previous notifier is restored right after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper_chaNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set last, after the base onCreate has built the API client and the waiting
        // dialog, so initViews, reached through onViewChanged, sees those fields already set.
        setContentView(R.layout.me_setting_account_bind_mobile);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window features must be requested before any content view is set, which is why this runs
        // in init_, ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies only after the view is in place, so onViewChanged
        // can find views by id.
        viewHelper_chaNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper_chaNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper_chaNotifier.notifyViewChanged(this);
    }

    public static IntentBuilder getIntentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder getIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mobileInput = ((EditText) hasViews.findViewById(R.id.et_me_setting_bind_mobile));
        titleText = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        verifyCodeInput = ((EditText) hasViews.findViewById(R.id.et_me_setting_account_verify));
        mobileVerifyText = ((TextView) hasViews.findViewById(R.id.iv_me_setting_account_mobile_verify));
        // submitButton and the submit click listener use the same right title button id, so the
        // label set in initViews is on the button that submits.
        submitButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));
        View view_titile_bt_right = hasViews.findViewById(R.id.titile_bt_right);
        // If a view is missing from the layout, that click is simply left unwired and nothing
        // throws.
        if (view_titile_bt_right!= null) {
            view_titile_bt_right.setOnClickListener(new BindMobileSubmitClick(this));
        }
        View view_titile_bt_left = hasViews.findViewById(R.id.titile_bt_left);
        if (view_titile_bt_left!= null) {
            view_titile_bt_left.setOnClickListener(new BindMobileBackClick(this));
        }
        View view_iv_me_setting_account_mobile_verify = hasViews.findViewById(R.id.iv_me_setting_account_mobile_verify);
        if (view_iv_me_setting_account_mobile_verify!= null) {
            view_iv_me_setting_account_mobile_verify.setOnClickListener(new BindMobileVerifyClick(this));
        }
        // initViews runs only after the fields above are assigned, since it writes to titleText
        // and submitButton.
        initViews();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private android.support.v4.app.Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MeSettingAccountBindMobileActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            this.fragment = fragment;
            // The context is taken from the fragment's host activity at construction time.
            context = fragment.getActivity();
            intent = new Intent(context, MeSettingAccountBindMobileActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Falls back in order: the fragment if one was given, else an Activity context. A
         * non-Activity context gets a plain start, and no result is ever delivered.
         */
        public void startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }

    }

}
