/*
 * Screen that lists recommended users in a pull-to-refresh list and follows the ones the user
 * marked. onCreate creates the API client and waiting dialog and binds PaopaoService, and
 * onDestroy unbinds it. Once the views are ready, loadRecommendations sets the titles, shows the
 * dialog and sends one dynamicRecom request that is handled by apiCallback. The confirm handler,
 * followRecommendedUsers, counts users whose status is 1. It either finishes with RESULT_OK or
 * sends one follow request per marked user.
 */
package com.prinovik.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.android.adapter.UserGridAdapter;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({
        android.view.Window.FEATURE_NO_TITLE,
        android.view.Window.FEATURE_INDETERMINATE_PROGRESS
})
@EActivity(R.layout.dynamic_user_comm_list)
public class DynamicUserCommActivity extends BaseActivity {
    // UI references.
    @ViewById
    TextView titleView;
    @ViewById
    TextView confirmView;
    @ViewById
    PullToRefreshListView listView;

    UserGridAdapter adapter;

    MyApplication app;
    ApiClient apiClient;

    WaitingDialog loadingHelper;

    PaopaoService.LocalBinder serviceBinder;
    private ServiceConnection serviceConnection = new DynamicUserCommServiceConnection(this);

    ResponseCallback apiCallback = new DynamicUserListCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers with the shared ActivityStack before the parent onCreate runs.
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);

        app = (MyApplication) getApplication();
        initApiClient();

        loadingHelper = new WaitingDialog(this, "");

        Intent i = new Intent(this, PaopaoService.class);
        // BIND_AUTO_CREATE starts the service if needed; the binding must be released in
        // onDestroy, which pairs with this call.
        bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy releases the connection made in onCreate.
        unbindService(serviceConnection);
        super.onDestroy();
    }

    void initApiClient() {
        apiClient = new ApiClient();
    }

    @Click
    void close() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @AfterViews
    void loadRecommendations() {
        titleView.setText("动态达人推荐");
        confirmView.setText("确定");

        // The dialog is shown before the request, so the user sees it while the first page loads.
        loadingHelper.show();
        apiClient.dynamicRecom(Long.valueOf(0L), 20, apiCallback);

        // The refresh listener is attached after the first request is sent, so pull-to-refresh
        // only covers later reloads.
        listView.setOnRefreshListener(refreshListener);
    }

    // Kept as a field and reset to 0 on each confirm, so it reflects only the latest pass over the
    // users.
    int selectedCount = 0;
    PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new DynamicUserCommRefreshListener(this);

    @Click
    void followRecommendedUsers() {
        // Nothing happens while no adapter or user list exists.
        if (adapter == null || adapter.getUsers() == null) {
        } else {
            List<User> users = adapter.getUsers();
            selectedCount = 0;
            for (User u : users) {
                // Only a non-null user whose status is exactly 1 counts. For example, statuses [1,
                // null, 0, 1] give a count of 2.
                if (u == null || u.getStatus() == null) {
                } else {
                    if (u.getStatus() != null && u.getStatus().intValue() == 1)
                        selectedCount++;
                }
            }

            // With no marked users the screen closes as a success without any network call.
            if (selectedCount < 1) {
                this.setResult(RESULT_OK);
                finish();
            } else {
                loadingHelper.show();
                // The second pass applies the same filter, so the number of follow requests equals
                // selectedCount. Each request gets its own callback that carries its user, and a
                // marked user's uid must be non-null for the unboxing to work.
                for (User u : users) {
                    if (u == null || u.getStatus() == null) {
                    } else {
                        if (u.getStatus() != null && u.getStatus().intValue() == 1)
                            apiClient.follow(u.getUid().longValue(), 1, new DynamicUserFollowCallback(this, u));
                    }
                }
            }

        }
    }
}
