/*
 * Shows a pull-to-refresh list loaded through ApiClient.praiseList. onCreate prepares the
 * application reference, the client and the waiting dialog. Once the views are bound, initViews
 * shows the dialog, requests the first page with praiseCallback and attaches refreshListener; both
 * of these objects are built with this activity at construction time.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.android.adapter.PraiseListAdapter;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({
        1,
        5
})
@EActivity(R.layout.me_praise_list)
public class MePraiseActivity extends BaseActivity {

    // 服务类的初始化
    ApiClient userApi;

    WaitingDialog loadingDialog;

    MyApplication app;

    // 界面元素
    @ViewById
    TextView headerTitleView;
    @ViewById
    PullToRefreshListView praiseListView;

    // 点赞列表
    PraiseListAdapter adapter;

    // 页数
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        // These fields have to be set here. The view-binding subclass reaches initViews only after
        // this onCreate returns, and initViews uses userApi and loadingDialog.
        app = (MyApplication) getApplication();
        initApi();
        loadingDialog = new WaitingDialog(this, "");
    }

    void initApi() {
        userApi = new ApiClient();
    }

    @AfterViews
    void initViews() {
        headerTitleView.setText("谁关注过我");

        // The dialog is shown before the request is sent, so it already covers the screen while
        // the first page is loading.
        loadingDialog.show();
        userApi.praiseList(page, praiseCallback);

        // BOTH allows pulling from the top and from the bottom of the list, and each pull is
        // passed to the corresponding method of refreshListener.
        praiseListView.setMode(PullToRefreshBase.Mode.BOTH);
        praiseListView.setOnRefreshListener(refreshListener);

    }

    // Field initializers run when the object is constructed, before onCreate, so this callback
    // already exists when initViews first uses it.
    ResponseCallback praiseCallback = new MePraiseListCallback(this);

    // 刷新监听
    PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new MePraiseRefreshListener(this);

    @Click
    void onBackClicked() {
        finish();
    }

}
