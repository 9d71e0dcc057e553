/*
 * Concrete screen class for the verify step: it requests the window features, inflates
 * user_reg_verify, finds the views the parent class uses and wires the resend text, next button
 * and back button to listeners, then calls initViews. In onCreate it swaps in its own
 * OnViewChangedNotifier so this object registers as the listener, then restores the previous one.
 * Every setContentView overload notifies it, which drives onViewChanged. IntentBuilder_ makes an
 * Intent for this class from a Context or a support Fragment and starts it with or without a
 * result.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserRegVerifyActivity_
    extends UserRegVerifyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance, so view binding reaches only this screen's listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in before setupWindowFeatures, because registration goes to whichever notifier
        // is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Window features must be requested before any content view is set.
        setupWindowFeatures(savedInstanceState);
        // The parent's onCreate runs first, so userApi exists before initViews or any click
        // handler runs.
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps the swap local to this onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which ends by calling initViews and so starts
        // the countdown.
        setContentView(R.layout.user_reg_verify);
    }

    private void setupWindowFeatures(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change rebinds views and runs initViews again, which would post
        // countdownTask a second time.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static UserRegVerifyActivity_.IntentBuilder_ intentFor(Context context) {
        return new UserRegVerifyActivity_.IntentBuilder_(context);
    }

    public static UserRegVerifyActivity_.IntentBuilder_ intentFor(Fragment supportFragment) {
        return new UserRegVerifyActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup gives null if the layout lacks that id, and the parent class would then fail
        // on first use.
        countdownText = ((TextView) finder.findViewById(R.id.tv_60s));
        step1Radio = ((RadioButton) finder.findViewById(R.id.rb_reg_step_1));
        codeInput = ((EditText) finder.findViewById(R.id.txt_user_reg_verify));
        titleText = ((TextView) finder.findViewById(R.id.titile_tv_title));
        step3Radio = ((RadioButton) finder.findViewById(R.id.rb_reg_step_3));
        step4Radio = ((RadioButton) finder.findViewById(R.id.rb_reg_step_4));
        step2Radio = ((RadioButton) finder.findViewById(R.id.rb_reg_step_2));
        {
            // The countdown text also acts as the resend button; its click only sends a code once
            // the countdown has run out.
            View view = finder.findViewById(R.id.tv_60s);
            if (view!= null) {
                view.setOnClickListener(new VerifyResendClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.bt_next);
            if (view!= null) {
                view.setOnClickListener(new VerifyNextClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new VerifyBackClickListener(this));
            }
        }
        // Called last so that initViews sees every view field already assigned.
        initViews();
    }

    /**
     * Fluent helper that keeps one Intent aimed at UserRegVerifyActivity_ and remembers the
     * fragment when there is one.
     */
    public static class IntentBuilder_ {

        private Context context_;
        private final Intent intent_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context, UserRegVerifyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            fragment_ = fragment;
            // Takes the host activity from the fragment, so the fragment must be attached when
            // this is built.
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, UserRegVerifyActivity_.class);
        }

        public Intent getIntent() {
            return intent_;
        }

        public UserRegVerifyActivity_.IntentBuilder_ setFlags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // A fragment start sends the result back to that fragment. Otherwise an Activity
            // context gets it.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent_, requestCode);
            } else {
                if (context_ instanceof Activity) {
                    ((Activity) context_).startActivityForResult(intent_, requestCode);
                } else {
                    // A non-Activity context cannot receive a result, so the screen is started
                    // plainly and requestCode is dropped.
                    context_.startActivity(intent_);
                }
            }
        }

    }

}
