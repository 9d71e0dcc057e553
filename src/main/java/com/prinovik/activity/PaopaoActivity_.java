/*
 * Concrete activity that runs PaopaoActivity. onCreate requests the window features, runs the
 * parent's onCreate with this instance's OnViewChangedNotifier installed, and then sets the paopao
 * layout. Each setContentView overload notifies the helper, which calls onViewChanged. It only
 * attaches click listeners; there are no fields to bind and no extras to read. The nested builder
 * creates Intents for this class and starts them from a Context or a Fragment.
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

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoActivity_ extends PaopaoActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier in place before, which is restored once
        // super.onCreate returns.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Window features must be requested before the content view is set, so this runs first.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout notifies the helper, which runs onViewChanged and attaches the
        // listeners below.
        setContentView(R.layout.paopao);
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

    public static PaopaoIntentBuilder createIntentBuilder(Context context) {
        return new PaopaoIntentBuilder(context);
    }

    public static PaopaoIntentBuilder createIntentBuilder(Fragment fragment) {
        return new PaopaoIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup pairs a layout id with one click method, and a missing id just leaves that
        // button without a listener. Renaming an id in the layout means changing the matching
        // lookup here.
        View view = finder.findViewById(R.id.bt_paopao_share);
        if (view!= (null)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PaopaoActivity_.this.openShare();
                }
            });
        }
        // bt_paopao_ask is wired to openGifts.
        View view0 = finder.findViewById(R.id.bt_paopao_ask);
        if (view0!= (null)) {
            view0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PaopaoActivity_.this.openGifts();
                }
            });
        }
        // bt_paopao_list is wired to openTasks.
        View view1 = finder.findViewById(R.id.bt_paopao_list);
        if (view1!= (null)) {
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PaopaoActivity_.this.openTasks();
                }
            });
        }
        // bt_paopao_task is wired to openRecommend.
        View view2 = finder.findViewById(R.id.bt_paopao_task);
        if (view2!= (null)) {
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PaopaoActivity_.this.openRecommend();
                }
            });
        }
        // bt_paopao_chuipaopao is wired to openAnswering, which starts its screen for a result.
        View view3 = finder.findViewById(R.id.bt_paopao_chuipaopao);
        if (view3!= (null)) {
            view3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PaopaoActivity_.this.openAnswering();
                }
            });
        }
    }

    public static class PaopaoIntentBuilder {
        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public PaopaoIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, PaopaoActivity_.class);
        }

        public PaopaoIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity is the context for the Intent and for start().
            context = fragment.getActivity();
            intent = new Intent(context, PaopaoActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public PaopaoIntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Tries the fragment first, then an Activity context. A plain Context cannot receive a
         * result, so it falls back to a normal start and the request code is dropped.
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
