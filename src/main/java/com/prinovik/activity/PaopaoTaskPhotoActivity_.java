/*
 * Extends the photo-reward screen to request window features, inflate paopao_task_photo, bind the
 * title and reward TextViews, attach back and next click listeners and then run bindViews.
 * onCreate makes a per-instance OnViewChangedNotifier current while the parent onCreate runs,
 * registering this activity on it, then restores the old notifier and sets the content view. Each
 * setContentView overload fires the notifier, which calls onViewChanged. A nested builder starts
 * this class from a Context or a support Fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoTaskPhotoActivity_
    extends PaopaoTaskPhotoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current before initFeatures so the listener registration attaches
        // to it, and the old one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initFeatures(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.paopao_task_photo);
    }

    private void initFeatures(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Requested before setContentView, since Android refuses window features once content is
        // set.
        requestWindowFeature(1);
        requestWindowFeature(5);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged after every content change, including the one made in onCreate.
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

    public static PaopaoTaskPhotoActivity_.TaskPhotoIntentBuilder with(Context context) {
        return new PaopaoTaskPhotoActivity_.TaskPhotoIntentBuilder(context);
    }

    public static PaopaoTaskPhotoActivity_.TaskPhotoIntentBuilder with(Fragment fragment) {
        return new PaopaoTaskPhotoActivity_.TaskPhotoIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews views) {
        titleView = ((TextView) views.findViewById(R.id.titile_tv_title));
        rewardText = ((TextView) views.findViewById(R.id.tv_paopao_task_photo));
        {
            // Null-checked, so a layout without this id just gets no listener.
            View view = views.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new TaskPhotoBackClickListener(this));
            }
        }
        {
            View view = views.findViewById(R.id.btn_paopao_task_photo_next);
            if (view!= null) {
                view.setOnClickListener(new TaskPhotoNextClickListener(this));
            }
        }
        // Runs last because bindViews writes to both TextViews assigned above. On the first pass
        // it also runs after the parent onCreate has finished.
        bindViews();
    }

    public static class TaskPhotoIntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public TaskPhotoIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, PaopaoTaskPhotoActivity_.class);
        }

        public TaskPhotoIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment must already be attached, since getActivity supplies the context that
            // names the target class.
            context = fragment.getActivity();
            intent = new Intent(context, PaopaoTaskPhotoActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public PaopaoTaskPhotoActivity_.TaskPhotoIntentBuilder flags(int flags) {
            // Replaces existing flags instead of adding to them.
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        public void startActivityForResult(int requestCode) {
            // Results go to the fragment when the builder was made from one, otherwise to an
            // Activity context. Other contexts cannot receive a result, so the request code is
            // dropped and a plain start is made.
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
