/*
 * Runs the password-setting screen. It requests window features, runs the parent's setup, inflates
 * the user_forgot_confirm layout, then binds views and click listeners. onCreate makes
 * viewInjector the active notifier while this activity registers as its listener. Each
 * setContentView call then notifies viewInjector, which runs onViewChanged to fill the fields,
 * attach the listeners and call setupViews. The nested IntentBuilder prepares and starts intents
 * aimed at this class.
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

public final class UserForgotModifyPasswdActivity_
        extends UserForgotModifyPasswdActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Registry of view-change listeners for this instance; it is the current notifier only while
     * configureWindow and super.onCreate run.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Plain delegation that satisfies HasViews, through which onViewChanged looks up every
        // view.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier first means the registration inside configureWindow
        // is recorded on viewInjector and not on whatever notifier was active before.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Window features have to be requested before any content is set, so this runs ahead of
        // both super.onCreate and setContentView.
        configureWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps objects created later from registering with
        // this activity's injector.
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // Setting the layout fires notifyViewChanged, which is what calls onViewChanged and binds
        // the views.
        setContentView(R.layout.user_forgot_confirm);
    }

    private void configureWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Every content change re-runs onViewChanged, so fields and listeners are reassigned and
        // setupViews runs again each time.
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
        // The same titile_bt_right view is stored in submitButton and, below, also receives the
        // ForgotModifySubmitClick listener.
        this.submitButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));
        this.passwordEdit = ((EditText) hasViews.findViewById(R.id.txt_user_forgot_passwd1));
        this.confirmEdit = ((EditText) hasViews.findViewById(R.id.txt_user_forgot_passwd2));

        // A listener is attached only when its view exists in the current layout; a missing ID
        // leaves that action unwired instead of throwing.
        View localView1 = hasViews.findViewById(R.id.titile_bt_left);
        if (localView1 != null)
            localView1.setOnClickListener(new ForgotModifyCancelClick(this));
        View localView2 = hasViews.findViewById(R.id.titile_bt_right);
        if (localView2 != null)
            localView2.setOnClickListener(new ForgotModifySubmitClick(this));

        // Called last so setupViews runs after all four fields have been assigned.
        setupViews();
    }

    /**
     * Fluent helper that builds an explicit intent for this screen and starts it from either a
     * context or a fragment.
     */
    public static class IntentBuilder {
        private final Intent intent;
        private Fragment fragment;
        private android.content.Context context;

        public IntentBuilder(android.content.Context context) {
            this.context = context;
            intent = new Intent(context, UserForgotModifyPasswdActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The context is the fragment's host activity as returned at construction time.
            context = fragment.getActivity();
            intent = new Intent(context, UserForgotModifyPasswdActivity_.class);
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
            // Launcher order: the fragment if one was given, else the context when it is an
            // Activity. A plain Context cannot receive results, so the last branch just starts the
            // screen and requestCode is dropped.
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
