/*
 * Concrete subclass of LockSetupActivity that does the AndroidAnnotations wiring: window features,
 * the layout and the three annotated view fields. onCreate makes this instance's notifier current
 * while the base onCreate runs, then sets the layout. Every setContentView overload fires
 * notifyViewChanged, leading to onViewChanged and then afterViews, where the setup sequence first
 * updates its screen. IntentBuilder starts this class and sets no extras.
 */
package com.prinovik.activity;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.viewext.LockPatternView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LockSetupActivity_ extends LockSetupActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in initAnnotations goes to the notifier made current here; the previous one
        // is restored after the base onCreate.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Set after the base onCreate, so step is already STEP_START when afterViews calls
        // updateStep.
        setContentView(R.layout.activity_lock_setup);
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Requested before any content is set, as the platform requires for window features.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id);
        // Rebinds views and reruns afterViews, and with it updateStep, each time the content
        // changes.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static LockSetupActivity_.IntentBuilder intentBuilder(Context context) {
        return new LockSetupActivity_.IntentBuilder(context);
    }

    public static LockSetupActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new LockSetupActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound before afterViews, which uses patternView, messageView and headImage straight
        // away; an id absent from the layout leaves its field null.
        patternView = ((LockPatternView) hasViews.findViewById(R.id.lock_pattern));
        messageView = ((TextView) hasViews.findViewById(R.id.tv_activity_lock_setup_t));
        headImage = ((ImageView) hasViews.findViewById(R.id.img_activiy_lock_setup_head));
        afterViews();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, LockSetupActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, LockSetupActivity_.class);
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
         * Fragment first, then an Activity context; otherwise the activity is started without a
         * result.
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
