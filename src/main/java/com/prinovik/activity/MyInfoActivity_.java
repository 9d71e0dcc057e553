/*
 * Completes MyInfoActivity at runtime: it reads the user from the launching intent, sets the
 * layout, looks up every view by id, attaches click listeners and then calls loadUserInfo.
 * onCreate briefly makes its own notifier the current one, so registering itself as a view-changed
 * listener lands on that notifier. After that, each setContentView call fires onViewChanged.
 * IntentBuilder builds the intent that opens this screen with the user under the "userInfo" key,
 * which is the key loadUserFromIntent reads.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyInfoActivity_ extends MyInfoActivity implements HasViews, OnViewChangedListener {
    /**
     * Key under which the user travels in the launching intent; withUser and loadUserFromIntent
     * use the same literal.
     */
    public static final String EXTRA_USER_INFO = "userInfo";
    /**
     * Notifier owned by this activity; setContentView calls route through it to onViewChanged.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Exposes the activity's own view lookup so the activity can be passed as the HasViews source
     * in onViewChanged.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters. The user and app are set before the base onCreate, and the listener
        // registers while injector is current. The previous notifier is then put back.
        // setContentView comes last, after the base onCreate has created the API client and
        // waiting dialog, because it triggers onViewChanged and therefore loadUserInfo.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.me_user_info_detail);
    }

    private void injectDependencies(Bundle set) {
        // Registers with whichever notifier is current, which onCreate has set to injector.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        loadUserFromIntent();
        app = MyApplication_.getInstance();
    }

    /**
     * Every setContentView variant notifies injector, so each call rebinds all views and listeners
     * and runs loadUserInfo again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static com.prinovik.activity.MyInfoActivity_.IntentBuilder createBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static com.prinovik.activity.MyInfoActivity_.IntentBuilder createBuilder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds each field by id; a view missing from the layout leaves its field null.
        hopeToDoView = (TextView) hasViews.findViewById(R.id.tv_user_info_hopetodo);
        marriageView = (TextView) hasViews.findViewById(R.id.tv_user_info_marriage);
        explainLayout = (LinearLayout) hasViews.findViewById(R.id.ll_me_user_info_explain);
        goldView = (TextView) hasViews.findViewById(R.id.tv_user_info_gold);
        heightView = (TextView) hasViews.findViewById(R.id.tv_user_info_height);
        educationLayout = (LinearLayout) hasViews.findViewById(R.id.ll_me_user_info_education);
        salaryView = (TextView) hasViews.findViewById(R.id.tv_user_info_salary);
        homePlaceView = (TextView) hasViews.findViewById(R.id.tv_user_info_home_place);
        jobView = (TextView) hasViews.findViewById(R.id.tv_user_info_job);
        mateView = (TextView) hasViews.findViewById(R.id.tv_user_info_mate);
        ageView = (TextView) hasViews.findViewById(R.id.tv_user_info_detail_age_txt);
        weightView = (TextView) hasViews.findViewById(R.id.tv_user_info_figure);
        jobLayout = (LinearLayout) hasViews.findViewById(R.id.ll_me_user_info_job);
        mateLayout = (LinearLayout) hasViews.findViewById(R.id.ll_me_user_info_mate);
        educationView = (TextView) hasViews.findViewById(R.id.tv_user_info_education);
        uidView = (TextView) hasViews.findViewById(R.id.tv_user_info_detail_top_ppid);
        heightLayout = (LinearLayout) hasViews.findViewById(R.id.ll_me_user_info_height);
        salaryLayout = (LinearLayout) hasViews.findViewById(R.id.ll_me_user_info_salary);
        titleView = (TextView) hasViews.findViewById(R.id.titile_tv_title);
        figureLayout = (LinearLayout) hasViews.findViewById(R.id.ll_me_user_info_figure);
        nicknameView = (TextView) hasViews.findViewById(R.id.tv_user_info_nickname);
        explainView = (TextView) hasViews.findViewById(R.id.tv_user_info_explain);
        hobbyLayout = (LinearLayout) hasViews.findViewById(R.id.ll_me_user_info_hobby);
        // Click listeners are attached only to views found in the layout. The nickname and
        // birthday triggers are the text views themselves and back is the title bar's left button,
        // while the other triggers are row layouts.
        View view = hasViews.findViewById(R.id.ll_me_user_info_education);
        if (view != null) {
            view.setOnClickListener(new MyInfoEducationClickListener(this));
        }
        view = hasViews.findViewById(R.id.ll_me_user_info_salary);
        if (view != null) {
            view.setOnClickListener(new MyInfoSalaryClickListener(this));
        }
        view = hasViews.findViewById(R.id.ll_me_user_info_figure);
        if (view != null) {
            view.setOnClickListener(new MyInfoWeightClickListener(this));
        }
        view = hasViews.findViewById(R.id.ll_me_user_info_job);
        if (view != null) {
            view.setOnClickListener(new MyInfoJobClickListener(this));
        }
        view = hasViews.findViewById(R.id.ll_me_user_info_height);
        if (view != null) {
            view.setOnClickListener(new MyInfoHeightClickListener(this));
        }
        view = hasViews.findViewById(R.id.ll_me_user_info_hopetodo);
        if (view != null) {
            view.setOnClickListener(new MyInfoHopeToDoClickListener(this));
        }
        view = hasViews.findViewById(R.id.tv_user_info_nickname);
        if (view != null) {
            view.setOnClickListener(new MyInfoNicknameClickListener(this));
        }
        view = hasViews.findViewById(R.id.titile_bt_left);
        if (view != null) {
            view.setOnClickListener(new MyInfoBackClickListener(this));
        }
        view = hasViews.findViewById(R.id.ll_me_user_info_mate);
        if (view != null) {
            view.setOnClickListener(new MyInfoHopeClickListener(this));
        }
        view = hasViews.findViewById(R.id.ll_me_user_info_marriage);
        if (view != null) {
            view.setOnClickListener(new MyInfoMarriageClickListener(this));
        }
        view = hasViews.findViewById(R.id.ll_me_user_info_explain);
        if (view != null) {
            view.setOnClickListener(new MyInfoExplainClickListener(this));
        }
        view = hasViews.findViewById(R.id.tv_user_info_detail_age_txt);
        if (view != null) {
            view.setOnClickListener(new MyInfoBirthdayClickListener(this));
        }
        view = hasViews.findViewById(R.id.ll_me_user_info_home_place);
        if (view != null) {
            view.setOnClickListener(new MyInfoAreaClickListener(this));
        }
        // Called last so that every view field is set before loadUserInfo fills them.
        loadUserInfo();
    }

    /**
     * Leaves user unchanged when there are no extras or no "userInfo" entry, so a first launch
     * without it keeps user null.
     */
    private void loadUserFromIntent() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey("userInfo")) {
                user = (User) args.getSerializable("userInfo");
            }
        }
    }

    /**
     * Re-reads the user when the activity gets a new intent; the views are not refreshed here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadUserFromIntent();
    }

    /**
     * Builds the intent that opens this screen; the fragment form takes its context from the
     * fragment's activity.
     */
    public static class IntentBuilder {
        private Context context;
        private Fragment fragment;
        private final Intent intent;

        public IntentBuilder(Context context) {
            super();
            this.context = context;
            intent = new Intent(context, MyInfoActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super();
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, MyInfoActivity_.class);
        }

        /**
         * Returns the builder's own intent, so changes made through it affect later start calls.
         */
        public Intent getIntent() {
            return intent;
        }

        /**
         * setFlags replaces any flags set earlier rather than adding to them.
         */
        public com.prinovik.activity.MyInfoActivity_.IntentBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        /**
         * Starts from the context even when the builder was made from a fragment.
         */
        public void start() {
            context.startActivity(intent);
        }

        /**
         * Prefers the fragment so the result goes to it. Without one, an activity context starts
         * for a result, and any other context falls back to a plain start that delivers no result.
         */
        public void startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    (((Activity) context)).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        /**
         * Stores the user under "userInfo", the key loadUserFromIntent reads when the screen
         * starts.
         */
        public com.prinovik.activity.MyInfoActivity_.IntentBuilder withUser(User user) {
            intent.putExtra("userInfo", user);
            return this;
        }
    }
}
