/*
 * Extends the daily-task screen to request window features, inflate paopao_task_today, bind nine
 * views into the parent's fields, attach listeners for back and for the share-photo row, and call
 * setupTitle. onCreate makes a per-instance OnViewChangedNotifier current, registers this activity
 * on it and runs the parent onCreate. It then restores the old notifier and sets the content view,
 * and each overload fires onViewChanged. A nested builder starts this class from a Context or a
 * support Fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoTaskTodayActivity_
    extends PaopaoTaskTodayActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initFeatures(savedInstanceState);
        // The parent onCreate sends the homeToday request and binds the service before the content
        // view exists, so the view fields stay null until setContentView below runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.paopao_task_today);
    }

    private void initFeatures(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Must come before setContentView, since Android rejects window feature requests once
        // content is set.
        requestWindowFeature(1);
        requestWindowFeature(5);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-binds all nine fields and runs setupTitle again.
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    public static PaopaoTaskTodayActivity_.TaskTodayIntentBuilder with(Context context) {
        return new PaopaoTaskTodayActivity_.TaskTodayIntentBuilder(context);
    }

    public static PaopaoTaskTodayActivity_.TaskTodayIntentBuilder with(Fragment fragment) {
        return new PaopaoTaskTodayActivity_.TaskTodayIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews views) {
        sharePhotoText1 = ((TextView) views.findViewById(R.id.tv_paopao_task_today_share_photo_t1));
        loginText1 = ((TextView) views.findViewById(R.id.tv_paopao_task_today_login1));
        goneVisibleLayout = ((LinearLayout) views.findViewById(R.id.lilay_paopao_task_today_gone_visible));
        loginText2 = ((TextView) views.findViewById(R.id.tv_paopao_task_today_login2));
        shareIcon = ((ImageView) views.findViewById(R.id.iv_task_today_if_share_gone));
        onlineText2 = ((TextView) views.findViewById(R.id.tv_paopao_task_today_online2));
        sharePhotoText2 = ((TextView) views.findViewById(R.id.tv_paopao_task_today_share_photo_t2));
        titleView = ((TextView) views.findViewById(R.id.titile_tv_title));
        onlineText1 = ((TextView) views.findViewById(R.id.tv_paopao_task_today_online1));
        {
            View view = views.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new TaskTodayBackClickListener(this));
            }
        }
        {
            // The whole share-photo row is the click target; if the layout lacks it, no listener
            // is attached.
            View view = views.findViewById(R.id.ll_task_today_share_photo);
            if (view!= null) {
                view.setOnClickListener(new TaskTodaySharePhotoClickListener(this));
            }
        }
        // Runs after titleView is assigned above, since setupTitle writes to it.
        setupTitle();
    }

    public static class TaskTodayIntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public TaskTodayIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, PaopaoTaskTodayActivity_.class);
        }

        public TaskTodayIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, PaopaoTaskTodayActivity_.class);
        }

        /**
         * Callers add extras on this Intent before starting, because the builder has no extra
         * setters of its own.
         */
        public Intent getIntent() {
            return intent;
        }

        public PaopaoTaskTodayActivity_.TaskTodayIntentBuilder flags(int flags) {
            // setFlags overwrites earlier flags, so combine values with | in a single call.
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        public void startActivityForResult(int requestCode) {
            // The fragment comes first, then an Activity context. A non-Activity context starts
            // without a result and the request code is lost.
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
