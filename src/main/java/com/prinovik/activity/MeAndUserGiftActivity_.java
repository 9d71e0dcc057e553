/*
 * Subclass that gives MeAndUserGiftActivity its view wiring. onCreate reads the user extra, lets
 * the base onCreate run, then sets the layout. Setting the layout fires onViewChanged, which looks
 * up every view, attaches the two title-bar click handlers and finally calls initViews. This order
 * matters because initViews needs both the user and the objects created in the base onCreate.
 * IntentBuilder makes an explicit intent for this class and can attach the user under the same key
 * that readUserExtra reads.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.prinovik.activity.view.ScrollGridView;
import com.prinovik.api.dto.User;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeAndUserGiftActivity_
  extends MeAndUserGiftActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Key for the user extra; readUserExtra and setUser use the same literal string.
   */
  public static final String USER_INTENT_KEY = "userIntent";
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  @Override
  public View findViewById(int id) {
      return super.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Makes viewHelper the current notifier, so the listener registered in init_ lands on it; the
    // previous notifier is restored right after the base onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    // Runs before super.onCreate, so user is already set by the time the layout triggers
    // initViews.
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last means application, giftApi and loadingDialog exist before
    // onViewChanged calls initViews.
    setContentView(R.layout.me_and_user_giftview);
  }
  
  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readUserExtra();
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Each setContentView overload notifies viewHelper, which in turn calls onViewChanged on this
    // activity.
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
    this.titleView = ((TextView)paramHasViews.findViewById(R.id.titile_tv_title));
    this.moreLayout = ((LinearLayout)paramHasViews.findViewById(R.id.pullup_lilay_foot_more));
    this.gridView = ((ScrollGridView)paramHasViews.findViewById(R.id.gv_user_info_gridview));
    this.moreText = ((TextView)paramHasViews.findViewById(R.id.pullup_foot_click_more));
    this.scrollView = ((PullToRefreshScrollView)paramHasViews.findViewById(R.id.scroll_gift_ac));
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.titile_bt_left));
    this.moreProgress = ((ProgressBar)paramHasViews.findViewById(R.id.pullup_pb_foot_more));
    this.emptyView = ((TextView)paramHasViews.findViewById(R.id.tv_me_info_gift_kong));
    // The right title button is both the sendButton field and the trigger for openShop.
    this.sendButton = ((Button)paramHasViews.findViewById(R.id.titile_bt_right));
    View localView = paramHasViews.findViewById(R.id.titile_bt_right);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeAndUserGiftActivity_.this.openShop();
        }
      });
    }
    localView = paramHasViews.findViewById(R.id.titile_bt_left);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          MeAndUserGiftActivity_.this.onBackClick();
        }
      });
    }
    // Runs only after every field above is assigned, since initViews uses the scroll view, grid,
    // title, button and footer views.
    initViews();
  }
  
  private void readUserExtra()
  {
    Bundle localBundle = getIntent().getExtras();
    // With no extras at all, user stays null and initViews skips all loading.
    if (localBundle != null)
    {
      if (localBundle.containsKey("userIntent")) {
        this.user = ((User)localBundle.getSerializable("userIntent"));
      }
    }
    else {
      return;
    }
  }
  
  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // A replacement intent refreshes user, but initViews is not run again.
    readUserExtra();
  }
  
  public static class IntentBuilder
  {
    private Context context;
    private final Intent intent;
    private Fragment fragment;
    
    public IntentBuilder(Context paramContext)
    {
      this.context = paramContext;
      this.intent = new Intent(paramContext, MeAndUserGiftActivity_.class);
    }
    
    public IntentBuilder(Fragment paramFragment)
    {
      this.fragment = paramFragment;
      this.context = paramFragment.getActivity();
      this.intent = new Intent(this.context, MeAndUserGiftActivity_.class);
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
      // Uses the fragment first, then an Activity context; any other context starts the screen
      // with no result delivered.
      if (this.fragment != null) {
        this.fragment.startActivityForResult(this.intent, paramInt);
      } else if ((this.context instanceof Activity)) {
        ((Activity)this.context).startActivityForResult(this.intent, paramInt);
      } else {
        this.context.startActivity(this.intent);
      }
    }
    
    public IntentBuilder setUser(User paramUser)
    {
      // Stored under the same key that readUserExtra reads when the activity starts.
      this.intent.putExtra("userIntent", paramUser);
      return this;
    }
  }
}
