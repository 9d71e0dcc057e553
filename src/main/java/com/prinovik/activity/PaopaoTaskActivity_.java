/*
 * Subclass of PaopaoTaskActivity that injects its view fields and row click handlers; unlike the
 * other screens' subclasses, it reads no intent extras. onCreate installs this activity's notifier
 * while the parent's onCreate runs and requests window features, then sets the layout. Setting the
 * layout fires onViewChanged, which assigns every TextView and LinearLayout field, attaches a
 * listener to the back button and to each task row, and calls initViews to load the task data. The
 * nested builder creates intents aimed at this class, with only flags to set, and starts them from
 * a Context or a Fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoTaskActivity_ extends PaopaoTaskActivity implements HasViews, OnViewChangedListener
{
  /**
   * Notifier owned by this activity; listeners registered on it are told each time a content view
   * is set.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  @Override
  public View findViewById(int id) {
      return super.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier makes injector current so the registration in initInjector attaches to it,
    // and the previous notifier is put back afterwards. Window features are requested before any
    // content exists, which is required.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    initInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The content view is set after the parent's onCreate, so apiClient and loadingDialog exist
    // before initViews runs.
    setContentView(R.layout.paopao_task);
  }

  private void initInjector(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    requestWindowFeature(1);
    requestWindowFeature(5);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each overload fires the notifier, so every content change rebinds all fields and listeners
    // and calls initViews, which issues another homeTask request.
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.injector.notifyViewChanged(this);
  }

  public static PaopaoTaskActivityBuilder intentBuilder(Context context)
  {
    return new PaopaoTaskActivityBuilder(context);
  }

  public static PaopaoTaskActivityBuilder intentBuilder(Fragment fragment)
  {
    return new PaopaoTaskActivityBuilder(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Fields are assigned directly from lookups, so an id missing from the layout leaves that
    // field null. onActivityResult later calls setVisibility and setText on soundLayout,
    // rechargeLayout and the share texts.
    this.answerGoldText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_answer_gold));
    this.detailInfoGoldText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_detailinfo_gold));
    this.chargeScoreText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_charge_score));
    this.soundGoldText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_sound_gold));
    this.shareGoldText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_share_gold));
    this.chargeGoldText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_charge_gold));
    this.bindLayout = ((LinearLayout)hasViews.findViewById(R.id.ll_paopao_task_bind));
    this.soundLayout = ((LinearLayout)hasViews.findViewById(R.id.ll_paopao_task_sound));
    this.answerLayout = ((LinearLayout)hasViews.findViewById(R.id.ll_paopao_task_answer));
    this.todayScoreText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_today_score));
    this.bindScoreText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_bind_score));
    this.shareLayout = ((LinearLayout)hasViews.findViewById(R.id.ll_paopao_task_share));
    this.rechargeLayout = ((LinearLayout)hasViews.findViewById(R.id.ll_paopao_task_recharge));
    this.titleText = ((TextView)hasViews.findViewById(R.id.titile_tv_title));
    this.shareScoreText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_share_score));
    this.detailInfoScoreText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_detailinfo_score));
    this.todayLayout = ((LinearLayout)hasViews.findViewById(R.id.ll_paopao_task_today));
    this.photoGoldText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_photo_gold));
    this.photoLayout = ((LinearLayout)hasViews.findViewById(R.id.ll_paopao_task_photo));
    this.detailInfoLayout = ((LinearLayout)hasViews.findViewById(R.id.ll_paopao_task_detailinfo));
    this.todayGoldText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_today_gold));
    this.soundScoreText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_sound_score));
    this.photoScoreText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_photo_score));
    this.bindGoldText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_bind_gold));
    this.answerScoreText = ((TextView)hasViews.findViewById(R.id.tv_paopao_task_answer_score));
    // The clickable rows use rl_ ids, separate from the ll_ layouts stored above. Each listener is
    // attached only when its view exists, and each receives this activity.
    View backButton = hasViews.findViewById(R.id.titile_bt_left);
    if (backButton != null) {
      backButton.setOnClickListener(new TaskBackClickListener(this));
    }
    View detailRow = hasViews.findViewById(R.id.rl_paopao_task_detail);
    if (detailRow != null) {
      detailRow.setOnClickListener(new TaskDetailClickListener(this));
    }
    View chargeRow = hasViews.findViewById(R.id.rl_paopao_task_charge);
    if (chargeRow != null) {
      chargeRow.setOnClickListener(new TaskChargeClickListener(this));
    }
    View photoRow = hasViews.findViewById(R.id.rl_paopao_task_photo);
    if (photoRow != null) {
      photoRow.setOnClickListener(new TaskPhotoClickListener(this));
    }
    View shareRow = hasViews.findViewById(R.id.rl_paopao_task_share);
    if (shareRow != null) {
      shareRow.setOnClickListener(new TaskShareClickListener(this));
    }
    View answerRow = hasViews.findViewById(R.id.rl_paopao_task_answer);
    if (answerRow != null) {
      answerRow.setOnClickListener(new TaskAnswerClickListener(this));
    }
    View soundRow = hasViews.findViewById(R.id.rl_paopao_task_sound);
    if (soundRow != null) {
      soundRow.setOnClickListener(new TaskSoundClickListener(this));
    }
    View todayRow = hasViews.findViewById(R.id.rl_paopao_task_today);
    if (todayRow != null) {
      todayRow.setOnClickListener(new TaskTodayClickListener(this));
    }
    View bindRow = hasViews.findViewById(R.id.rl_paopao_task_bind);
    if (bindRow != null)
      bindRow.setOnClickListener(new TaskBindClickListener(this));
    // Runs last so the title text and every other field are assigned before it is used.
    initViews();
  }

  /**
   * Fluent builder for intents that open the task screen; it carries no extras.
   */
  public static class PaopaoTaskActivityBuilder
  {
    private Context context;
    private final Intent intent;
    private Fragment fragment;

    public PaopaoTaskActivityBuilder(Context context)
    {
      this.context = context;
      this.intent = new Intent(context, PaopaoTaskActivity_.class);
    }

    public PaopaoTaskActivityBuilder(Fragment fragment) {
      this.fragment = fragment;
      // Uses the fragment's host activity as the context for the intent and for start.
      this.context = fragment.getActivity();
      this.intent = new Intent(this.context, PaopaoTaskActivity_.class);
    }

    public Intent getIntent()
    {
      return this.intent;
    }

    public PaopaoTaskActivityBuilder setFlags(int flags) {
      this.intent.setFlags(flags);
      return this;
    }

    public void start() {
      this.context.startActivity(this.intent);
    }

    public void startForResult(int requestCode) {
      // Fragment first so its onActivityResult receives the result, then an Activity context; any
      // other Context gets a normal start and the request code is lost.
      if (this.fragment != null)
        this.fragment.startActivityForResult(this.intent, requestCode);
      else if ((this.context instanceof Activity))
        ((Activity)this.context).startActivityForResult(this.intent, requestCode);
      else
        this.context.startActivity(this.intent);
    }
  }
}
