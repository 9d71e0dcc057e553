/*
 * Handles the server reply to a disagree request started by ChatMessageReceiver. On success it
 * first sends a "disagree" receipt carrying the message's expire time. It then sets the message to
 * status 3 in both the adapter and the local DAO, and shows what was lost using the returned
 * GiftInfo. Any other status only shows the server's message and leaves local state as it was.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseGiftInfo;
import com.prinovik.api.dto.GiftInfo;
import com.prinovik.dao.gen.Message2;

class GiftRefuseCallback extends ResponseCallback {
    private final Message2 message;
    final ChatMessageReceiver receiver;

    GiftRefuseCallback(ChatMessageReceiver receiver, Message2 in2) {
        this.receiver = receiver;
        message = in2;
    }

    @Override
    public void onResponse(Object o) {
        // The cast assumes the API always delivers an ApiJsonResponseGiftInfo to this callback.
        ApiJsonResponseGiftInfo response = (ApiJsonResponseGiftInfo) o;
        // The match is case-insensitive on the word "success"; every other status string takes the
        // else branch.
        if (response.getStatus().equalsIgnoreCase("success")) {
            GiftInfo gift=response.getData();
            //发送一条消息，说对方拒绝了申请
            receiver.activity.sendGiftReceipt( "对方不同意查看问答详情，系统已自动将礼物金额退回你账户", "disagree", message.getExpireTime());
            //更新页面消息状态
            receiver.activity.messageAdapter.setStatusById(message, (short) 3);
            //更新本地数据库
            receiver.activity.app2.getContentDao().updateStatus(message.getId(), (short) 3);

            //闪现提示，你拒绝了申请，你损失了：
            ToastUtil.makeToast(
                    receiver.activity,
                    "您拒绝了对方申请，损失了：" + gift.getName() + " 信用：" + gift.getGold() + " 魅力：" + gift.getScore(),
                    Toast.LENGTH_SHORT
            ).show();

        } else {
            ToastUtil.makeToast(receiver.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
