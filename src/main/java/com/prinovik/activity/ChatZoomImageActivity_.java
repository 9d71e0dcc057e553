/*
 * Extends ChatZoomImageActivity to fill its extras and views, and provides an IntentBuilder for
 * launching it. onCreate registers this object with a notifier, reads the photo path and Message2
 * extras, requests two window features, runs the parent's onCreate and then inflates
 * chat_zoom_image. Each setContentView overload reports the new content, which calls onViewChanged
 * to bind the four views, attach the back-button listener and run loadImage. setIntent re-reads
 * the extras when the activity receives a replacement Intent.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvomex.network.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChatZoomImageActivity_
    extends ChatZoomImageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key for the photo path; withPhotoUri writes it and injectExtras reads it.
     */
    public final static String EXTRA_USER_P_URI = "userPUri";
    /**
     * Key for the Message2; it is the same "data" key ChatZoomImageActivity uses when it returns
     * its result.
     */
    public final static String EXTRA_DATA = "data";
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap brackets initState and the parent's onCreate so listeners registered
        // meanwhile attach to helper; the old notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding happens through the overridden setContentView, so loadImage runs only after
        // super.onCreate and after the extras have been injected.
        setContentView(R.layout.chat_zoom_image);
    }

    private void initState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
        // Window features must be requested before any content is set, which is why this happens
        // in initState, ahead of super.onCreate and setContentView. Values 1 and 5 are the
        // platform's FEATURE_NO_TITLE and FEATURE_INDETERMINATE_PROGRESS, which the parent class
        // names.
        requestWindowFeature(1);
        requestWindowFeature(5);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(((HasViews) this));
    }

    public static ChatZoomImageActivity_.IntentBuilder builder(Context context) {
        return new ChatZoomImageActivity_.IntentBuilder(context);
    }

    public static ChatZoomImageActivity_.IntentBuilder builder(android.support.v4.app.Fragment fragment) {
        return new ChatZoomImageActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null; only the back-button listener is guarded against
        // that.
        loadingBar = ((ProgressBar) hasViews.findViewById(R.id.pb_loading_img));
        topBar = ((LinearLayout) hasViews.findViewById(R.id.lilay_chat_zoom_image_top));
        imageView = ((ImageView) hasViews.findViewById(R.id.zoom_image_view));
        countdownText = ((TextView) hasViews.findViewById(R.id.tv_zoom_image_jishi));
        {
            View view = hasViews.findViewById(R.id.btn_chat_zoom_image_top_back);
            if (view!= null) {
                view.setOnClickListener(new ChatZoomClickListener(this));
            }
        }
        // Called last so that the extras and every view field are ready.
        loadImage();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // A key that is absent from the Intent leaves its field untouched, so either field can
        // stay null.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_USER_P_URI)) {
                photoUri = extras_.getString(EXTRA_USER_P_URI);
            }
            if (extras_.containsKey(EXTRA_DATA)) {
                imageInfo = ((com.prinovik.dao.gen.Message2) extras_.getSerializable(EXTRA_DATA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps photoUri and imageInfo in step with the new Intent.
        injectExtras();
    }

    public static class IntentBuilder {

        private Context context;
        private Fragment fragment;
        private final Intent intent;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, ChatZoomImageActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The Intent targets the fragment's host activity, and the fragment is kept for
            // startForResult.
            context = fragment.getActivity();
            intent = new Intent(context, ChatZoomImageActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public ChatZoomImageActivity_.IntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Routes the result to the fragment when there is one and to an Activity context
         * otherwise; any other Context gets a plain start with no result.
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

        public ChatZoomImageActivity_.IntentBuilder withPhotoUri(String photoUri) {
            intent.putExtra(EXTRA_USER_P_URI, photoUri);
            return this;
        }

        /**
         * Stored under EXTRA_DATA and read back with getSerializable in injectExtras.
         */
        public ChatZoomImageActivity_.IntentBuilder withData(com.prinovik.dao.gen.Message2 data) {
            intent.putExtra(EXTRA_DATA, data);
            return this;
        }

    }

}
