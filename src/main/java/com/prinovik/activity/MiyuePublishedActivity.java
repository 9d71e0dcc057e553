/*
 * Lists dates one page at a time in a pull-to-refresh list. The type extra chooses the title and
 * the request: 1, 2 and 3 fetch the current user's made, signed and joined dates, and 4 fetches
 * the dates made by the user in uid. loadPage sends each request with responseCallback.
 * LoadMiyuesTask's handleResult stops the refresh indicator, closes the loading dialog, sets the
 * footer and the enabled flag, and passes lists to showResult. showResult replaces the adapter on
 * page 1 and appends on later pages.
 */
package com.prinovik.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.android.adapter.MiyueListAdapter;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.ApiJsonResponsePageMiyueList;
import com.prinovik.api.dto.Miyue;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.util.List;

@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.miyue_list_published)
public class MiyuePublishedActivity extends BaseActivity {

	@ViewById
	PullToRefreshListView listView;
	@ViewById
	LinearLayout emptyLayout;
	@ViewById
	TextView titleView;

	@ViewById
	TextView emptyView;

	MiyueListAdapter adapter;
	@App
	MyApplication application;

	ApiClient miyueApi;
	WaitingDialog loadingDialog;

	// The next page to request; it starts at 1 and, after each successful non-empty response,
	// becomes that response's page number plus one.
	int page = 1;

	// type 1：发起的蜜约 2：应约的蜜约 3：参加的蜜约 4：用户发起的蜜约
	@Extra
	Integer type;
	@Extra
	Long uid;

	AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

	ResponseCallback responseCallback = new ListResponseCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		miyueApi = new ApiClient();

		// Shown as soon as the screen is created; handleResult or onDestroy dismisses it.
		loadingDialog = new WaitingDialog(this);
		loadingDialog.show();
	}

	@AfterViews
	void setupViews() {
		emptyView.setText("暂时木有蜜约呦~");

		// type must be set, because a switch on a null Integer throws NullPointerException; values
		// outside 1–4 leave the title as the layout has it.
		switch (type) {
		case 1:
			titleView.setText(R.string.miyue_me_publish);
			break;
		case 2:
			titleView.setText(R.string.miyue_me_signed);
			break;
		case 3:
			titleView.setText(R.string.miyue_me_join);
			break;
		case 4:
			titleView.setText(R.string.miyue_user_publish);
			break;
		}

		initFooterView();
		listView.setEmptyView(emptyLayout);
		loadPage(page);
		// The footer is added to the inner ListView that the pull-to-refresh wrapper holds, not to
		// the wrapper itself.
		ListView actualListView = ((ListView) listView.getRefreshableView());
		if (actualListView != null) {
			actualListView.addFooterView(footerView);
		}
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnRefreshListener(new MiyuePublishedRefreshListener(this));
		listView.setOnLastItemVisibleListener(new MiyuePublishedLoadMoreListener(this));

	}

	void loadPage(int currentPage) {
		switch (type) {
		case 1:
			// Types 1 and 4 both use dateMade; type 1 passes null where type 4 passes uid.
			miyueApi.dateMade(null, currentPage, responseCallback);
			break;
		case 2:
			miyueApi.dateSigned(null, currentPage, responseCallback);
			break;
		case 3:
			miyueApi.dateJoined(null, currentPage, responseCallback);
			break;
		case 4:
			miyueApi.dateMade(uid, currentPage, responseCallback);
			break;
		}
	}

	void showResult(ApiJsonResponsePageMiyueList response) {
		if (response != null) {
			if (response.getData() != null) {
				List<Miyue> list = null;
				// Any exception from getList is swallowed and list stays null, so the screen is
				// left unchanged.
				try {
					list = response.getData().getList();
				} catch (Exception e1) {
				}

				if (list != null) {
					// handleResult advances page only after calling showResult, so page still
					// names the page just loaded. For example, the first reply with p=1 builds a
					// new adapter and scrolls to the top, and page then becomes 2.
					if (page == 1) {
						adapter = new MiyueListAdapter(this, list);
						listView.setAdapter(adapter);
						((ListView) listView.getRefreshableView()).scrollTo(0, 0);
					} else {
						// Appending relies on the adapter created by an earlier page-1 load.
						adapter.addMiyues(list);
					}
				}
			}
		}
	}

	@Override
	protected void onStop() {
		// Ends any pull-refresh state when the screen is no longer visible.
		listView.onRefreshComplete();
		super.onStop();
	}

	@Click
	void close() {
		finish();
	}

	@Override
	protected void onDestroy() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		adapter = null;
		super.onDestroy();
	}

	class LoadMiyuesTask extends AsyncTask<ApiJsonResponsePageMiyueList, Void, ApiJsonResponsePageMiyueList> {
		@Override
		protected ApiJsonResponsePageMiyueList doInBackground(ApiJsonResponsePageMiyueList... args) {
			// No work happens off the UI thread: the task returns its first argument so that
			// handleResult runs in onPostExecute. execute must be given at least one argument.
			return selectFirst(args);
		}

		protected ApiJsonResponsePageMiyueList selectFirst(ApiJsonResponsePageMiyueList... args) {
			return args[0];
		}

		@Override
		protected void onPostExecute(ApiJsonResponsePageMiyueList response) {
			handleResult(response);
		}

		protected void handleResult(ApiJsonResponsePageMiyueList response) {
			listView.onRefreshComplete();

			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			// The status check ignores case. A null or failed response shows the server message,
			// when there is one, for 2000 ms and leaves loading enabled.
			if (response == null || !"success".equalsIgnoreCase(response.getStatus())) {
				if (response != null) {
					ToastUtil.makeToast(MiyuePublishedActivity.this, response.getMessage(), 2000).show();
				}
				enabled = true;
			} else {
				if (response.getData() != null) {
					List<Miyue> list = response.getData().getList();
					if (list != null && list.size() > 0) {
						// Fewer than 10 items marks the end of the list. For example, 7 items show
						// the all-loaded footer, while 10 items show the loading footer and allow
						// another fetch.
						if (list.size() < 10) {
							showFooterAllLoaded();
						} else {
							showFooterLoading();
						}
						showResult(response);
						page = response.getData().getP() + 1;
						enabled = true;
					} else {
						// A successful but empty page stops further loads.
						enabled = false;
						showFooterAllLoaded();
					}
				}
			}
		}

	}

}
