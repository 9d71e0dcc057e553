/*
 * Subclass of PaopaoShopActivity that injects its views, click handlers and the "user" and "from"
 * extras. onCreate installs this activity's notifier while the parent's onCreate runs, reads the
 * extras and requests window features, then sets the layout. Setting content fires onViewChanged,
 * which assigns the view fields, attaches the back, recharge and grid item listeners, and calls
 * initViews to show the dialog and request gifts. The nested builder builds intents for this class
 * with optional user and from extras and starts them from a Context or a Fragment.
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
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.ScrollGridView;
import com.prinovik.api.dto.User;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaopaoShopActivity_ extends PaopaoShopActivity implements HasViews, OnViewChangedListener
{
  /**
   * Notifier owned by this activity; it calls onViewChanged whenever a content view is set.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  @Override
  public View findViewById(int id) {
      return super.findViewById(id);
  }
  public static final String EXTRA_USER = "user";
  /**
   * The "from" extra is loaded into the field named source, not into a key of that name.
   */
  public static final String EXTRA_FROM = "from";

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swapping notifiers makes the registration in initInjector land on injector; the previous one
    // is restored so other instances keep theirs. Window features are requested inside
    // initInjector, before any content view exists.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    initInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout through the override below fires the notifier.
    setContentView(R.layout.paopao_shop);
  }

  private void initInjector(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
    requestWindowFeature(1);
    requestWindowFeature(5);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each overload notifies, so every setContentView call reassigns fields and reruns initViews.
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

  public static PaopaoShopActivityBuilder intentBuilder(Context context)
  {
    return new PaopaoShopActivityBuilder(context);
  }

  public static PaopaoShopActivityBuilder intentBuilder(Fragment fragment) {
    return new PaopaoShopActivityBuilder(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    this.titleText = ((TextView)hasViews.findViewById(R.id.titile_tv_title));
    this.goldText = ((TextView)hasViews.findViewById(R.id.tv_paopao_shop_caifu));
    // The recharge text and the charge button are the same view, so the field and the click
    // listener share it.
    this.rechargeText = ((TextView)hasViews.findViewById(R.id.btn_paopao_shop_chongzhi));
    this.gridView = ((ScrollGridView)hasViews.findViewById(R.id.gv_paopao_shop_grid));
    View backButton = hasViews.findViewById(R.id.titile_bt_left);
    if (backButton != null) {
      backButton.setOnClickListener(new ShopBackClickListener(this));
    }
    View chargeButton = hasViews.findViewById(R.id.btn_paopao_shop_chongzhi);
    if (chargeButton != null) {
      chargeButton.setOnClickListener(new ShopChargeClickListener(this));
    }
    // The grid is taken as an AdapterView so an item-click listener can be attached; it is skipped
    // when the id is missing.
    AdapterView adapterView = (AdapterView)hasViews.findViewById(R.id.gv_paopao_shop_grid);
    if (adapterView != null)
      adapterView.setOnItemClickListener(new ShopGiftItemClickListener(this));
    // Runs after all fields are set; because initViews shows the loading dialog and calls
    // giftList, every content change starts another request.
    initViews();
  }

  /**
   * Each key is read on its own; a missing key leaves its field unchanged, and no extras at all
   * leaves both unchanged.
   */
  private void readIntentExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("user"))
        this.user = ((User)extras.getSerializable("user"));
      if (extras.containsKey("from"))
        this.source = extras.getString("from");
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    readIntentExtras();
  }

  /**
   * Fluent builder for intents that open the shop with optional user and from extras.
   */
  public static class PaopaoShopActivityBuilder
  {
    private Context context;
    private final Intent intent;
    private Fragment fragment;

    public PaopaoShopActivityBuilder(Context context)
    {
      this.context = context;
      this.intent = new Intent(context, PaopaoShopActivity_.class);
    }

    public PaopaoShopActivityBuilder(Fragment fragment) {
      this.fragment = fragment;
      // Uses the fragment's host activity as the context for the intent and for start.
      this.context = fragment.getActivity();
      this.intent = new Intent(this.context, PaopaoShopActivity_.class);
    }

    public Intent getIntent()
    {
      return this.intent;
    }

    public PaopaoShopActivityBuilder setFlags(int flags) {
      this.intent.setFlags(flags);
      return this;
    }

    public void start() {
      this.context.startActivity(this.intent);
    }

    public void startForResult(int requestCode) {
      // A Fragment receives the result first, then an Activity context; a plain Context falls back
      // to a normal start without a result.
      if (this.fragment != null)
        this.fragment.startActivityForResult(this.intent, requestCode);
      else if ((this.context instanceof Activity))
        ((Activity)this.context).startActivityForResult(this.intent, requestCode);
      else
        this.context.startActivity(this.intent);
    }

    public PaopaoShopActivityBuilder withUser(User value)
    {
      this.intent.putExtra("user", value);
      return this;
    }

    /**
     * Written under "from", which readIntentExtras loads into source; the shop's tap handling
     * compares it with "chat", "bubble" and "userGiftView".
     */
    public PaopaoShopActivityBuilder withFrom(String value)
    {
      this.intent.putExtra("from", value);
      return this;
    }
  }
}
