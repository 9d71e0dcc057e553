/*
 * Subclass launched in place of PaopaoAnswerSecretActivity. It requests window features, inflates
 * the layout, binds the radio buttons, repeat layout and text views, and attaches four click
 * listeners before calling setupViews. onCreate follows the same order as the other screens. It
 * registers on a temporarily installed notifier, then runs the superclass onCreate, which creates
 * apiClient, app and loadingDialog. It then sets content, which fires onViewChanged. No intent
 * extras are read, and IntentBuilder has no extra setters.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoAnswerSecretActivity_
    extends PaopaoAnswerSecretActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap covers only init_ and the superclass onCreate, so the registration in
        // init_ binds to this instance's injector before the old one is put back.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting content last means onViewChanged and setupViews see fields the superclass
        // onCreate created, such as app.
        setContentView(R.layout.paopao_answer_secret);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Requested before setContentView, since Android requires window features before content
        // is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    /**
     * Any of the three setContentView overloads triggers onViewChanged on this activity.
     */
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
        // The two mode-button IDs serve both as the radio-button fields here and as click targets
        // below, so each radio button is a bound field and a click source.
        openRadio = ((RadioButton) finder.findViewById(R.id.btn_paopao_answer_open));
        repeatLayout = ((LinearLayout) finder.findViewById(R.id.ll_secret_ask_repeat));
        secretRadio = ((RadioButton) finder.findViewById(R.id.btn_paopao_answer_secret));
        contentView = ((TextView) finder.findViewById(R.id.tv_paopao_answer_t1));
        titleView = ((TextView) finder.findViewById(R.id.titile_tv_title));
        {
            // If the layout lacks this ID the listener is skipped silently and setupViews still
            // runs.
            View view = finder.findViewById(R.id.bt_next_repeat);
            if (view!= (null)) {
                view.setOnClickListener(new SecretNextListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.titile_bt_left);
            if (view!= (null)) {
                view.setOnClickListener(new SecretBackListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.btn_paopao_answer_open);
            if (view!= (null)) {
                view.setOnClickListener(new OpenClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.btn_paopao_answer_secret);
            if (view!= (null)) {
                view.setOnClickListener(new SecretClickListener(this));
            }
        }
        // Runs after every field is bound; for a user who already has a secret setting, setupViews
        // touches repeatLayout and both radio buttons.
        setupViews();
    }

    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, PaopaoAnswerSecretActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, PaopaoAnswerSecretActivity_.class);
        }

        public Intent get() {
            return intent;
        }

        public IntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        /**
         * start uses only the context, even when a fragment was given.
         */
        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // The fragment takes the result if present. Otherwise an Activity context starts for a
            // result, and any other context does a plain start, losing the request code.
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

    }

}
