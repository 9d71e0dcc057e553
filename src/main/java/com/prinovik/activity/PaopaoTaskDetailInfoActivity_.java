/*
 * Extends the task-detail screen to request window features, inflate paopao_task_detail_info, bind
 * six RelativeLayout rows and a title TextView into the parent's fields, and attach two click
 * listeners. onCreate makes a per-instance OnViewChangedNotifier current while the parent onCreate
 * runs, registering this activity on it, then restores the old notifier and sets the content view.
 * Every setContentView overload fires that notifier, which calls onViewChanged to look the views
 * up. A nested builder makes explicit Intents for this class from a Context or a support Fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoTaskDetailInfoActivity_
    extends PaopaoTaskDetailInfoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The old notifier is saved and put back right after super.onCreate, so only the
        // registration made in initFeatures lands on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initFeatures(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set only after the parent onCreate returns, so the view fields are still null
        // while that method runs.
        setContentView(R.layout.paopao_task_detail_info);
    }

    private void initFeatures(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Runs ahead of setContentView because Android accepts window feature requests only before
        // content is set.
        requestWindowFeature(1);
        requestWindowFeature(5);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static PaopaoTaskDetailInfoActivity_.TaskDetailInfoIntentBuilder with(Context context) {
        return new PaopaoTaskDetailInfoActivity_.TaskDetailInfoIntentBuilder(context);
    }

    public static PaopaoTaskDetailInfoActivity_.TaskDetailInfoIntentBuilder with(Fragment fragment) {
        return new PaopaoTaskDetailInfoActivity_.TaskDetailInfoIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews views) {
        // A lookup returns null when the id is missing from the layout, and casting null stores
        // null in the field instead of failing.
        detailRow4 = ((RelativeLayout) views.findViewById(R.id.sl_user_reg_figure));
        detailRow2 = ((RelativeLayout) views.findViewById(R.id.txt_user_reg_school));
        titleText = ((TextView) views.findViewById(R.id.titile_tv_title));
        detailRow5 = ((RelativeLayout) views.findViewById(R.id.sl_user_reg_job));
        detailRow3 = ((RelativeLayout) views.findViewById(R.id.sl_user_reg_height));
        detailRow1 = ((RelativeLayout) views.findViewById(R.id.sl_user_reg_education));
        detailRow6 = ((RelativeLayout) views.findViewById(R.id.sl_user_reg_salary));
        {
            // Attached only when the view exists, so a layout without this id leaves the button
            // without a listener instead of throwing.
            View view = views.findViewById(R.id.btn_paopao_detail);
            if (view!= null) {
                view.setOnClickListener(new TaskDetailInfoDetailClickListener(this));
            }
        }
        {
            View view = views.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new TaskDetailInfoBackClickListener(this));
            }
        }
    }

    /**
     * Only flags can be set through the builder, so extras must be added on getIntent() before a
     * start method is called.
     */
    public static class TaskDetailInfoIntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public TaskDetailInfoIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, PaopaoTaskDetailInfoActivity_.class);
        }

        public TaskDetailInfoIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, PaopaoTaskDetailInfoActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public PaopaoTaskDetailInfoActivity_.TaskDetailInfoIntentBuilder flags(int flags) {
            // setFlags replaces any flags already set rather than adding to them, so the last call
            // wins.
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        public void startActivityForResult(int requestCode) {
            // A builder made from a fragment delivers the result to the fragment, otherwise an
            // Activity context gets it. Any other context cannot receive results, so it falls back
            // to a plain start and the request code is dropped.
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
