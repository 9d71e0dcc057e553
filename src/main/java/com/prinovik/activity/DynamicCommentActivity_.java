/*
 * Generated subclass that wires DynamicCommentActivity to its layout and launch extras. onCreate
 * installs its own OnViewChangedNotifier and registers itself. It reads the "did", "type" and
 * "reuid" extras into dynamicId, commentType and targetId and sets app, all before the parent's
 * onCreate runs; it then restores the previous notifier and inflates dynamic_comment_view. Every
 * setContentView overload notifies viewHelper, which calls onViewChanged to look up the title
 * views and the fragment, attach the two title-button listeners and call setupTexts. IntentBuilder
 * builds the launching intent with those same extras.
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
import android.widget.Button;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.fragment.EdittextExpressionFragment;
import com.prinovik.application.MyApplication_;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DynamicCommentActivity_
    extends DynamicCommentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered while it is the current notifier during onCreate; each
     * setContentView overload asks it to call onViewChanged on them.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
    /**
     * These keys are the same literals read by readExtras and written by withDid, withType and
     * withReuid, so changing one means changing all three places.
     */
    public final static String EXTRA_DID = "did";
    public final static String EXTRA_TYPE = "type";
    public final static String EXTRA_REUID = "reuid";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration inside init_ land on viewHelper; the previous notifier
        // is put back right after the parent's onCreate, so later registrations go where they went
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here, after the parent's onCreate, is what triggers onViewChanged, so the view
        // fields and commentFragment are still null while the parent's onCreate runs.
        setContentView(R.layout.dynamic_comment_view);
    }

    /**
     * Runs before the parent's onCreate, so the extras fields and app are already set by the time
     * that method runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readExtras();
        app = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    public static DynamicCommentActivity_ .IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static DynamicCommentActivity_ .IntentBuilder intentBuilder(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to onBackPressed here only when SdkVersionHelper.getSdkInt() returns below 5;
        // the event still goes on to super afterwards.
        if (SdkVersionHelper.getSdkInt() < 5) {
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
        titleText = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        sendButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));
        cancelButton = ((Button) hasViews.findViewById(R.id.titile_bt_left));
        // Looked up by id in the support fragment manager rather than in the view tree; it can be
        // found here because setContentView has just inflated the layout that declares it.
        commentFragment = ((EdittextExpressionFragment) findFragment(R.id.fragment_edit_exp_dynamic_comment));
        {
            // Each listener is attached only when the button exists in the layout, so a layout
            // without that id gets no click handling and no crash.
            View view = hasViews.findViewById(R.id.titile_bt_right);
            if (view!= null) {
                view.setOnClickListener(new DynamicCommentCancelClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new DynamicCommentSubmitClickListener(this));
            }
        }
        // Called last so the texts go onto views that were bound just above.
        setupTexts();
    }

    private Fragment findFragment(int fragmentId) {
        return getSupportFragmentManager().findFragmentById(fragmentId);
    }

    /**
     * A field is overwritten only when its key is present; a missing key or a null extras bundle
     * leaves the field at its current value.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("did")) {
                dynamicId = extras_.getLong("did");
            }
            if (extras_.containsKey("type")) {
                commentType = extras_.getInt("type");
            }
            if (extras_.containsKey("reuid")) {
                targetId = extras_.getLong("reuid");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, DynamicCommentActivity_.class);
        }

        /**
         * The context is the fragment's host activity, so start() launches from that activity,
         * while startForResult sends the result to the fragment.
         */
        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, DynamicCommentActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public DynamicCommentActivity_ .IntentBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * The result goes to the fragment when one was given, otherwise to an Activity context;
         * any other context just starts the activity, and no result comes back.
         */
        public void startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        public DynamicCommentActivity_ .IntentBuilder withDid(long value) {
            intent.putExtra("did", value);
            return this;
        }

        public DynamicCommentActivity_ .IntentBuilder withType(int value) {
            intent.putExtra("type", value);
            return this;
        }

        public DynamicCommentActivity_ .IntentBuilder withReuid(long value) {
            intent.putExtra("reuid", value);
            return this;
        }

    }

}
