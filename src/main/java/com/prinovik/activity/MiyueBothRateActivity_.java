/*
 * Subclass of MiyueBothRateActivity that fills its view fields from the miyue_both_rate layout,
 * reads the Miyue passed in the launching intent, and offers an IntentBuilder for starting it.
 * During onCreate it swaps in its own OnViewChangedNotifier, so the listener registration in
 * initState lands on that notifier, and then restores the previous one. The later setContentView
 * call fires notifyViewChanged, which reaches onViewChanged. onViewChanged binds every view, wires
 * the back button and calls setupViews. The miyue field is therefore set before super.onCreate
 * runs, while the views exist only after setContentView returns.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.api.dto.Miyue;
import com.prinovik.application.MyApplication_;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MiyueBothRateActivity_
    extends MiyueBothRateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that every setContentView overload fires, so view binding reruns
     * whenever the content view is replaced.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
    /**
     * Extra key shared by IntentBuilder.setMiyue and bindRates; both must use this same string for
     * the Miyue to arrive.
     */
    public final static String EXTRA_MIYUE = "miyue";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before initState, because registerOnViewChangedListener attaches to
        // whichever notifier is current. Restoring the previous notifier after super.onCreate
        // keeps the registration local to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged through annotationHelper, so every view
        // field is null until this line has run.
        setContentView(R.layout.miyue_both_rate);
    }

    private void initState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        bindRates();
        app = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(((HasViews) this));
    }

    public static MiyueBothRateActivity_.IntentBuilder createIntentBuilder(Context context) {
        return new MiyueBothRateActivity_.IntentBuilder(context);
    }

    public static MiyueBothRateActivity_.IntentBuilder createIntentBuilder(Fragment fragment) {
        return new MiyueBothRateActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id in the layout just set. A missing id leaves that field
        // null, and only the back button below is checked for null.
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        jobView = ((TextView) hasViews.findViewById(R.id.tv_miyue_user_old));
        incomeView = ((TextView) hasViews.findViewById(R.id.tv_miyue_shop));
        genderIcon = ((ImageView) hasViews.findViewById(R.id.iv_miyue_listitem_head_thumbnail));
        educationView = ((TextView) hasViews.findViewById(R.id.tv_miyue_distance));
        partnerScoreView = ((TextView) hasViews.findViewById(R.id.tv_miyue_comments));
        partnerRateView = ((TextView) hasViews.findViewById(R.id.tv_miyue_type));
        ageScoreView = ((TextView) hasViews.findViewById(R.id.tv_miyue_pay));
        carView = ((TextView) hasViews.findViewById(R.id.tv_miyue_descript));
        rateList = ((ScrollListView) hasViews.findViewById(R.id.miyue_both_rate_list));
        partnerAvatar = ((ImageView) hasViews.findViewById(R.id.iv_near_user_vip));
        ageView = ((TextView) hasViews.findViewById(R.id.tv_miyue_gold));
        ratesLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_miyue_list_item));
        heightView = ((TextView) hasViews.findViewById(R.id.tv_miyue_user_nick));
        selfRateView = ((TextView) hasViews.findViewById(R.id.tv_miyue_join_gold));
        distanceView = ((TextView) hasViews.findViewById(R.id.tv_miyue_user_phone));
        nicknameView = ((TextView) hasViews.findViewById(R.id.tv_miyue_title));
        selfScoreView = ((TextView) hasViews.findViewById(R.id.tv_miyue_joins));
        hobbyView = ((TextView) hasViews.findViewById(R.id.tv_miyue_visits));
        selfAvatar = ((ImageView) hasViews.findViewById(R.id.iv_miyue_hasconfirm));
        houseView = ((TextView) hasViews.findViewById(R.id.tv_miyue_follow));
        marriageView = ((TextView) hasViews.findViewById(R.id.tv_miyue_datetime));
        rateContainer = ((RelativeLayout) hasViews.findViewById(R.id.relay_miyue_list_item_bgchange));
        {
            // The back button is optional: a listener is attached only when the layout contains
            // titile_bt_left.
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new MiyueBothRateClickListener(this));
            }
        }
        // Runs after all fields are assigned, so setupViews can rely on any of them being looked
        // up.
        setupViews();
    }

    /**
     * Leaves miyue unchanged when the intent has no extras or lacks the key. Otherwise it casts
     * the Serializable stored under EXTRA_MIYUE back to Miyue.
     */
    private void bindRates() {
        Bundle args_ = getIntent().getExtras();
        if (args_!= null) {
            if (args_.containsKey(EXTRA_MIYUE)) {
                miyue = ((Miyue) args_.getSerializable(EXTRA_MIYUE));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading extras keeps miyue in step with the new intent; views already on screen are
        // not refreshed by this method.
        super.setIntent(newIntent);
        bindRates();
    }

    /**
     * Fluent builder: set the extra and flags, then call start, startForResult or get. Each setter
     * mutates the one Intent and returns the builder.
     */
    public static class IntentBuilder {


        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MiyueBothRateActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The Intent is built against the fragment's host activity, so the fragment must be
            // attached when the builder is created.
            context = fragment.getActivity();
            intent = new Intent(context, MiyueBothRateActivity_.class);
        }

        public Intent get() {
            return intent;
        }

        public MiyueBothRateActivity_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Routing decides who receives onActivityResult: the fragment if one was given, else
            // an Activity context. Any other context falls back to a plain start, and no result is
            // delivered.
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

        public MiyueBothRateActivity_.IntentBuilder setMiyue(Miyue miyue) {
            intent.putExtra(EXTRA_MIYUE, miyue);
            return this;
        }

    }

}
