/*
 * Concrete launchable form of UserReg2 that performs its injection. Before the parent's onCreate
 * it registers itself for view-change events, reads the User extra stored under "u", and sets the
 * application instance. After the parent's onCreate it sets the layout. Each setContentView then
 * fires onViewChanged, which looks up every view field by id, attaches the click and check
 * listeners, and finally calls initUi. IntentBuilder builds and starts the Intent that carries the
 * User.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.org.swift.util.view.KeywordsFlow;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserReg2_
        extends UserReg2
        implements HasViews, OnViewChangedListener {
    public static final String EXTRA_USER = "u";
    /**
     * Per-instance notifier that receives this activity's registration and is told whenever the
     * content view changes.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Part of the HasViews contract; it only forwards to the normal lookup.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle ss) {
        // This instance's notifier is swapped in only while initInjection registers, then the old
        // one is put back, so the registration lands on viewInjector alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Extras are read before the parent's onCreate so user is set before any view work.
        initInjection(ss);
        super.onCreate(ss);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged and so initUi. This must come after the
        // parent's onCreate, which creates the lists initUi fills.
        setContentView(R.layout.user_reg_2);
    }

    private void initInjection(Bundle ss) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
        {
            app = MyApplication_.getInstance();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three setContentView overloads notify, so views and listeners are bound again after
        // any layout change.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    public static UserReg2_.IntentBuilder builder(Context context) {
        return new UserReg2_.IntentBuilder(context);
    }

    public static UserReg2_.IntentBuilder builder(Fragment fragment) {
        return new UserReg2_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is assigned from its resource id; an id missing from the layout leaves that
        // field null.
        mateBox4 = ((CheckBox) hasViews.findViewById(R.id.cb_mul_choose_mate_forreg2_04));
        hopeInput = ((EditText) hasViews.findViewById(R.id.ed_hope_to_do));
        mateBox8 = ((CheckBox) hasViews.findViewById(R.id.cb_mul_choose_mate_forreg2_08));
        rightButton = ((android.widget.Button) hasViews.findViewById(R.id.titile_bt_right));
        hopeClearButton = ((ImageView) hasViews.findViewById(R.id.iv_hope_todo_view_clear));
        verifyCodeInput = ((EditText) hasViews.findViewById(R.id.txt_user_reg_verify));
        mateBox2 = ((CheckBox) hasViews.findViewById(R.id.cb_mul_choose_mate_forreg2_02));
        keywordsFlow = ((KeywordsFlow) hasViews.findViewById(R.id.flyflow_hope_todo));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        verifyLayout = ((LinearLayout) hasViews.findViewById(R.id.relay_user_reg2_verify_id));
        hopeCountView = ((TextView) hasViews.findViewById(R.id.tv_hope_todo_view_num));
        mateBox1 = ((CheckBox) hasViews.findViewById(R.id.cb_mul_choose_mate_forreg2_01));
        countdownView = ((TextView) hasViews.findViewById(R.id.tv_60s));
        // The countdown text also acts as the resend button; each listener is attached only when
        // its view exists.
        View view_tv_60s = hasViews.findViewById(R.id.tv_60s);
        if (view_tv_60s != null) {
            view_tv_60s.setOnClickListener(new UserRegResendClickListener(this));
        }
        View view_iv_hope_todo_view_clear = hasViews.findViewById(R.id.iv_hope_todo_view_clear);
        if (view_iv_hope_todo_view_clear != null) {
            view_iv_hope_todo_view_clear.setOnClickListener(new UserRegClearHopeClickListener(this));
        }
        View view_titile_bt_right = hasViews.findViewById(R.id.titile_bt_right);
        if (view_titile_bt_right != null) {
            view_titile_bt_right.setOnClickListener(new UserRegSubmitClickListener(this));
        }
        View view_titile_bt_left = hasViews.findViewById(R.id.titile_bt_left);
        if (view_titile_bt_left != null) {
            view_titile_bt_left.setOnClickListener(new UserRegBackClickListener(this));
        }
        // Each box's check listener is attached separately, so a missing box does not stop the
        // others from being wired.
        CompoundButton view_cb_mul_choose_mate_forreg2_04 = ((CompoundButton) hasViews.findViewById(R.id.cb_mul_choose_mate_forreg2_04));
        if (view_cb_mul_choose_mate_forreg2_04 != null) {
            ((CompoundButton) view_cb_mul_choose_mate_forreg2_04).setOnCheckedChangeListener(new UserRegMate4CheckListener(this));
        }
        CompoundButton view_cb_mul_choose_mate_forreg2_01 = ((CompoundButton) hasViews.findViewById(R.id.cb_mul_choose_mate_forreg2_01));
        if (view_cb_mul_choose_mate_forreg2_01 != null) {
            ((CompoundButton) view_cb_mul_choose_mate_forreg2_01).setOnCheckedChangeListener(new UserRegMate1CheckListener(this));
        }
        CompoundButton view_cb_mul_choose_mate_forreg2_08 = ((CompoundButton) hasViews.findViewById(R.id.cb_mul_choose_mate_forreg2_08));
        if (view_cb_mul_choose_mate_forreg2_08 != null) {
            ((CompoundButton) view_cb_mul_choose_mate_forreg2_08).setOnCheckedChangeListener(new UserRegMate8CheckListener(this));
        }
        CompoundButton view_cb_mul_choose_mate_forreg2_02 = ((CompoundButton) hasViews.findViewById(R.id.cb_mul_choose_mate_forreg2_02));
        if (view_cb_mul_choose_mate_forreg2_02 != null) {
            ((CompoundButton) view_cb_mul_choose_mate_forreg2_02).setOnCheckedChangeListener(new UserRegMate2CheckListener(this));
        }
        // Called last, once every field and listener is set, because initUi reads those fields.
        initUi();
    }

    /**
     * With no extras, or no "u" key, user keeps its current value.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_USER)) {
                user = ((User) extras_.getSerializable(EXTRA_USER));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are reloaded so user follows a newly delivered intent.
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * Builds the launch Intent for this screen, starting either from a Context or from a Fragment,
     * which uses its activity as the context.
     */
    public static class IntentBuilder {
        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, UserReg2_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, UserReg2_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public UserReg2_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * A fragment receives the result if one was given; otherwise an Activity context does. A
         * plain Context cannot get a result, so it falls back to a normal start.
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

        /**
         * Stores the user under the same key that loadExtras reads with getSerializable.
         */
        public UserReg2_.IntentBuilder putUser(User user) {
            intent.putExtra(EXTRA_USER, user);
            return this;
        }
    }
}
