/*
 * Subclass of PaopaoCuiActivity that fills its view fields and intent data through the
 * AndroidAnnotations notifier. onCreate makes this activity's notifier the current one while the
 * parent's onCreate runs. During that time it reads the "data" extra into bubble and requests the
 * window features, and afterwards it sets the layout. Every setContentView overload fires the
 * notifier, which calls onViewChanged to look up views, attach click listeners and finally call
 * initData. The nested builder creates intents aimed at this class and starts them from a Context
 * or a Fragment.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.BubbleInfo;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoCuiActivity_ extends PaopaoCuiActivity implements HasViews, OnViewChangedListener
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
  /**
   * Key shared by readIntentData and the builder's withBubbleInfo.
   */
  public static final String EXTRA_DATA = "data";

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier returns the notifier that was current, so registerOnViewChangedListener
    // inside initInjector attaches this activity to injector; restoring the previous one
    // afterwards leaves other instances' notifiers untouched. initInjector must run before any
    // content view is set, because requestWindowFeature is only accepted before that.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    initInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout goes through the override below, so the view fields are only assigned
    // after this call.
    setContentView(R.layout.paopao_cui);
  }

  private void initInjector(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentData();
    requestWindowFeature(1);
    requestWindowFeature(5);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Firing the notifier after inflation is what calls onViewChanged; each overload does this, so
    // every content change rebinds fields and listeners and reruns initData.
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

  public static PaopaoCuiActivityBuilder intentBuilder(Context context)
  {
    return new PaopaoCuiActivityBuilder(context);
  }

  public static PaopaoCuiActivityBuilder intentBuilder(Fragment fragment) {
    return new PaopaoCuiActivityBuilder(fragment);
  }

  /**
   * A lookup returns null when the layout lacks the id. Fields are then left null, and the
   * matching listener is simply not attached. photoView and the left-arrow listener share one
   * view, as do coverView and the right-arrow listener. initData runs last so it sees every field
   * already assigned.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    this.titleText = ((TextView)hasViews.findViewById(R.id.titile_tv_title));
    this.scrollView = ((HorizontalScrollView)hasViews.findViewById(R.id.hsv_paopao_subject));
    this.photoView = ((ImageView)hasViews.findViewById(R.id.iv_paopao_subject_arrowleft));
    this.appointmentEdit = ((EditText)hasViews.findViewById(R.id.et_time));
    this.coverView = ((ImageView)hasViews.findViewById(R.id.iv_paopao_subject_arrowright));
    this.contentEdit = ((EditText)hasViews.findViewById(R.id.editText1));
    this.typeGroup = ((RadioGroup)hasViews.findViewById(R.id.rg_paopao_subject));
    View selectTimeButton = hasViews.findViewById(R.id.btn_selecttime);
    if (selectTimeButton != null) {
      selectTimeButton.setOnClickListener(new CuiSelectTimeClickListener(this));
    }
    View backButton = hasViews.findViewById(R.id.titile_bt_left);
    if (backButton != null) {
      backButton.setOnClickListener(new CuiBackClickListener(this));
    }
    View arrowRight = hasViews.findViewById(R.id.iv_paopao_subject_arrowright);
    if (arrowRight != null) {
      arrowRight.setOnClickListener(new CuiArrowRightClickListener(this));
    }
    View nextButton = hasViews.findViewById(R.id.btn_paopao_cui_next);
    if (nextButton != null) {
      nextButton.setOnClickListener(new CuiNextClickListener(this));
    }
    View uploadView = hasViews.findViewById(R.id.tv_paopao_upload);
    if (uploadView != null) {
      uploadView.setOnClickListener(new CuiUploadClickListener(this));
    }
    View arrowLeft = hasViews.findViewById(R.id.iv_paopao_subject_arrowleft);
    if (arrowLeft != null)
      arrowLeft.setOnClickListener(new CuiArrowLeftClickListener(this));
    initData();
  }

  private void readIntentData() {
    // getExtras is null when the intent carries no extras; bubble keeps its previous value when
    // the key is absent.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
      if (extras.containsKey("data"))
        this.bubble = ((BubbleInfo)extras.getSerializable("data"));
  }

  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    readIntentData();
  }

  /**
   * Fluent builder for intents that open this activity, optionally carrying a BubbleInfo.
   */
  public static class PaopaoCuiActivityBuilder
  {
    private Context context;
    private final Intent intent;
    private Fragment fragment;

    public PaopaoCuiActivityBuilder(Context context)
    {
      this.context = context;
      this.intent = new Intent(context, PaopaoCuiActivity_.class);
    }

    public PaopaoCuiActivityBuilder(Fragment fragment) {
      this.fragment = fragment;
      // The context is the fragment's host activity, and it is used for the intent and for start.
      this.context = fragment.getActivity();
      this.intent = new Intent(this.context, PaopaoCuiActivity_.class);
    }

    public Intent getIntent()
    {
      return this.intent;
    }

    public PaopaoCuiActivityBuilder setFlags(int flags) {
      this.intent.setFlags(flags);
      return this;
    }

    public void start() {
      this.context.startActivity(this.intent);
    }

    /**
     * The fragment is tried first so the result reaches its onActivityResult, then an Activity
     * context. A plain Context cannot receive results, so it gets a normal start and the request
     * code is dropped.
     */
    public void startForResult(int requestCode) {
      if (this.fragment != null)
        this.fragment.startActivityForResult(this.intent, requestCode);
      else if ((this.context instanceof Activity))
        ((Activity)this.context).startActivityForResult(this.intent, requestCode);
      else
        this.context.startActivity(this.intent);
    }

    public PaopaoCuiActivityBuilder withBubbleInfo(BubbleInfo value)
    {
      // Stored under the same key that readIntentData reads back.
      this.intent.putExtra("data", value);
      return this;
    }
  }
}
