/*
 * Binds FriendActivity to its friend layout and sets up its fields. onCreate temporarily installs
 * its own notifier. Before the parent onCreate runs, it registers this activity as the notifier's
 * listener, reads the "currPage" extra into initialTab and stores the application instance in
 * app4. Each setContentView overload then fires the notifier, so onViewChanged binds the title,
 * tab, pager and button fields, attaches the back and search click handlers, and calls initViews.
 * The nested builder creates intents that target this class, can add a currPage extra, and starts
 * them from a Context or a support Fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendActivity_
    extends FriendActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key written by withCurrPage and read by readCurrPage; readCurrPage uses the literal
     * "currPage", so the two must stay equal.
     */
    public final static String EXTRA_CURR_PAGE = "currPage";
    /**
     * Notifier that holds this activity as its listener; every setContentView overload calls it,
     * so the view fields are rebound whenever the content changes.
     */
    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that registerOnViewChangedListener inside
        // initFromBundle registers with injector_. Restoring the old one afterwards leaves the
        // shared static state as it was.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(injector_);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
        // The layout is set only after the parent onCreate returns, so the view fields are still
        // null during that call and are first filled by onViewChanged.
        setContentView(com.solvomex.network.R.layout.friend);
    }

    private void initFromBundle(Bundle bundle$) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readCurrPage();
        // app4 and initialTab are set before super.onCreate, so the parent's onCreate can already
        // read them.
        app4 = MyApplication_.getInstance();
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

    public static FriendActivityIntentBuilder intentFor(Context context) {
        return new FriendActivityIntentBuilder(context);
    }

    public static FriendActivityIntentBuilder intentFor(Fragment supportFragment) {
        return new FriendActivityIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.findViewById(com.solvomex.network.R.id.titile_tv_title));
        tabGroup = ((RadioGroup) hasViews.findViewById(com.solvomex.network.R.id.rg_friend));
        followTab = ((RadioButton) hasViews.findViewById(com.solvomex.network.R.id.tv_friend_follow));
        pager = ((ViewPager) hasViews.findViewById(com.solvomex.network.R.id.vp_friend));
        fansTab = ((RadioButton) hasViews.findViewById(com.solvomex.network.R.id.tv_friend_fans));
        blackTab = ((RadioButton) hasViews.findViewById(com.solvomex.network.R.id.tv_friend_visitor));
        // The same titile_bt_right view is bound here as findButton and also gets the
        // onSearchClicked click handler below.
        findButton = ((Button) hasViews.findViewById(com.solvomex.network.R.id.titile_bt_right));
        friendTab = ((RadioButton) hasViews.findViewById(com.solvomex.network.R.id.tv_friend_friend));
        {
            // Each listener block checks for null, so a layout without that id just gets no
            // handler instead of throwing.
            View view = hasViews.findViewById(com.solvomex.network.R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FriendActivity_.this.onBackClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(com.solvomex.network.R.id.titile_bt_right);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FriendActivity_.this.onSearchClicked();
                    }

                }
                );
            }
        }
        // initViews runs last, after every field above is bound and both click handlers are
        // attached.
        initViews();
    }

    /**
     * When the intent has no extras or no currPage key, initialTab is left unchanged and keeps
     * whatever value it already had.
     */
    private void readCurrPage() {
        Bundle bundle_ = getIntent().getExtras();
        if (bundle_ == null) {
            return ;
        }
        if (bundle_.containsKey("currPage")) {
            initialTab = ((int) bundle_.getInt("currPage"));
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // super.setIntent runs first so that getIntent inside readCurrPage returns the new intent;
        // the views are not rebound here.
        super.setIntent(newIntent);
        readCurrPage();
    }

    public static class FriendActivityIntentBuilder {

        private Context context_;
        private final Intent intent_;
        private Fragment fragmentSupport_;

        public FriendActivityIntentBuilder(Context context) {
            context_ = context;
            intent_ = new Intent(context, FriendActivity_.class);
        }

        public FriendActivityIntentBuilder(Fragment fragment) {
            fragmentSupport_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, FriendActivity_.class);
        }

        public Intent getIntent() {
            return intent_;
        }

        public FriendActivityIntentBuilder withFlags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            context_.startActivity(intent_);
        }

        /**
         * A builder made from a fragment delivers the result to that fragment, otherwise to the
         * Activity context. A context that is not an Activity cannot receive a result, so the
         * intent is only started and requestCode is dropped.
         */
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent_, requestCode);
            } else {
                if (context_ instanceof Activity) {
                    ((Activity) context_).startActivityForResult(intent_, requestCode);
                } else {
                    context_.startActivity(intent_);
                }
            }
        }

        /**
         * Adds the tab index that readCurrPage copies into initialTab when the activity starts.
         */
        public FriendActivityIntentBuilder withCurrPage(int currPage) {
            intent_.putExtra(EXTRA_CURR_PAGE, currPage);
            return this;
        }

    }

}
