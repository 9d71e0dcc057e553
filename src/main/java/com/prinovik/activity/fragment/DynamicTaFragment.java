/*
 * Shows the list returned by ApiClient.dynamicTa in a pull-to-refresh list, under a header for the
 * first user returned by fetchUserList. onCreateView finds the views, attaches TaRefreshListener
 * and TaLoadMoreListener, and starts loadList. The shared TaFetchCallback turns each list response
 * into a TaLoadTask, whose handleResponse fills or extends the adapter and reloads the header
 * through TaUserInfoCallback. lastId is the paging state these classes share: 0 means the next
 * response is a first page, and after each non-empty page it holds that page's smallest id.
 * hasMore is cleared before a load-more request and set again by handleResponse, so scrolling to
 * the end does not start a second request while one is pending.
 */
package com.prinovik.activity.fragment;

import android.widget.Toast;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.activity.DynamicActivity;
import com.prinovik.activity.MainActivity;
import com.prinovik.android.adapter.DynamicAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseDynamicInfoList;
import com.prinovik.api.dto.DynamicComment;
import com.prinovik.api.dto.DynamicInfo;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class DynamicTaFragment extends DynamicBaseFragment {


    private PullToRefreshListView pullListView;
    private ProgressBar progressBar;
    private TextView emptyView;
    long lastId = 0;


    /**
     * One callback serves every page request; it builds a new TaLoadTask for each response because
     * an AsyncTask instance can be executed only once.
     */
    private ResponseCallback fetchCallback = new TaFetchCallback(this);
    RelativeLayout headerLayout;
    ImageView avatarView;
    TextView genderView;
    TextView nickView;
    TextView explainView;
    ImageView addButton;
    DynamicActivity activity2;
    /**
     * Set by TaUserInfoCallback and null until a successful user response arrives; the follow,
     * avatar and nickname listeners do nothing while it is null.
     */
    User user;
    ApiClient apiService;

    /**
     * Keeps the activity a second time, typed as DynamicActivity, so setTabText, sendBroadcast and
     * its service field can be used without casts.
     */
    public DynamicTaFragment(MyApplication application, DynamicActivity activity) {
        super(application, activity);
        this.activity2 = activity;
        this.apiService = new ApiClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.dynamic_ta_frament_view, container, false);
        initViews();
        initListeners();
        initData();
        loadUserInfo();
        this.addButton.setOnClickListener(new TaFollowClickListener(this));
        this.avatarView.setOnClickListener(new TaProfileClickListener(this));
        this.nickView.setOnClickListener(new TaNicknameClickListener(this));
        return this.rootView;
    }

    /**
     * Called on create, after each successful list response that has data, and after a follow.
     * Each call starts a new request, and TaUserInfoCallback overwrites the header.
     */
    public void loadUserInfo() {
        this.apiService.fetchUserList(new TaUserInfoCallback(this));
    }

    /**
     * Forwards the comment to whichever adapter handleResponse installed last.
     */
    public void handleComment(DynamicComment comment) {
        this.adapter.addComment(comment);
    }

    @Override
    protected void initViews() {
        this.pullListView = ((PullToRefreshListView) findView(R.id.listview_ta_fragment_dynamic));
        this.progressBar = ((ProgressBar) findView(R.id.pb_dynamic_ta_fragment));
        this.emptyView = ((TextView) findView(R.id.tv_ta_list_list_kong));
        this.headerLayout = ((RelativeLayout) findView(R.id.main_relativelayout_header));
        this.avatarView = ((ImageView) findView(R.id.iv_miyue_listitem_head_thumbnail));
        this.addButton = ((ImageView) findView(R.id.tv_dynamic_user_add));
        this.genderView = ((TextView) findView(R.id.tv_dynamic_user_old));
        this.nickView = ((TextView) findView(R.id.tv_dynamic_user_nick));
        this.explainView = ((TextView) findView(R.id.tv_dynamic_user_plain));
        // The progress bar stays visible until the first list response; handleResponse hides it
        // whatever the outcome.
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        this.pullListView.setOnRefreshListener(new TaRefreshListener(this));
        this.pullListView.setOnLastItemVisibleListener(new TaLoadMoreListener(this));
    }

    @Override
    protected void initData() {
        // The footer is added to the inner ListView before any adapter is set. loadList comes
        // last, so the footer exists when a response reaches showNoMoreFooter or hideFooter.
        initFooter();
        ListView listView = (ListView) this.pullListView.getRefreshableView();
        if (listView != null)
            listView.addFooterView(this.footerView);
        loadList();
    }

    /*************************************
     * 刷新和加载更多的结果处理
     ***************************************/
    class TaLoadTask extends AsyncTask {
        TaLoadTask() {
        }

        protected ApiJsonResponseDynamicInfoList unwrapResponse(ApiJsonResponseDynamicInfoList[] responses) {
            return responses[0];
        }

        protected void handleResponse(ApiJsonResponseDynamicInfoList response) {
            // Both loading indicators are cleared first, for success and failure alike.
            DynamicTaFragment.this.pullListView.onRefreshComplete();
            DynamicTaFragment.this.progressBar.setVisibility(View.GONE);
            // Only a non-null response whose status equals "success", ignoring case, is used. When
            // the data is null, nothing beyond the indicators changes, and hasMore keeps the value
            // the caller left.
            if ((response != null) && ("success".equalsIgnoreCase(response.getStatus()))) {
                if (response.getData() != null) {
                    DynamicTaFragment.this.loadUserInfo();
                    List<DynamicInfo> dynamics = response.getData();
                    // An empty first page still installs a fresh empty adapter, so rows from an
                    // earlier list disappear after a refresh.
                    if ((DynamicTaFragment.this.lastId == 0L) && (dynamics.size() < 1)) {
                        dynamics = new ArrayList<DynamicInfo>();
                        DynamicTaFragment.this.adapter = new DynamicAdapter(DynamicTaFragment.this.activity2, dynamics, 1);
                        DynamicTaFragment.this.pullListView.setAdapter(DynamicTaFragment.this.adapter);
                    }
                    if ((dynamics != null) && (dynamics.size() > 0)) {
                        DynamicTaFragment.this.emptyView.setVisibility(View.GONE);
                        // Example with pageSize 20: 12 items show the no-more footer, while 20
                        // items show the loading footer.
                        if (dynamics.size() < DynamicTaFragment.this.pageSize) {
                            DynamicTaFragment.this.showNoMoreFooter();
                        } else {
                            DynamicTaFragment.this.showLoadingFooter();
                        }
                        // A non-zero lastId marks a later page, so its items are appended.
                        // Otherwise, or when no adapter exists yet, a new adapter replaces the
                        // whole list.
                        if ((DynamicTaFragment.this.lastId != 0L) && (DynamicTaFragment.this.adapter != null)) {
                            DynamicTaFragment.this.adapter.addDynamics(dynamics);
                        } else {
                            DynamicTaFragment.this.adapter = new DynamicAdapter(DynamicTaFragment.this.activity2, dynamics, 1);
                            DynamicTaFragment.this.pullListView.setAdapter(DynamicTaFragment.this.adapter);
                        }
                        // 记录本页最小的 id，供加载更多使用
                        DynamicTaFragment.this.lastId = dynamics.get(0).getId();
                        // Example: ids 105, 98 and 101 leave lastId at 98.
                        for (int i = 0; i < dynamics.size(); i++) {
                            if (DynamicTaFragment.this.lastId > dynamics.get(i).getId())
                                DynamicTaFragment.this.lastId = dynamics.get(i).getId();
                        }
                        // hasMore is set even for a short page, so one more scroll to the end asks
                        // again; that request comes back empty and reaches the branch below, which
                        // clears it.
                        DynamicTaFragment.this.hasMore = true;
                        setFollowTab();
                        return;
                    }
                    // Empty page: a first page shows the empty view and drops the footer, while a
                    // later page keeps the list with the no-more footer.
                    DynamicTaFragment.this.hasMore = false;
                    DynamicTaFragment.this.showNoMoreFooter();
                    if (DynamicTaFragment.this.lastId == 0L) {
                        DynamicTaFragment.this.emptyView.setVisibility(View.VISIBLE);
                        DynamicTaFragment.this.hideFooter();
                    } else {
                        DynamicTaFragment.this.emptyView.setVisibility(View.GONE);
                    }
                }
            } else {
                // On failure the server message is shown when a response exists, and hasMore is
                // restored so the next scroll to the end retries.
                if (response != null)
                    ToastUtil.makeToast(DynamicTaFragment.this.activity2, response.getMessage(), Toast.LENGTH_SHORT).show();
                DynamicTaFragment.this.hasMore = true;
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // No real work runs off the UI thread: this step only returns the single response, so
            // onPostExecute can pass it to handleResponse on the UI thread.
            return unwrapResponse((ApiJsonResponseDynamicInfoList[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            ApiJsonResponseDynamicInfoList response = (ApiJsonResponseDynamicInfoList) o;
            handleResponse(response);
        }
    }

    /**
     * Resets paging and reloads from the first page, the same as TaRefreshListener but without
     * updating the label.
     */
    public void refresh() {
        this.lastId = 0L;
        loadList();
    }

    final void loadList() {
        // Sends lastId (0 for a first page) and pageSize; the response goes to fetchCallback.
        this.apiService.dynamicTa(Long.valueOf(this.lastId), this.pageSize, this.fetchCallback);
    }

    /**
     * Runs after each non-empty page. It sets the text of tab 0 and sends a broadcast whose action
     * is MainActivity's class name, with xmpp_state 11.
     */
    void setFollowTab() {
        this.activity2.setTabText("关注", 0);
        Intent intent = new Intent(MainActivity.class.getName());
        intent.putExtra("xmpp_state", 11);
        this.activity2.sendBroadcast(intent);
    }


}
