/*
 * Generated subclass that binds DynamicPictureActivity to dynamic_picture_view. onCreate lets
 * viewHelper capture this activity's listener registration. It then runs the parent's onCreate,
 * which reads the picture list and the start index, restores the previous notifier and inflates
 * the layout. Each setContentView overload makes viewHelper call onViewChanged, which binds the
 * pager and calls setupPager. IntentBuilder has no method for the "data" map the parent requires,
 * so callers put it on the intent returned by getIntent().
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.solvomex.network.R;
import com.prinovik.activity.view.PhotoViewPager;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DynamicPictureActivity_
    extends DynamicPictureActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ reaches viewHelper only while it is swapped in; the previous
        // notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the parent's onCreate ensures picturePaths and position are set before
        // setupPager builds the adapter and selects the page.
        setContentView(R.layout.dynamic_picture_view);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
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

    public static DynamicPictureActivity_ .IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static DynamicPictureActivity_ .IntentBuilder intentBuilder(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pager = ((PhotoViewPager) hasViews.findViewById(R.id.photoviewpager_user_photo_zoom));
        // setupPager dereferences pager, so a layout without that id would fail here.
        setupPager();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, DynamicPictureActivity_.class);
        }

        /**
         * The context is the fragment's host activity at the time the builder is made.
         */
        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, DynamicPictureActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public DynamicPictureActivity_ .IntentBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Tries the fragment first, then an Activity context; any other context gets a plain start
         * and no result.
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
