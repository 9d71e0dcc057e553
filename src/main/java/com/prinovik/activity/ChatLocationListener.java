/*
 * Receives the location fix used to share a location in chat. It closes the loading dialog. A
 * usable fix with an address is sent as a location message carrying the address and coordinates;
 * otherwise a retry hint is toasted. The location client is then stopped and cleared.
 */
package com.prinovik.activity;

import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import org.common.lang.util.StringUtils;

import com.prinovik.android.dialog.ToastUtil;

class ChatLocationListener implements BDLocationListener {
    final ChatActivity activity;

    ChatLocationListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivePoi(BDLocation arg0) {
    }

    @Override
    public void onReceiveLocation(BDLocation locaiton) {
        // The dialog is dismissed even for a null fix.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        if (locaiton != null) {
            Log.i("tag", "经度：" + locaiton.getLongitude() + "纬度：" + locaiton.getLatitude());
            Log.i("tag", "add:" + locaiton.getAddrStr() + "city:" + locaiton.getCity() + "code:" + locaiton.getCityCode());
            Log.i("tag", "dis:" + locaiton.getDistrict() + "pro:" + locaiton.getProvince() + "street:" + locaiton.getStreet());

            // Both coordinates must exceed 0.1 and the address must be non-empty; a fix of 0.0,
            // 0.0 fails and gets the toast.
            if (locaiton.getLongitude() > 0.1 && locaiton.getLatitude() > 0.1 && !StringUtils.isEmpty(locaiton.getAddrStr())) {
                activity.sendLocationMessage(locaiton.getAddrStr(), "location", String.valueOf(locaiton.getLongitude()), String.valueOf(locaiton.getLatitude()));
            } else {
                ToastUtil.makeToast(activity, "实时位置获取失败,请重试...", Toast.LENGTH_SHORT).show();
            }

            // The client is stopped only for a non-null fix, so a null callback leaves it running.
            if (activity.locationClient != null) {
                activity.locationClient.stop();
                activity.locationClient = null;
            }
        }
    }
}
