/*
 * Subclass of ForbitMessage that sets up the window, inflates the forbit_message layout and binds
 * its views. The parent onCreate runs with this class's notifier installed, so the listener
 * registered in requestFeatures receives the view-change callback that each setContentView
 * override fires. onViewChanged then assigns the image, text and edit fields, hooks up the next
 * button and calls fillUserInfo. The nested IntentBuilder targets this subclass and launches it
 * from a Context or a support Fragment, with or without a request code.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForbitMessage_
    extends ForbitMessage
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, and that notifier is put back
        // right after the parent onCreate, so the swap covers only that call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        requestFeatures(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers helper.notifyViewChanged, so the view fields can only be
        // used after this line.
        setContentView(R.layout.forbit_message);
    }

    private void requestFeatures(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id in the current layout, and a missing id leaves that field
        // null.
        iconView = (ImageView) hasViews.findViewById(R.id.iv_forbit_message_cancle);
        emailEdit = (EditText) hasViews.findViewById(R.id.edt_forbit_message_email);
        reasonEdit = (EditText) hasViews.findViewById(R.id.edt_forbit_message_txt);
        titleView = (TextView) hasViews.findViewById(R.id.tv_inc_only_title);
        messageView = (TextView) hasViews.findViewById(R.id.tv_forbit_message_t1);
        phoneEdit = (EditText) hasViews.findViewById(R.id.edt_forbit_message_phone);
        hintView = (TextView) hasViews.findViewById(R.id.tv_forbit_message_zishu);
        View view = hasViews.findViewById(R.id.btn_forbit_message_next);
        if (view != null) {
            view.setOnClickListener(new ForbitMessageClickListener(this));
        }
        // fillUserInfo is called only after all seven view fields have been assigned, so it can
        // rely on them.
        fillUserInfo();
    }

    public static class IntentBuilder {

        private final Intent intent;
        private Fragment fragment;
        private Context context;

        public IntentBuilder(Context context) {
            super();
            this.context = context;
            intent = new Intent(context, ForbitMessage_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super();
            this.fragment = supportFragment;
            // The context is the fragment's host activity, and it is used both to build the Intent
            // and by start().
            context = supportFragment.getActivity();
            intent = new Intent(context, ForbitMessage_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            // start always launches through the context, even when the builder was made from a
            // fragment.
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    // A non-Activity context cannot deliver results, so the screen is started
                    // without a request code.
                    context.startActivity(intent);
                }
            }
        }

    }

}
