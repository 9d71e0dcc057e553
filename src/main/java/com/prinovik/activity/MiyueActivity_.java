/*
 * Concrete subclass that completes MiyueActivity: it sets the application field, binds each view
 * field to its layout view by id, attaches the click listeners and then runs initPage. onCreate
 * makes this instance's OnViewChangedNotifier current while the base onCreate runs and registers
 * this instance with it. It then sets the layout, and setContentView calls notifyViewChanged,
 * which leads to onViewChanged. IntentBuilder makes Intents that open this class from a Context or
 * a Fragment.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MiyueActivity_
    extends MiyueActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; it calls onViewChanged whenever the content view is set.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, and it is put back after
        // super.onCreate, so only registrations made inside this window reach this instance's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so api, the waiting dialog and the default
        // filter already exist when views are bound and initPage runs.
        setContentView(R.layout.miyue_list);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The application is set before the base onCreate runs.
        app = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so views are bound again whenever the content
        // changes.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    public static MiyueActivity_.IntentBuilder intentBuilder(Context context) {
        return new MiyueActivity_.IntentBuilder(context);
    }

    public static MiyueActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new MiyueActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned by view id; an id missing from the layout leaves that field null.
        orderFilterButton = ((Button) hasViews.findViewById(R.id.btn_miyue_top_filter_time));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        sexFilterButton = ((Button) hasViews.findViewById(R.id.btn_miyue_top_filter_sex));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.miyue_list));
        leftTitleView = ((TextView) hasViews.findViewById(R.id.titile_bt_left));
        rightButton = ((ImageButton) hasViews.findViewById(R.id.titile_bt_right));
        adLayout = ((RelativeLayout) hasViews.findViewById(R.id.ll_miyue_ad));
        locationFilterButton = ((Button) hasViews.findViewById(R.id.btn_miyue_top_filter_location));
        adCloseButton = ((ImageView) hasViews.findViewById(R.id.iv_miyue_ad_close));
        // Each click listener is attached only if its view exists in the layout.
        View view1 = hasViews.findViewById(R.id.titile_bt_right);
        if (view1 != null) {
            view1.setOnClickListener(new MiyueTitleRightClickListener(this));
        }
        View view2 = hasViews.findViewById(R.id.iv_miyue_ad_close);
        if (view2 != null) {
            view2.setOnClickListener(new MiyueAdCloseClickListener(this));
        }
        View view3 = hasViews.findViewById(R.id.btn_miyue_top_filter_time);
        if (view3 != null) {
            view3.setOnClickListener(new MiyueOrderFilterClickListener(this));
        }
        View view4 = hasViews.findViewById(R.id.titile_bt_left);
        if (view4 != null) {
            view4.setOnClickListener(new MiyueTitleLeftClickListener(this));
        }
        View view5 = hasViews.findViewById(R.id.btn_miyue_top_filter_location);
        if (view5 != null) {
            view5.setOnClickListener(new MiyueLocationFilterClickListener(this));
        }
        View view6 = hasViews.findViewById(R.id.btn_miyue_top_filter_sex);
        if (view6 != null) {
            view6.setOnClickListener(new MiyueSexFilterClickListener(this));
        }
        // initPage runs last, after every field and listener is in place.
        initPage();
    }

    public static class IntentBuilder {

        private final Intent intent;
        private Fragment fragment;
        private Context context;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MiyueActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The Intent is built from the fragment's activity, so the fragment must already be
            // attached.
            context = fragment.getActivity();
            intent = new Intent(context, MiyueActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MiyueActivity_.IntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Prefers the fragment, then an Activity context; any other context starts the screen with
         * no result delivered.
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
