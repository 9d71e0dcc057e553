/*
 * Extends the registration basic-info screen to request window features and inflate
 * user_reg_baseinfo. It binds the title, four step buttons, gender group, nickname input and
 * birthday text, attaches listeners for next, back and the birthday field, then calls setupViews.
 * onCreate makes a per-instance OnViewChangedNotifier current while the parent onCreate runs and
 * registers this activity on it. It then restores the old notifier and sets the content view, and
 * every setContentView overload fires onViewChanged. A nested builder starts this class from a
 * Context or a support Fragment.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserRegBaseInfoActivity_
    extends UserRegBaseInfoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to cover initFeatures, where the registration happens. It is undone right
        // after, so later registrations go to the previous notifier again.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initFeatures(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.user_reg_baseinfo);
    }

    private void initFeatures(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Window features are requested here because Android only accepts them before content is
        // set.
        requestWindowFeature(1);
        requestWindowFeature(5);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    public static UserRegBaseInfoActivity_.UserRegBaseInfoIntentBuilder with(Context context) {
        return new UserRegBaseInfoActivity_.UserRegBaseInfoIntentBuilder(context);
    }

    public static UserRegBaseInfoActivity_.UserRegBaseInfoIntentBuilder with(Fragment fragment) {
        return new UserRegBaseInfoActivity_.UserRegBaseInfoIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews views) {
        titleView = ((TextView) views.findViewById(R.id.titile_tv_title));
        step2Button = ((RadioButton) views.findViewById(R.id.rb_reg_step_2));
        step4Button = ((RadioButton) views.findViewById(R.id.rb_reg_step_4));
        step3Button = ((RadioButton) views.findViewById(R.id.rb_reg_step_3));
        step1Button = ((RadioButton) views.findViewById(R.id.rb_reg_step_1));
        genderGroup = ((RadioGroup) views.findViewById(R.id.rd_reg_sex));
        nicknameInput = ((EditText) views.findViewById(R.id.txt_reg_nickname));
        birthdayText = ((TextView) views.findViewById(R.id.dt_reg_birthday));
        {
            View view = views.findViewById(R.id.bt_next);
            if (view!= null) {
                view.setOnClickListener(new RegBaseInfoNextClickListener(this));
            }
        }
        {
            View view = views.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new RegBaseInfoBackClickListener(this));
            }
        }
        {
            // The birthday TextView bound above is also a click target, handled by
            // RegBaseInfoBirthdayClickListener.
            View view = views.findViewById(R.id.dt_reg_birthday);
            if (view!= null) {
                view.setOnClickListener(new RegBaseInfoBirthdayClickListener(this));
            }
        }
        // setupViews reads the launch Intent's "u" extra and sets the step buttons, so it runs
        // only after every field above is assigned.
        setupViews();
    }

    /**
     * The builder cannot add extras, but setupViews needs a User under "u", so put it on
     * getIntent() before calling a start method.
     */
    public static class UserRegBaseInfoIntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public UserRegBaseInfoIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, UserRegBaseInfoActivity_.class);
        }

        public UserRegBaseInfoIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // Needs an attached fragment, since its activity becomes the context naming the target
            // class.
            context = fragment.getActivity();
            intent = new Intent(context, UserRegBaseInfoActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public UserRegBaseInfoActivity_.UserRegBaseInfoIntentBuilder flags(int flags) {
            // Overwrites earlier flags rather than adding to them.
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        public void startActivityForResult(int requestCode) {
            // A fragment receives the result if the builder came from one, otherwise an Activity
            // context does. Any other context is started plainly and the request code is ignored.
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
