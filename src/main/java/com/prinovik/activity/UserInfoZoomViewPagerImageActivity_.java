/*
 * Subclass that the app actually launches. It requests a window without a title bar and with an
 * indeterminate progress indicator, attaches the layout, finds the views the parent works with,
 * wires the back and like clicks, then calls the parent's `initViews`. `IntentBuilder` creates
 * intents aimed at this subclass from an activity, a context or a fragment.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.PhotoViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoZoomViewPagerImageActivity_
        extends UserInfoZoomViewPagerImageActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Collects view-changed listeners for this activity; each `setContentView` notifies them so
     * the view fields are found again.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes `helper` the current notifier so that `setupWindow`'s registration lands on it.
        // The previous notifier is restored once the parent's `onCreate` has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        // Window features must be requested before any content is set, so this runs before
        // `super.onCreate` and the `setContentView` below.
        setupWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires `onViewChanged`, which fills the fields and calls `initViews`;
        // by then the parent's `onCreate` has read the intent extras.
        setContentView(R.layout.user_info_photo_zoom_preview_vp);
    }

    private void setupWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intentBuilder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pageCounterView = (TextView) hasViews.findViewById(R.id.tv_zoom_image_title);
        praiseOneView = (TextView) hasViews.findViewById(R.id.tv_photo_praise_onezan);
        reportButton = (ImageView) hasViews.findViewById(R.id.btn_zoom_image_report);
        praiseButton = (ImageButton) hasViews.findViewById(R.id.btn_zoom_image_photo_praise);
        titleView = (TextView) hasViews.findViewById(R.id.tv_zoom_image_photo_title);
        viewCountView = (TextView) hasViews.findViewById(R.id.tv_zoom_image_photo_view);
        dateView = (TextView) hasViews.findViewById(R.id.tv_zoom_image_photo_uptime);
        viewPager = (PhotoViewPager) hasViews.findViewById(R.id.photoviewpager_user_photo_zoom);
        praiseCountView = (TextView) hasViews.findViewById(R.id.tv_zoom_image_photo_praise);
        View view = hasViews.findViewById(R.id.btn_zoom_image_back);
        if (view != null) {
            view.setOnClickListener(new ZoomViewPagerGenericClickListener(this));
        }
        View view2 = hasViews.findViewById(R.id.btn_zoom_image_photo_praise);
        if (view2 != null) {
            view2.setOnClickListener(new ZoomViewPagerOtherClickListener(this));
        }
        initViews();
    }

    public static class IntentBuilder {
        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, UserInfoZoomViewPagerImageActivity_.class);
        }

        /**
         * Takes the context from the fragment's host activity, so the fragment must already be
         * attached.
         */
        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, UserInfoZoomViewPagerImageActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Prefers the fragment so the result goes back to it, then an activity context. A plain
         * context cannot receive results, so the activity is started without one.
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
    }
}
