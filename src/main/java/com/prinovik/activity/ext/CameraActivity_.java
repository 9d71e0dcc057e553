/*
 * Subclass that does the view lookup and listener wiring that CameraActivity's AndroidAnnotations
 * annotations call for. During onCreate it installs its own notifier, injector, so restoreState
 * can register this activity on it, then restores the previous one. Each setContentView overload
 * then tells injector, which calls onViewChanged to fill the view fields, attach click and check
 * listeners and run initPreview. IntentBuilder makes the Intent that starts this class from a
 * Context or a Fragment.
 */
package com.prinovik.activity.ext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CameraActivity_ extends CameraActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and put back after super.onCreate, so only registrations
        // made during this onCreate go to injector.
        final OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(injector);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // Called after super.onCreate, so the view fields are filled only once
        // CameraActivity.onCreate has returned.
        setContentView(R.layout.camera);
    }

    private void restoreState(Bundle savedInstanceState) {
        // The bundle is not read; this only registers the activity with the notifier current at
        // that moment, which is injector.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change runs onViewChanged again, looking views up afresh and attaching new
        // listeners.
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

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder builder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    /**
     * A view missing from the layout leaves its field null and skips its listener; initPreview
     * comes last because it uses preview and titleView.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        frontCheck = (CheckBox) hasViews.findViewById(R.id.cb_face_front);
        titleView = (TextView) hasViews.findViewById(R.id.titile_tv_title);
        reviewImage = (ImageView) hasViews.findViewById(R.id.reviewImageView);
        preview = (SurfaceView) hasViews.findViewById(R.id.surfaceView);
        {
            View view = hasViews.findViewById(R.id.btn_recamera);
            if (view != null) {
                view.setOnClickListener(new ShutterClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_action);
            if (view != null) {
                view.setOnClickListener(new DoneClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.titile_bt_right);
            if (view != null) {
                view.setOnClickListener(new RetakeClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view != null) {
                view.setOnClickListener(new SwitchClickListener(this));
            }
        }
        {
            CompoundButton button = (CompoundButton) hasViews.findViewById(R.id.cb_face_front);
            if (button != null) {
                button.setOnCheckedChangeListener(new CameraCheckListener(this));
            }
        }
        initPreview();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, CameraActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached, since its activity becomes the Intent's context and
            // the one start uses.
            context = fragment.getActivity();
            intent = new Intent(context, CameraActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * Replaces all flags already on the Intent rather than adding to them.
         */
        public IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * A fragment gets the result in its own onActivityResult; a context that is not an
         * Activity cannot receive one, so the activity is just started and requestCode is dropped.
         */
        public void startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

    }

}
