/*
 * Subclass launched in place of PaopaoAnswerViewActivity. It reads the serialized User extra,
 * requests window features, inflates the layout, binds eight views and three click listeners, then
 * calls populateViews. Within onCreate the extras are read before the superclass onCreate and the
 * layout is set after it. So user is available and app, apiClient and loadingDialog exist by the
 * time populateViews runs. IntentBuilder builds the launching Intent and puts the User under the
 * same key through withUser.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.api.dto.User;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoAnswerViewActivity_
    extends PaopaoAnswerViewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by readExtras and withUser.
     */
    public final static String EXTRA_USER = "user";
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is active only during init_ and the superclass onCreate, so the
        // listener registered in init_ binds here; the previous one is restored afterwards.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Inflating after the superclass onCreate ensures loadingDialog and apiClient exist when
        // onViewChanged calls populateViews, which starts a request.
        setContentView(R.layout.paopao_answer_view);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // user must be read before the layout is set, since populateViews dereferences it
        // immediately.
        this.readExtras();
        // Window features are requested ahead of setContentView, as Android requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static IntentBuilder createIntentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder createIntentBuilder(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Eight views are bound before populateViews, which writes to titleView and
        // viewOtherButton.
        usernameView = ((TextView) finder.findViewById(R.id.tv_paopao_answer_username));
        nextButton = ((TextView) finder.findViewById(R.id.bt_next));
        viewOtherButton = ((TextView) finder.findViewById(R.id.bt_view_other));
        scrollView = ((ScrollView) finder.findViewById(R.id.scrview_paopao_answer_view_id));
        topLayout = ((LinearLayout) finder.findViewById(R.id.lilay_paopao_answer_view_top_txtbg));
        titleView = ((TextView) finder.findViewById(R.id.titile_tv_title));
        leftButton = ((ImageButton) finder.findViewById(R.id.titile_bt_left));
        answerList = ((ScrollListView) finder.findViewById(R.id.lv_answer_content));
        {
            View view = finder.findViewById(R.id.bt_view_other);
            // A missing ID leaves that button without a listener instead of throwing.
            if (view!= (null)) {
                view.setOnClickListener(new ViewOtherListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.bt_next);
            if (view!= (null)) {
                view.setOnClickListener(new ViewNextListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.titile_bt_left);
            if (view!= (null)) {
                view.setOnClickListener(new ViewBackListener(this));
            }
        }
        // populateViews runs only after every field and listener is in place.
        populateViews();
    }

    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, user stays null, and populateViews then cannot read it.
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey(EXTRA_USER)) {
            // The extra is read back with getSerializable, so withUser must be given a
            // Serializable User.
            user = ((User) extras_.getSerializable(EXTRA_USER));
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reads the User whenever the intent is replaced; the screen is not rebuilt from it
        // here.
        super.setIntent(intent);
        readExtras();
    }

    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, PaopaoAnswerViewActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity becomes the context for both the Intent and start.
            context = fragment.getActivity();
            intent = new Intent(context, PaopaoAnswerViewActivity_.class);
        }

        public Intent get() {
            return intent;
        }

        public IntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // A fragment receives the result when present; otherwise an Activity context starts
            // for a result, and any other context does a plain start that loses the request code.
            if (fragment!= (null)) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    activity.startActivityForResult(intent, requestCode);
                }
                else {
                    context.startActivity(intent);
                }
            }
        }

        public PaopaoAnswerViewActivity_.IntentBuilder withUser(User user) {
            // Stored under "user", the key readExtras expects.
            intent.putExtra("user", user);
            return this;
        }

    }

}
