/*
 * Subclass that wires views and window features for the help screen. onCreate makes its own
 * notifier current, requests window features, runs the parent onCreate, restores the previous
 * notifier and then inflates me_setting_help. Each setContentView variant fires the notifier.
 * onViewChanged then binds webView, progressBar and titleView, hooks the back button and runs
 * initViews to configure and load the page.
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
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeSettingHelpActivity_
    extends MeSettingHelpActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while it is the current notifier. notifyViewChanged passes
     * this activity to each of them.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making injector current lets the registration in initWindow land on it. The previous
        // notifier is put back right after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set after the parent onCreate, so the view fields are still null during that
        // method.
        setContentView(R.layout.me_setting_help);
    }

    private void initWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change re-binds the views and calls initViews again, which reloads the URL.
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

    public static MeSettingHelpActivity_ .MeSettingHelpActivityBuilder builder(Context context) {
        return new MeSettingHelpActivity_ .MeSettingHelpActivityBuilder(context);
    }

    public static MeSettingHelpActivity_ .MeSettingHelpActivityBuilder builder(Fragment fragment) {
        return new MeSettingHelpActivity_ .MeSettingHelpActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.webView = ((WebView) hasViews.findViewById(R.id.wv_help));
        this.progressBar = ((ProgressBar) hasViews.findViewById(R.id.progressbar_me_setting_help));
        this.titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        View backView = hasViews.findViewById(R.id.titile_bt_left);
        if (backView != null) {
            backView.setOnClickListener(new HelpBackClickListener(this));
        }
        // initViews runs only after all three view fields are assigned, since it reads titleView
        // and webView.
        initViews();
    }

    public static class MeSettingHelpActivityBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public MeSettingHelpActivityBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MeSettingHelpActivity_.class);
        }

        /**
         * The fragment must already be attached, because getActivity supplies the context the
         * intent is built with.
         */
        public MeSettingHelpActivityBuilder(Fragment fragment) {
            this.fragment = fragment;
            this.context = fragment.getActivity();
            intent = new Intent(context, MeSettingHelpActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MeSettingHelpActivityBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        /**
         * Tries the fragment first, then an Activity context, to get a result back. Any other
         * context just starts the screen, and no result comes back.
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
