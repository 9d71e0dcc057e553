/*
 * Subclass of MePraiseActivity that sets up the window, inflates R.layout.me_praise_list, binds
 * the title and list views and the back button, and supplies an intent builder. onCreate briefly
 * installs the per-instance injector so that initWindow registers this activity on it. Each
 * setContentView overload then fires onViewChanged, which fills the fields and calls initViews,
 * where the first page request is made.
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

public final class MePraiseActivity_ extends MePraiseActivity implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance. Notifying it runs onViewChanged again, which rebinds the
     * fields and calls initViews again, so setting content a second time also sends another praise
     * request.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored once super.onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initWindow(savedInstanceState);
        // The base onCreate creates userApi and loadingDialog here, before content is set, so
        // initViews can use them.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content is what triggers view binding.
        setContentView(R.layout.me_praise_list);
    }

    private void initWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Features are requested before super.onCreate and setContentView, because the window
        // accepts them only before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(5);
    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Reaches onViewChanged through the registration made in initWindow.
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

    public static PraiseIntentBuilder intentBuilder(Context context) {
        return new PraiseIntentBuilder(context);
    }

    public static PraiseIntentBuilder intentBuilder(Fragment fragment) {
        return new PraiseIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerTitleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        // initViews calls methods on praiseListView and headerTitleView, so the layout must
        // contain both ids.
        praiseListView = ((PullToRefreshListView) hasViews.findViewById(R.id.me_praise_list));
        View view = hasViews.findViewById(R.id.titile_bt_left);
        // The back button is optional; if it is absent, no listener is set.
        if (view != null) {
            view.setOnClickListener(new MePraiseClickListener(this));
        }
        // Called after every field is assigned, because initViews depends on them.
        initViews();
    }

    /**
     * Builds intents aimed at this activity and starts them from a context or a fragment.
     */
    public static class PraiseIntentBuilder {
        private Context context;
        private Fragment fragment;
        private final Intent intent;

        public PraiseIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MePraiseActivity_.class);
        }

        public PraiseIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity supplies the context.
            context = fragment.getActivity();
            intent = new Intent(context, MePraiseActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public PraiseIntentBuilder withFlags(int flags) {
            // setFlags overwrites any earlier flags instead of merging with them.
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        /**
         * Order for routing the result: the fragment first, then an Activity context, then a plain
         * start that ignores requestCode.
         */
        public void startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

    }

}
