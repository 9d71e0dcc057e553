/*
 * Connects PaopaoAnswerViewApplyActivity to the AndroidAnnotations view and extra plumbing.
 * onCreate makes its own notifier current, registers itself, reads the User extra and requests
 * window features. It then runs the parent's onCreate, restores the previous notifier and sets the
 * layout. Setting content triggers onViewChanged, which binds four views, attaches the chat and
 * back handlers, and finally calls showTitle, which needs those views and the user. IntentBuilder
 * creates the launching intent from a Context or a Fragment and stores the user under the key
 * injectExtras reads.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.viewext.RoundProgressBar;
import com.prinovik.api.dto.User;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoAnswerViewApplyActivity_
    extends PaopaoAnswerViewApplyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Must match the literal key written by setUser.
     */
    public final static String EXTRA_DATA = "data";
    private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making viewRegistry current first means the registration in init is recorded on it. The
        // previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousViewFinder = OnViewChangedNotifier.replaceNotifier(viewRegistry);
        // The user is injected before the parent's onCreate. Window features are requested before
        // any content is set, as Android requires.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewFinder);
        // This layout call fires onViewChanged, so showTitle runs only after the parent's onCreate
        // has created its ActivityStack entry and clients.
        setContentView(R.layout.paopao_answer_view_apply);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so views are rebound whichever way content is set.
        viewRegistry.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewRegistry.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewRegistry.notifyViewChanged(this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intentBuilder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null here, and showTitle then uses these fields without checks.
        secretView = ((TextView) hasViews.findViewById(R.id.tv_answer_view_apply_secret));
        userView = ((TextView) hasViews.findViewById(R.id.tv_answer_view_apply_user));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        progressBar = ((RoundProgressBar) hasViews.findViewById(R.id.tv_paopao_answer_roundProgressBar));
        // Handlers are attached only when the layout actually contains the view.
        View btn_paopao_answer_view_chat = hasViews.findViewById(R.id.btn_paopao_answer_view_chat);
        //聊天
        if (btn_paopao_answer_view_chat != null) {
            btn_paopao_answer_view_chat.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChat();
                }
            });
        }
        //返回
        View titile_bt_left = hasViews.findViewById(R.id.titile_bt_left);
        if (titile_bt_left != null) {
            titile_bt_left.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });
        }
        // Runs last because it writes into titleView, userView, secretView and progressBar and
        // reads user.
        showTitle();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Absent extras or an absent key leave user as it was, which is null on first creation.
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_DATA)) {
                user = ((User) extras_.getSerializable(EXTRA_DATA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes user from the new intent only; the views already on screen are not redrawn
        // here.
        injectExtras();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, PaopaoAnswerViewApplyActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity is used as the context.
            context = fragment.getActivity();
            intent = new Intent(context, PaopaoAnswerViewApplyActivity_.class);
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
         * Results go to the fragment first, then to an Activity context. Any other Context starts
         * the screen without a result.
         */
        public void startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        public IntentBuilder setUser(User user) {
            // Read back by injectExtras through getSerializable under EXTRA_DATA.
            intent.putExtra("data", user);
            return this;
        }
    }

}
