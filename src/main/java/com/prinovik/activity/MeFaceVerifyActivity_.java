/*
 * Subclass of MeFaceVerifyActivity that sets up the window, inflates R.layout.forbit_message,
 * binds the base class's view fields and its click handler, and offers an intent builder for
 * launching it. Binding runs through the injector. onCreate makes it the current notifier, so
 * initWindow can register this activity with it. Every setContentView overload then notifies it,
 * and onViewChanged looks up each view by id before handing control to initData.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeFaceVerifyActivity_ extends MeFaceVerifyActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. onViewChanged is reached through it each time content is set, so the
     * view fields are looked up again from whatever content is current.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Delegates unchanged. It fulfils HasViews so onViewChanged can look views up through this
        // activity.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs injector as the current notifier and keeps the old one so it can be put back.
        // The registration inside initWindow attaches to whichever notifier is current, so this
        // swap must come first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier before content is set, so only registrations made during
        // this onCreate end up on injector.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set only after super.onCreate returns, so the base class's onCreate work is
        // finished before onViewChanged binds views and calls initData.
        setContentView(R.layout.forbit_message);
    }

    private void initWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window features must be requested before any content is added to the window, which is
        // why initWindow runs ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(5);
    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged on this activity, which registered itself in initWindow.
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    public static FaceVerifyIntentBuilder intentBuilder(Context context) {
        return new FaceVerifyIntentBuilder(context);
    }

    public static FaceVerifyIntentBuilder intentBuilder(Fragment fragment) {
        return new FaceVerifyIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's widget type. An id absent from the layout leaves its
        // field null instead of failing at this point.
        extraEdit = ((EditText) hasViews.findViewById(R.id.edt_forbit_message_phone));
        contactEdit = ((EditText) hasViews.findViewById(R.id.edt_forbit_message_email));
        iconView = ((ImageView) hasViews.findViewById(R.id.iv_forbit_message_cancle));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_inc_only_title));
        hintView = ((TextView) hasViews.findViewById(R.id.tv_forbit_message_zishu));
        inputEdit = ((EditText) hasViews.findViewById(R.id.edt_forbit_message_txt));
        nameView = ((TextView) hasViews.findViewById(R.id.tv_forbit_message_t1));
        View view = hasViews.findViewById(R.id.btn_forbit_message_next);
        // The button is optional. Without it no click listener is attached, and the rest of the
        // binding still runs.
        if (view != null) {
            view.setOnClickListener(new MeFaceVerifyClickListener(this));
        }
        // Runs last so initData sees every field assigned above.
        initData();
    }

    /**
     * Fluent launcher for this activity: obtain it from intentBuilder, optionally set flags, then
     * start it either plainly or for a result.
     */
    public static class FaceVerifyIntentBuilder {
        private Context context;
        private Fragment fragment;
        private final Intent intent;

        public FaceVerifyIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MeFaceVerifyActivity_.class);
        }

        public FaceVerifyIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity serves as the context both for the intent and for plain
            // starts.
            context = fragment.getActivity();
            intent = new Intent(context, MeFaceVerifyActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public FaceVerifyIntentBuilder withFlags(int flags) {
            // setFlags replaces any flags already on the intent rather than adding to them, so
            // with chained calls only the last value is kept.
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        /**
         * Prefers the fragment so the result comes back to its onActivityResult, then an Activity
         * context. Otherwise it falls back to startActivity, where requestCode is dropped and no
         * result comes back.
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
