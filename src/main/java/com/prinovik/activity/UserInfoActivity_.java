/*
 * Extends UserInfoActivity to set its app reference and its view fields from the user_info layout,
 * attach click and item listeners, and then start the data load. onCreate installs this activity's
 * own OnViewChangedNotifier so that the listener registration in initInjections goes to it. It
 * restores the previous notifier after the base onCreate and only then sets the layout. Each
 * setContentView overload notifies that notifier, which calls onViewChanged; there the fields are
 * looked up by id, listeners are attached, and loadUserData runs last. The nested IntentBuilder
 * builds and launches intents that target this class.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.prinovik.activity.view.ScrollGridView;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoActivity_
  extends UserInfoActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Collects the listeners registered while onCreate has it installed; the setContentView
   * overloads notify it, so onViewChanged runs after every layout change.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Delegates to the activity's own lookup; onViewChanged reaches it through the HasViews
   * interface.
   */
  @Override
  public View findViewById(int id) {
      return super.findViewById(id);
  }

  public static IntentBuilder builder(Context context)
  {
    return new IntentBuilder(context);
  }

  /**
   * With a fragment as the origin, startForResult delivers the result to that fragment rather than
   * to its activity.
   */
  public static IntentBuilder builder(Fragment fragment) {
    return new IntentBuilder(fragment);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier hands back the notifier that was installed before, kept so it can be put
    // back once the base onCreate has finished.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // Runs before super.onCreate, so the registration goes to this activity's notifier and app is
    // already set while the base onCreate runs.
    initInjections(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Reinstalls the previous notifier so later registrations elsewhere are not collected by this
    // activity.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the notifier is restored; the overload below still notifies this activity's own
    // notifier, which triggers onViewChanged, the view binding and loadUserData.
    setContentView(R.layout.user_info);
  }

  private void initInjections(Bundle savedInstanceState) {
    // The static call adds this activity to whichever notifier is currently installed, which
    // onCreate has made onViewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.app = MyApplication_.getInstance();
  }

  /**
   * Each overload lets the base class install the content first and only then notifies, so
   * onViewChanged finds the new views; calling setContentView again re-binds every field,
   * re-attaches the listeners and calls loadUserData again.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Field lookups are not null-checked: an id missing from the layout leaves that field null,
    // while the listener blocks below skip a missing view.
    this.followText = ((TextView)hasViews.findViewById(R.id.tv_user_info_detail_fansbtn));
    this.firstDateText = ((TextView)hasViews.findViewById(R.id.tv_user_view_miyue_01));
    this.salaryLayout = ((LinearLayout)hasViews.findViewById(R.id.lilay_user_info_detail_salaryid));
    this.carLayout = ((LinearLayout)hasViews.findViewById(R.id.lilay_user_info_detail_carid));
    this.ageText = ((TextView)hasViews.findViewById(R.id.tv_user_info_age));
    this.dynamicLayout = ((LinearLayout)hasViews.findViewById(R.id.lo_user_info_dyn_photo));
    this.inviteText = ((TextView)hasViews.findViewById(R.id.tv_user_info_detail_datetabtn));
    this.mateText = ((TextView)hasViews.findViewById(R.id.tv_user_info_mate));
    this.thirdDateText = ((TextView)hasViews.findViewById(R.id.tv_user_view_miyue_03));
    this.jobText = ((TextView)hasViews.findViewById(R.id.tv_user_info_job));
    this.educationText = ((TextView)hasViews.findViewById(R.id.tv_user_info_education));
    this.heightLayout = ((LinearLayout)hasViews.findViewById(R.id.lilay_user_info_detail_heightid));
    this.weightText = ((TextView)hasViews.findViewById(R.id.tv_user_info_figure));
    this.datesLayout = ((LinearLayout)hasViews.findViewById(R.id.li_user_view_miyue_toplayoutid));
    this.chatText = ((TextView)hasViews.findViewById(R.id.tv_user_info_detail_chatbtn));
    this.uidText = ((TextView)hasViews.findViewById(R.id.tv_user_info_uid));
    this.stopButton = ((ImageButton)hasViews.findViewById(R.id.bt_user_info_pause));
    this.scrollView = ((PullToRefreshScrollView)hasViews.findViewById(R.id.sv_me_scroll));
    this.cityText = ((TextView)hasViews.findViewById(R.id.tv_user_info_hear_juzhudi));
    this.soundLayout = ((LinearLayout)hasViews.findViewById(R.id.lilayout_user_info_playid));
    this.distanceText = ((TextView)hasViews.findViewById(R.id.tv_user_info_juli_location));
    this.educationLayout = ((LinearLayout)hasViews.findViewById(R.id.lilay_user_info_detail_educationid));
    this.marriageLayout = ((LinearLayout)hasViews.findViewById(R.id.lilay_user_info_detail_marriageid));
    this.weightLayout = ((LinearLayout)hasViews.findViewById(R.id.lilay_user_info_detail_weightid));
    this.explainText = ((TextView)hasViews.findViewById(R.id.tv_user_info_explain));
    this.heightText = ((TextView)hasViews.findViewById(R.id.tv_user_info_height));
    this.jobLayout = ((LinearLayout)hasViews.findViewById(R.id.lilay_user_info_detail_jobid));
    this.regionLayout = ((LinearLayout)hasViews.findViewById(R.id.lilay_user_info_detail_home_placeid));
    this.playButton = ((ImageButton)hasViews.findViewById(R.id.bt_user_info_play));
    this.secondDateText = ((TextView)hasViews.findViewById(R.id.tv_user_view_miyue_02));
    this.dynamicTitleText = ((TextView)hasViews.findViewById(R.id.tv_user_info_dyn_photo_txtid));
    this.signatureText = ((TextView)hasViews.findViewById(R.id.tv_user_info_head_gerenshuomin));
    this.salaryText = ((TextView)hasViews.findViewById(R.id.tv_user_info_salary));
    this.regionText = ((TextView)hasViews.findViewById(R.id.tv_user_info_home_place_other));
    this.hopeText = ((TextView)hasViews.findViewById(R.id.tv_user_info_hope_to_do));
    this.goldText = ((TextView)hasViews.findViewById(R.id.tv_user_info_gold));
    this.datesTitleText = ((TextView)hasViews.findViewById(R.id.tv_user_info_dyn_miyue_datecountid));
    this.soundProgressText = ((TextView)hasViews.findViewById(R.id.tv_user_info_voice_duration));
    this.inviteLayout = ((LinearLayout)hasViews.findViewById(R.id.lilay_user_info_bottomid));
    this.marriageText = ((TextView)hasViews.findViewById(R.id.tv_user_info_merriage));
    this.dynamicGrid = ((ScrollGridView)hasViews.findViewById(R.id.gv_user_info_photo));
    this.avatarImage = ((ImageView)hasViews.findViewById(R.id.img_user_info_head));
    this.backgroundImage = ((ImageView)hasViews.findViewById(R.id.iv_bg_user_view_boy_or_girl_id));
    this.explainLayout = ((LinearLayout)hasViews.findViewById(R.id.lilay_user_info_detail_explainid));
    this.carText = ((TextView)hasViews.findViewById(R.id.tv_user_info_car));
    this.nickText = ((TextView)hasViews.findViewById(R.id.tv_user_info_head_nickname));
    // The fans button id is looked up again, the same view held in followText, only to attach its
    // click listener.
    View view = hasViews.findViewById(R.id.tv_user_info_detail_fansbtn);
    if (view != null)
      view.setOnClickListener(new UserInfoClickFirst(this));

    view = hasViews.findViewById(R.id.bt_user_info_head_like);
    if (view != null)
      view.setOnClickListener(new UserInfoClickFourth(this));

    // The id named play gets UserInfoClickFifth and is also bound to playButton above; the pause
    // id is bound to stopButton.
    view = hasViews.findViewById(R.id.bt_user_info_play);
    if (view != null)
      view.setOnClickListener(new UserInfoClickFifth(this));

    view = hasViews.findViewById(R.id.tv_user_view_miyue_03);
    if (view != null)
      view.setOnClickListener(new UserInfoClickSixth(this));

    view = hasViews.findViewById(R.id.tv_user_view_miyue_01);
    if (view != null)
      view.setOnClickListener(new UserInfoClickSeventh(this));

    view = hasViews.findViewById(R.id.bt_user_info_pause);
    if (view != null)
      view.setOnClickListener(new UserInfoClickEighth(this));

    view = hasViews.findViewById(R.id.tv_user_info_detail_chatbtn);
    if (view != null)
      view.setOnClickListener(new UserInfoClickNinth(this));

    view = hasViews.findViewById(R.id.usertop_titile_bt_left);
    if (view != null)
      view.setOnClickListener(new UserInfoBackClickListener(this));

    view = hasViews.findViewById(R.id.tv_user_info_detail_datetabtn);
    if (view != null)
      view.setOnClickListener(new UserInfoSecondClickListener(this));

    view = hasViews.findViewById(R.id.igb_user_view_back_finish);
    if (view != null)
      view.setOnClickListener(new UserInfoClickSecond(this));

    view = hasViews.findViewById(R.id.tv_user_view_miyue_02);
    if (view != null)
      view.setOnClickListener(new UserInfoClickThird(this));

    // The photo grid also held in dynamicGrid is cast to AdapterView, so item taps, not plain
    // clicks, reach UserInfoItemClick.
    AdapterView adapterView = (AdapterView)hasViews.findViewById(R.id.gv_user_info_photo);
    if (adapterView != null)
      adapterView.setOnItemClickListener(new UserInfoItemClick(this));

    // Runs after every field and listener is in place, so the load can fill in the views just
    // bound.
    loadUserData();
  }

  /**
   * Wraps an Intent aimed at UserInfoActivity_ together with the context or fragment used to
   * launch it.
   */
  public static class IntentBuilder
  {
    private Fragment fragment;
    private Context context;
    private final Intent intent;

    public IntentBuilder(Context context)
    {
      this.context = context;
      this.intent = new Intent(context, UserInfoActivity_.class);
    }
    /**
     * The fragment must be attached at this point, because its activity becomes the Intent's
     * package context.
     */
    public IntentBuilder(Fragment fragment) {
      this.fragment = fragment;
      this.context = fragment.getActivity();
      this.intent = new Intent(this.context, UserInfoActivity_.class);
    }

    public Intent getIntent() {
      return this.intent;
    }

    /**
     * setFlags replaces all existing flags, so calling flags twice keeps only the second value.
     */
    public IntentBuilder flags(int flags) {
      this.intent.setFlags(flags);
      return this;
    }

    /**
     * Launches through the stored context without asking for a result; from a context that is not
     * an Activity, Android expects FLAG_ACTIVITY_NEW_TASK to be set through flags.
     */
    public void start() {
      this.context.startActivity(this.intent);
    }

    /**
     * Picks where the result goes: the fragment first, so its onActivityResult receives it, then
     * an Activity context; otherwise it falls back to a plain start, where requestCode is ignored
     * and no result comes back.
     */
    public void startForResult(int requestCode) {
      if (this.fragment != null)
        this.fragment.startActivityForResult(this.intent, requestCode);
      else if ((this.context instanceof Activity)) {
        Activity activity = (Activity)this.context;
        activity.startActivityForResult(this.intent, requestCode);
      } else {
        this.context.startActivity(this.intent);
      }
    }
  }
}
