/*
 * Relays chat broadcasts to the owning ChatActivity, choosing the action from the integer extra
 * "xmpp_state". Every branch reads its payload from the "xmpp_message" extra, but each state
 * expects a different serializable type there. State 2 updates the open conversation. State 5
 * forwards to the activity's send handler, and state 6 sends a gift receipt. States 7 and 8 start
 * agree and disagree API calls, whose callbacks hold this receiver so they can later reach the
 * activity and the clicked message.
 */
package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.GiftInfo;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.ImMessage;

class ChatMessageReceiver extends BroadcastReceiver {


    /**
     * Shared with GiftAgreeCallback and GiftRefuseCallback, which reach the activity only through
     * this field.
     */
    final ChatActivity activity;

    ChatMessageReceiver(final ChatActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "xmpp_state" extra yields -1 and falls to the default branch, so the broadcast
        // is ignored.
        switch (intent.getIntExtra("xmpp_state", -1)) {
            case 2:
                Message2 msg = (Message2) intent.getExtras().getSerializable("xmpp_message");
                // Only a message sent to the signed-in user by the current chat partner is shown;
                // anything else is dropped. The Long values are unboxed because == on boxed Longs
                // compares references, not numbers.
                if (msg.getReceiverId().longValue() == activity.app2.getCurrentUser().getUid().longValue()
                        && msg.getSenderId().longValue() == activity.chatUser.getUid().longValue()) {
                    // An extra of "receipt" (in any case) is a read receipt: it marks matching
                    // rows as read instead of adding a new bubble.
                    if (msg.getExtra().equalsIgnoreCase("receipt")) { //回执包
                        activity.messageAdapter.markMatchingRead(msg);
                    } else {
                        activity.messageAdapter.addMessage(msg);
                    }

                    // This runs for receipts too; an accepted extra type adds one to the read
                    // count and marks the stored row read by its id.
                    if (ImMessage.isExtraType(msg.getExtra())) {
                        activity.notifyReadCount(1);
                        activity.app2.getContentDao().markRead(msg.getId());
                    }
                }
                break;

            case 5:
                ImMessage imMessage = (ImMessage) intent.getExtras().getSerializable("xmpp_message");
                // The bundle carries the ImMessage under "data" and the "mid" extra, which reads
                // as 0 when the intent lacks it.
                Message handlerMessage = new Message();
                Bundle bundle = ActivityNavigator.createBundle("data", imMessage);
                bundle.putLong("mid", intent.getExtras().getLong("mid"));
                handlerMessage.setData(bundle);
                activity.sendHandler.sendMessage(handlerMessage);
                break;

            case 6:
                GiftInfo giftInfo = (GiftInfo) intent.getExtras().getSerializable("xmpp_message");
                activity.sendGiftReceipt(giftInfo.getName(), "gift", giftInfo);
                break;

            case 7:
                Message2 in1= (Message2) intent.getExtras().getSerializable("xmpp_message");
                // The message's expire time is the request argument, and the callback keeps the
                // message so it can update that row's status when the response arrives.
                activity.chatApi.agreeAsk(in1.getExpireTime(), new GiftAgreeCallback(this, in1));
                break;

            case 8:
                Message2 in2= (Message2) intent.getExtras().getSerializable("xmpp_message");
                activity.chatApi.disagreeAsk(in2.getExpireTime(), new GiftRefuseCallback(this, in2));
                break;

            default:
                break;
        }
    }
}
