/*
 * Wires MyGoldActivity to the my_gold_view layout. onCreate installs a private notifier so that
 * this activity registers as its view listener and the application instance is set, then
 * setContentView triggers onViewChanged. That callback looks up the title, balance and list
 * widgets, attaches the two click listeners and finally calls loadGoldInfo, which sends the server
 * requests. IntentBuilder creates explicit intents for this activity from a context or a fragment.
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
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyGoldActivity_
    extends MyGoldActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in initialize; every setContentView overload fires it.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While helper is the current notifier, registerOnViewChangedListener in initialize
        // attaches this activity to helper.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        // The application reference must be injected before super.onCreate and before views are
        // bound, because loadGoldInfo reads application.getCurrentUser().
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is back in place before any content is set; helper keeps its
        // registration either way.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding and loadGoldInfo both happen inside this call, after super.onCreate has created
        // apiClient and registered the receiver.
        setContentView(R.layout.my_gold_view);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        application = MyApplication_.getInstance();
    }

    /**
     * Calling any overload again rebinds the three fields and reruns loadGoldInfo, which sends the
     * homeInfo and prize list requests once more.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    public static MyGoldActivity_.IntentBuilder intentBuilder(Context context) {
        return new MyGoldActivity_.IntentBuilder(context);
    }

    public static MyGoldActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new MyGoldActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews owner) {
        // An id absent from the layout leaves its field null, and each listener is attached only
        // when its view is found.
        titleView = ((TextView) owner.findViewById(R.id.titile_tv_title));
        goldText = ((TextView) owner.findViewById(R.id.tv_my_goldview_gold));
        goldList = ((ScrollListView) owner.findViewById(R.id.listview_my_gold_view));
        {
            View view = owner.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new MyGoldRefreshClickListener(this));
            }
        }
        {
            View view = owner.findViewById(R.id.btn_my_goldview_gold);
            if (view!= null) {
                view.setOnClickListener(new MyGoldCloseClickListener(this));
            }
        }
        // Runs last so the views that loadGoldInfo writes to are already bound.
        loadGoldInfo();
    }

    public static class IntentBuilder {

        private Context context;
        private Fragment fragment;
        private final Intent intent;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MyGoldActivity_.class);
        }

        /**
         * The context is taken from fragment.getActivity() at this point, so the fragment must be
         * attached before the builder is created.
         */
        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, MyGoldActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MyGoldActivity_.IntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * When neither a fragment nor an Activity can receive the result, falls back to a plain
         * start and leaves requestCode unused.
         */
        public void startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

    }

}
