/*
 * Wires PaopaoCui2Activity to its layout and supplies a builder for launching it with a
 * BubbleInfo. Before the base onCreate runs, setupWindow registers the activity on this instance's
 * notifier and reads the "data" extra into bubbleInfo. Setting the layout then fires the notifier,
 * and onViewChanged binds the view fields, attaches the four click handlers and calls initViews.
 * setIntent re-reads the extra, so a replacement intent refreshes bubbleInfo.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.BubbleInfo;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoCui2Activity_
    extends PaopaoCui2Activity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key shared by readExtras and Cui2IntentBuilder.putBubbleInfo, both of which use the
     * literal "data".
     */
    public static final String DATA_KEY = "data";
    /**
     * Per-instance notifier that the setContentView overloads fire to trigger onViewChanged.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The current notifier is swapped for this instance's while setup and the base onCreate
        // run. The saved one is restored right after.
        OnViewChangedNotifier injectionhelper = OnViewChangedNotifier.replaceNotifier(injector);
        setupWindow(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(injectionhelper);
        // The layout is set last; this fires onViewChanged and, with it, initViews.
        setContentView(R.layout.paopao_cui2);
    }

    private void setupWindow(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reading the extras here means bubbleInfo is already set when the base onCreate runs, and
        // before onResume writes the bid into it.
        readExtras();
        // Features are requested before any content view is set.
        requestWindowFeature(1);
        requestWindowFeature(5);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each overload notifies after the new content is attached, so the fields always point at
        // the current hierarchy.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static Cui2IntentBuilder getBuilder(Context context)
    {
        return new Cui2IntentBuilder(context);
    }

    public static Cui2IntentBuilder getBuilder(Fragment fragment)
    {
        return new Cui2IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews viewfinder)
    {
        // An ID absent from the layout leaves the matching field null.
        distance1Spinner = (Spinner)viewfinder.findViewById(R.id.sp_paopao_dis1);
        age1Spinner = (Spinner)viewfinder.findViewById(R.id.sp_paopao_age1);
        genderGroup = (RadioGroup)viewfinder.findViewById(R.id.rg_paopao_sex);
        giftYesButton = (RadioButton)viewfinder.findViewById(R.id.rb_paopao_gift_yes);
        distance2Spinner = (Spinner)viewfinder.findViewById(R.id.sp_paopao_dis2);
        giftGroup = (RadioGroup)viewfinder.findViewById(R.id.rg_paopao_gift);
        budgetText = (TextView)viewfinder.findViewById(R.id.tv_paopao_show_budget);
        titleText = (TextView)viewfinder.findViewById(R.id.titile_tv_title);
        age2Spinner = (Spinner)viewfinder.findViewById(R.id.sp_paopao_age2);
        // Clicking the gift-yes radio opens the shop every time, even when it is already checked.
        View view = viewfinder.findViewById(R.id.rb_paopao_gift_yes);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    openGiftShop();
                }

            });
        view = viewfinder.findViewById(R.id.btn_paopao_send);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    submit();
                }

            });
        // Gift-no clears the chosen gift and sets gid 0.
        view = viewfinder.findViewById(R.id.rb_paopao_gift_no);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    clearGift();
                }

            });
        view = viewfinder.findViewById(R.id.titile_bt_left);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    close();
                }

            });
        // initViews needs the spinners and title bound just above, so it runs last.
        initViews();
    }

    private void readExtras()
    {
        Bundle bundle = getIntent().getExtras();
        // With no extras, or no "data" key, bubbleInfo keeps its previous value.
        if(bundle != null)
        {
            if(bundle.containsKey("data"))
                bubbleInfo = (BubbleInfo)bundle.getSerializable("data");
        }
    }

    @Override
    public void setIntent(Intent intent)
    {
        // Re-reads the extras so bubbleInfo follows the new intent; other fields keep their
        // values.
        super.setIntent(intent);
        readExtras();
    }


    /**
     * Builder around an Intent aimed at PaopaoCui2Activity_. putBubbleInfo stores the bubble under
     * the key that readExtras looks for.
     */
    public static class Cui2IntentBuilder
    {

        private Fragment fragment;
        private final Intent intent;
        private Context context;

        public Intent getIntent()
        {
            return intent;
        }

        public Cui2IntentBuilder setFlags(int i)
        {
            intent.setFlags(i);
            return this;
        }

        public void start()
        {
            context.startActivity(intent);
        }

        public void startForResult(int i)
        {
            // A fragment receives the result; otherwise an Activity context does. Any other
            // context just starts the screen and ignores the request code.
            if(fragment != null)
            {
                fragment.startActivityForResult(intent, i);
            } else
            {
                if(context instanceof Activity)
                {
                    ((Activity)context).startActivityForResult(intent, i);
                    return;
                }
                context.startActivity(intent);
            }
        }

        public Cui2IntentBuilder putBubbleInfo(BubbleInfo bubbleinfo)
        {
            // The BubbleInfo is stored as a Serializable extra, matching the getSerializable call
            // in readExtras.
            intent.putExtra("data", bubbleinfo);
            return this;
        }

        public Cui2IntentBuilder(Context context)
        {
            this.context = context;
            intent = new Intent(context, com.prinovik.activity.PaopaoCui2Activity_.class);
        }

        public Cui2IntentBuilder(Fragment fragment1)
        {
            fragment = fragment1;
            // The context comes from the fragment's activity, so the fragment must be attached.
            context = fragment1.getActivity();
            intent = new Intent(context, com.prinovik.activity.PaopaoCui2Activity_.class);
        }
    }

}
