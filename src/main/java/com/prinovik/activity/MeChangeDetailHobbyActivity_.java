/*
 * Subclass that gives MeChangeDetailHobbyActivity its window setup, view lookup and click wiring.
 * onCreate requests the no-title and indeterminate-progress window features, runs the base
 * onCreate, then sets the layout. Setting the layout notifies viewHelper, whose onViewChanged
 * assigns all view fields, attaches click listeners to fifteen views (twelve tags, cancel, save
 * and clear) and calls initViews last. IntentBuilder makes an explicit intent for this class and
 * starts it either directly or for a result.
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
import android.widget.TextView;

import com.solvomex.network.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeChangeDetailHobbyActivity_
  extends MeChangeDetailHobbyActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Notifier made current while the base onCreate runs; each setContentView overload uses it to
   * call onViewChanged.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  @Override
  public View findViewById(int id) {
      return super.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The returned previous notifier is put back after the base onCreate, so only registrations
    // made in between go to viewHelper.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Set last, so api, loadingDialog and initialHobby from the base onCreate exist before
    // onViewChanged calls initViews.
    setContentView(R.layout.me_change_detail_hobby);
  }
  
  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Window features must be requested before any content is set, so this runs in init_, ahead of
    // setContentView. The values 1 and 5 are Window.FEATURE_NO_TITLE and
    // Window.FEATURE_INDETERMINATE_PROGRESS, matching the superclass annotation.
    requestWindowFeature(1);
    requestWindowFeature(5);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Triggers onViewChanged on this activity through viewHelper.
    this.viewHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewHelper.notifyViewChanged(this);
  }
  
  public static IntentBuilder intentBuilder(Context paramContext)
  {
    return new IntentBuilder(paramContext);
  }
  
  public static IntentBuilder intentBuilder(Fragment paramFragment)
  {
    return new IntentBuilder(paramFragment);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // The tag fields are assigned here, before the listeners below; each tag handler reads its
    // tag's text when clicked.
    this.heshuiTag = ((TextView)paramHasViews.findViewById(R.id.btn_inc_table_heshui));
    this.daqiuTag = ((TextView)paramHasViews.findViewById(R.id.btn_inc_table_daqiu));
    this.monitorView = ((TextView)paramHasViews.findViewById(R.id.tv_me_change_detail_hobby_monitor));
    this.hobbyEdit = ((EditText)paramHasViews.findViewById(R.id.et_me_change_detail_hobby));
    this.kgeTag = ((TextView)paramHasViews.findViewById(R.id.btn_inc_table_kge));
    this.presentTipText = ((TextView)paramHasViews.findViewById(R.id.me_change_detail_hobby_t2));
    this.starTipText = ((TextView)paramHasViews.findViewById(R.id.me_change_detail_hobby_t1));
    this.lvyouTag = ((TextView)paramHasViews.findViewById(R.id.btn_inc_table_lvyou));
    this.yueduTag = ((TextView)paramHasViews.findViewById(R.id.btn_inc_table_yuedu));
    this.juhuiTag = ((TextView)paramHasViews.findViewById(R.id.btn_inc_table_juhui));
    this.wenyiTag = ((TextView)paramHasViews.findViewById(R.id.btn_inc_table_wenyi));
    this.dianyingTag = ((TextView)paramHasViews.findViewById(R.id.btn_inc_table_dianying));
    this.fushiTag = ((TextView)paramHasViews.findViewById(R.id.btn_inc_table_fushi));
    this.meishiTag = ((TextView)paramHasViews.findViewById(R.id.btn_inc_table_meishi));
    this.titleView = ((TextView)paramHasViews.findViewById(R.id.titile_tv_title));
    this.youyongTag = ((TextView)paramHasViews.findViewById(R.id.btn_inc_table_youyong));
    this.sheyingTag = ((TextView)paramHasViews.findViewById(R.id.btn_inc_table_sheying));
    // Each listener is attached only if its view is found in the layout; without the view, that
    // handler is simply never called.
    View localView = paramHasViews.findViewById(R.id.btn_inc_table_sheying);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onAddSheyingClick();
        }
      });
    }
    localView = paramHasViews.findViewById(R.id.btn_inc_table_lvyou);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onAddLvyouClick();
        }
      });
    }
    // The left title button calls onCancelClick, which finishes the activity without saving.
    localView = paramHasViews.findViewById(R.id.titile_bt_left);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onCancelClick();
        }
      });
    }
    localView = paramHasViews.findViewById(R.id.btn_inc_table_wenyi);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onAddWenyiClick();
        }
      });
    }
    // The save button calls onSaveClick, which shows the loading dialog and sends the current
    // text.
    localView = paramHasViews.findViewById(R.id.btn_me_change_detail);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onSaveClick();
        }
      });
    }
    localView = paramHasViews.findViewById(R.id.btn_inc_table_dianying);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onAddDianyingClick();
        }
      });
    }
    localView = paramHasViews.findViewById(R.id.btn_inc_table_fushi);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onAddFushiClick();
        }
      });
    }
    // This view calls onClearClick, which empties the field rather than closing the screen.
    localView = paramHasViews.findViewById(R.id.iv_me_change_detail_hobby_cancle);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onClearClick();
        }
      });
    }
    localView = paramHasViews.findViewById(R.id.btn_inc_table_meishi);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onAddMeishiClick();
        }
      });
    }
    localView = paramHasViews.findViewById(R.id.btn_inc_table_heshui);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onAddHeshuiClick();
        }
      });
    }
    localView = paramHasViews.findViewById(R.id.btn_inc_table_kge);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onAddKgeClick();
        }
      });
    }
    localView = paramHasViews.findViewById(R.id.btn_inc_table_youyong);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onAddYouyongClick();
        }
      });
    }
    localView = paramHasViews.findViewById(R.id.btn_inc_table_daqiu);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onAddDaqiuClick();
        }
      });
    }
    localView = paramHasViews.findViewById(R.id.btn_inc_table_juhui);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onAddJuhuiClick();
        }
      });
    }
    localView = paramHasViews.findViewById(R.id.btn_inc_table_yuedu);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeChangeDetailHobbyActivity_.this.onAddYueduClick();
        }
      });
    }
    // Called after all fields and listeners are in place, because initViews fills hobbyEdit and
    // attaches the text watcher to it.
    initViews();
  }
  
  /**
   * Builds an explicit intent for this activity. It has no setter for the "data" extra that
   * onCreate reads, so that extra must be added through getIntent().
   */
  public static class IntentBuilder
  {
    private Context context;
    private final Intent intent;
    private Fragment fragment;
    
    public IntentBuilder(Context paramContext)
    {
      this.context = paramContext;
      this.intent = new Intent(paramContext, MeChangeDetailHobbyActivity_.class);
    }
    
    public IntentBuilder(Fragment paramFragment)
    {
      this.fragment = paramFragment;
      // A fragment that is not attached to an activity returns null here, leaving the intent
      // without a context.
      this.context = paramFragment.getActivity();
      this.intent = new Intent(this.context, MeChangeDetailHobbyActivity_.class);
    }
    
    public Intent getIntent()
    {
      return this.intent;
    }
    
    public IntentBuilder setFlags(int paramInt)
    {
      this.intent.setFlags(paramInt);
      return this;
    }
    
    public void start()
    {
      this.context.startActivity(this.intent);
    }
    
    public void startForResult(int paramInt)
    {
      // The fragment path comes first, so the fragment's onActivityResult gets the result; a
      // context that is not an Activity falls back to a plain start.
      if (this.fragment != null) {
        this.fragment.startActivityForResult(this.intent, paramInt);
      } else if ((this.context instanceof Activity)) {
        ((Activity)this.context).startActivityForResult(this.intent, paramInt);
      } else {
        this.context.startActivity(this.intent);
      }
    }
  }
}
