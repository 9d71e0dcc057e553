/*
 * Extends DynamicUserCommActivity to bind its title, confirm button and list views, request its
 * window features and supply an intent builder for this subclass. onCreate installs
 * annotationHelper as the current notifier and registers this activity. It requests no-title and
 * progress features, runs the parent onCreate, restores the old notifier and then sets the layout.
 * Setting the layout fires onViewChanged, which fills three fields, attaches two click listeners
 * and calls loadRecommendations.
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
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DynamicUserCommActivity_
    extends DynamicUserCommActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; the setContentView overloads fire it so the views get
     * bound.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While annotationHelper is current, the registration in initAnnotations goes to it; the
        // old notifier is put back once the parent onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the parent onCreate, so apiClient and loadingHelper already exist when
        // loadRecommendations runs from onViewChanged.
        setContentView(R.layout.dynamic_user_comm_list);
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // requestWindowFeature must come before any content is set; calling it here, ahead of the
        // layout, satisfies that rule.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the parent call means the views can already be found when onViewChanged
        // runs.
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

    public static DynamicUserCommActivity_.DynamicUserCommIntentBuilder intentBuilder(Context context) {
        return new DynamicUserCommActivity_.DynamicUserCommIntentBuilder(context);
    }

    public static DynamicUserCommActivity_.DynamicUserCommIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new DynamicUserCommActivity_.DynamicUserCommIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        confirmView = ((TextView) hasViews.findViewById(R.id.titile_bt_right));
        // A missing id leaves the field null, because findViewById returns null and the cast
        // passes it through.
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.dynamic_user_comm_list));
        {
            // The same button looked up as confirmView also gets the confirm click listener; the
            // null check skips it when the layout lacks the id.
            View view = hasViews.findViewById(R.id.titile_bt_right);
            if (view!= null) {
                view.setOnClickListener(new DynamicUserCommClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new DynamicUserCommBackClickListener(this));
            }
        }
        // Runs only after all three view fields are assigned, because the loader writes to the
        // title views and the list.
        this.loadRecommendations();
    }

    public static class DynamicUserCommIntentBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public DynamicUserCommIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, DynamicUserCommActivity_.class);
        }

        /**
         * The context is taken from getActivity(), so the fragment must already be attached when
         * the builder is created.
         */
        public DynamicUserCommIntentBuilder(android.support.v4.app.Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, DynamicUserCommActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * Replaces every flag on the intent instead of adding to them, and returns the builder so
         * calls can be chained.
         */
        public DynamicUserCommActivity_.DynamicUserCommIntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        /**
         * Results go to the fragment when one was given, otherwise to an Activity context. A plain
         * Context only starts the screen, and the request code is lost.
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
