/*
 * Concrete subclass of LockActivity that does the AndroidAnnotations wiring: window features, the
 * "from" extra, the layout and the annotated view fields. onCreate routes listener registration to
 * this instance's notifier, runs the base onCreate, then calls setContentView. Each setContentView
 * overload fires notifyViewChanged, which calls onViewChanged to look views up by id, attach click
 * listeners and finally call afterViews. IntentBuilder creates launch intents for this class and
 * can set the "from" extra.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.viewext.LockPatternView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LockActivity_
        extends LockActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Extra key read by injectExtras and written by IntentBuilder.setFrom.
     */
    public final static String EXTRA_FROM = "from";

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current so the registration in initAnnotations attaches
        // to it, then the previous one is put back.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Runs after the base onCreate, so from is already injected there but the views are still
        // null.
        setContentView(R.layout.activity_lock);
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
        // Window features must be requested before any content is set, which is why this happens
        // before the base onCreate.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id);
        // Binding runs on every content change, so replacing the layout rebinds all view fields
        // and calls afterViews again.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are looked up by layout ids whose names differ from the field names; an id absent
        // from the layout leaves its field null.
        forgetView = ((TextView) hasViews.findViewById(R.id.lock_pattern_forget));
        otherLoginView = ((TextView) hasViews.findViewById(R.id.lock_pattern_otherlogin));
        headImage = ((ImageView) hasViews.findViewById(R.id.img_user_info_head));
        patternView = ((LockPatternView) hasViews.findViewById(R.id.lock_pattern));
        wrongPasswordText = ((TextView) hasViews.findViewById(R.id.tv_activity_lock_pwdwrong));
        {
            View userloginView = hasViews.findViewById(R.id.lock_pattern_otherlogin);
            // Listener attached only when the view exists in the current layout.
            if (userloginView != null) {
                userloginView.setOnClickListener(new OtherLoginClickListener(this));
            }
        }
        {
            View forgetPasswordView = hasViews.findViewById(R.id.lock_pattern_forget);
            if (forgetPasswordView != null) {
                forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this));
            }
        }
        // Called last so afterViews sees every field bound.
        afterViews();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // from keeps its previous value when there are no extras or no such key.
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_FROM)) {
                from = extras_.getString(EXTRA_FROM);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so from follows the newest intent.
        injectExtras();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, LockActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, LockActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * A result goes through the fragment if one was given, else through an Activity context;
         * any other context just starts the activity with no result.
         */
        public void startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        public IntentBuilder setFrom(String from) {
            intent.putExtra(EXTRA_FROM, from);
            return this;
        }

    }

}
