/*
 * Subclass that sets up the window and layout for the location screen. onCreate makes its own
 * notifier current, requests the no-title and progress features, runs the parent onCreate,
 * restores the previous notifier and then inflates me_setting_location. It implements no
 * OnViewChangedListener, and initWindow registers nothing, so the notify calls after
 * setContentView reach no code in this class. The nested builder makes intents aimed at this
 * subclass.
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

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeSettingLocationActivity_
    extends MeSettingLocationActivity
    implements HasViews
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injector is current only during the parent onCreate; the previous notifier is restored
        // right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.me_setting_location);
    }

    /**
     * Both features are requested before setContentView runs, as the window requires.
     */
    private void initWindow(Bundle savedInstanceState) {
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

    public static MeSettingLocationActivityBuilder builder(Context context) {
        return new MeSettingLocationActivityBuilder(context);
    }

    public static MeSettingLocationActivityBuilder builder(Fragment fragment) {
        return new MeSettingLocationActivityBuilder(fragment);
    }

    public static class MeSettingLocationActivityBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public MeSettingLocationActivityBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MeSettingLocationActivity_.class);
        }

        /**
         * getActivity supplies the context, so the fragment must already be attached to an
         * activity.
         */
        public MeSettingLocationActivityBuilder(Fragment fragment) {
            this.fragment = fragment;
            this.context = fragment.getActivity();
            intent = new Intent(context, MeSettingLocationActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * Replaces any flags already set on the intent and returns the builder for chaining.
         */
        public MeSettingLocationActivityBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        /**
         * Prefers the fragment, so the result reaches it, then an Activity context. Any other
         * context starts the screen without a result.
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
