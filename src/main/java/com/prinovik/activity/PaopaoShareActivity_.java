/*
 * Subclass of PaopaoShareActivity that requests the window features, injects the application
 * object, binds each view field by id and attaches the click and item-click listeners, then runs
 * refreshSignIn. In onCreate it first installs this instance's notifier while init_ registers it.
 * It then runs the parent onCreate, and only after that sets the layout, which fires onViewChanged
 * through lifecycleHelper. Because the layout is set after the parent onCreate, api, settings and
 * loadingDialog already exist when refreshSignIn runs. IntentBuilder builds the Intent that opens
 * this screen from a Context or a support Fragment.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoShareActivity_ extends PaopaoShareActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its listener and calls onViewChanged each time a content view is set.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Exposes findViewById through the HasViews interface so onViewChanged can look up views
        // on this activity.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so the registration in init_ lands on lifecycleHelper; it
        // is restored once the parent onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Runs before the parent onCreate because that method reads app9, and window features must
        // be requested before any content view is set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds the views and calls
        // refreshSignIn.
        setContentView(R.layout.paopao_share);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        app9 = MyApplication_.getInstance();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so views are rebound and refreshSignIn runs again
        // whenever the content view is replaced.
        lifecycleHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged(((HasViews) this));
    }

    public static PaopaoShareActivity_ .IntentBuilder createBuilder(Context context) {
        return new PaopaoShareActivity_ .IntentBuilder(context);
    }

    public static PaopaoShareActivity_ .IntentBuilder createBuilder(android.support.v4.app.Fragment fragment) {
        return new PaopaoShareActivity_ .IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id in the current content view; an id missing from the layout
        // leaves its field null.
        qiandaoGoldText = ((TextView) hasViews.findViewById(R.id.paopao_share_qiandao_gold));
        dayIcon3 = ((ImageView) hasViews.findViewById(R.id.iv_paopao_share_jingdu_id3));
        priceListView = ((ScrollListView) hasViews.findViewById(R.id.rg_charge_price));
        titleView = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
        dayIcon5 = ((ImageView) hasViews.findViewById(R.id.iv_paopao_share_jingdu_id5));
        dayIcon6 = ((ImageView) hasViews.findViewById(R.id.iv_paopao_share_jingdu_id6));
        dayIcon4 = ((ImageView) hasViews.findViewById(R.id.iv_paopao_share_jingdu_id4));
        phoneNumberInput = ((EditText) hasViews.findViewById(R.id.edt_paopao_share_phono_num));
        qiandaoButton = ((ImageButton) hasViews.findViewById(R.id.imb_paopao_share_qiandao_today));
        dayIcon2 = ((ImageView) hasViews.findViewById(R.id.iv_paopao_share_jingdu_id2));
        qiandaoDayText = ((TextView) hasViews.findViewById(R.id.paopao_share_qiandao_day));
        dayIcon1 = ((ImageView) hasViews.findViewById(R.id.iv_paopao_share_jingdu_id1));
        dayIcon7 = ((ImageView) hasViews.findViewById(R.id.iv_paopao_share_jingdu_id7));
        // The sign-in image button is both bound to qiandaoButton and given a click listener; each
        // listener is attached only when its view exists in the layout.
        View view = hasViews.findViewById(R.id.imb_paopao_share_qiandao_today);
        if (view!= null) {
            view.setOnClickListener(new ShareInviteInfoClickListener(this));
        }
        view = hasViews.findViewById(R.id.umeng_socialize_shareboard_image_qq);
        if (view!= null) {
            view.setOnClickListener(new ShareQzoneClickListener(this));
        }
        view = hasViews.findViewById(R.id.bt_paopao_share_tijiao);
        if (view!= null) {
            view.setOnClickListener(new ShareSmsClickListener(this));
        }
        view = hasViews.findViewById(R.id.umeng_socialize_shareboard_image_weibo);
        if (view!= null) {
            view.setOnClickListener(new ShareSinaClickListener(this));
        }
        view = hasViews.findViewById(R.id.titile_bt_left);
        if (view!= null) {
            view.setOnClickListener(new ShareCancelClickListener(this));
        }
        view = hasViews.findViewById(R.id.umeng_socialize_shareboard_image_weixin_cycle);
        if (view!= null) {
            view.setOnClickListener(new ShareWeixinCircleClickListener(this));
        }
        view = hasViews.findViewById(R.id.umeng_socialize_shareboard_image_douban);
        if (view!= null) {
            view.setOnClickListener(new ShareDoubanClickListener(this));
        }
        view = hasViews.findViewById(R.id.umeng_socialize_shareboard_image_renren);
        if (view!= null) {
            view.setOnClickListener(new ShareRenrenClickListener(this));
        }
        // The price list is the same view as priceListView, and its item clicks go to
        // ShareItemClickListener.
        AdapterView adapterView = ((AdapterView) hasViews.findViewById(R.id.rg_charge_price));
        if (adapterView!= null) {
            adapterView.setOnItemClickListener(new ShareItemClickListener(this));
        }
        // Called last so that every field above is set before the parent reads them.
        refreshSignIn();
    }

    /**
     * Builds an explicit Intent for this activity; the Fragment constructor uses the fragment's
     * host activity as the Context.
     */
    public static class IntentBuilder {

        private Context context;
        private Fragment fragment;
        private final Intent intent;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, PaopaoShareActivity_ .class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // getActivity must return the host here, since the Intent is built from it.
            context = fragment.getActivity();
            intent = new Intent(context, PaopaoShareActivity_ .class);
        }

        public Intent getIntent() {
            return intent;
        }

        public PaopaoShareActivity_ .IntentBuilder addFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        /**
         * When a fragment is set, it starts the screen so the result returns to the fragment.
         * Otherwise an Activity context receives the result, and any other Context starts the
         * screen with no result delivered.
         */
        public void startActivityForResult15(int requestCode) {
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

    }

}
