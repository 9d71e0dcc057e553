/*
 * Binds the answering screen's views and click handlers for PaopaoAnsweringActivity, and offers a
 * builder that launches the screen. onCreate makes this instance's notifier current, registers the
 * activity on it, lets the base class run, and then sets the layout. Each setContentView overload
 * fires the notifier, which calls onViewChanged. onViewChanged looks up every view field, attaches
 * the six button handlers and finally calls initZhijiOptions. AnsweringIntentBuilder wraps an
 * Intent aimed at this subclass, so launches always reach the wired version.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.android.viewext.NDSpinner;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoAnsweringActivity_
    extends PaopaoAnsweringActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. setupWindow registers the activity on it, and every
     * setContentView overload fires it, so onViewChanged runs after each layout change.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Delegates to the activity's own lookup, so the HasViews object passed to onViewChanged
     * resolves IDs in this activity's content view.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Makes this instance's notifier the current one while setup and the base onCreate run, so
        // the listener registration lands on it. The previous notifier is saved here and restored
        // once the base onCreate returns.
        OnViewChangedNotifier injectionhelper = OnViewChangedNotifier.replaceNotifier(injector);
        setupWindow(bundle);
        // The base onCreate runs before any content view exists, so the view fields are still null
        // during it.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(injectionhelper);
        // Setting the layout last fires injector.notifyViewChanged, and that is the step that
        // fills the view fields and click listeners.
        setContentView(R.layout.paopao_answering);
    }

    private void setupWindow(Bundle bundle)
    {
        // Registers on whichever notifier is current, which onCreate has just made this instance's
        // injector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window features must be requested before content is set, which is why setupWindow runs
        // ahead of both super.onCreate and setContentView.
        requestWindowFeature(1);
        requestWindowFeature(5);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying after the layout is attached lets onViewChanged find the new views. Calling
        // setContentView again rebinds every field to the new hierarchy.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        // Same rebinding step as the layout-ID overload, for a view supplied directly.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    /**
     * Entry point for launching this screen from an activity or another context; further setup is
     * done on the returned builder.
     */
    public static AnsweringIntentBuilder getBuilder(Context context)
    {
        return new AnsweringIntentBuilder(context);
    }

    /**
     * Fragment variant, so that startForResult delivers the result to the fragment.
     */
    public static AnsweringIntentBuilder getBuilder(Fragment fragment)
    {
        return new AnsweringIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews viewfinder)
    {
        // A lookup assigns null when the ID is absent from the current layout, and the base class
        // then sees a null field.
        mate2Panel = (LinearLayout)viewfinder.findViewById(R.id.include_paopao_answering_qingren);
        zhijiGroup = (RadioGroup)viewfinder.findViewById(R.id.rg_paopao_answering_qingren);
        ageOptionThree = (RadioButton)viewfinder.findViewById(R.id.rg_paopao_answering_weight_import);
        extraButton = (Button)viewfinder.findViewById(R.id.btn_paopao_answering_mate1_next);
        mate1RadioOne = (RadioButton)viewfinder.findViewById(R.id.rb_paopao_answering_mate1_1);
        ageSpinnerTwo = (NDSpinner)viewfinder.findViewById(R.id.sp_answer_age2);
        zhijiOptionOne = (RadioButton)viewfinder.findViewById(R.id.rb_paopao_answering_qingren1);
        agePanel = (LinearLayout)viewfinder.findViewById(R.id.ll_age_between);
        zhijiOptionThree = (RadioButton)viewfinder.findViewById(R.id.rb_paopao_answering_qingren3);
        heightPanel = (LinearLayout)viewfinder.findViewById(R.id.ll_hope_otherheight_between);
        ageSpinnerOne = (NDSpinner)viewfinder.findViewById(R.id.sp_answer_age1);
        prevButton = (Button)viewfinder.findViewById(R.id.btn_paopao_answering_preview);
        genderGroup = (RadioGroup)viewfinder.findViewById(R.id.rg_paopao_answering_weight);
        optionList = (ScrollListView)viewfinder.findViewById(R.id.lv_answer_content);
        heightRangeSpinnerTwo = (NDSpinner)viewfinder.findViewById(R.id.sp_answer_hopeheight2);
        answerInput = (EditText)viewfinder.findViewById(R.id.et_answer_input);
        ageOptionTwo = (RadioButton)viewfinder.findViewById(R.id.rg_paopao_answering_weight_normal);
        mate1DividerTwo = viewfinder.findViewById(R.id.view_paopao_answer_mate_03);
        secondaryButton = (Button)viewfinder.findViewById(R.id.btn_paopao_answering_qingren_preview);
        mate1DividerOne = viewfinder.findViewById(R.id.view_paopao_answer_mate_01);
        scrollView = (ScrollView)viewfinder.findViewById(R.id.scrollview_paopao_answering);
        primaryButton = (Button)viewfinder.findViewById(R.id.btn_paopao_answering_qingren_next);
        optionsContainer = (LinearLayout)viewfinder.findViewById(R.id.ll_answering_content);
        mate1Title = (TextView)viewfinder.findViewById(R.id.tv_paopao_answering_mate1);
        heightSpinnerTwo = (NDSpinner)viewfinder.findViewById(R.id.sp_answer_weight);
        questionTitle = (TextView)viewfinder.findViewById(R.id.tv_paopao_answering_title);
        mate1Group = (RadioGroup)viewfinder.findViewById(R.id.rg_paopao_answering_mate1);
        mate1RadioTwo = (RadioButton)viewfinder.findViewById(R.id.rb_paopao_answering_mate1_2);
        heightSpinnerOne = (NDSpinner)viewfinder.findViewById(R.id.sp_answer_height);
        headerText = (TextView)viewfinder.findViewById(R.id.titile_tv_title);
        skipDivider = viewfinder.findViewById(R.id.view_paopao_answer_mate_no_need);
        progressText = (TextView)viewfinder.findViewById(R.id.tv_paopao_answered);
        heightRangeSpinnerOne = (NDSpinner)viewfinder.findViewById(R.id.sp_answer_hopeheight1);
        skipMateRadio = (RadioButton)viewfinder.findViewById(R.id.rb_paopao_answering_mate1_no_need);
        mate1RadioEight = (RadioButton)viewfinder.findViewById(R.id.rb_paopao_answering_mate1_8);
        zhijiOptionTwo = (RadioButton)viewfinder.findViewById(R.id.rb_paopao_answering_qingren2);
        ageOptionOne = (RadioButton)viewfinder.findViewById(R.id.rg_paopao_answering_weight_noimport);
        zhijiOptionFour = (RadioButton)viewfinder.findViewById(R.id.rb_paopao_answering_qingren4);
        mate1Panel = (LinearLayout)viewfinder.findViewById(R.id.include_paopao_answering_mate1);
        nextButton = (Button)viewfinder.findViewById(R.id.btn_paopao_answering_next);
        // Each handler is attached to a freshly looked-up view and skipped when that view is
        // missing, so a layout without one of these buttons still loads.
        View view = viewfinder.findViewById(R.id.btn_paopao_answering_mate1_next);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    submitMate1();
                }

            });
        view = viewfinder.findViewById(R.id.btn_paopao_answering_qingren_next);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    submitZhiji();
                }

            });
        view = viewfinder.findViewById(R.id.btn_paopao_answering_qingren_preview);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    showMate1Panel();
                }

            });
        view = viewfinder.findViewById(R.id.btn_paopao_answering_preview);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    previousQuestion();
                }

            });
        // The title bar's left button is routed to onBackClicked.
        view = viewfinder.findViewById(R.id.titile_bt_left);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onBackClicked();
                }

            });
        view = viewfinder.findViewById(R.id.btn_paopao_answering_next);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    saveAnswerAndNext();
                }

            });
        // Runs only after every field and listener above is in place, so initZhijiOptions can use
        // the bound views.
        initZhijiOptions();
    }


    /**
     * Builder around one Intent that targets PaopaoAnsweringActivity_. Flags set here are carried
     * into start or startForResult.
     */
    public static class AnsweringIntentBuilder
    {

        private Fragment fragment;
        private Context context;
        private final Intent intent;

        public Intent getIntent()
        {
            return intent;
        }

        /**
         * Intent.setFlags replaces any flags already set rather than adding to them. Returns the
         * builder for chaining.
         */
        public AnsweringIntentBuilder setFlags(int i)
        {
            intent.setFlags(i);
            return this;
        }

        public void start()
        {
            // Uses the stored context; in the fragment variant this is the fragment's activity.
            context.startActivity(intent);
        }

        public void startForResult(int i)
        {
            // Prefers the fragment so that its onActivityResult receives the result. Otherwise the
            // context must be an Activity for a result to come back.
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
                // A context that is not an Activity cannot start for a result, so the request code
                // is dropped and the screen is started normally.
                context.startActivity(intent);
            }
        }

        public AnsweringIntentBuilder(Context context)
        {
            this.context = context;
            intent = new Intent(context, com.prinovik.activity.PaopaoAnsweringActivity_.class);
        }

        public AnsweringIntentBuilder(Fragment fragment1)
        {
            fragment = fragment1;
            // The fragment must already be attached, because its activity supplies the context for
            // the Intent.
            context = fragment1.getActivity();
            intent = new Intent(context, com.prinovik.activity.PaopaoAnsweringActivity_.class);
        }
    }

}
