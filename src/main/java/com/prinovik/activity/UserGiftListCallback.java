/*
 * Handles the reply to a gift page request. It reads the activity's page field, which the
 * load-more and refresh listeners set before they ask. It then fills or extends the grid, and
 * shows or hides the empty view and the load-more row.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.view.View;

import com.prinovik.android.adapter.GiftAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseGiftListPage;
import com.prinovik.api.dto.GiftInfo;

import java.util.List;

/**
 * Shows a page of up to 16 received gifts: page 1 replaces the grid, later pages are appended,
 * and a short page hides "load more".
 */
class UserGiftListCallback extends ResponseCallback {
	final MeAndUserGiftActivity activity;

	UserGiftListCallback(MeAndUserGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResponse(Object result) {
		// All three loading indicators are reset before any check, so a null or failed reply still
		// ends the loading state on screen.
		activity.loadingDialog.dismiss();
		activity.scrollView.onRefreshComplete();
		activity.moreProgress.setVisibility(View.GONE);
		ApiJsonResponseGiftListPage response = (ApiJsonResponseGiftListPage) result;
		if (response == null) {
			return;
		}
		// The status must equal "success" in any letter case. On any other status the server's
		// message is toasted, and the grid and load-more row are left as they were.
		if (!"success".equalsIgnoreCase(response.getStatus())) {
			ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
			return;
		}
		List<GiftInfo> gifts = (List<GiftInfo>) response.getData();
		boolean empty = gifts == null || gifts.isEmpty();
		// A null adapter is handled like page 1, so a later page that arrives before any grid
		// exists still builds one. For example, page 1 with no gifts shows the empty view and
		// keeps whatever adapter was there.
		if (activity.page == 1 || activity.adapter == null) {
			activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
			if (!empty) {
				activity.adapter = new GiftAdapter(activity, gifts);
				activity.gridView.setAdapter(activity.adapter);
			}
		} else if (!empty) {
			activity.adapter.addItems(gifts);
		}
		// The 16 matches the page size that both listeners request. For example, 16 items keep the
		// row shown, while 15 items or a null list hide it.
		activity.moreLayout.setVisibility(gifts != null && gifts.size() >= 16 ? View.VISIBLE : View.GONE);
	}
}
