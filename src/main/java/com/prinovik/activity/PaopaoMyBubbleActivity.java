/*
 * Once views are bound, loadBubbles sets the title, attaches an empty ArrayAdapter and asks
 * ApiClient for page 1 of one list. The callback appends each bubble both to bubbles and, as a
 * text row, to the adapter, so row positions and list indices line up. A tap later uses that
 * position to fetch the matching BubbleInfo.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseBubbleList;
import com.prinovik.api.dto.BubbleInfo;
import com.prinovik.api.request.ApiClient;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own bubbles: those sent when "to" is "history", else those received. A tapped one
 * opens in the bubble view.
 */
@EActivity(R.layout.paopao_my_bubble)
public class PaopaoMyBubbleActivity extends BaseActivity {

	@ViewById
	TextView titleText;
	@ViewById
	ListView bubbleList;
	@Extra
	String to;
	/**
	 * Filled in the same order as the adapter rows, so index i here is row i on screen;
	 * bubbleListItemClicked relies on that.
	 */
	private List<BubbleInfo> bubbles = new ArrayList<BubbleInfo>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}

	@AfterViews
	void loadBubbles() {
		titleText.setText("我的泡泡");
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		bubbleList.setAdapter(adapter);
		ResponseCallback callback = new ResponseCallback() {
			@Override
			public void onResponse(Object response) {
				ApiJsonResponseBubbleList result = (ApiJsonResponseBubbleList) response;
				// A null response shows a fixed toast, and a status other than "success" (compared
				// ignoring case) shows the server's message. In both cases nothing is added.
				if (result == null || !"success".equalsIgnoreCase(result.getStatus())) {
					ToastUtil.makeToast(PaopaoMyBubbleActivity.this,
							result == null ? "网络不给力" : result.getMessage(), Toast.LENGTH_SHORT).show();
					return;
				}
				if (result.getData() != null) {
					for (BubbleInfo bubble : result.getData()) {
						bubbles.add(bubble);
						// Each row is the create day, two spaces, then the content.
						adapter.add(bubble.getCreateDay() + "  " + bubble.getContent());
					}
				}
			}
		};
		// equals on the literal is null-safe. A null or any other value of to selects the received
		// list.
		if ("history".equals(to)) {
			// Only page 1 is ever requested here.
			new ApiClient().bubbleSentList(1, callback);
		} else {
			new ApiClient().bubbleReceivedList(1, callback);
		}
	}

	@ItemClick
	void bubbleListItemClicked(int position) {
		// Passes the BubbleInfo at the tapped index under the "data" key.
		ActivityNavigator.start(this, MessageCuiPaopaoViewActivity_.class, "data", bubbles.get(position));
	}

	@Click
	void close() {
		finish();
	}
}
