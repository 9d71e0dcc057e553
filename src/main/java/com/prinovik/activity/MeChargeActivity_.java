/*
 * Extends MeChargeActivity to request the title-less and progress window features, bind the title,
 * gold and price-list views, attach the back and price-item listeners, and offer an IntentBuilder.
 * onCreate registers the activity and sets up the window while viewNotifier is current, calls the
 * parent onCreate, and restores the old notifier. It then sets the layout, which fires
 * onViewChanged and ends in loadCharge.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeChargeActivity_
    extends MeChargeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initWindow registers with the current notifier, so viewNotifier has to be made current
        // before it runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the parent onCreate, so app, apiClient and loadingDialog already exist when
        // onViewChanged reaches loadCharge.
        setContentView(R.layout.me_charge);
    }

    private void initWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the layout is installed, so every call rebinds the
        // views and runs loadCharge again.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder builder(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        goldView = ((TextView) hasViews.findViewById(R.id.tv_charge_mygold));
        // The price list is stored here and also receives the item listener below; both use the
        // same id.
        priceList = ((ListView) hasViews.findViewById(R.id.rg_charge_price));
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new MeChargeActivityClickListener(this));
            }
        }
        {
            AdapterView view = ((AdapterView) hasViews.findViewById(R.id.rg_charge_price));
            if (view!= null) {
                view.setOnItemClickListener(new MeChargeItemClickListener(this));
            }
        }
        // Last step, taken once goldView, titleView and the listeners are in place.
        loadCharge();
    }

    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private android.support.v4.app.Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MeChargeActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            this.fragment = fragment;
            this.context = fragment.getActivity();
            // The context comes from the fragment's host activity at the time the builder is
            // created.
            intent = new Intent(context, MeChargeActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            // Plain start: no result is delivered, even when the builder wraps a fragment.
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // The fragment receives the result when present, otherwise an Activity context does;
            // any other Context starts the activity without a request code.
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
