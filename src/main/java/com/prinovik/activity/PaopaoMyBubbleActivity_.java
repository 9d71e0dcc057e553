/*
 * Subclass that the IntentBuilder below starts. onCreate makes its own notifier current, registers
 * itself and reads the extra, runs the parent's onCreate, restores the earlier notifier, and
 * finally sets the layout. Each setContentView variant notifies, which reaches onViewChanged: it
 * assigns titleText and bubbleList, attaches the back and item-click handlers, and then calls
 * loadBubbles.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that reads the "to" extra, binds the list and back button, then loads the bubbles once
 * the layout is set.
 */
public final class PaopaoMyBubbleActivity_
    extends PaopaoMyBubbleActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Written by IntentBuilder.to and read by readExtras through this same constant.
     */
    public final static String TO_EXTRA = "to";
    /**
     * Belongs to this instance; only notifications sent through it reach onViewChanged.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    /**
     * Delegates to Activity; onViewChanged finds every view through it, since hasViews is this
     * activity.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is saved so it can be restored. Meanwhile injectionHelper is
        // current, so the registration in bindDependencies lands on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // The to extra is read before the parent's onCreate runs.
        bindDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier confines the swap to this onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout goes last, so loadBubbles starts only after the parent's onCreate has
        // finished.
        setContentView(R.layout.paopao_my_bubble);
    }

    private void bindDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(int id) {
        // Each overload notifies after inflating, so views bind whichever route sets the layout.
        super.setContentView(id);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams p) {
        super.setContentView(view, p);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder builder(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from the layout leave these fields null.
        titleText = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        bubbleList = ((ListView) hasViews.findViewById(R.id.lv_paopao_my_bubble));
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                // The back button's handler calls close, which finishes the activity.
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PaopaoMyBubbleActivity_.this.close();
                    }

                });
            }
        }
        {
            // The same list is looked up a second time as an AdapterView to attach the item
            // handler; a null lookup skips it.
            AdapterView<?> view = ((AdapterView<?>) hasViews.findViewById(R.id.lv_paopao_my_bubble));
            if (view!= null) {
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position passes through unchanged and indexes the bubbles list.
                        bubbleListItemClicked(position);
                    }

                });
            }
        }
        // loadBubbles runs last because it needs both titleText and bubbleList assigned.
        loadBubbles();
    }

    private void readExtras() {
        // With no extras at all, to keeps its current value.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // An absent key leaves to untouched; a present key with a null value sets it to null.
            if (extras_.containsKey(TO_EXTRA)) {
                to = extras_.getString(TO_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacing intent refreshes to, but the list is not reloaded.
        super.setIntent(newIntent);
        readExtras();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, PaopaoMyBubbleActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // getActivity supplies the context, so the fragment must be attached when the builder
            // is created.
            context = fragment.getActivity();
            intent = new Intent(context, PaopaoMyBubbleActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder setFlags(int flags) {
            // Intent.setFlags overwrites any flags set earlier.
            intent.setFlags(flags);
            return this;
        }

        public IntentBuilder to(String to) {
            intent.putExtra(TO_EXTRA, to);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * The fragment gets the result if one was given, otherwise an Activity context does. Any
         * other context launches without a result, ignoring requestCode.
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

    }

}
