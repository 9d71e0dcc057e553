/*
 * Generated subclass that binds DynamicNewCommentActivity to dynamic_new_comment_list. onCreate
 * points the shared notifier at viewHelper, registers itself and sets app, runs the parent's
 * onCreate, restores the notifier and then inflates the layout. That setContentView call makes
 * viewHelper call onViewChanged, which binds the title button, the title text and the list view,
 * attaches the back click listener and calls initViews. Because initViews starts
 * loadCachedComments, the cache read and the network request happen during onCreate itself.
 * IntentBuilder builds the launching intent, which carries no extras of its own.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.application.MyApplication_;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DynamicNewCommentActivity_
    extends DynamicNewCommentActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ go to viewHelper rather than to whatever
        // notifier was current; the previous one is restored once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must come after the parent's onCreate: the chain that ends in loadCachedComments uses
        // apiService and loader, which that onCreate creates.
        setContentView(R.layout.dynamic_new_comment_list);
    }

    /**
     * Sets app early because loadCachedComments reads the current user from it.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        app = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    public static DynamicNewCommentActivity_ .IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static DynamicNewCommentActivity_ .IntentBuilder intentBuilder(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends back to onBackPressed only when SdkVersionHelper.getSdkInt() returns below 5; the event still
        // reaches super, where the parent finishes with RESULT_OK.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = ((Button) hasViews.findViewById(R.id.titile_bt_left));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        // If an id is missing from the layout, its field stays null; the parent's initViews uses
        // titleView right after.
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.listview_new_comment_dynamic));
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new DynamicNewCommentClickListener(this));
            }
        }
        // Runs the parent's @AfterViews step here, once all three view fields are bound.
        initViews();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, DynamicNewCommentActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the context for building the intent and for
         * start().
         */
        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, DynamicNewCommentActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public DynamicNewCommentActivity_ .IntentBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Sends the result to the fragment if one was given, otherwise to an Activity context; for
         * any other context it falls back to a plain start with no result.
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
