/*
 * Runs the account-verification screen. It requests window features, runs the parent's setup,
 * inflates user_forgot_verify, then binds four view fields and three click listeners before
 * calling setupViews. Binding is driven by viewInjector. onCreate makes it the active notifier
 * while this activity registers as a listener, and every setContentView call notifies it, which
 * invokes onViewChanged. The nested IntentBuilder creates and launches intents aimed at this
 * class.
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

public final class UserForgotVerifyActivity_
        extends UserForgotVerifyActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Listener registry owned by this instance; this activity is its only registrant, added during
     * onCreate.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Straight delegation, present so the activity can act as the HasViews passed to
        // onViewChanged.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The active notifier is replaced before configureWindow so the listener registration
        // there goes to viewInjector.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Window features are requested before any content exists, as Android requires.
        configureWindow(savedInstanceState);
        // The parent's onCreate runs before the layout is set, so the API client, loading dialog
        // and activity-stack entry already exist when setupViews or any click can fire.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // This is the call that triggers view binding through notifyViewChanged.
        setContentView(R.layout.user_forgot_verify);
    }

    private void configureWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Each content change re-runs the binding, so listeners are replaced and setupViews runs
        // again.
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intentBuilder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        this.codeEdit = ((EditText) hasViews.findViewById(R.id.txt_user_forgot_verify));
        this.mobileEdit = ((EditText) hasViews.findViewById(R.id.txt_user_forgot_mobile));
        // nextButton and verifyView below look up the same titile_bt_right view, so the stored
        // button is also the one given ForgotVerifyThirdClick.
        this.nextButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));

        View sendCodeView = hasViews.findViewById(R.id.bt_user_forgot_mobile);
        // Null checks let a layout without one of these IDs load without failing; that action then
        // has no listener.
        if (sendCodeView != null)
            sendCodeView.setOnClickListener(new ForgotVerifyFirstClick(this));

        View backView = hasViews.findViewById(R.id.titile_bt_left);
        if (backView != null)
            backView.setOnClickListener(new ForgotVerifySecondClick(this));

        View verifyView = hasViews.findViewById(R.id.titile_bt_right);
        if (verifyView != null)
            verifyView.setOnClickListener(new ForgotVerifyThirdClick(this));

        // Called after every field is assigned, so the title and button text can be set safely.
        setupViews();
    }

    /**
     * Fluent helper that prepares an explicit intent for this screen and launches it.
     */
    public static class IntentBuilder {
        private final Intent intent;
        private Fragment fragment;
        private android.content.Context context;

        public IntentBuilder(android.content.Context context) {
            this.context = context;
            intent = new Intent(context, UserForgotVerifyActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // For the fragment form, the launch context is its host activity, read once here.
            context = fragment.getActivity();
            intent = new Intent(context, UserForgotVerifyActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder addFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        public void startActivityForResult(int requestCode) {
            // The fragment is preferred when present, then an Activity context. Any other context
            // falls back to a plain start, where requestCode has no effect.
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
