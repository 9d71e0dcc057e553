/*
 * Subclass that ties MiyuePublishedActivity to its layout, window features and launch extras.
 * onCreate makes its own notifier current, then reads the type and uid extras, injects the
 * application and requests the no-title and progress features. It then runs the parent onCreate,
 * restores the previous notifier and sets the layout. The setContentView overrides fire
 * onViewChanged, which binds the list, title and empty views, attaches the close listener and
 * calls setupViews. IntentBuilder launches the screen with extras under the keys readExtras
 * expects.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MiyuePublishedActivity_
    extends MiyuePublishedActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * IntentBuilder and readExtras must use these same key strings.
     */
    public final static String TYPE_EXTRA = "type";
    public final static String UID_EXTRA = "uid";
    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While injector_ is current, the registration inside initFromBundle attaches this
        // activity to it; the previous notifier returns after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector_);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so setupViews, and with it the first
        // loadPage, runs only after the parent onCreate has created miyueApi and the dialog.
        setContentView(R.layout.miyue_list_published);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        {
            application = MyApplication_.getInstance();
        }
        {
            // Window features must be requested before any content view is set, which is why this
            // happens ahead of setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        {
            requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing after super means onViewChanged can find the new views.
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

    public static MiyuePublishedActivity_.IntentBuilder intentBuilder(Context context)
 {
        return new MiyuePublishedActivity_.IntentBuilder(context);
    }

    public static MiyuePublishedActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new MiyuePublishedActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id absent from this layout leaves its field null.
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.miyue_published_list));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        emptyView = ((TextView) hasViews.findViewById(R.id.tv_miyue_join_list_null_id));
        emptyLayout = ((LinearLayout) hasViews.findViewById(R.id.lay_miyue_joined_null));
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                // Only the left title button is wired here; the list listeners are attached in
                // setupViews.
                view.setOnClickListener(new MiyuePublishedCloseListener(this));
            }
        }
        // Called last so every view field above is assigned first.
        setupViews();
    }

    private void readExtras() {
        // With no extras at all, type stays null, and setupViews then fails on its switch.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TYPE_EXTRA)) {
                // The Integer was written through the Serializable overload of putExtra, so it is
                // read back with getSerializable and a cast.
                type = ((Integer) extras_.getSerializable(TYPE_EXTRA));
            }
            if (extras_.containsKey(UID_EXTRA)) {
                uid = ((Long) extras_.getSerializable(UID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads type and uid from a replacement intent; the list and title already shown are
        // not rebuilt.
        readExtras();
    }

    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            // The intent targets this subclass, so the wiring in this class runs on launch.
            intent = new Intent(context, MiyuePublishedActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, MiyuePublishedActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MiyuePublishedActivity_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Only a fragment or an Activity context can receive a result; any other Context just
         * starts the screen.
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

        public MiyuePublishedActivity_.IntentBuilder type(Integer type) {
            // An Integer object resolves to the Serializable overload of putExtra, which matches
            // how readExtras reads it.
            intent.putExtra(TYPE_EXTRA, type);
            return this;
        }

        public MiyuePublishedActivity_.IntentBuilder uid(Long uid) {
            intent.putExtra(UID_EXTRA, uid);
            return this;
        }

    }

}
