/*
 * Subclass that ties MiyuePublishSuccess to its layout and launch data through the
 * AndroidAnnotations runtime. onCreate makes its own notifier current, reads the extras and the
 * application instance, runs the parent onCreate, puts the previous notifier back, and then sets
 * the layout. Each setContentView override fires onViewChanged, which finds the views, attaches
 * the click listeners and finally calls setupViews. Callers launch the screen with the nested
 * IntentBuilder, which writes extras under the same keys that readExtras reads back.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.Miyue;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MiyuePublishSuccess_
    extends MiyuePublishSuccess
    implements HasViews, OnViewChangedListener
{

    /**
     * IntentBuilder writes these keys and readExtras reads them, so the two sides must use the
     * same strings.
     */
    public final static String GOLDNUM_EXTRA = "goldnum";
    public final static String DATEID_EXTRA = "dateid";
    public final static String MIYUE_EXTRA = "miyue";
    /**
     * Belongs to this instance; this activity is registered on it because it is the current
     * notifier while initFromBundle runs.
     */
    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes injector_ current and returns the old notifier, so the
        // registration inside initFromBundle lands on injector_; the old one is restored once the
        // parent onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector_);
        // Extras are loaded before any layout is set, so goldNum is already present when
        // setupViews runs from onViewChanged.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged through the overrides below, so views are
        // bound only after every other step in onCreate.
        setContentView(R.layout.miyue_publish_success);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        {
            application = MyApplication_.getInstance();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires after super has inflated the content, so the findViewById calls in
        // onViewChanged see the new views.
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

    public static MiyuePublishSuccess_.IntentBuilder intentBuilder(Context context) {
        return new MiyuePublishSuccess_.IntentBuilder(context);
    }

    public static MiyuePublishSuccess_.IntentBuilder intentBuilder(Fragment fragment) {
        return new MiyuePublishSuccess_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is absent from the layout leaves its field null; the listener blocks below
        // skip any view they cannot find.
        goldNumView = ((TextView) hasViews.findViewById(R.id.tv_miyue_publish_suc_goldnum));
        leftButton = ((Button) hasViews.findViewById(R.id.titile_bt_left));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        rightButton = ((Button) hasViews.findViewById(R.id.titile_bt_right));
        {
            View view = hasViews.findViewById(R.id.titile_bt_right);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublishSuccessMineListener(this));
            }
        }
        {
            // Each share-board icon gets its own listener object that holds this activity.
            View view = hasViews.findViewById(R.id.umeng_socialize_shareboard_image_qq);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublishSuccessQzoneListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.umeng_socialize_shareboard_image_douban);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublishSuccessDoubanListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.umeng_socialize_shareboard_image_renren);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublishSuccessRenrenListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.umeng_socialize_shareboard_image_weixin_cycle);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublishSuccessWeixinCircleListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_miyue_publish_suc_view);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublishSuccessViewListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.titile_bt_left);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublishSuccessCloseListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.umeng_socialize_shareboard_image_weibo);
            if (view!= null) {
                view.setOnClickListener(new MiyuePublishSuccessWeiboListener(this));
            }
        }
        // setupViews runs last, so every field assigned above is set before it reads them.
        setupViews();
    }

    private void readExtras() {
        // getExtras returns null when the intent carries no extras; each field then keeps its
        // current value, which is null on first launch.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(GOLDNUM_EXTRA)) {
                // The Long was stored through the Serializable overload of putExtra (see goldNum
                // below), so getSerializable and a cast read it back.
                goldNum = ((Long) extras_.getSerializable(GOLDNUM_EXTRA));
            }
            if (extras_.containsKey(DATEID_EXTRA)) {
                dateId = ((Long) extras_.getSerializable(DATEID_EXTRA));
            }
            if (extras_.containsKey(MIYUE_EXTRA)) {
                miyue = ((Miyue) extras_.getSerializable(MIYUE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent refreshes the fields, but nothing here re-runs setupViews, so the
        // views keep their old text.
        readExtras();
    }

    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            // The intent targets this subclass rather than MiyuePublishSuccess, so the wiring in
            // this class runs.
            intent = new Intent(context, MiyuePublishSuccess_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, MiyuePublishSuccess_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MiyuePublishSuccess_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * With a fragment, the fragment receives the result; otherwise an Activity context does. A
         * plain Context cannot receive results, so it just starts the screen.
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

        public MiyuePublishSuccess_.IntentBuilder goldNum(Long goldNum) {
            // A Long object resolves to putExtra(String, Serializable) rather than the primitive
            // long overload, and that is why readExtras uses getSerializable.
            intent.putExtra(GOLDNUM_EXTRA, goldNum);
            return this;
        }

        public MiyuePublishSuccess_.IntentBuilder dateId(Long dateId) {
            intent.putExtra(DATEID_EXTRA, dateId);
            return this;
        }

        public MiyuePublishSuccess_.IntentBuilder miyue(Miyue miyue) {
            intent.putExtra(MIYUE_EXTRA, miyue);
            return this;
        }

    }

}
