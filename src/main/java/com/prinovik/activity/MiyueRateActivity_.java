/*
 * Subclass that ties MiyueRateActivity to its layout, window features and launch extra. onCreate
 * makes its own notifier current, reads the miyue extra, injects the application and requests the
 * no-title and progress features. It then runs the parent onCreate, restores the previous notifier
 * and sets the layout. Because the extra is read before the parent onCreate, miyue is available
 * when that method formats text from it. The setContentView overrides fire onViewChanged, which
 * binds the views, attaches listeners to both title buttons and calls setupViews. IntentBuilder
 * supplies the miyue extra.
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.Miyue;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MiyueRateActivity_
    extends MiyueRateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * readExtras and IntentBuilder.miyue share this key.
     */
    public final static String MIYUE_EXTRA = "miyue";
    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While injector_ is current, the registration inside initFromBundle attaches this
        // activity to it; the old notifier comes back after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector_);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, so setupViews runs after the parent
        // onCreate has created the dialog and bound the service.
        setContentView(R.layout.miyue_rate);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        {
            application = MyApplication_.getInstance();
        }
        {
            // Window features are requested here because they must come before any content view is
            // set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        {
            requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector_.notifyViewChanged(this);
    }

    public static MiyueRateActivity_.IntentBuilder intentBuilder(Context context) {
        return new MiyueRateActivity_.IntentBuilder(context);
    }

    public static MiyueRateActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new MiyueRateActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        // A view id absent from this layout leaves its field null.
        ratingGroup = ((RadioGroup) hasViews.findViewById(R.id.rg_miyue_rate_pingjia));
        goodRadio = ((RadioButton) hasViews.findViewById(R.id.rb_miyue_rate_pingjiagood));
        submitButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));
        inputEdit = ((EditText) hasViews.findViewById(R.id.et_miyue_rate_pingjia));
        {
            // This is the same view id that submitButton is bound to above.
            View view = hasViews.findViewById(R.id.titile_bt_right);
            if (view!= null) {
                view.setOnClickListener(new MiyueRateInitListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new MiyueRateSubmitListener(this));
            }
        }
        // Runs last so titleView, submitButton and goodRadio are already assigned.
        setupViews();
    }

    private void readExtras() {
        // Without extras, miyue stays null, and the parent onCreate then fails when it reads from
        // it.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MIYUE_EXTRA)) {
                // The Miyue was stored through the Serializable overload of putExtra, so
                // getSerializable and a cast read it back.
                miyue = ((Miyue) extras_.getSerializable(MIYUE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent refreshes miyue; later submits use the new id, but the service
        // binding stays the same.
        readExtras();
    }

    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            // The intent targets this subclass, so its wiring runs on launch.
            intent = new Intent(context, MiyueRateActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, MiyueRateActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MiyueRateActivity_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * A fragment or an Activity context receives the result; any other Context just starts the
         * screen.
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

        public MiyueRateActivity_.IntentBuilder miyue(Miyue miyue) {
            // Stored through the Serializable overload of putExtra, which matches readExtras.
            intent.putExtra(MIYUE_EXTRA, miyue);
            return this;
        }

    }

}
