/*
 * Binds MiyuePublish1Activity to its layout: it finds each view by id, attaches click and
 * checked-change listeners, supplies the application object and then runs initViews. The binding
 * goes through an OnViewChangedNotifier. onCreate installs this class's notifier while it
 * registers itself as a listener, then restores the previous one, and the following setContentView
 * notifies it, which calls onViewChanged. Every setContentView overload notifies again, so
 * replacing the content rebinds the fields and reruns initViews. IntentBuilder creates intents
 * aimed at this class and starts them from a context or a support fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MiyuePublish1Activity_
    extends MiyuePublish1Activity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance; onViewChanged is registered on it during onCreate, and every
     * setContentView overload triggers it.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Passes straight through; HasViews requires this method, and onViewChanged uses it for
        // every lookup.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in bindDependencies attach to
        // injectionHelper rather than to whatever notifier was current; the old notifier is
        // restored right after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        bindDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the base onCreate, so view lookup, listener setup and
        // initViews all follow the ActivityStack registration.
        setContentView(R.layout.miyue_publish_1);
    }

    private void bindDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The application field is filled before any view exists, so initViews can read the
        // current user as soon as it runs.
        this.myApplication = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id);
        // Binding runs only after the content is in place, because view lookups before that find
        // nothing.
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams p) {
        super.setContentView(view, p);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    /**
     * Static entry points for starting this screen; starting from a fragment lets startForResult
     * deliver the result to that fragment.
     */
    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder builder(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by its layout id; an id missing from the layout leaves its field
        // null.
        travelRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_lvxing));
        movieRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_dianying));
        diningRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_chifan));
        shoppingRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_gouwu));
        guideText = ((TextView) hasViews.findViewById(R.id.tv_miyue_publish_gonglue_id));
        allGenderRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_publish_1_sex_all));
        showRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_yanchu));
        idleRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_fadai));
        descEdit = ((EditText) hasViews.findViewById(R.id.et_miyue_publish_1_shuomin));
        femaleRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_publish_1_sex_nv));
        payGroup = ((RadioGroup) hasViews.findViewById(R.id.rg_miyue_publish_1_money));
        locationText = ((TextView) hasViews.findViewById(R.id.tv_miyue_publish_1_maplocation));
        barRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_paoba));
        ktvRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_ktv));
        optionsLayout = ((LinearLayout) hasViews.findViewById(R.id.rg_miyue_publish_1_top2));
        maleRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_publish_1_sex_nan));
        treatRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_publish_1_woqingke));
        rightButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));
        sportRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_yundong));
        genderGroup = ((RadioGroup) hasViews.findViewById(R.id.rg_miyue_publish_1_sex));
        friendCheck = ((CheckBox) hasViews.findViewById(R.id.cb_miyue_publish_1_sex_friend));
        splitRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_publish_1_aa));
        titleEdit = ((EditText) hasViews.findViewById(R.id.edt_miyue_publish_1_zhuti));
        titleText = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        timeText = ((TextView) hasViews.findViewById(R.id.tv_miyue_publish_1_time_miyue));
        {
            // Click listeners are attached only when the view exists, and each listener is given
            // this activity.
            View view = hasViews.findViewById(R.id.titile_bt_right);
            if (view!= null) {
                view.setOnClickListener(new Publish1ClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new Publish1BackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_miyue_publish_1_top1_qita);
            if (view!= null) {
                view.setOnClickListener(new Publish1OtherClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_miyue_publish_gonglue_id);
            if (view!= null) {
                view.setOnClickListener(new Publish1GuideClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_miyue_publish_1_maplocation);
            if (view!= null) {
                view.setOnClickListener(new Publish1LocationClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_miyue_publish_1_time_miyue);
            if (view!= null) {
                view.setOnClickListener(new Publish1TimeClickListener(this));
            }
        }
        {
            // The type radio buttons and the female gender radio each get their own checked-change
            // listener, also built with this activity and skipped when the view is absent.
            CompoundButton button = (CompoundButton) hasViews.findViewById(R.id.rb_miyue_yundong);
            if (button != null) {
                button.setOnCheckedChangeListener(new MiyuePublish1FirstCheckListener(this));
            }
        }
        {
            CompoundButton button = (CompoundButton) hasViews.findViewById(R.id.rb_miyue_publish_1_sex_nv);
            if (button != null) {
                button.setOnCheckedChangeListener(new MiyuePublish1SecondCheckListener(this));
            }
        }
        {
            CompoundButton button = (CompoundButton) hasViews.findViewById(R.id.rb_miyue_chifan);
            if (button != null) {
                button.setOnCheckedChangeListener(new MiyuePublish1ThirdCheckListener(this));
            }
        }
        {
            CompoundButton button = (CompoundButton) hasViews.findViewById(R.id.rb_miyue_yanchu);
            if (button != null) {
                button.setOnCheckedChangeListener(new Publish1CheckedListener1(this));
            }
        }
        {
            CompoundButton button = (CompoundButton) hasViews.findViewById(R.id.rb_miyue_fadai);
            if (button != null) {
                button.setOnCheckedChangeListener(new Publish1CheckedListener2(this));
            }
        }
        {
            CompoundButton button = (CompoundButton) hasViews.findViewById(R.id.rb_miyue_paoba);
            if (button != null) {
                button.setOnCheckedChangeListener(new Publish1CheckedListener3(this));
            }
        }
        {
            CompoundButton button = (CompoundButton) hasViews.findViewById(R.id.rb_miyue_gouwu);
            if (button != null) {
                button.setOnCheckedChangeListener(new Publish1CheckedListener4(this));
            }
        }
        {
            CompoundButton button = (CompoundButton) hasViews.findViewById(R.id.rb_miyue_lvxing);
            if (button != null) {
                button.setOnCheckedChangeListener(new Publish1CheckedListener5(this));
            }
        }
        {
            CompoundButton button = (CompoundButton) hasViews.findViewById(R.id.rb_miyue_dianying);
            if (button != null) {
                button.setOnCheckedChangeListener(new MiyuePublish1FourthCheckListener(this));
            }
        }
        {
            CompoundButton button = (CompoundButton) hasViews.findViewById(R.id.rb_miyue_ktv);
            if (button != null) {
                button.setOnCheckedChangeListener(new MiyuePublish1FifthCheckListener(this));
            }
        }
        // initViews runs last, after every field and listener is in place, so the state changes it
        // makes can reach the listeners attached above.
        initViews();
    }

    /**
     * Wraps one explicit Intent for this class; its context is given directly or taken from the
     * fragment.
     */
    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MiyuePublish1Activity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The context comes from the fragment's activity, so the fragment needs to be attached
            // when the builder is created.
            context = fragment.getActivity();
            intent = new Intent(context, MiyuePublish1Activity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * Replaces any flags already on the intent and returns the builder for chaining.
         */
        public IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * The fragment is used first so that its onActivityResult gets the result. Otherwise an
         * Activity context starts for a result, and any other context falls back to a plain start,
         * which drops requestCode so no result comes back.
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
