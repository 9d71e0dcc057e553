/*
 * Subclass that the IntentBuilder here starts. onCreate first makes its own notifier current,
 * registers itself on it and reads the extras. It then runs the parent's onCreate, restores the
 * old notifier and sets the layout. Every setContentView variant fires notifyViewChanged, which
 * lands in onViewChanged; that method looks up views by id, attaches click listeners and only then
 * calls initMap. IntentBuilder writes latitude and longitude under the same keys that readExtras
 * reads.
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
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that reads the starting point extras, binds the map, list and buttons, then sets up the
 * map once the layout is set.
 */
public final class MiyuePublishBaiduLocationActivity_
    extends MiyuePublishBaiduLocationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Shared by IntentBuilder and readExtras, so the key written and the key read cannot drift
     * apart.
     */
    public final static String LATITUDE_EXTRA = "latitude";
    public final static String LONGITUDE_EXTRA = "longitude";
    /**
     * Owned by this instance; onViewChanged runs only when this notifier is told the views
     * changed.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    /**
     * Passes straight to Activity; onViewChanged looks every view up through this method, because
     * hasViews is this activity.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the previous notifier. Making injectionHelper current means
        // the registration inside bindDependencies goes to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Extras are read before super.onCreate, so latitude and longitude are filled before the
        // parent's onCreate runs.
        bindDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the old notifier back keeps this swap from affecting objects created later.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged and then initMap, after the parent's
        // onCreate, including its ActivityStack step, has finished.
        setContentView(R.layout.miyue_publish_baidu_location);
    }

    private void bindDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(int id) {
        // All three setContentView variants notify after inflating, so views bind whichever way
        // the layout is set.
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
        // A missing id gives a null view here, and that null is stored in the field as is.
        mapView = ((MapView) hasViews.findViewById(R.id.miyue_publish_location_bmapView));
        resultList = ((ListView) hasViews.findViewById(R.id.miyue_publish_location_list));
        titleText = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        // The city label is both bound as cityText and, below, given its own click listener under
        // the same id.
        cityText = ((TextView) hasViews.findViewById(R.id.tv_miyue_publish_location_city));
        searchEdit = ((EditText) hasViews.findViewById(R.id.et_miyue_publish_location_search));
        {
            // Each button gets its own listener object built around this activity. A null lookup
            // simply skips that button.
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublishLocationClickListener1(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_miyue_publish_location_locate);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublishLocationClickListener2(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_miyue_publish_location_city);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublishLocationClickListener3(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_miyue_publish_location_search);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublishLocationClickListener4(this));
            }
        }
        // initMap runs last because it uses mapView, resultList, titleText and searchEdit, which
        // are all assigned above.
        initMap();
    }

    private void readExtras() {
        // getExtras is null when the intent carries no extras, and then both fields keep their
        // current values.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // The containsKey checks stop an absent key from overwriting a value; a key that is
            // present with a null value still sets null.
            if (extras_.containsKey(LATITUDE_EXTRA)) {
                latitude = extras_.getString(LATITUDE_EXTRA);
            }
            if (extras_.containsKey(LONGITUDE_EXTRA)) {
                longitude = extras_.getString(LONGITUDE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads the extras, but initMap is not run again.
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * Fluent helper: each setter writes into the one Intent and returns the builder for chaining.
     */
    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MiyuePublishBaiduLocationActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The context comes from fragment.getActivity(), so the fragment has to be attached
            // when the builder is made.
            context = fragment.getActivity();
            intent = new Intent(context, MiyuePublishBaiduLocationActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * Intent.setFlags replaces any flags already set rather than adding to them.
         */
        public IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public IntentBuilder latitude(String latitude) {
            intent.putExtra(LATITUDE_EXTRA, latitude);
            return this;
        }

        public IntentBuilder longitude(String longitude) {
            intent.putExtra(LONGITUDE_EXTRA, longitude);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * The fragment is preferred so the result reaches its onActivityResult. Next comes an
         * Activity context, and any other context starts the screen plainly, with the request code
         * dropped.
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
