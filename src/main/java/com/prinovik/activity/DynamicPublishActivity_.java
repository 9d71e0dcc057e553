/*
 * Extends DynamicPublishActivity so that its views and click handlers are bound once the
 * dynamic_publish layout is set, and supplies an intent builder that launches this subclass.
 * onCreate makes annotationHelper the current notifier, registers this activity on it, runs the
 * parent onCreate, restores the old notifier and only then sets the layout. Every setContentView
 * overload fires the notifier, which calls onViewChanged. That method fills five view fields,
 * attaches three click listeners and finally calls initViews.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DynamicPublishActivity_
    extends DynamicPublishActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in onCreate and is fired after each setContentView overload,
     * so view fields stay null until a layout is set.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in initAnnotations attach to
        // annotationHelper. Restoring the previous notifier afterwards keeps later registrations
        // from landing on this activity's helper.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored, so onViewChanged and initViews run here, at the end
        // of onCreate rather than inside the parent onCreate.
        setContentView(R.layout.dynamic_publish);
    }

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    public static DynamicPublishActivity_.DynamicPublishIntentBuilder intentBuilder(Context context) {
        return new DynamicPublishActivity_.DynamicPublishIntentBuilder(context);
    }

    public static DynamicPublishActivity_.DynamicPublishIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new DynamicPublishActivity_.DynamicPublishIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout, and the cast passes null
        // through, so absent views leave null fields instead of throwing.
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        addPhotoButton = ((ImageView) hasViews.findViewById(R.id.gv_dynamic_publish_photo_add));
        rightView = ((TextView) hasViews.findViewById(R.id.titile_bt_right));
        backView = ((TextView) hasViews.findViewById(R.id.titile_bt_left));
        contentEdit = ((EditText) hasViews.findViewById(R.id.et_dynamic_publish_content));
        {
            // Each listener block repeats the lookup and skips the listener when the view is
            // absent; each listener receives this activity.
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new DynamicPublishClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.titile_bt_right);
            if (view!= null) {
                view.setOnClickListener(new DynamicPublishRightClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.gv_dynamic_publish_photo_add);
            if (view!= null) {
                view.setOnClickListener(new DynamicPublishPhotoClickListener(this));
            }
        }
        // Called last because it depends on the fields assigned above.
        this.initViews();
    }

    public static class DynamicPublishIntentBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public DynamicPublishIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, DynamicPublishActivity_.class);
        }

        /**
         * context comes from fragment.getActivity(), so the fragment must be attached; a null
         * context would make the Intent constructor fail.
         */
        public DynamicPublishIntentBuilder(android.support.v4.app.Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, DynamicPublishActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public DynamicPublishActivity_.DynamicPublishIntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        /**
         * Uses the stored context directly; starting from a non-Activity context needs
         * FLAG_ACTIVITY_NEW_TASK, which callers can add through setFlags.
         */
        public void startActivity() {
            context.startActivity(intent);
        }

        /**
         * A fragment is preferred so the result reaches the fragment's onActivityResult; an
         * Activity context comes next; any other context gets a plain start and no result is
         * delivered.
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

    }

}
