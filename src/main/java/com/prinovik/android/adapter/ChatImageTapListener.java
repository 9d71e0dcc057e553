/*
 * Does the same as ChatImageClickListener: it opens the zoomed image screen for the message, for a
 * result with request code 4001.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.ChatZoomImageActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.dao.gen.Message2;

/**
 * 相应单击事件
 * <p/>
 * 放大查看
 */
class ChatImageTapListener implements View.OnClickListener {
    /**
     * Its activity both starts the zoom screen and receives the result for that request code.
     */
    final ChatMessageAdapter2 outer;
    private final Message2 message;

    ChatImageTapListener(ChatMessageAdapter2 chatMessageAdapter2, Message2 message) {
        outer = chatMessageAdapter2;

        this.message = message;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startForResult(outer.activity, ChatZoomImageActivity_.class,
                4001, "data", message);
    }

}
