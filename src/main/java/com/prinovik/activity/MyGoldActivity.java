/*
 * Shows the current user's gold balance and a prize list, then refreshes both from the server
 * through ApiClient callbacks. A broadcast receiver registered for an action equal to this class's
 * fully qualified name stays registered from onCreate to onDestroy, and the balance is fetched
 * again when the charge screen returns.
 */
package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.android.adapter.PrizeAdapter;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.my_gold_view)
public class MyGoldActivity
        extends BaseActivity
{

    @ViewById
    TextView goldText;
    @ViewById
    ScrollListView goldList;
    @ViewById
    TextView titleView;
    @App
    MyApplication application;
    private ApiClient apiClient;
    PrizeAdapter adapter;

    /**
     * onActivityResult uses this code to pick out results from the charge screen opened by
     * openCharge.
     */
    private int chargeRequestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // MyGoldActivity_ sets the content only after this method returns, so apiClient exists by
        // the time loadGoldInfo runs.
        apiClient = new ApiClient();
        IntentFilter filter = new IntentFilter(MyGoldActivity.class.getName());
        // receiver is already non-null here, because field initializers run at construction,
        // before onCreate.
        registerReceiver(receiver, filter);
    }

    @AfterViews
    void loadGoldInfo()
    {
        titleView.setText("我的信用值");
        // Shows the cached balance at once and needs a non-null current user; the empty-string
        // concatenation passes text, so a numeric balance is not taken as a resource id.
        goldText.setText(application.getCurrentUser().getGold() + "");

        apiClient.homeInfo(goldCallback);
        apiClient.prizeList(new MyGoldPrizeListCallback(this));
    }

    private BroadcastReceiver receiver = new MyGoldBalanceReceiver(this);

    @Click
    void goBack()
    {
        this.finish();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        this.unregisterReceiver(receiver);
        super.onDestroy();
    }

    ResponseCallback goldCallback = new MyGoldBalanceCallback(this);

    @Click
    void openCharge()
    {
        ActivityNavigator.startForResult(this, MeChargeActivity_.class, chargeRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any resultCode, including a cancel, reloads the balance; data is not read.
        if (requestCode == chargeRequestCode) {
            apiClient.homeInfo(goldCallback);
        }
    }
}
