/*
 * Extends DynamicActivity to inject the application object and views, and offers an IntentBuilder
 * for launching it. onCreate registers this object with a notifier, sets app, runs the parent's
 * onCreate and then inflates dynamicview. The setContentView overloads report the new content so
 * that onViewChanged binds the five views, attaches the publish and new-comment click listeners
 * and calls setupViews. The back key is also mapped to onBackPressed on very old platform levels.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.PagerSlidingTabStrip;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DynamicActivity_
    extends DynamicActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The notifier through which the setContentView overloads reach onViewChanged.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in around initState and the parent's onCreate so registrations made then go to
        // helper; the earlier notifier is restored before any content is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound only here, after super.onCreate has registered the receiver and
        // requested the service binding.
        setContentView(R.layout.dynamicview);
    }

    private void initState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before the views are bound, so setupViews can read the current user from it.
        app = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(((HasViews) this));
    }

    public static DynamicActivity_.IntentBuilder builder(Context context) {
        return new DynamicActivity_.IntentBuilder(context);
    }

    public static DynamicActivity_.IntentBuilder builder(android.support.v4.app.Fragment fragment) {
        return new DynamicActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the platform does not call onBackPressed itself, so the first back
        // press calls it here; the event is still passed on to the parent afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The first listener below is attached to this same right title-button id.
        publishButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));
        titleText = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        newCommentText = ((TextView) hasViews.findViewById(R.id.tv_dynamic_comm_new));
        tabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.pstabs_dynamic));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewpager_dynamic));
        {
            View view = hasViews.findViewById(R.id.titile_bt_right);
            if (view!= null) {
                view.setOnClickListener(new DynamicActivityFirstClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_dynamic_comm_new);
            if (view!= null) {
                view.setOnClickListener(new DynamicActivitySecondClickListener(this));
            }
        }
        // Runs last, after every field and listener is set, because setupViews uses tabStrip,
        // viewPager and the text views.
        setupViews();
    }

    public static class IntentBuilder {

        private Context context;
        private Fragment fragment;
        private final Intent intent;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, DynamicActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The Intent targets the fragment's host activity, and the fragment is kept so
            // startForResult can deliver results to it.
            context = fragment.getActivity();
            intent = new Intent(context, DynamicActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public DynamicActivity_.IntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Uses the fragment first, then an Activity context; any other Context gets a plain start
         * with no result.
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
