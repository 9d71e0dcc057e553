/*
 * Handles the server reply to confirming one joiner of a Miyue. The reply message is always
 * toasted. On success the Miyue and the user are both marked with status 2, a local invite message
 * is stored and a confirm message is sent through the activity's service. The user is then moved
 * to the top of the join list. The chain owner.owner leads to the MiyueJoinAdapter, whose activity
 * and miyue are the state shared here.
 */
package com.prinovik.android.adapter;

import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.application.MyApplication;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.message.MessageFactory;
import com.prinovik.dao.gen.Message2;

class ConfirmCallback extends ResponseCallback {
    final JoinConfirmClickListener owner;
    private final User user;

    ConfirmCallback(JoinConfirmClickListener owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onResponse(Object o) {
        ApiJsonResponseUser response = (ApiJsonResponseUser) o;

        // A null reply does nothing at all, not even a toast.
        if (response != null) {

            // Shown before the status check, so a failed confirm also shows the server's message.
            ToastUtil.makeToast(owner.owner.activity,
                    response.getMessage(), Toast.LENGTH_SHORT).show();

            // Status 2 on both objects is what MiyueJoinAdapter reads on the next redraw to show
            // this user's phone and hide every confirm button.
            if (response.getStatus().equalsIgnoreCase("success")) {
                owner.owner.miyue
                        .setDatestatus(2);
                user.setJoinstatus(2);
                if (response.getData() != null) {
                    user.setPhone(response
                            .getData().getPhone());
                }

                MyApplication application = (MyApplication) owner.owner.activity
                        .getApplication();

                // The same text, formatted from the resource with the Miyue's type, date and shop,
                // goes into both the stored and the sent message.
                String content = String.format(
                        owner.owner.activity.getResources()
                                .getString(
                                        R.string.miyue_chat_info_confirm),
                        owner.owner.miyue.getTypeStr(),
                        owner.owner.miyue.getDateStr(),
                        owner.owner.miyue.getShop());

                // The stored copy runs from the current user to the confirmed user and carries the
                // confirmed user's gender, nick and photo. The sent message below carries the
                // current user's own profile fields.
                Message2 message2 = MessageFactory
                        .toDaoMessage(MessageFactory.newInviteMiyueMessage(application
                                .getCurrentUser().getUid().longValue(), user
                                .getUid().longValue(),
                                user.getGender().shortValue(), user
                                .getNick(), user
                                .getPhoto(), content,
                                Long.valueOf(owner.owner.miyue.getId())),
                                Short.valueOf((short) 1));

                application.getContentDao().saveMessage(message2);

                owner.owner.activity.service.sendMessage(MessageFactory
                        .newConfirmMiyueMessage(application.getCurrentUser().getUid()
                                .longValue(), user.getUid().longValue(),
                                application.getCurrentUser().getGender().shortValue(),
                                application.getCurrentUser().getNick(), application
                                .getCurrentUser().getPhoto(), content,
                                Long.valueOf(owner.owner.miyue.getId())));
                // Must come after the status updates, because moveUserToTop triggers the redraw
                // that shows them.
                owner.owner.moveUserToTop(user);
            }
        }
    }

}
