/*
 * Report screen for a conversation with the user passed as an extra. It pages stored messages
 * between the signed-in user and that user out of the local content store, shows them in a
 * ChatMessageAdapter, and submits the HomeReport entries the adapter returns as checked. Pages
 * load in LoadReportsTask off the UI thread, with oldestId carrying the cursor from one page to
 * the next; pull events go to ChatJuBaoRefreshListener. Submitting sends a report request and a
 * blackPush request for the user together, each with its own callback. onCreate creates the
 * ApiClient and binds PaopaoService, and onDestroy unbinds it.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.android.adapter.ChatMessageAdapter;
import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.HomeReport;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;
import com.prinovik.service.PaopaoService;

import java.util.List;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 举报
 */
@EActivity(value = R.layout.chat_jubao_view)
public class ChatJuBaoActivity extends BaseActivity {

	@ViewById
	PullToRefreshListView listView;

	@ViewById
	TextView nickText;

	@ViewById
	Button submitButton;
	
	@ViewById
	Button bottomSubmitButton;
	
	/**
	 * Must be present in the starting intent; initViews, every query and the submit requests read
	 * its nick or uid.
	 */
	@Extra
    User user;

    /**
     * An injected field separate from BaseActivity.app; the message store and the current uid come
     * from it.
     */
    @App
    MyApplication app3;

    private ApiClient api;
    private ChatMessageAdapter reportAdapter;
    WaitingDialog progressDialog;

    PaopaoService.LocalBinder serviceBinder;

    /**
     * Starts as the largest long and only ever moves down. Each page's smallest message id becomes
     * the bound for the next query.
     */
    long oldestId = Long.MAX_VALUE;
    int pageSize = 10;
    PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener = new ChatJuBaoRefreshListener(this);

    private ResponseCallback reportCallback  = new ChatJuBaoAddFriendCallback(this);
    private ServiceConnection serviceConnection = new ChatJuBaoServiceConnection(this);
    private ResponseCallback submitCallback = new ChatJuBaoLoadCallback(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);

        bindPaopaoService();
    }

    private void bindPaopaoService() {
        // api is created here, so onSubmitClicked depends on onCreate having run.
        api = new ApiClient();
        Intent serviceData = new Intent(ChatJuBaoActivity.this, PaopaoService.class);
        bindService(serviceData, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @AfterViews
    void initViews() {
        nickText.setText(user.getNick());
        submitButton.setText("提交");
        bottomSubmitButton.setText("提交");
        // Only pulling from the end is enabled, and an empty page later switches pulling off
        // entirely.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(onRefreshListener);

        new LoadReportsTask().execute();
    }

    private List<Message2> loadReports() {
        // Runs on the task's background thread and updates oldestId there, so pages must load one
        // at a time to keep the cursor in order.
        List<Message2> messageList = app3.getContentDao().queryMessages(
                oldestId, app3.getCurrentUser().getUid(), user.getUid(), pageSize);
        oldestId = minId(messageList, oldestId);
        return messageList;
    }

    /**
     * Returns the smaller of oldestId and the lowest message id: ids 40, 38 and 35 with MAX_VALUE
     * give 35, and an empty list returns oldestId unchanged.
     */
    long minId(List<Message2> messageList, long oldestId) {
        long min = oldestId;
        for (Message2 m : messageList) {
            if (m.getMessageId() < min) {
                min = m.getMessageId();
            }
        }
        return min;
    }

    @Click
    void onBackClicked() {
        finish();
    }

    @Click
    void onSubmitClicked() {
    	
    	// The adapter stays null until a non-empty page has been shown, so there is nothing to
    	// check yet and the same hint toast appears.
    	if(reportAdapter==null) {
            ToastUtil.makeToast(this, getResources().getString(R.string.chat_jubao_view_toast), Toast.LENGTH_SHORT).show();
            return;
    	}
    	
        List<HomeReport> checkedReports = reportAdapter.getCheckedReports();
        if (checkedReports.size() == 0) {
            ToastUtil.makeToast(this, getResources().getString(R.string.chat_jubao_view_toast), Toast.LENGTH_SHORT).show();
            return;
        }
        // Both requests go out together and neither waits for the other.
        progressDialog = new WaitingDialog(this, R.string.dlg_text_posting);
        progressDialog.show();
        api.homeReport(user.getUid(), checkedReports, submitCallback);
        api.blackPush(user.getUid(), reportCallback);
    }

	@Override
	protected void onDestroy() {
        // unbindService throws IllegalArgumentException when the service is not bound; the catch
        // lets the teardown still reach super.onDestroy.
        try {
            unbindService(serviceConnection);
        } catch (Exception e) {
        }
		super.onDestroy();
	}

    final void showReportDoneDialog() {
        GenericDialog dialog = new GenericDialog(this);
        dialog.setTitle("举报完成");
        dialog.setMessage("感谢举报，我们将尽快处理!");
        // The single button's listener is given this dialog.
        dialog.hideBottomLine();
        dialog.setButton2("确定", new ChatJuBaoDialogDismissListener(this,dialog));
        dialog.show();
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the UI thread, so the store is
     * read off the UI thread and the list is changed on it.
     */
    class LoadReportsTask extends AsyncTask<Void, Void, List<Message2>> {

        @Override
        protected List<Message2> doInBackground(Void... params) {
            return loadReportsInBackground(params);
        }

        @Override
        protected void onPostExecute(List<Message2> messages) {
            showReports(messages);
        }

        protected List<Message2> loadReportsInBackground(Void... params) {
            return loadReports();
        }

        protected void showReports(List<Message2> messages) {
            // Ends the refresh indicator before anything else, including for an empty page.
            listView.onRefreshComplete();

            if (messages == null || messages.size() == 0) {
                // A null or empty page means there are no older messages, so pulling is switched
                // off.
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
                return;
            }
            // The first non-empty page creates the adapter, and later pages are appended to it.
            if (reportAdapter == null) {
                reportAdapter = new ChatMessageAdapter(
                        ChatJuBaoActivity.this, messages);
                listView.setAdapter(reportAdapter);
            } else {
                reportAdapter.addMessages(messages);
            }
        }
    }
}
