/*
 * Binds FriendQueryActivity to the friend_query layout. onCreate installs its own notifier,
 * registers this activity as its listener and requests the no-title and indeterminate-progress
 * window features before the parent onCreate runs. It then restores the previous notifier and sets
 * the layout. Every setContentView overload fires the notifier, so onViewChanged binds the
 * message, input, title and right-button views, wires the left and right title buttons to
 * onBackClick and onQueryClick, and calls setupTitle. The nested builder starts this class from a
 * Context or a support Fragment.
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
import android.widget.EditText;
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendQueryActivity_
    extends FriendQueryActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in initFromBundle target injector_; the
        // previous static notifier is restored right after the parent onCreate.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(injector_);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
        // Setting the layout after the parent onCreate means the ApiClient and waiting dialog
        // already exist when the click handlers are attached.
        setContentView(R.layout.friend_query);
    }

    private void initFromBundle(Bundle bundle$) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Android requires window features to be requested before content is added, which is why
        // this happens ahead of the setContentView call at the end of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector_.notifyViewChanged(this);
    }

    public static FriendQueryActivityIntentBuilder intentFor(Context context) {
        return new FriendQueryActivityIntentBuilder(context);
    }

    public static FriendQueryActivityIntentBuilder intentFor(Fragment supportFragment) {
        return new FriendQueryActivityIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        messageView = ((TextView) hasViews.findViewById(R.id.tv_friend_query_message));
        queryInput = ((EditText) hasViews.findViewById(R.id.et_friend_query));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        // titile_bt_right is bound as rightButton here and also gets the onQueryClick handler
        // below, so the same view carries the label and triggers the query.
        rightButton = ((TextView) hasViews.findViewById(R.id.titile_bt_right));
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            // A missing id only skips its handler; no exception is raised.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FriendQueryActivity_.this.onBackClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.titile_bt_right);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FriendQueryActivity_.this.onQueryClick();
                    }

                }
                );
            }
        }
        // setupTitle must come after titleView and rightButton are assigned above, since it writes
        // text into both.
        setupTitle();
    }

    public static class FriendQueryActivityIntentBuilder {

        private Context context_;
        private final Intent intent_;
        private Fragment fragmentSupport_;

        public FriendQueryActivityIntentBuilder(Context context) {
            context_ = context;
            intent_ = new Intent(context, FriendQueryActivity_.class);
        }

        public FriendQueryActivityIntentBuilder(Fragment fragment) {
            fragmentSupport_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, FriendQueryActivity_.class);
        }

        public Intent getIntent() {
            return intent_;
        }

        /**
         * setFlags replaces any flags already on the intent rather than adding to them.
         */
        public FriendQueryActivityIntentBuilder withFlags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an Activity; withFlags is the place to set it.
            context_.startActivity(intent_);
        }

        /**
         * A fragment gets the result if the builder was made from one. Otherwise an Activity
         * context gets it, and any other context just starts the intent without a result.
         */
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent_, requestCode);
            } else {
                if (context_ instanceof Activity) {
                    ((Activity) context_).startActivityForResult(intent_, requestCode);
                } else {
                    context_.startActivity(intent_);
                }
            }
        }

    }

}
