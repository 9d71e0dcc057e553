/*
 * Binds LoginActivity to the login layout. onCreate swaps in its own notifier while registering
 * this activity as listener and running the parent onCreate, then restores the old notifier and
 * sets the layout. Every setContentView overload fires the notifier, so onViewChanged binds the
 * title, password and forgot-password views. It then wires five click targets to their
 * LoginActivity handlers and calls initWeixinShare last. The nested builder creates intents that
 * target this class and starts them from a Context or a support Fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes initFromBundle register with injector_; the previous static notifier is
        // restored once the parent onCreate returns.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(injector_);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
        // The parent onCreate, which adds the activity to the stack, finishes before the layout
        // exists and views are bound.
        setContentView(R.layout.login);
    }

    private void initFromBundle(Bundle bundle$) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector_.notifyViewChanged(this);
    }

    public static LoginActivityIntentBuilder intentFor(Context context) {
        return new LoginActivityIntentBuilder(context);
    }

    public static LoginActivityIntentBuilder intentFor(Fragment supportFragment) {
        return new LoginActivityIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only these three fields are bound here; initWeixinShare looks up inputEdit and
        // weiboLoginButton itself.
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        passwordInput = ((EditText) hasViews.findViewById(R.id.txt_login_passwd));
        forgotView = ((TextView) hasViews.findViewById(R.id.bt_login_forgot));
        {
            // Each block skips its handler when the layout lacks the id.
            View view = hasViews.findViewById(R.id.btn_weixin_loginbtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LoginActivity_.this.onThirdPartyLoginClick();
                    }

                }
                );
            }
        }
        {
            // btn_qq_login is wired to onRegisterClick, which starts loginQq.
            View view = hasViews.findViewById(R.id.btn_qq_login);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LoginActivity_.this.onRegisterClick();
                    }

                }
                );
            }
        }
        {
            // The left title button leads to openFirstTimeLogin, the same target as the back key
            // in LoginActivity.
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LoginActivity_.this.openFirstTimeLogin();
                    }

                }
                );
            }
        }
        {
            // bt_login_forgot is bound above as forgotView for styling and is also the trigger for
            // openForgotPassword here.
            View view = hasViews.findViewById(R.id.bt_login_forgot);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LoginActivity_.this.openForgotPassword();
                    }

                }
                );
            }
        }
        {
            // The main login button runs doLogin and its validation.
            View view = hasViews.findViewById(R.id.bt_login);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LoginActivity_.this.doLogin();
                    }

                }
                );
            }
        }
        // initWeixinShare must run after all bindings above, since it writes to titleView and
        // forgotView.
        initWeixinShare();
    }

    public static class LoginActivityIntentBuilder {

        private Context context_;
        private final Intent intent_;
        private Fragment fragmentSupport_;

        public LoginActivityIntentBuilder(Context context) {
            context_ = context;
            intent_ = new Intent(context, LoginActivity_.class);
        }

        public LoginActivityIntentBuilder(Fragment fragment) {
            fragmentSupport_ = fragment;
            // getActivity returns null for a fragment not attached to an activity, so the builder
            // should be made only from an attached fragment.
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, LoginActivity_.class);
        }

        public Intent getIntent() {
            return intent_;
        }

        /**
         * setFlags replaces any earlier flags on the intent instead of adding to them.
         */
        public LoginActivityIntentBuilder withFlags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            // Starting from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
            // which can be set through withFlags.
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // A fragment builder returns the result to its fragment, an Activity context returns
            // it to that activity, and any other context starts the intent without a result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent_, requestCode);
            } else {
                if (context_ instanceof Activity) {
                    ((Activity) context_).startActivityForResult(intent_, requestCode);
                } else {
                    context_.startActivity(intent_);
                }
            }
        }

    }

}
