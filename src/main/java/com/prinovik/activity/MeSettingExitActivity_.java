/*
 * Subclass that does the view and window setup for the exit screen. onCreate makes its own
 * notifier current, requests window features, runs the parent onCreate, restores the previous
 * notifier and only then inflates me_setting_exit. Every setContentView variant fires the
 * notifier, which calls onViewChanged to fill titleView and exitButton and attach the click
 * listeners. The nested builder makes intents aimed at this subclass, so this is the class that
 * gets launched.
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
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeSettingExitActivity_
    extends MeSettingExitActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While injector is current, registerOnViewChangedListener in initWindow attaches this
        // activity to it. Putting the old notifier back afterwards keeps later registrations
        // elsewhere out of injector.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        // Window features have to be requested before any content is set, which is why this runs
        // ahead of setContentView below.
        initWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound only here, after the parent onCreate, so the parent's onCreate must not
        // touch titleView or exitButton. onStart runs later and can use them.
        setContentView(R.layout.me_setting_exit);
    }

    private void initWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static MeSettingExitActivityBuilder builder(Context context) {
        return new MeSettingExitActivityBuilder(context);
    }

    public static MeSettingExitActivityBuilder builder(Fragment fragment) {
        return new MeSettingExitActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        this.exitButton = ((Button) hasViews.findViewById(R.id.btn_setting_exit));
        View exitView = hasViews.findViewById(R.id.btn_setting_exit);
        // When the layout lacks an id, the null check leaves that listener unset instead of
        // throwing.
        if (exitView != null) {
            exitView.setOnClickListener(new ExitLogoutClickListener(this));
        }
        View backView = hasViews.findViewById(R.id.titile_bt_left);
        if (backView != null) {
            backView.setOnClickListener(new ExitBackClickListener(this));
        }
    }

    public static class MeSettingExitActivityBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public MeSettingExitActivityBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MeSettingExitActivity_.class);
        }

        public MeSettingExitActivityBuilder(Fragment fragment) {
            this.fragment = fragment;
            this.context = fragment.getActivity();
            intent = new Intent(context, MeSettingExitActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * setFlags replaces any flags already on the intent rather than adding to them; the
         * builder is returned for chaining.
         */
        public MeSettingExitActivityBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        /**
         * A fragment gets first claim, so the result comes back to it. A context that is not an
         * Activity cannot receive results, so it falls back to a plain start and requestCode is
         * dropped.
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
