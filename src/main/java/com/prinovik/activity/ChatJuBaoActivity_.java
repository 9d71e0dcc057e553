/*
 * Extends ChatJuBaoActivity to fill its fields from the Intent and the layout, and offers a
 * builder that launches it. onCreate registers this object with a notifier before the parent's
 * onCreate runs, reads the User extra and the application instance, and then inflates
 * chat_jubao_view. Every setContentView overload reports the new content to the notifier, which
 * calls onViewChanged to look up the views, attach the two title-bar click listeners and run
 * initViews last. setIntent re-reads the User extra, so a replacement Intent updates the user
 * field. The nested IntentBuilder assembles the Intent and starts it from a Context or a support
 * Fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChatJuBaoActivity_
    extends ChatJuBaoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key under which IntentBuilder.withUserInfo stores the User and bindPaopaoService reads
     * it back.
     */
    public final static String EXTRA_USER_INFO = "userInfo";
    /**
     * Per-activity notifier; the setContentView overloads call it so that onViewChanged runs once
     * the views exist.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes helper the current notifier so the registration in initState attaches to this
        // activity; the previous notifier is restored right after the parent's onCreate, so
        // listeners registered later are not tied to helper.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating goes through the overridden setContentView, which triggers onViewChanged, so
        // views are bound only after the parent's onCreate has returned.
        setContentView(R.layout.chat_jubao_view);
    }

    private void initState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reads the user extra before super.onCreate, so the field is already set when the
        // parent's onCreate runs.
        bindPaopaoService();
        app3 = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(((HasViews) this));
    }

    public static ChatJuBaoActivity_.IntentBuilder builder(Context context) {
        return new ChatJuBaoActivity_.IntentBuilder(context);
    }

    public static ChatJuBaoActivity_.IntentBuilder builder(android.support.v4.app.Fragment fragment) {
        return new ChatJuBaoActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout lacks that id, and the field is then left null; only
        // the listener blocks below check for null.
        nickText = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.chat_jubao_listview));
        // The same right title button is stored here and also given the reload listener below.
        bottomSubmitButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));
        submitButton = ((Button) hasViews.findViewById(R.id.titile_bt_left_invisible));
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new ChatJuBaoRetryClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.titile_bt_right);
            if (view!= null) {
                view.setOnClickListener(new ChatJuBaoReloadClickListener(this));
            }
        }
        // Runs last so initViews can rely on every field above being assigned.
        initViews();
    }

    private void bindPaopaoService() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras or no userInfo key, user keeps its previous value, which is null on a
        // first launch.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_USER_INFO)) {
                user = ((User) extras_.getSerializable(EXTRA_USER_INFO));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps user in step with the Intent that getIntent now returns.
        bindPaopaoService();
    }

    public static class IntentBuilder {

        private Context context;
        private Fragment fragment;
        private final Intent intent;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, ChatJuBaoActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The Intent is built against the fragment's host activity, and the fragment is kept
            // so startForResult can deliver the result to it.
            context = fragment.getActivity();
            intent = new Intent(context, ChatJuBaoActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public ChatJuBaoActivity_.IntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Prefers the fragment so its onActivityResult receives the result; a Context that is not
         * an Activity cannot receive results, so it gets a plain start and requestCode is dropped.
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

        public ChatJuBaoActivity_.IntentBuilder withUserInfo(User userInfo) {
            intent.putExtra(EXTRA_USER_INFO, userInfo);
            return this;
        }

    }

}
