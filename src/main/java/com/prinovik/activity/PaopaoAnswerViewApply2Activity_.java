/*
 * Sets up the gift-sharing apply screen. onCreate makes its own view notifier current, registers
 * this activity, reads the User extra and requests window features, then runs the parent's
 * onCreate, restores the previous notifier and sets the layout. Setting the layout notifies the
 * listener, so onViewChanged binds the parent's view fields and attaches the gift, back and send
 * click handlers. It then calls populateViews once the views exist. setIntent rereads the same
 * User extra. IntentBuilder builds the launching intent from a Context or a Fragment and stores
 * the user under the key this activity reads back.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.viewext.RoundProgressBar;
import com.prinovik.api.dto.User;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 晒礼物查看提交申请的页面
 * 
 */
public final class PaopaoAnswerViewApply2Activity_
    extends PaopaoAnswerViewApply2Activity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared with showUserInfo; setUser writes the same literal string, and if the two ever
     * differ the user is silently not read.
     */
    public final static String EXTRA_DATA = "data";
    /**
     * Holds the listeners registered during init. It is current only while super.onCreate runs,
     * and every setContentView overload notifies it.
     */
    private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier first makes the registration inside init land on
        // viewRegistry. The previous notifier is restored right after the parent's onCreate.
        OnViewChangedNotifier previousViewFinder = OnViewChangedNotifier.replaceNotifier(viewRegistry);
        // init runs before super.onCreate, so user is already set when the parent's code executes.
        // The window features are also requested before any content is set, which
        // requestWindowFeature requires.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewFinder);
        // Setting the layout here, after the notifier is restored, triggers onViewChanged through
        // the setContentView override below.
        setContentView(R.layout.paopao_answer_view_apply2);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        showUserInfo();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Without this notification the view fields would stay null and no click handlers would be
        // attached.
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
        // Each lookup returns null if the layout lacks that id, and the field is assigned whatever
        // is found.
        nameView = ((TextView) hasViews.findViewById(R.id.tv_answer_view_apply_user));
        charmView = ((TextView) hasViews.findViewById(R.id.iv_answer_view_gift_meili));
        progressBar = ((RoundProgressBar) hasViews.findViewById(R.id.tv_paopao_answer_roundProgressBar));
        descView = ((TextView) hasViews.findViewById(R.id.tv_answer_view_apply_secret));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        messageEdit = ((EditText) hasViews.findViewById(R.id.et_answer_view_mess));
        giftImage = ((ImageView) hasViews.findViewById(R.id.iv_answer_view_gift));
        // The gift image also acts as the gift-picker button, so the same id is looked up again to
        // attach the click handler.
        View iv_answer_view_gift = hasViews.findViewById(R.id.iv_answer_view_gift);
        //选择礼物
        if (iv_answer_view_gift != null) {
            iv_answer_view_gift.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelectGiftClick();
                }
            });
        }
        //返回
        View titile_bt_left = hasViews.findViewById(R.id.titile_bt_left);
        if (titile_bt_left != null) {
            titile_bt_left.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClick();
                }
            });
        }
        View btn_paopao_answer_view_apply = hasViews.findViewById(R.id.btn_paopao_answer_view_apply);
        //发布咨询
        if (btn_paopao_answer_view_apply != null) {
            btn_paopao_answer_view_apply.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSendClick();
                }
            });
        }

        // Called last so that it sees every bound view and the user read during init.
        populateViews();
    }

    private void showUserInfo() {
        Bundle extras_ = getIntent().getExtras();
        // Missing extras or a missing key leave user unchanged rather than clearing it.
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_DATA)) {
                user = ((User) extras_.getSerializable(EXTRA_DATA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps user in step with the latest intent delivered to the activity.
        showUserInfo();
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, PaopaoAnswerViewApply2Activity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity serves as the context for the intent.
            context = fragment.getActivity();
            intent = new Intent(context, PaopaoAnswerViewApply2Activity_.class);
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
         * When a fragment is present, the result goes back to the fragment. Otherwise an Activity
         * context starts for result, and any other Context falls back to a plain start, so no
         * result is delivered.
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
            // Same key as EXTRA_DATA; showUserInfo reads the value back with getSerializable.
            intent.putExtra("data", user);
            return this;
        }
    }

}
