/*
 * Concrete activity that runs MessageCuiPaopaoConfirmActivity. It reads the "bId" extra, requests
 * window features, sets the layout, then binds views and hooks the back button. onCreate swaps in
 * its own OnViewChangedNotifier around super.onCreate, so the listener registration in
 * initInjection lands on this instance. Each setContentView overload notifies it, which runs
 * onViewChanged and finally initViews. The nested builder creates Intents aimed at this class and
 * starts them from a Context or a Fragment.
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
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageCuiPaopaoConfirmActivity_ extends MessageCuiPaopaoConfirmActivity implements HasViews, OnViewChangedListener {
    /**
     * readExtras reads this key and bid() writes it. A caller that puts the extra by hand must use
     * the same string.
     */
    public static final String EXTRA_BID = "bId";
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier in place before, so it can be restored once
        // super.onCreate returns.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // This runs before super.onCreate so bubbleId is read first. Window features are requested
        // before any content is set, which Android requires.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout notifies the helper, so views are bound and initViews runs here. By
        // this point the parent's onCreate has already set app and prefs, which initViews needs.
        setContentView(R.layout.message_bubble_cui_confirm);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static MessageCuiPaopaoConfirmIntentBuilder createIntentBuilder(Context context) {
        return new MessageCuiPaopaoConfirmIntentBuilder(context);
    }

    public static MessageCuiPaopaoConfirmIntentBuilder createIntentBuilder(Fragment fragment) {
        return new MessageCuiPaopaoConfirmIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A view missing from the layout leaves its field null; only the click target is
        // null-checked.
        listView = ((ListView) finder.findViewById(R.id.message_bubble_cui_confirm_list));
        titleText = ((TextView) finder.findViewById(R.id.titile_tv_title));
        View view = finder.findViewById(R.id.titile_bt_left);
        if (view!= (null)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageCuiPaopaoConfirmActivity_.this.close();
                }
            });
        }
        // Called last, because initViews writes to titleText and listView, which are assigned just
        // above.
        initViews();
    }

    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras or no "bId" key, bubbleId keeps its current value, which is 0 on the
        // first read.
        if (extras_!= (null)) {
            if (extras_.containsKey(EXTRA_BID)) {
                bubbleId = (extras_.getLong(EXTRA_BID));
            }
        }

    }

    /**
     * Re-reads the extras whenever the intent is replaced, so bubbleId follows the new intent; the
     * list is not reloaded.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    public static class MessageCuiPaopaoConfirmIntentBuilder {
        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public MessageCuiPaopaoConfirmIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MessageCuiPaopaoConfirmActivity_.class);
        }

        public MessageCuiPaopaoConfirmIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity becomes the context used to build the Intent and for
            // start().
            context = fragment.getActivity();
            intent = new Intent(context, MessageCuiPaopaoConfirmActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MessageCuiPaopaoConfirmIntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Tries the fragment first, then an Activity context. A plain Context cannot receive
         * results, so it falls back to a normal start and the request code is dropped.
         */
        public void startForResult(int requestCode) {
            if (fragment!= (null)) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        /**
         * Stored as a long, which matches getLong in readExtras.
         */
        public MessageCuiPaopaoConfirmIntentBuilder bid(long bid) {
            intent.putExtra(EXTRA_BID, bid);
            return this;
        }

    }

}
