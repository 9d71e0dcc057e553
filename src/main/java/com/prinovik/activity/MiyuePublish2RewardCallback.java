/*
 * Handles the reply to publishing with a reward. It closes the loading dialog and shows the server
 * message. On success it lowers the cached gold, opens the success screen with the reward details,
 * notifies MeActivity by broadcast, and closes both publish screens.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.widget.Toast;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;

import java.util.HashMap;
import java.util.Map;

class MiyuePublish2RewardCallback extends ResponseCallback {
	final MiyuePublish2Activity activity;
	MiyuePublish2RewardCallback(MiyuePublish2Activity miyuePublish2Activity) {
		activity = miyuePublish2Activity;
	}


    @Override
    public void onResponse(Object o) {
      activity.loadingDialog.dismiss();
      ApiJsonResponseReward rsp = (ApiJsonResponseReward) o;
      // The server message is shown on success and on failure alike, as long as any reply arrived.
      if (rsp != null) {
        ToastUtil.makeToast(activity, rsp.getMessage(), Toast.LENGTH_SHORT).show();
      }
      // Status is compared ignoring case. Any other status leaves this screen open with nothing
      // changed.
      if (rsp != null && "success".equalsIgnoreCase(rsp.getStatus())) {
        if (rsp.getData() != null) {
          Map<String, Object> params = new HashMap<String, Object>();
          params.put("goldnum", rsp.getData().getGold());
          params.put("dateid", rsp.getData().getDateid());
          params.put("miyue", activity.miyue);
          //更新赏金数
          activity.app8.getCurrentUser().setGold(activity.app8.getCurrentUser().getGold() - rsp.getData().getGold());
          ActivityNavigator.start(
                  activity,
                  MiyuePublishSuccess_.class,
                  params
          );
          //更新赏金
          Intent intent = new Intent(MeActivity.class.getName());
          // The broadcast action is MeActivity's class name, so a receiver registered for that
          // action string gets it.
          activity.sendBroadcast(intent);
        }
        // Both publish screens close on success even when the reply carries no data, and in that
        // case no success screen is opened.
        activity.finish();
        ActivityStack.getInstance().finishActivity(MiyuePublish1Activity_.class);

      }
    }
}
