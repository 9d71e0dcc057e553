/*
 * Takes the bytes of a downloaded voice file and writes them into the message file directory. It
 * records the new local path in the content DAO and in the message's title, then plays the file
 * through the adapter. A null response does nothing, and unmounted external storage shows a toast.
 * Any exception is printed, and nothing is played.
 */
package com.prinovik.android.adapter;

import android.widget.Toast;
import android.os.Environment;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;

import org.common.io.file.FileHelper;

import java.io.File;
import java.io.FileOutputStream;

class VoiceDownloadCallback extends ResponseCallback {
    final VoiceClickListener parent;
    private final String path;
    private final Message2 message;
    private final ChatMessageAdapter2.MessageViewHolder holder;
    private final boolean isMine;
    private final int position;

    VoiceDownloadCallback(VoiceClickListener listener, String path, Message2 message, ChatMessageAdapter2.MessageViewHolder holder, boolean isMine, int position)
    {
        super();
        this.parent = listener;
        this.path = path;
        this.message = message;
        this.holder = holder;
        this.isMine = isMine;
        this.position = position;
    }

    @Override
    public void onResponse(Object response)
    {
        if (response != null)
        {
            byte[] bytes = (byte[])response;
            try
            {
                String strFile;
                if (Environment.getExternalStorageState().equals("mounted"))
                {
                    // The name is the current time in millis plus everything from the first dot of
                    // the remote path. For example, directory "dir/", time 1234 and path
                    // "voice/a.amr" give "dir/1234.amr". A path with no dot makes substring throw,
                    // and the catch below swallows it.
                    strFile = new StringBuilder(String.valueOf(DictionaryConfig.messageFileDir)).append(System.currentTimeMillis()).append(this.path.substring(this.path.indexOf("."), this.path.length())).toString();
                    // The directory must exist before the stream is opened, or FileOutputStream
                    // throws.
                    FileHelper.ensureDir(DictionaryConfig.messageFileDir);
                    File file = new File(strFile);
                    FileOutputStream stream = new FileOutputStream(file);
                    stream.write(bytes);
                    stream.close();
                    ((MyApplication)this.parent.owner.activity.getApplicationContext()).getContentDao().updateLocalPath(this.message.getId(), true, strFile);
                    // Setting the title means the next tap on this bubble finds a local path and
                    // plays it without downloading again.
                    this.message.setTitle(strFile);
                    this.parent.owner.playVoice(holder, this.message.getTitle(), isMine, position, message.getCategory().shortValue());
                }
                else
                {
                    // When storage isn't mounted, nothing is written, the DAO is not updated and
                    // the clip is not played.
                    ToastUtil.makeToast(this.parent.owner.activity, "", Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception e)
            {
                // Write, DAO or playback failures end here: no toast is shown, and the title stays
                // unchanged if the failure came before it was set.
                e.printStackTrace();
            }
        }
    }
}
