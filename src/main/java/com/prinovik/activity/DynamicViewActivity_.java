/*
 * Extends DynamicViewActivity to fill its fields from intent extras and views, and supplies a
 * builder that writes those extras. Before the parent onCreate runs, initAnnotations registers
 * this activity on annotationHelper. It also copies the "uid" and "ta" extras into userId and
 * targetName and takes the application instance. Setting the layout afterwards fires
 * onViewChanged. It binds the title and list and attaches a click listener to the left button.
 * Finally it calls initViews, which reads the extras already injected.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DynamicViewActivity_
    extends DynamicViewActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * The builder's setUserId writes this key and injectExtras reads it, so the two stay in step
     * through this constant.
     */
    public final static String UID_EXTRA = "uid";
    public final static String TA_EXTRA = "ta";

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // annotationHelper is current only during the parent onCreate, which keeps registrations
        // from leaking to other objects.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.dynamic_new_comment_list);
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The extras are injected before the parent onCreate and before the layout is set, so
        // userId and targetName are set by the time initViews runs.
        injectExtras();
        // The application comes from a static accessor rather than getApplication(), so it is
        // ready before the parent onCreate.
        app = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Firing the notifier after the layout is attached lets onViewChanged find the views.
        super.setContentView(layoutResID);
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

    public static DynamicViewActivity_.DynamicViewIntentBuilder intentBuilder(Context context) {
        return new DynamicViewActivity_.DynamicViewIntentBuilder(context);
    }

    public static DynamicViewActivity_.DynamicViewIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new DynamicViewActivity_.DynamicViewIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        // The list is found by id; if the id is missing, the field stays null and initViews would
        // fail when it uses it.
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.listview_new_comment_dynamic));
        {
            // The click listener is attached only if the left title button exists in the layout.
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new DynamicViewClickListener(this));
            }
        }
        // Called after the fields are bound, because initViews uses both titleView and listView.
        this.initViews();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or key leaves the field at its current value, which starts as null.
        if (extras_!= null) {
            if (extras_.containsKey(UID_EXTRA)) {
                userId = extras_.getString(UID_EXTRA);
            }
            if (extras_.containsKey(TA_EXTRA)) {
                targetName = extras_.getString(TA_EXTRA);
            }
        }
    }

    /**
     * Re-reads the extras when the intent is replaced. Keys absent from the new intent do not
     * clear the old values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class DynamicViewIntentBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public DynamicViewIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, DynamicViewActivity_.class);
        }

        /**
         * getActivity() supplies the context, so the fragment must be attached or the Intent
         * cannot be built.
         */
        public DynamicViewIntentBuilder(android.support.v4.app.Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, DynamicViewActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public DynamicViewActivity_.DynamicViewIntentBuilder setUserId(String userId) {
            intent.putExtra(UID_EXTRA, userId);
            return this;
        }

        public DynamicViewActivity_.DynamicViewIntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        /**
         * Written under TA_EXTRA and read back into targetName, which becomes part of the screen
         * title.
         */
        public DynamicViewActivity_.DynamicViewIntentBuilder setTargetName(String targetName) {
            intent.putExtra(TA_EXTRA, targetName);
            return this;
        }

        /**
         * With a fragment, the result is routed to the fragment; with an Activity context, to that
         * activity. Any other context only launches the screen, with no result.
         */
        public void startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }

    }

}
