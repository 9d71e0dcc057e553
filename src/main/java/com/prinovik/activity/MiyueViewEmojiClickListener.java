/*
 * Grid item handler for the emoji panel. It inserts the tapped emoji into the comment input as an
 * image span, or sends a delete key press to the input for an entry with no code.
 */
package com.prinovik.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.prinovik.android.adapter.FaceGridAdapter;
import com.prinovik.android.utils.EmojiItem;
import org.common.lang.util.StringUtils;

class MiyueViewEmojiClickListener
  implements AdapterView.OnItemClickListener
{
  final MiyueViewActivity activity;

  MiyueViewEmojiClickListener(MiyueViewActivity activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    EmojiItem emoji = ((FaceGridAdapter)((GridView)parent).getAdapter()).getEntry(position);

    // Only a tab index of 0 or below reacts; taps while a higher tab is selected do nothing.
    if (this.activity.faceTab <= 0) {
      // an entry without text acts as the delete key
      if (StringUtils.isEmpty(emoji.code)) {
        // 67 is Android's delete keycode, sent together with the activity's shared key event.
        this.activity.commentInput.onKeyDown(67, this.activity.deleteKeyEvent);
      } else {
        Bitmap bitmap = emoji.getBitmap(view.getContext());
        ImageSpan imageSpan = new ImageSpan(this.activity, bitmap);
        SpannableString string = new SpannableString(emoji.code);

        // The span covers the whole code, so the code text stays in the input but is drawn as the
        // bitmap. Flag 33 is the exclusive-exclusive span mode, so typing at either edge does not
        // extend the image.
        string.setSpan(imageSpan, 0, emoji.code.length(), 33);

        int selectionIndex = this.activity.commentInput.getSelectionStart();
        Editable mEditable = this.activity.commentInput.getEditableText();
        // A cursor inside the text inserts at that point. A cursor at the end, or none (-1),
        // appends instead: with 5 characters and the cursor at 5, the emoji goes on the end.
        if ((selectionIndex >= 0) && (selectionIndex < mEditable.length()))
          mEditable.insert(selectionIndex, string);
        else {
          mEditable.append(string);
        }
        System.out.println("edit的内容 = " + this.activity.commentInput.getText().toString());
      }
    }
  }
}
