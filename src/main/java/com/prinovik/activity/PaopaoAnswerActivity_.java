/*
 * Concrete activity that runs PaopaoAnswerActivity. onCreate requests the window features, runs
 * the parent's onCreate with this instance's OnViewChangedNotifier installed, then sets the
 * paopao_answer layout. Each setContentView overload notifies the helper, which calls
 * onViewChanged. That binds the hint, answer and title views, wires the back and next buttons, and
 * ends with initViews. The nested builder creates Intents for this class and starts them from a
 * Context or a Fragment.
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

public final class PaopaoAnswerActivity_ extends PaopaoAnswerActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored after the parent's onCreate.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Runs before super.onCreate so window features are requested before any content view is
        // set.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout triggers onViewChanged, so initViews runs here, after the parent's
        // onCreate has set app and api.
        setContentView(R.layout.paopao_answer);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static PaopaoAnswerIntentBuilder createIntentBuilder(Context context) {
        return new PaopaoAnswerIntentBuilder(context);
    }

    public static PaopaoAnswerIntentBuilder createIntentBuilder(Fragment fragment) {
        return new PaopaoAnswerIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Fields are bound by layout id; an id missing from the layout leaves its field null.
        hintText = ((TextView) finder.findViewById(R.id.tv_paopao_answer_t2));
        answerText = ((TextView) finder.findViewById(R.id.tv_paopao_answer_t1));
        titleText = ((TextView) finder.findViewById(R.id.titile_tv_title));
        // The title bar's left button closes the screen.
        View view = finder.findViewById(R.id.titile_bt_left);
        if (view!= (null)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PaopaoAnswerActivity_.this.close();
                }
            });
        }
        // The next button leads to the answering screen.
        View view0 = finder.findViewById(R.id.btn_paopao_answer_next);
        if (view0!= (null)) {
            view0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PaopaoAnswerActivity_.this.goToAnswering();
                }
            });
        }
        // Called last, since initViews writes to titleText, answerText and hintText, which are
        // assigned above.
        initViews();
    }

    public static class PaopaoAnswerIntentBuilder {
        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public PaopaoAnswerIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, PaopaoAnswerActivity_.class);
        }

        public PaopaoAnswerIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity is the context for the Intent and for start().
            context = fragment.getActivity();
            intent = new Intent(context, PaopaoAnswerActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public PaopaoAnswerIntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Tries the fragment first, then an Activity context. A plain Context cannot receive a
         * result, so it falls back to a normal start without the request code.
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

    }

}
