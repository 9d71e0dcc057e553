/*
 * Extends MeActivity so that its view fields and its click, checked-change and item-click
 * listeners are wired up as soon as a layout is set, and offers an IntentBuilder for starting it.
 * onCreate makes its own OnViewChangedNotifier the current one, registers this activity with it,
 * fills myApplication, runs MeActivity's onCreate, and then restores the previous notifier. The
 * final setContentView fires viewNotifier, which calls onViewChanged. That method looks up each
 * view, stores it in the inherited field, attaches the listeners and ends with setupViews. Every
 * later setContentView call, through any of the three overloads, repeats that binding.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.prinovik.activity.view.DrawableCenterTextView;
import com.prinovik.activity.view.HorizontalListView;
import com.prinovik.activity.view.ScrollGridView;
import com.prinovik.application.MyApplication_;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeActivity_
    extends MeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: it receives the registration made in initApp and is fired by each
     * setContentView overload, so the binding belongs to this activity alone.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * Delegates to Activity's lookup; onViewChanged receives this activity as its HasViews
     * argument and finds every view through this method.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewNotifier the current notifier and keeps the old one.
        // registerOnViewChangedListener in initApp adds to whichever notifier is current, so this
        // swap must come first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initApp(savedInstanceState);
        // myApplication is already assigned at this point, so MeActivity's onCreate can use it.
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so the swap lasts only for this onCreate
        // call.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate; this call fires viewNotifier, which triggers onViewChanged
        // and therefore setupViews.
        setContentView(R.layout.me);
    }

    private void initApp(Bundle savedInstanceState) {
        // Adds this activity to the notifier made current in onCreate, which is viewNotifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Takes the application object from MyApplication_'s static accessor rather than from
        // getApplication().
        myApplication = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is in place, so the lookups in onViewChanged can find the
        // new views.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Performs the same rebinding as the resource-id overload, for a view supplied with
        // explicit layout parameters.
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Returns a builder whose Intent targets MeActivity_, so the started activity gets this
     * binding.
     */
    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    /**
     * Builder variant that starts the activity through the support Fragment, so a result comes
     * back to that fragment.
     */
    public static IntentBuilder builder(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id that is absent from the current layout, so any of
        // these fields may be null. A view of a different type makes its cast throw
        // ClassCastException.
        headerImage = ((ImageView) hasViews.findViewById(R.id.img_user_info_head));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_user_info_dyn_photo_txtid));
        goldText = ((TextView) hasViews.findViewById(R.id.tv_me_view_credit_id));
        fansIndicator = ((ImageView) hasViews.findViewById(R.id.iv_rb_me_view_angle_3));
        cityText = ((TextView) hasViews.findViewById(R.id.tv_me_user_info_hear_juzhudi));
        joinCountView = ((DrawableCenterTextView) hasViews.findViewById(R.id.tv_me_join_list));
        nickText = ((TextView) hasViews.findViewById(R.id.tv_me_user_info_head_nickname));
        signupCountView = ((DrawableCenterTextView) hasViews.findViewById(R.id.tv_me_signed_list));
        recordButton = ((ImageButton) hasViews.findViewById(R.id.bt_user_info_no_voise));
        dynamicLayout = ((RelativeLayout) hasViews.findViewById(R.id.relay_me_view_goto_credit));
        playButton = ((ImageButton) hasViews.findViewById(R.id.bt_user_info_play));
        ageText = ((TextView) hasViews.findViewById(R.id.tv_me_user_info_age));
        fansRadio = ((RadioButton) hasViews.findViewById(R.id.rb_me_view_fans));
        photoGrid = ((ScrollGridView) hasViews.findViewById(R.id.gv_user_info_photo));
        explainText = ((TextView) hasViews.findViewById(R.id.tv_me_user_info_head_gerenshuomin));
        refreshScrollView = ((PullToRefreshScrollView) hasViews.findViewById(R.id.sv_me_scroll));
        playTimeText = ((TextView) hasViews.findViewById(R.id.tv_user_info_voice_duration));
        bottomLayout = ((LinearLayout) hasViews.findViewById(R.id.lilayout_me_user_info_playvoiseid));
        actionRadio = ((RadioButton) hasViews.findViewById(R.id.rb_me_view_action));
        horizontalList = ((HorizontalListView) hasViews.findViewById(R.id.horlistview_me_view));
        publishCountView = ((DrawableCenterTextView) hasViews.findViewById(R.id.tv_me_date_list));
        admirRadio = ((RadioButton) hasViews.findViewById(R.id.rb_me_view_admir));
        visitorRadio = ((RadioButton) hasViews.findViewById(R.id.rb_me_view_visitor));
        admirIndicator = ((ImageView) hasViews.findViewById(R.id.iv_rb_me_view_angle_4));
        visitorIndicator = ((ImageView) hasViews.findViewById(R.id.iv_rb_me_view_angle_1));
        miyueLayout = ((RelativeLayout) hasViews.findViewById(R.id.relay_me_view_goto_my_info));
        newMessageBadge = ((ImageView) hasViews.findViewById(R.id.iv_me_user_infohead_setting_newversion_check));
        unreadCountView = ((TextView) hasViews.findViewById(R.id.tv_me_fans_new));
        pauseButton = ((ImageButton) hasViews.findViewById(R.id.bt_user_info_pause));
        actionIndicator = ((ImageView) hasViews.findViewById(R.id.iv_rb_me_view_angle_2));
        friendLayout = ((RelativeLayout) hasViews.findViewById(R.id.relay_me_view_goto_reward));
        goldLayout = ((RelativeLayout) hasViews.findViewById(R.id.relay_me_view_goto_setting));
        {
            View view = hasViews.findViewById(R.id.bt_user_info_no_voise);
            if (view!= null) {
                view.setOnClickListener(new MeActivityTaskSoundClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rb_me_view_visitor);
            if (view!= null) {
                view.setOnClickListener(new MeActivityVisitorClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rb_me_view_admir);
            if (view!= null) {
                view.setOnClickListener(new MeActivityAdmirClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_me_signed_list);
            if (view!= null) {
                view.setOnClickListener(new MeActivitySignedMiyueClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rb_me_view_fans);
            if (view!= null) {
                view.setOnClickListener(new MeActivityFansClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.bt_user_info_pause);
            if (view!= null) {
                view.setOnClickListener(new MeActivityStopSoundClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_me_join_list);
            if (view!= null) {
                view.setOnClickListener(new MeActivityJoinedMiyueClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.lilayout_me_user_info_playvoiseid);
            if (view!= null) {
                view.setOnClickListener(new MeActivitySoundTaskClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.bt_user_info_play);
            if (view!= null) {
                view.setOnClickListener(new MeActivityAvatarMenuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.relay_me_view_goto_reward);
            if (view!= null) {
                view.setOnClickListener(new MeActivityShareClickListener(this));
            }
        }
        {
            // This button gets a click listener but is not kept in any field.
            View view = hasViews.findViewById(R.id.imgb_me_user_info_dyn_visitor);
            if (view!= null) {
                view.setOnClickListener(new MeActivityMoreListClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.relay_me_view_goto_credit);
            if (view!= null) {
                view.setOnClickListener(new MeActivityGoldClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.relay_me_view_goto_my_info);
            if (view!= null) {
                view.setOnClickListener(new MeActivityMyInfoClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.relay_me_view_goto_setting);
            if (view!= null) {
                view.setOnClickListener(new MeActivitySettingClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.img_user_info_head);
            if (view!= null) {
                view.setOnClickListener(new MeActivityPhotoClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rb_me_view_action);
            if (view!= null) {
                view.setOnClickListener(new MeActivityActionClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_me_date_list);
            if (view!= null) {
                view.setOnClickListener(new MeActivityPublishedMiyueClickListener(this));
            }
        }
        {
            // The four radio buttons get a checked-change listener here on top of the click
            // listener attached above, so a tap that checks one of them fires both.
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.rb_me_view_admir));
            if (view!= null) {
                view.setOnCheckedChangeListener(new MeActivityAdmirCheckedListener(this));
            }
        }
        {
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.rb_me_view_fans));
            if (view!= null) {
                view.setOnCheckedChangeListener(new MeActivityFansCheckedListener(this));
            }
        }
        {
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.rb_me_view_action));
            if (view!= null) {
                view.setOnCheckedChangeListener(new MeActivityActionCheckedListener(this));
            }
        }
        {
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.rb_me_view_visitor));
            if (view!= null) {
                view.setOnCheckedChangeListener(new MeActivityVisitorCheckedListener(this));
            }
        }
        {
            // Item clicks in the photo grid and in the horizontal list go to separate listeners;
            // each cast throws if the view found is not an AdapterView.
            AdapterView view = ((AdapterView) hasViews.findViewById(R.id.gv_user_info_photo));
            if (view!= null) {
                view.setOnItemClickListener(new MeActivityPublishItemClickListener(this));
            }
        }
        {
            AdapterView view = ((AdapterView) hasViews.findViewById(R.id.horlistview_me_view));
            if (view!= null) {
                view.setOnItemClickListener(new MeActivityUserInfoItemClickListener(this));
            }
        }
        // Runs last, after every field is assigned and every listener attached, so MeActivity's
        // setupViews can rely on the views found above.
        setupViews();
    }

    /**
     * Collects launch options for MeActivity_. The context is what start() uses, and the fragment,
     * when set, takes over startForResult.
     */
    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private android.support.v4.app.Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            // Explicit intent naming MeActivity_ rather than MeActivity, so the binding above runs
            // in the started activity.
            intent = new Intent(context, MeActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            this.fragment = fragment;
            // The context is the fragment's host activity at the time the builder is created.
            this.context = fragment.getActivity();
            intent = new Intent(context, MeActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder withFlags(int flags) {
            // setFlags replaces any flags already on the intent rather than adding to them, so
            // pass all the flags combined in one call.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            // Always uses startActivity on the stored context, even for a fragment builder, so no
            // result is delivered.
            context.startActivity(intent);
        }

        /**
         * Chooses who gets onActivityResult: the fragment when present, otherwise an Activity
         * context. For any other Context it falls back to startActivity and the requestCode is
         * dropped.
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
