/*
 * Handles a tap on a voice bubble in the chat list. It records the message as played, both on the
 * in-memory Message2 and through the content DAO, and recolours the duration label for the
 * sender's side. It then picks one of three paths: download the remote file through
 * VoiceDownloadCallback, which saves and plays it; show a "file deleted" toast when the local file
 * is gone; or play the local file through the owning ChatMessageAdapter2. The message's title
 * holds the local file path and its content holds the remote path.
 */
package com.prinovik.android.adapter;

import android.widget.Toast;
import android.view.View;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;

import org.common.lang.util.StringUtils;

import java.io.File;

class VoiceClickListener implements View.OnClickListener {
    private final Message2 message;
    private final boolean isMine;
    private final TextView durationView;
    private final ChatMessageAdapter2.MessageViewHolder holder;
    private final int position;
    /**
     * Left package-visible because VoiceDownloadCallback reaches the adapter's activity and
     * playVoice through parent.owner.
     */
    final ChatMessageAdapter2 owner;

    VoiceClickListener(final ChatMessageAdapter2 adapter, Message2 message, boolean isMine, TextView durationView, ChatMessageAdapter2.MessageViewHolder holder, int position)
    {
        this.owner = adapter;
        this.message = message;
        this.isMine = isMine;
        this.durationView = durationView;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Priority 1 marks the in-memory message, and markPlayed below marks the stored row, so
        // the played state is set before any download or playback begins, even if those later
        // fail.
        this.message.setPriority(Short.valueOf((short) 1));
        ((MyApplication)this.owner.activity.getApplicationContext()).getContentDao().markPlayed(this.message.getId().longValue());
        // The colour depends only on which side sent the message, so the same bubble looks the
        // same whether it was played from a local file or after a download.
        if (!this.isMine)
            durationView.setTextColor(this.owner.activity.getResources().getColor(R.color.chat_text_color_soundtime_isother));
        else
            durationView.setTextColor(owner.activity.getResources().getColor(R.color.chat_text_color_soundtime_isme));
        // no local file yet but a remote one exists: download it first
        if ((StringUtils.isEmpty(this.message.getTitle())) && (!StringUtils.isEmpty(this.message.getContent())))
        {
            // The remote path is appended to a fixed base address. The callback gets the same
            // message, holder and position so it can play the clip once the file is saved.
            ApiClient apiClient = new ApiClient();
            String remotePath = this.message.getContent();
            apiClient.downloadFile("http://message.voicechat.example/" + remotePath, new VoiceDownloadCallback(this, remotePath, this.message, holder, isMine, position));
        }
        else if (!new File(this.message.getTitle()).exists())
            ToastUtil.makeToast(owner.activity, owner.activity.getResources().getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
        else
            this.owner.playVoice(holder, this.message.getTitle(), isMine, position, this.message.getCategory().shortValue());
    }
}
