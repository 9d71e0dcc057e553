/*
 * Subclass that binds the notification screen's views and window features. onCreate makes its own
 * notifier current, requests window features, runs the parent onCreate, restores the previous
 * notifier and then inflates me_setting_notify. Each setContentView variant fires the notifier.
 * onViewChanged then assigns the ten view fields, attaches click listeners to seven checkboxes,
 * the back button and the do-not-disturb text, and finally calls initViews. The nested builder
 * makes intents aimed at this subclass.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeSettingNotifyActivity_
    extends MeSettingNotifyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered while it is current and calls their onViewChanged on each
     * notify.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With injector current, the registration in initWindow attaches this activity to it. The
        // old notifier returns once the parent onCreate ends.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The parent onCreate has already created settings and userApi at this point. initViews,
        // reached from here through onViewChanged, depends on settings.
        setContentView(R.layout.me_setting_notify);
    }

    private void initWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change repeats the binding and initViews, which re-reads the stored flags.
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

    public static MeSettingNotifyActivityBuilder builder(Context context) {
        return new MeSettingNotifyActivityBuilder(context);
    }

    public static MeSettingNotifyActivityBuilder builder(Fragment fragment) {
        return new MeSettingNotifyActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.dateJoinBox = ((CheckBox) hasViews.findViewById(R.id.cb_me_notify_date_join));
        this.denytimeText = ((TextView) hasViews.findViewById(R.id.tv_me_setting_denytime));
        this.titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        this.soundBox = ((CheckBox) hasViews.findViewById(R.id.cb_me_notify_sound));
        this.sysBox = ((CheckBox) hasViews.findViewById(R.id.cb_me_notify_sys));
        this.shakeBox = ((CheckBox) hasViews.findViewById(R.id.cb_me_notify_shake));
        this.dateInviteBox = ((CheckBox) hasViews.findViewById(R.id.cb_me_notify_date_invite));
        // denytimeBox gets no click listener below; its changes are handled by the checked-change
        // listener set in initViews.
        this.denytimeBox = ((CheckBox) hasViews.findViewById(R.id.cb_me_notify_denytime));
        this.messageBox = ((CheckBox) hasViews.findViewById(R.id.cb_me_notify_message));
        this.fansBox = ((CheckBox) hasViews.findViewById(R.id.cb_me_notify_fans));
        // Each listener is attached only if the layout has that id, so a missing view is skipped
        // rather than throwing.
        View soundView = hasViews.findViewById(R.id.cb_me_notify_sound);
        if (soundView != null) {
            soundView.setOnClickListener(new SettingNotifySoundClick(this));
        }
        View dateInviteView = hasViews.findViewById(R.id.cb_me_notify_date_invite);
        if (dateInviteView != null) {
            dateInviteView.setOnClickListener(new SettingNotifyDateInviteClick(this));
        }
        View backView = hasViews.findViewById(R.id.titile_bt_left);
        if (backView != null) {
            backView.setOnClickListener(new SettingNotifyBackClick(this));
        }
        View messageView = hasViews.findViewById(R.id.cb_me_notify_message);
        if (messageView != null) {
            messageView.setOnClickListener(new SettingNotifyMessageClick(this));
        }
        View dateJoinView = hasViews.findViewById(R.id.cb_me_notify_date_join);
        if (dateJoinView != null) {
            dateJoinView.setOnClickListener(new SettingNotifyDateJoinClick(this));
        }
        View shakeView = hasViews.findViewById(R.id.cb_me_notify_shake);
        if (shakeView != null) {
            shakeView.setOnClickListener(new SettingNotifyShakeClick(this));
        }
        View fansView = hasViews.findViewById(R.id.cb_me_notify_fans);
        if (fansView != null) {
            fansView.setOnClickListener(new SettingNotifyFansClick(this));
        }
        // For this listener, the clickable view is the do-not-disturb period text, not a checkbox.
        View denytimeView = hasViews.findViewById(R.id.tv_me_setting_denytime);
        if (denytimeView != null) {
            denytimeView.setOnClickListener(new SettingNotifyDenytimeClick(this));
        }
        View sysView = hasViews.findViewById(R.id.cb_me_notify_sys);
        if (sysView != null) {
            sysView.setOnClickListener(new SettingNotifySysClick(this));
        }
        // Called last because it reads every checkbox and denytimeText, all of which are assigned
        // above.
        initViews();
    }

    public static class MeSettingNotifyActivityBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public MeSettingNotifyActivityBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MeSettingNotifyActivity_.class);
        }

        /**
         * getActivity supplies the context, so the fragment must be attached when the builder is
         * made.
         */
        public MeSettingNotifyActivityBuilder(Fragment fragment) {
            this.fragment = fragment;
            this.context = fragment.getActivity();
            intent = new Intent(context, MeSettingNotifyActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * Overwrites any earlier flags on the intent and returns the builder for chaining.
         */
        public MeSettingNotifyActivityBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        /**
         * The fragment takes the result first, then an Activity context. A plain context just
         * starts the screen, and requestCode goes unused.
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
