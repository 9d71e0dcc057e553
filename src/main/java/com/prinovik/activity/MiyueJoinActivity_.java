package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.api.dto.Miyue;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fills in `MiyueJoinActivity`'s annotated members. `onCreate` loads the "miyue" extra and the
 * application, requests the window features, runs the parent `onCreate` (which creates the API
 * client) and then sets the layout. `setContentView` calls `onViewChanged`, which binds the list,
 * empty view and title, attaches the back handler and calls `initViews`. `IntentBuilder` creates
 * the launching intent with the miyue extra.
 */
public final class MiyueJoinActivity_
    extends MiyueJoinActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier used only during `onCreate` to register this activity and later start view binding.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
    public final static String EXTRA_MIYUE = "miyue";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is installed for the registration step, and the previous one is
        // put back after `super.onCreate`.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Runs before `super.onCreate` so `miyue` is loaded and the window features are requested
        // before any content is set.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
        // The layout is set after the parent `onCreate` has created `apiClient` and the dialog, so
        // the request in `initViews` has a client to use.
        setContentView(R.layout.miyue_join_list);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
        application = MyApplication_.getInstance();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each `setContentView` overload ends by notifying, which runs `onViewChanged`.
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static MiyueJoinActivity_.IntentBuilder intentBuilder(Context context) {
        return new MiyueJoinActivity_.IntentBuilder(context);
    }

    public static MiyueJoinActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new MiyueJoinActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field bindings by id; a missing view leaves its field null.
        joinerList = ((PullToRefreshListView) hasViews.findViewById(R.id.miyue_joiner_list));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.lay_miyue_joined_null));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            // The back handler is attached only if the title bar's left button exists in the
            // layout.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onBackClick();
                    }

                });
            }
        }
        // Called after the views are bound; it uses `miyue.getId()`, so the launcher needs to
        // supply the extra through `miyue()`.
        initViews();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // An absent key leaves `miyue` unchanged.
            if (extras_.containsKey(EXTRA_MIYUE)) {
                miyue = ((Miyue) extras_.getSerializable(EXTRA_MIYUE));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replaced intent refreshes `miyue`, but no new joiner request is made.
        super.setIntent(newIntent);
        loadExtras();
    }

    @SuppressWarnings("unused")
    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private android.support.v4.app.Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MiyueJoinActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment is kept for `startForResult`, and the context is the fragment's host
            // activity.
            context = fragment.getActivity();
            intent = new Intent(context, MiyueJoinActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MiyueJoinActivity_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // A fragment gets the result first, then an activity; any other context starts the
            // activity without a result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

        /**
         * Stored under "miyue", the same key that `loadExtras` reads back with `getSerializable`.
         */
        public MiyueJoinActivity_.IntentBuilder miyue(Miyue miyue) {
            intent.putExtra(EXTRA_MIYUE, miyue);
            return this;
        }

    }

}
