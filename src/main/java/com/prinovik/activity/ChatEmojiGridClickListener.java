/*
 * Handles a tap on a face grid cell. When faceCategory is above zero, the entry's code is sent at
 * once as a text message. In the first category, an empty code acts as backspace, and any other
 * code is inserted into the input box at the cursor as an image span.
 */
package com.prinovik.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.prinovik.android.adapter.FaceGridAdapter;
import com.prinovik.android.utils.EmojiItem;

import org.common.lang.util.StringUtils;

class ChatEmojiGridClickListener implements AdapterView.OnItemClickListener {
    final ChatActivity activity;

    ChatEmojiGridClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> o, View v, int position, long arg3) {
        GridView grid = (GridView) o;

        // The grid's adapter must be a FaceGridAdapter, or the cast fails.
        FaceGridAdapter adapter = (FaceGridAdapter) grid.getAdapter();
        EmojiItem entry = adapter.getEntry(position);

        // faces outside the first category are sent directly as a message
        if (activity.faceCategory > 0) {
            activity.sendTypedMessage(entry.code, "text");
        } else {
            // an entry without text acts as the delete key
            if (StringUtils.isEmpty(entry.code)) {
                // Replays the activity's stored deleteKey event as a delete key press on the input
                // box.
                activity.inputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, activity.deleteKey);
            } else {
                Bitmap b = entry.getBitmap(v.getContext());
                ImageSpan imageSpan = new ImageSpan(activity.appContext, b);
                // The span covers the whole code text, so the box holds the code as text and draws
                // the bitmap over it.
                SpannableString spanString = new SpannableString(entry.code);
                spanString.setSpan(imageSpan, 0, entry.code.length(), 33);

                int index;
                index = activity.inputEdit.getSelectionStart();
                Editable edit = activity.inputEdit.getEditableText();

                // A negative selection, or one at or past the end, appends. For example, with text
                // "ab", a cursor at 2 appends, while a cursor at 1 inserts between a and b.
                if (index < 0 || index >= edit.length()) {
                    edit.append(spanString);
                } else {
                    edit.insert(index, spanString);
                }
                System.out.println("edit的内容 = " + activity.inputEdit.getText().toString());
            }
        }
    }
}
