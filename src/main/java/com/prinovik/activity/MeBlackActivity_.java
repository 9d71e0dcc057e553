/*
 * Extends MeBlackActivity to request its window features, bind its three views and its back
 * button, and offer an IntentBuilder. onCreate makes viewNotifier current, registers this
 * activity, requests the features, runs the parent onCreate, restores the old notifier and then
 * sets the layout. Setting the layout fires onViewChanged, which binds the fields, attaches the
 * back listener and starts loadBlackList.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeBlackActivity_
    extends MeBlackActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before initWindow, because its registration goes into whichever
        // notifier is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.me_black_list);
    }

    private void initWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window features must be requested before any content is set, which is why this step runs
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is installed lets onViewChanged find the views. Each overload
        // repeats both the binding and the list load.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder builder(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.me_black_list));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        emptyView = ((TextView) hasViews.findViewById(R.id.tv_me_black_list_kong));
        {
            // The back button gets a listener but has no field of its own; if the lookup returns
            // null, the listener is simply skipped.
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new MeBlackActivityClickListener(this));
            }
        }
        // Called last so that titleView and listView are assigned before it uses them; as a
        // result, every setContentView reloads the list.
        loadBlackList();
    }

    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private android.support.v4.app.Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            // Explicit intent for MeBlackActivity_, so the started screen runs this binding.
            intent = new Intent(context, MeBlackActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            this.fragment = fragment;
            this.context = fragment.getActivity();
            intent = new Intent(context, MeBlackActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder withFlags(int flags) {
            // Overwrites earlier flags rather than combining them.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            if (fragment!= null) {
                // Results go to the fragment if there is one, otherwise to an Activity context;
                // any other Context just starts the activity and ignores requestCode.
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
