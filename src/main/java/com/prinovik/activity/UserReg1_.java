/*
 * Concrete activity that is actually launched; IntentBuilder targets it. It binds UserReg1's view
 * fields and listeners once the layout is set. onCreate installs this instance's
 * OnViewChangedNotifier, registers itself, runs UserReg1.onCreate, restores the previous notifier
 * and only then calls setContentView. Every setContentView variant notifies listeners, which
 * reaches onViewChanged: it looks up each view by id, attaches listener objects and finally calls
 * initData.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserReg1_
    extends UserReg1
    implements HasViews, OnViewChangedListener
{

    /**
     * One per instance; it receives this activity's registration during injectFromBundle.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier first makes the registration inside injectFromBundle land on this
        // instance's notifier; it is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        injectFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate means initData runs only after initApis has
        // created userApi and loadingDialog.
        setContentView(R.layout.user_reg_1);
    }

    private void injectFromBundle(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the @App field from the application singleton.
        application = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each variant notifies, so a second setContentView call would re-run onViewChanged and
        // therefore initData.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static com.prinovik.activity.UserReg1_.IntentBuilder intentFor(Context context) {
        return new com.prinovik.activity.UserReg1_.IntentBuilder (context);
    }

    public static com.prinovik.activity.UserReg1_.IntentBuilder intentFor(Fragment fragment) {
        return new com.prinovik.activity.UserReg1_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids map to UserReg1's fields here; the title right button and the code button also get
        // click listeners further down.
        getCodeButton = ((TextView) hasViews.findViewById(R.id.tv_60s));
        accountLayout = ((LinearLayout) hasViews.findViewById(R.id.lilay_user_reg1_zhanghaolayid));
        photoView = ((ImageView) hasViews.findViewById(R.id.img_user_reg_photo));
        verifyLine = hasViews.findViewById(R.id.view_bottom_user_reg_1__verify_lineid);
        verifyCodeInput = ((EditText) hasViews.findViewById(R.id.txt_user_reg_verify));
        nickInput = ((EditText) hasViews.findViewById(R.id.txt_reg_nickname));
        passwordLine = hasViews.findViewById(R.id.user_reg1_view_line_mima);
        accountLine = hasViews.findViewById(R.id.user_reg1_view_line_zhanghao);
        passwordInput = ((EditText) hasViews.findViewById(R.id.txt_user_reg_pass1));
        femaleRadio = ((RadioButton) hasViews.findViewById(R.id.radio0_reg_nv));
        maleRadio = ((RadioButton) hasViews.findViewById(R.id.radio1_reg_nan));
        rightButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));
        birthdayText = ((TextView) hasViews.findViewById(R.id.dt_reg_birthday));
        verifyLayout = ((LinearLayout) hasViews.findViewById(R.id.relay_user_reg2_verify_id));
        titleText = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        sexGroup = ((RadioGroup) hasViews.findViewById(R.id.rd_reg_sex));
        agreementText = ((TextView) hasViews.findViewById(R.id.txt_paopao_agreement));
        passwordLayout = ((LinearLayout) hasViews.findViewById(R.id.lilay_user_reg1_mimalayid));
        agreeCheck = ((CheckBox) hasViews.findViewById(R.id.cb_reg_agree));
        usernameInput = ((EditText) hasViews.findViewById(R.id.txt_user_reg_username));
        // Each listener is attached only when its id exists in the current layout; a missing view
        // is skipped without error.
        View view_btnleft = hasViews.findViewById(R.id.titile_bt_left);
        if (view_btnleft!= null) {
            view_btnleft.setOnClickListener(new UserRegFormClickListenerA(this));
        }
        View view_btnright = hasViews.findViewById(R.id.titile_bt_right);
        if (view_btnright!= null) {
            view_btnright.setOnClickListener(new UserRegFormClickListenerB(this));
        }
        View view_btnshenri = hasViews.findViewById(R.id.dt_reg_birthday);
        if (view_btnshenri!= null) {
            view_btnshenri.setOnClickListener(new UserRegFormClickListenerC(this));
        }
        View view_chooseimg = hasViews.findViewById(R.id.img_user_reg_photo);
        if (view_chooseimg!= null) {
            view_chooseimg.setOnClickListener(new UserRegFormClickListenerD(this));
        }
        View view_getcode = hasViews.findViewById(R.id.tv_60s);
        if (view_getcode!= null) {
            view_getcode.setOnClickListener(new UserRegFormClickListenerE(this));
        }
        View view_txtpaopao = hasViews.findViewById(R.id.txt_paopao_agreement);
        if (view_txtpaopao!= null) {
            view_txtpaopao.setOnClickListener(new UserRegFormClickListenerF(this));
        }
        View view_nameonfocus = hasViews.findViewById(R.id.txt_user_reg_username);
        if (view_nameonfocus!= null) {
            view_nameonfocus.setOnFocusChangeListener(new UserRegFocusChangeListener(this));
        }
        // Checked listeners are attached before initData, so gender prefill there triggers their
        // toasts.
        CompoundButton compoundButton_radioChecked = ((CompoundButton) hasViews.findViewById(R.id.radio1_reg_nan));
        if (compoundButton_radioChecked!= null) {
            compoundButton_radioChecked.setOnCheckedChangeListener(new UserRegCheckedChangeListenerA(this));
        }
        CompoundButton compoundButton_radioChecked2 = ((CompoundButton) hasViews.findViewById(R.id.radio0_reg_nv));
        if (compoundButton_radioChecked2!= null) {
            compoundButton_radioChecked2.setOnCheckedChangeListener(new UserRegCheckedChangeListenerB(this));
        }
        // Called last, so every field above is already assigned when initData touches the views.
        initData();
    }

    /**
     * Builds an Intent aimed at UserReg1_ from either a Context or a support Fragment.
     */
    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, UserReg1_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The context is taken from the fragment's activity at construction time.
            this.context = fragment.getActivity();
            intent = new Intent(context, UserReg1_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public com.prinovik.activity.UserReg1_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * A fragment is preferred; with no fragment, a non-Activity context falls back to a plain
         * start, so no result is delivered.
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
