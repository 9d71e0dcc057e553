/*
 * Concrete subclass of MeSettingDenytimeActivity. It requests window features, sets the
 * do-not-disturb layout, binds the text and wheel views, wires the back title button and builds
 * launch intents. onCreate swaps in a private OnViewChangedNotifier while init_ and the base
 * onCreate run, then sets the content view. The setContentView override calls onViewChanged, which
 * assigns the fields and then calls initViews.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solvomex.network.R;
import com.widget.time.WheelView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeSettingDenytimeActivity_
    extends MeSettingDenytimeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that receives this activity's registration during onCreate.
     */
    private final OnViewChangedNotifier viewHelper_chaNotifier = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration made in init_ goes to viewHelper_chaNotifier, and the previous notifier
        // is restored right after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper_chaNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // initViews reads prefs, which the base onCreate creates, so the content view must be set
        // after super.onCreate.
        setContentView(R.layout.me_setting_denytime);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window features have to be requested before the content view exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the content is attached lets onViewChanged look the views up by id.
        viewHelper_chaNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper_chaNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper_chaNotifier.notifyViewChanged(this);
    }

    public static IntentBuilder getIntentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder getIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The wheel and text fields must be set before initViews, because setupWheels and the
        // label updates use them.
        endText = ((TextView) hasViews.findViewById(R.id.tv_me_denytime_end));
        beginWheel = ((WheelView) hasViews.findViewById(R.id.wheelview_time_begin));
        endWheel = ((WheelView) hasViews.findViewById(R.id.wheelview_time_end));
        beginText = ((TextView) hasViews.findViewById(R.id.tv_me_denytime_begin));
        titleText = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        View view_titile_bt_left = hasViews.findViewById(R.id.titile_bt_left);
        // Only the back title button gets a listener here; if it is missing from the layout, it
        // stays unwired.
        if (view_titile_bt_left!= null) {
            view_titile_bt_left.setOnClickListener(new DenytimeBackClick(this));
        }
        // Runs last, once every view field above has been assigned.
        initViews();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private android.support.v4.app.Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MeSettingDenytimeActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity becomes the context for both the intent and a plain
            // start.
            context = fragment.getActivity();
            intent = new Intent(context, MeSettingDenytimeActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Uses the fragment when present, then an Activity context. A non-Activity context just
         * starts the screen, and no result is delivered.
         */
        public void startForResult(int requestCode) {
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
