/*
 * Shows one user's dynamics in a pull-to-refresh list, pageSize items at a time, paging by the
 * smallest id seen so far. initViews sets the title, adds a footer, shows the waiting dialog and
 * calls loadDynamics. It also attaches the refresh and load-more listeners, which call
 * loadDynamics as well. Each request passes userId, lastId and pageSize to the API client.
 * DynamicViewLoadTask applies a response on the UI thread. It builds or extends the adapter,
 * updates the footer state and the enabled flag, and moves lastId to the smallest id in the page.
 * onActivityResult appends a comment returned with request code 3400.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.android.adapter.DynamicAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseDynamicInfoList;
import com.prinovik.api.dto.DynamicComment;
import com.prinovik.api.dto.DynamicInfo;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.dynamic_new_comment_list)
public class DynamicViewActivity extends BaseActivity {
    @ViewById
    TextView titleView;

    @Extra
    String targetName;
    @Extra
    String userId;

    @ViewById
    PullToRefreshListView listView;

    @App
    MyApplication app;

    private DynamicAdapter commentAdapter;
    ApiClient apiClient;

    /**
     * 0 marks the first page: the adapter is rebuilt when lastId is 0, and after that lastId holds
     * the smallest id loaded.
     */
    long lastId = 0;
    private int pageSize = 10;
    WaitingDialog loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);

        apiClient = new ApiClient();
        loadingHelper = new WaitingDialog(this);
    }

    @AfterViews
    void initViews() {
        // A null targetName is concatenated as the text "null".
        titleView.setText(targetName + "的动态");

        initFooterView();
        ListView lv = listView.getRefreshableView();
        if (lv != null) {
            // The footer is added before any adapter is set, because the adapter is only installed
            // later when the task finishes; older ListView versions require this order.
            lv.addFooterView(footerView);
        }

        loadingHelper.show();
        loadDynamics();

        listView.setOnRefreshListener(new DynamicViewRefreshListener(this));
        listView.setOnLastItemVisibleListener(new DynamicViewLoadMoreListener(this));
    }

    // Also called by the list listeners.
    void loadDynamics() {
        apiClient.dynamicView(userId, lastId, pageSize, apiCallback);
    }

    private ResponseCallback apiCallback = new DynamicViewResponseCallback(this);

    @Click
    void close() {
        finish();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, and so are missing extras or a missing
        // "commentInfo" entry.
        if (resultCode != RESULT_OK) {
            return;
        }

        Bundle extras = null;
        if (data != null) {
            extras = data.getExtras();
        }

        switch (requestCode) {
            case 3400:
                if (extras == null) {
                } else {
                    DynamicComment ddc = (DynamicComment) extras.getSerializable("commentInfo");
                    if (ddc == null) {
                    } else {
                        this.addComment(ddc);
                    }
                }
                break;
        }
    }

    // Adds a returned comment to the list.
    private void addComment(DynamicComment ddc) {
        // A comment that arrives before the first page has built the adapter is dropped.
        if (commentAdapter != null) {
            commentAdapter.addComment(ddc);
        }
    }

    class DynamicViewLoadTask extends AsyncTask<ApiJsonResponseDynamicInfoList, Void, ApiJsonResponseDynamicInfoList> {

        @Override
        protected ApiJsonResponseDynamicInfoList doInBackground(ApiJsonResponseDynamicInfoList... res) {
            // Passes the response through unchanged, so the work is all in onPostExecute, which
            // runs on the UI thread.
            return res[0];
        }

        @Override
        protected void onPostExecute(ApiJsonResponseDynamicInfoList res) {
            // The refresh spinner and dialog close before the status check, so they close on
            // failure too.
            listView.onRefreshComplete();
            loadingHelper.dismiss();
            if (res != null && "success".equalsIgnoreCase(res.getStatus())) {
                if (res.getData() == null) {
                } else {
                    List<DynamicInfo> dynamics = res.getData();
                    // An empty first page installs an empty adapter and then falls into the branch
                    // below, which marks the list fully loaded and sets enabled to false.
                    if (lastId == 0 && dynamics.size() < 1) {
                        dynamics = new ArrayList<DynamicInfo>();
                        commentAdapter = new DynamicAdapter(DynamicViewActivity.this, dynamics, 1);
                        listView.setAdapter(commentAdapter);
                    }
                    if (dynamics == null || dynamics.size() <= 0) {
                        enabled = false;
                        showFooterAllLoaded();
                    } else {
                        // A short page means nothing remains; for example, 7 items with pageSize
                        // 10 show the all-loaded footer, while exactly 10 keep the loading footer.
                        if (dynamics.size() < pageSize) {
                            showFooterAllLoaded();
                        } else {
                            showFooterLoading();
                        }

                        // The adapter is rebuilt when lastId is 0 or no adapter exists yet;
                        // otherwise the page is appended.
                        if (lastId == 0 || commentAdapter == null) {
                            commentAdapter = new DynamicAdapter(DynamicViewActivity.this, dynamics, 1);
                            listView.setAdapter(commentAdapter);
                        } else {
                            commentAdapter.addDynamics(dynamics);
                        }
                        // Picks the smallest id in the page; for ids [58, 55, 61], lastId becomes
                        // 55, and the next request uses that value.
                        lastId = dynamics.get(0).getId();
                        for (int i = 0; i < dynamics.size(); i++) {
                            if (lastId > dynamics.get(i).getId()) {
                                lastId = dynamics.get(i).getId();
                            }
                        }

                        enabled = true;
                    }
                }
            } else {
                // On a failed or null response, a message is shown only when a response object
                // exists; enabled is set back to true so loading can be tried again.
                if (res != null)
                    ToastUtil.makeToast(DynamicViewActivity.this, res.getMessage(), Toast.LENGTH_SHORT).show();
                enabled = true;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event finishes the screen; repeated key events go to the parent
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
