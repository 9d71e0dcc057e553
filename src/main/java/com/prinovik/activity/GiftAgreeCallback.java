/*
 * Handles the server reply to an agree request started by ChatMessageReceiver. On success it first
 * sends an "agree" receipt carrying the message's expire time. It then sets the message to status
 * 2 in both the adapter and the local DAO, so the screen and storage agree, and shows the reward
 * figures from the returned GiftInfo. Any other status only shows the server's message.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseGiftInfo;
import com.prinovik.api.dto.GiftInfo;
import com.prinovik.dao.gen.Message2;

class GiftAgreeCallback extends ResponseCallback {

    private final Message2 message;
    final ChatMessageReceiver receiver;

    GiftAgreeCallback(ChatMessageReceiver receiver, Message2 in1) {
        this.receiver = receiver;
        message=in1;
    }

    @Override
    public void onResponse(Object o) {
        // The cast assumes the API always delivers an ApiJsonResponseGiftInfo to this callback.
        ApiJsonResponseGiftInfo response = (ApiJsonResponseGiftInfo) o;
        // The match is case-insensitive on the word "success"; every other status string takes the
        // else branch.
        if (response.getStatus().equalsIgnoreCase("success")) {
            GiftInfo gift=response.getData();
            //发送一条消息，说对方同意申请
            receiver.activity.sendGiftReceipt( "对方已同意查看问答详情！点击查看！", "agree", message.getExpireTime());
            //更新页面消息状态
            receiver.activity.messageAdapter.setStatusById(message, (short) 2);
            //更新本地数据库
            receiver.activity.app2.getContentDao().updateStatus(message.getId(), (short) 2);

            //闪现提示，你同意了对方查看问答请求，获得金币，增加信用
            ToastUtil.makeToast(
                    receiver.activity,
                    "您同意了对方查看问答申请，获得：" + gift.getName() + " 增加信用：" + gift.getGold() + " 增加魅力：" + gift.getScore(),
                    Toast.LENGTH_SHORT
            ).show();

        } else {
            // On failure the message status and the database are left unchanged.
            ToastUtil.makeToast(receiver.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
