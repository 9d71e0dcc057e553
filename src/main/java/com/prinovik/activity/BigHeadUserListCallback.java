/*
 * Turns the user-list reply for BigHeadActivity into swipeable cards. On a successful reply it
 * builds one CardModel per user, installs a fresh adapter on the card container, and caches the
 * list as JSON with a timestamp in prefs. An empty list hides the bottom bar and shows the center
 * tip instead. A failed reply shows the server's message as a toast.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;
import com.prinovik.api.dto.User;

import java.util.ArrayList;
import java.util.List;

class BigHeadUserListCallback extends ResponseCallback {

    final BigHeadActivity activity;

    BigHeadUserListCallback(BigHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {

        // The loading dialog is closed first, so it goes away on every path, including a null
        // reply.
        activity.loadingDialog.dismiss();
        ApiJsonResponseUserList response = (ApiJsonResponseUserList) result;
        if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            if (response.getData() != null) {
                activity.cardAdapter = new com.andtinder.view.SimpleCardStackAdapter(activity);
                // This cast needs getData to return an ArrayList instance, not just any List.
                activity.users = (ArrayList<User>) response.getData();
                if (activity.users != null && activity.users.size() != 0) {
                    List<com.andtinder.model.CardModel> data = new ArrayList<com.andtinder.model.CardModel>();
                    for (int i = 0; i < activity.users.size(); i++) {
                        // Each card is built from the user's uid and photo, in list order, so card
                        // i matches activity.users index i.
                        data.add(new com.andtinder.model.CardModel(activity.users.get(i).getUid(), activity.users.get(i).getPhoto()));
                    }
                    activity.cardAdapter.addAll(data);
                    activity.cardContainer.setAdapter(activity.cardAdapter);
                    String json = new Gson().toJson(activity.users);
                    // The save time and the JSON list are written side by side, so the cached list
                    // can be judged by its age.
                    activity.prefs.setLong("bigphototime", System.currentTimeMillis());
                    activity.prefs.setString("bigphotokey", json);
                } else {
                    activity.bottomLayout.setVisibility(View.INVISIBLE);
                    activity.centerTip.setVisibility(View.VISIBLE);
                }
            }
        } else if (response != null) {
            ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
