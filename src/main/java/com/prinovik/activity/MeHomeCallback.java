package com.prinovik.activity;

import android.widget.ScrollView;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseMyHome;

class MeHomeCallback extends ResponseCallback {
    
    private final MeActivity activity;

    MeHomeCallback(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Object obj) {
        activity.soundPlayer.dismiss();
        activity.refreshScrollView.onRefreshComplete();
        ApiJsonResponseMyHome ajr = (ApiJsonResponseMyHome) obj;
        if (ajr != null && "success".equalsIgnoreCase(ajr.getStatus())) {// 获取成功
            activity.myHome = ajr.getData();
            activity.app.openIds = ajr.getData().getOauth();
            String token = new String(activity.app.getCurrentUser().getToken());
            String xmpp = new String(activity.app.getCurrentUser().getXmpp());
            activity.app.user = activity.myHome.getUser();
            activity.app.user.setToken(token);
            activity.app.user.setXmpp(xmpp);
            activity.handler.sendEmptyMessage(2114);
            // 回到顶部
            ((ScrollView) activity.refreshScrollView.getRefreshableView()).scrollTo(0, 10);
        } else {
            // 获取用户数据失败
            activity.handler.sendEmptyMessage(2115);
        }
    }
}
