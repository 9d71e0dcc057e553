/*
 * Concrete subclass that wires the publish screen together around setting its layout. onCreate
 * registers this class as view listener, reads the Miyue extra and fetches the application, runs
 * the parent onCreate, then sets the layout. Each setContentView fires onViewChanged, which looks
 * up views, attaches listeners and calls initViews. IntentBuilder builds an Intent for this class
 * from a context or a support fragment, carrying the Miyue.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.Miyue;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that reads the "miyue" extra, binds views and click and checked-change listeners, then
 * calls initViews once the layout is set.
 */
public final class MiyuePublish2Activity_
    extends MiyuePublish2Activity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key shared by readExtras and IntentBuilder.miyue, so both sides must use this
     * constant.
     */
    public final static String MIYUE_EXTRA = "miyue";
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this class's notifier around the parent onCreate and restores the previous one,
        // so the registration in bindDependencies lands on injectionHelper.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        bindDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the parent onCreate so api and loadingDialog exist when onViewChanged calls
        // initViews, which calls api.homeInfo.
        setContentView(R.layout.miyue_publish_2);
    }

    private void bindDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reads the extra before the layout so miyue is set when initViews reads its gold; without
        // the extra it stays null.
        readExtras();
        this.app8 = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id);
        // Every setContentView variant notifies, so setting a layout again rebinds views and runs
        // initViews again, starting another homeInfo request.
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

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder builder(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // IDs come from the layout; an id not in it leaves its field null.
        titleText = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        rightButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));
        goldEdit = ((EditText) hasViews.findViewById(R.id.et_miyue_publish_2_gold));
        goldAmountText = ((TextView) hasViews.findViewById(R.id.tv_miyue_publish_2_jine));
        joinedGoldCheckBox = ((CheckBox) hasViews.findViewById(R.id.cb_miyue_publish_2_need));
        joinedGoldSeekBar = ((SeekBar) hasViews.findViewById(R.id.sb_miyue_publish_2));
        joinedGoldText = ((TextView) hasViews.findViewById(R.id.tv_miyue_publish_2_joingold));
        {
            // Each listener is attached only if its view exists; the title's left and right
            // buttons, the share text and the charge text each get one holding this activity.
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublish2FirstClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_miyue_publish_2_share);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublish2SecondClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.titile_bt_right);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublish2ThirdClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_miyue_publish_2_charge);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublish2FourthClickListener(this));
            }
        }
        {
            // The check box bound above as joinedGoldCheckBox also gets the checked-change
            // listener.
            CompoundButton button = (CompoundButton) hasViews.findViewById(R.id.cb_miyue_publish_2_need);
            if (button != null) {
                button.setOnCheckedChangeListener(new MiyuePublish2CheckListener(this));
            }
        }
        // Runs last, after all fields and listeners are set.
        initViews();
    }

    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Only a present key overwrites miyue; a Bundle without it keeps the current value.
            if (extras_.containsKey(MIYUE_EXTRA)) {
                miyue = ((Miyue) extras_.getSerializable(MIYUE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent replaces the Miyue only if it carries the extra.
        readExtras();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MiyuePublish2Activity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity serves as the context for building the Intent.
            context = fragment.getActivity();
            intent = new Intent(context, MiyuePublish2Activity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public IntentBuilder miyue(Miyue miyue) {
            intent.putExtra(MIYUE_EXTRA, miyue);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Prefers the fragment so its onActivityResult gets the reply; a context that is not an
         * Activity falls back to a plain start, and no result comes back.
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
