/*
 * Connects BaiduMapLocation to its intent and its views. It copies the three extras into the
 * parent's fields, finds the map, title and location views, attaches the back button's listener,
 * and then calls showLocation. Extras are read in onCreate before the parent's onCreate, the
 * layout is set afterwards, and setting it fires onViewChanged, so showLocation always runs with
 * the extras already loaded. IntentBuilder starts the activity with the same extra keys.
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

import com.baidu.mapapi.map.MapView;
import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that reads the place extras, binds the map and back button, then shows the place once
 * the layout is set.
 */
public final class BaiduMapLocation_
    extends BaiduMapLocation
    implements HasViews, OnViewChangedListener
{

    public final static String LAT_EXTRA = "lat";
    public final static String LOG_EXTRA = "log";
    public final static String LOCATION_STRING_EXTRA = "locationString";
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only while the parent's onCreate runs, so listeners
        // registered in that window attach here; the earlier notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        bindDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored; the override below still notifies injectionHelper
        // directly, so onViewChanged fires.
        setContentView(R.layout.baidu_map_location);
    }

    private void bindDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    /**
     * All three setContentView forms notify once the layout is in place, so any of them rebinds
     * the views and runs showLocation again.
     */
    @Override
    public void setContentView(int id) {
        super.setContentView(id);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams p) {
        super.setContentView(view, p);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder builder(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts require these ids to hold a MapView and TextViews in the layout; an id the
        // layout lacks leaves its field null.
        mapView = ((MapView) hasViews.findViewById(R.id.bmapView));
        titleText = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        locationText = ((TextView) hasViews.findViewById(R.id.tv_baidu_map_location));
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            // The listener is attached only when the layout contains the back button.
            if (view!= null) {
                view.setOnClickListener(new BaiduLocationButtonListener(this));
            }
        }
        // Runs after every view is found, because showLocation uses all of them.
        showLocation();
    }

    /**
     * A field changes only when its key is present, so a missing extra keeps the current value,
     * which is null on first creation.
     */
    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(LAT_EXTRA)) {
                // The coordinates travel as Serializable Doubles, matching how IntentBuilder puts
                // them.
                lat = ((Double) extras_.getSerializable(LAT_EXTRA));
            }
            if (extras_.containsKey(LOG_EXTRA)) {
                log = ((Double) extras_.getSerializable(LOG_EXTRA));
            }
            if (extras_.containsKey(LOCATION_STRING_EXTRA)) {
                locationString = extras_.getString(LOCATION_STRING_EXTRA);
            }
        }
    }

    /**
     * A new intent reloads the extras but does not redraw the map by itself.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, BaiduMapLocation_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The context is taken from the fragment's activity, so the fragment must be attached
            // when the builder is made.
            context = fragment.getActivity();
            intent = new Intent(context, BaiduMapLocation_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public IntentBuilder lat(Double lat) {
            intent.putExtra(LAT_EXTRA, lat);
            return this;
        }

        public IntentBuilder log(Double log) {
            intent.putExtra(LOG_EXTRA, log);
            return this;
        }

        public IntentBuilder locationString(String locationString) {
            intent.putExtra(LOCATION_STRING_EXTRA, locationString);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Prefers the fragment, so that the result is delivered to that fragment. Without one,
         * only an Activity can wait for a result; any other Context simply starts the activity.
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
