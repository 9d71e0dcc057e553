/*
 * Subclass that is the activity actually launched for the finish screen. It requests window
 * features, copies the "secret" int extra into secretFlag, inflates the layout, then binds views
 * and click listeners. Control runs onCreate, then init_ (listener registration, extras, window
 * features), then the superclass onCreate, then setContentView. Its override fires onViewChanged,
 * which fills titleView and contentView and ends by calling setupViews. IntentBuilder is the
 * matching launcher and attaches the same extra through withSecret.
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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoAnswerFinishActivity_
    extends PaopaoAnswerFinishActivity
    implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_SECRET = "secret";
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is installed only while init_ and the superclass onCreate run,
        // so the registration inside init_ attaches to this injector; the previous notifier is
        // restored right after.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Inflating last triggers onViewChanged through the override below, so view binding and
        // setupViews happen only after the superclass onCreate has finished.
        setContentView(R.layout.paopao_answer_finish);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the superclass onCreate, so secretFlag is already set when
        // setupViews later reads it.
        this.readExtras();
        // Android needs window features requested before any content is added, which is why this
        // runs ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static IntentBuilder createIntentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder createIntentBuilder(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        contentView = ((TextView) finder.findViewById(R.id.tv_paopao_answer_t1));
        titleView = ((TextView) finder.findViewById(R.id.titile_tv_title));
        {
            View view = finder.findViewById(R.id.btn_paopao_answer_finish);
            // A missing view ID gives null and the listener is simply not attached, rather than
            // throwing.
            if (view!= (null)) {
                view.setOnClickListener(new FinishDoneListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.titile_bt_left);
            if (view!= (null)) {
                view.setOnClickListener(new FinishBackListener(this));
            }
        }
        // Called only after both TextViews are assigned, because setupViews writes to them
        // directly.
        setupViews();
    }

    private void readExtras() {
        Bundle bundle_ = this.getIntent().getExtras();
        // With no extras at all, secretFlag keeps its default of 0.
        if (bundle_ == null) {
            return ;
        }
        if (bundle_.containsKey(EXTRA_SECRET)) {
            secretFlag = bundle_.getInt(EXTRA_SECRET);
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads extras whenever the intent is replaced, so secretFlag follows the newest
        // intent; the views already shown are not refreshed here.
        readExtras();
    }

    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, PaopaoAnswerFinishActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, PaopaoAnswerFinishActivity_.class);
        }

        public Intent get() {
            return intent;
        }

        public IntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // A fragment is preferred so it receives the result. Without one, an Activity context
            // starts for a result, and any other context falls back to a plain start that drops
            // the request code.
            if (fragment!= (null)) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    activity.startActivityForResult(intent, requestCode);
                }
                else {
                    context.startActivity(intent);
                }
            }
        }

        public PaopaoAnswerFinishActivity_.IntentBuilder withSecret(int secret) {
            // Same key as EXTRA_SECRET, which readExtras looks up.
            intent.putExtra("secret", secret);
            return this;
        }

    }

}
