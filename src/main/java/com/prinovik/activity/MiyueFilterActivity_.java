/*
 * Fills in `MiyueFilterActivity`'s annotated members. `onCreate` reads the "filter" extra and the
 * application instance, requests the window features, runs the parent `onCreate` and only then
 * sets the layout. Every `setContentView` variant then calls `onViewChanged`, which binds the
 * views, attaches the three click handlers and calls `initViews` last. `IntentBuilder` creates the
 * launching intent, carries the filter extra and starts the activity from a fragment, an activity
 * or a plain context.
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
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.model.MediaRecord;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MiyueFilterActivity_
    extends MiyueFilterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier that collects this activity as a listener while `onCreate` runs, and triggers
     * binding when the content view is set.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
    public final static String EXTRA_FILTER = "filter";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in so the registration in `initInjection` goes to
        // it, and the previous one is restored after `super.onCreate`.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Runs before `super.onCreate` so that `filter` is loaded and the window features are
        // requested before any content exists; Android rejects `requestWindowFeature` after
        // content is set.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
        // Setting the layout last starts `onViewChanged`, and through it `initViews`, after both
        // `onCreate` methods have finished.
        setContentView(R.layout.miyue_filter);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
        application = MyApplication_.getInstance();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every `setContentView` overload notifies, so views are bound however the content is set.
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static MiyueFilterActivity_.IntentBuilder intentBuilder(Context context) {
        return new MiyueFilterActivity_.IntentBuilder(context);
    }

    public static MiyueFilterActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new MiyueFilterActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field bindings by view id; a missing id leaves the field null.
        allRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_filter_all));
        provinceNameView = ((TextView) hasViews.findViewById(R.id.txt_miyue_filter_provincename));
        rightButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));
        womanRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_filter_woman));
        sexGroup = ((RadioGroup) hasViews.findViewById(R.id.rg_miyue_filter_sex));
        cityNameView = ((TextView) hasViews.findViewById(R.id.txt_miyue_filter_cityname));
        manRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_filter_man));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        {
            View view = hasViews.findViewById(R.id.titile_bt_right);
            // A handler is attached only when the layout contains the view, so a layout without
            // that button simply gets no handler.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onConfirmClick();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onBackClick();
                    }

                });
            }
        }
        {
            // Tapping the province-and-city row opens the position picker.
            View view = hasViews.findViewById(R.id.lo_miyue_filter_city_province_and_city);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        showPositionDialog();
                    }

                });
            }
        }
        // `initViews` runs after every field is bound. It reads `filter` directly, so callers need
        // to pass the extra through `filter()`.
        initViews();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // If the key is absent, `filter` keeps its previous value.
            if (extras_.containsKey(EXTRA_FILTER)) {
                filter = ((MediaRecord) extras_.getSerializable(EXTRA_FILTER));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    @SuppressWarnings("unused")
    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private android.support.v4.app.Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MiyueFilterActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment is kept so that `startForResult` can send the result to the fragment,
            // and the context comes from its host activity.
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, MiyueFilterActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MiyueFilterActivity_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * The order is fragment first, then activity; a context that is neither starts the
         * activity without any result coming back.
         */
        public void startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

        /**
         * Stored under the same key that `loadExtras` reads back with `getSerializable`.
         */
        public MiyueFilterActivity_.IntentBuilder filter(MediaRecord filter) {
            intent.putExtra(EXTRA_FILTER, filter);
            return this;
        }

    }

}
