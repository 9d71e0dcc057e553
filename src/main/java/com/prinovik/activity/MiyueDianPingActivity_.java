/*
 * Subclass of MiyueDianPingActivity that reads the category type from the launching intent, binds
 * the search page's views and click handlers, and offers an IntentBuilder for starting it with
 * that type. During onCreate it swaps in its own notifier so the listener registered in initState
 * attaches to it. It then runs initState and super.onCreate, restores the previous notifier and
 * sets the layout, which fires onViewChanged. onViewChanged assigns the six view fields, attaches
 * listeners and calls initData last, so initData sees bound views and the helpers created in
 * super.onCreate.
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
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.activity.view.ExpandTabView;
import com.prinovik.application.MyApplication_;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.SdkVersionHelper;

public final class MiyueDianPingActivity_
    extends MiyueDianPingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
    /**
     * Key for the category type: setType writes it as an int and injectExtras reads it with
     * getInt.
     */
    public final static String EXTRA_TYPE_STR = "typeStr";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to come before initState, since registration goes to whichever notifier is
        // current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must come after super.onCreate, because onViewChanged calls initData, which uses the API
        // client, dialog and prefs helper created there.
        setContentView(R.layout.miyue_dianping);
    }

    private void initState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
        app = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(((HasViews) this));
    }

    public static MiyueDianPingActivity_.IntentBuilder createIntentBuilder(Context context) {
        return new MiyueDianPingActivity_.IntentBuilder(context);
    }

    public static MiyueDianPingActivity_.IntentBuilder createIntentBuilder(Fragment fragment) {
        return new MiyueDianPingActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, where the system does not dispatch onBackPressed, a first back
        // press (repeat count 0) is routed to onBackPressed by hand. The event still goes on to
        // super.onKeyDown.
        if (SdkVersionHelper.getSdkInt()< 5) {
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
        // Field lookups by id; any id missing from the layout leaves its field null.
        emptyView = ((TextView) hasViews.findViewById(R.id.tv_miyue_dianping_list_list_kong));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.listview_miyue_dianping));
        expandTabView = ((ExpandTabView) hasViews.findViewById(R.id.expandTabview_miyue_dianping));
        searchInput = ((AutoCompleteTextView) hasViews.findViewById(R.id.et_miyue_dianping_search));
        cityView = ((TextView) hasViews.findViewById(R.id.tv_miyue_dianping_location_city));
        {
            // Each click target is optional: a listener is set only when its view exists in the
            // layout.
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new DianPingBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.bt_search_location_miyue_dianping);
            if (view!= null) {
                view.setOnClickListener(new DianPingSearchClickListener(this));
            }
        }
        {
            // The city label is both a display field and a click target.
            View view = hasViews.findViewById(R.id.tv_miyue_dianping_location_city);
            if (view!= null) {
                view.setOnClickListener(new DianPingCityClickListener(this));
            }
        }
        // Runs last, after every field and listener is in place.
        initData();
    }

    private void injectExtras() {
        // categoryType keeps its default of 1 when there are no extras or the key is absent.
        Bundle args_ = getIntent().getExtras();
        if (args_!= null) {
            if (args_.containsKey(EXTRA_TYPE_STR)) {
                categoryType = args_.getInt(EXTRA_TYPE_STR);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extra updates categoryType, but the page already built is not rebuilt by
        // this method.
        super.setIntent(newIntent);
        injectExtras();
    }

    /**
     * Fluent builder: setType and setFlags change the one Intent and return the builder, then
     * start, startForResult or get finishes it.
     */
    public static class IntentBuilder {


        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MiyueDianPingActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The Intent uses the fragment's host activity, so the fragment must be attached when
            // the builder is created.
            context = fragment.getActivity();
            intent = new Intent(context, MiyueDianPingActivity_.class);
        }

        public Intent get() {
            return intent;
        }

        public MiyueDianPingActivity_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // A result goes to the fragment if one was given, else to an Activity context. Any
            // other context only starts the page and gets no result.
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

        public MiyueDianPingActivity_.IntentBuilder setType(int type) {
            intent.putExtra(EXTRA_TYPE_STR, type);
            return this;
        }

    }

}
