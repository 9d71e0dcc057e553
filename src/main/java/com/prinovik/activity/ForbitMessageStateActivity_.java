/*
 * Subclass that carries out the window setup and view binding that the annotations on
 * ForbitMessageStateActivity describe. onCreate requests the window features, runs the parent
 * onCreate while its own notifier is current, and then sets the forbit_statement layout. Every
 * setContentView variant notifies that notifier, which calls onViewChanged to bind titleView,
 * attach the btn_forbit_statement_back listener and run initTitle. IntentBuilder builds an Intent
 * that targets this subclass and starts it from a Context or from a support Fragment.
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
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForbitMessageStateActivity_
    extends ForbitMessageStateActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // helper is the current notifier while the parent onCreate runs, so
        // registerOnViewChangedListener in requestFeatures attaches this activity to helper. The
        // previous notifier is restored right afterwards, so other screens are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        requestFeatures(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.forbit_statement);
    }

    private void requestFeatures(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Android requires window features to be requested before any content is set, which is why
        // these calls come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = (TextView) hasViews.findViewById(R.id.tv_inc_only_title);
        View view = hasViews.findViewById(R.id.btn_forbit_statement_back);
        // The button is optional: if the layout has no view with that id, no click listener is
        // set.
        if (view != null) {
            view.setOnClickListener(new ForbitMessageStateClickListener(this));
        }
        // initTitle runs last, so titleView is already bound when it is called.
        initTitle();
    }

    public static class IntentBuilder {

        private final Intent intent;
        private Fragment fragment;
        private Context context;

        public IntentBuilder(Context context) {
            super();
            this.context = context;
            intent = new Intent(context, ForbitMessageStateActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super();
            this.fragment = supportFragment;
            context = supportFragment.getActivity();
            intent = new Intent(context, ForbitMessageStateActivity_.class);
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

        public void startForResult(int requestCode) {
            // The caller decides who receives the result. A fragment receives it through its own
            // startActivityForResult, and an Activity context receives it directly. Any other
            // context only starts the screen, and requestCode is dropped.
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
