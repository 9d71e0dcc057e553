/*
 * Concrete subclass that does the view wiring the annotations on LoginFirstTimeActivity ask for.
 * In onCreate it registers itself as a view-change listener on its own OnViewChangedNotifier, then
 * lays out the screen. Every setContentView overload notifies that helper, which calls
 * onViewChanged to attach four click listeners and then run setupFirstTime. The nested
 * IntentBuilder creates intents that launch this class from a Context or a support Fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginFirstTimeActivity_ extends LoginFirstTimeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Helper is the current notifier while injectExtras runs, so registerOnViewChangedListener
        // adds this activity to helper rather than to whatever notifier was current. Restoring the
        // previous notifier after super.onCreate leaves the shared one as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView triggers onViewChanged(), which binds the views and calls setupFirstTime. Because of
        // that it has to run after super.onCreate.
        setContentView(R.layout.first_time_navigator_new);
    }

    private void injectExtras(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the layout is set lets onViewChanged find the views.
        helper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(((HasViews) this));
    }

    public static LoginFirstTimeActivity_.IntentBuilder intentFor(Context context) {
        return new LoginFirstTimeActivity_.IntentBuilder(context);
    }

    public static LoginFirstTimeActivity_.IntentBuilder intentFor(Fragment supportFragment) {
        return new LoginFirstTimeActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_btn_qq_login_firstid = hasViews.findViewById(R.id.btn_qq_login_firstid);
        // A missing view skips its listener, so a layout without one of these ids still loads.
        if (view_btn_qq_login_firstid!= null) {
            view_btn_qq_login_firstid.setOnClickListener(new LoginFirstTimeFirstClickListener(this));
        }
        View view_btn_weixin_loginbtn_firstid = hasViews.findViewById(R.id.btn_weixin_loginbtn_firstid);
        if (view_btn_weixin_loginbtn_firstid!= null) {
            view_btn_weixin_loginbtn_firstid.setOnClickListener(new LoginFirstTimeSecondClickListener(this));
        }
        View view_index_btn_register = hasViews.findViewById(R.id.index_btn_register);
        if (view_index_btn_register!= null) {
            view_index_btn_register.setOnClickListener(new LoginFirstTimeThirdClickListener(this));
        }
        View view_index_btn_login = hasViews.findViewById(R.id.index_btn_login);
        if (view_index_btn_login!= null) {
            view_index_btn_login.setOnClickListener(new LoginFirstTimeClickListener(this));
        }
        // Runs after the listeners are attached, and again on any later setContentView call, since
        // each overload notifies helper.
        setupFirstTime();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, LoginFirstTimeActivity_.class);
        }

        public IntentBuilder(Fragment supportFragment) {
            fragment = supportFragment;
            // The intent's context is the fragment's host activity, and start() launches through
            // it.
            context = supportFragment.getActivity();
            intent = new Intent(context, LoginFirstTimeActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public LoginFirstTimeActivity_.IntentBuilder flags(int flags) {
            // setFlags replaces every flag already on the intent, so flags(a).flags(b) keeps only
            // b.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // A fragment, when present, gets the result in its own onActivityResult. Otherwise an
            // Activity context starts for a result. Any other context falls back to a plain
            // startActivity, so requestCode is dropped and no result comes back.
            if (fragment != null) {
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
