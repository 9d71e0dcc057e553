/*
 * Item-click handler for the face grids. It looks up the tapped EmojiItem through the grid's
 * FaceGridAdapter and then edits the fragment's inputEdit text.
 */
package com.prinovik.activity.fragment;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.prinovik.android.adapter.FaceGridAdapter;
import com.prinovik.android.utils.EmojiItem;

/**
 * Handles taps in the face grid: inserts the face as an image span at the cursor, or deletes
 * a character for the delete cell.
 */
class OpenPhotoListener implements AdapterView.OnItemClickListener {
    final EdittextExpressionFragment fragment;

    OpenPhotoListener(EdittextExpressionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The casts assume the parent is a GridView whose adapter is a FaceGridAdapter.
        EmojiItem emoji = ((FaceGridAdapter) ((GridView) parent).getAdapter()).getEntry(position);
        // Only group 0 has the delete cell and faces that go into the text.
        if (fragment.currentIndex <= 0) {
            // An entry with an empty code is the delete cell. The fragment's stored deleteKey
            // event is replayed on inputEdit, as if the delete key had been pressed.
            if (TextUtils.isEmpty(emoji.code)) {
                fragment.inputEdit.onKeyDown(fragment.deleteKey.getKeyCode(), fragment.deleteKey);
            } else {
                Bitmap bitmap = emoji.getBitmap(view.getContext());
                // The span covers the whole code text. The edit therefore holds the code's
                // characters while the bitmap is drawn in their place; for example, a
                // four-character code gets a span from 0 to 4.
                SpannableString string = new SpannableString(emoji.code);
                string.setSpan(new ImageSpan(fragment.getActivity(), bitmap), 0, emoji.code.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int selectionIndex = fragment.inputEdit.getSelectionStart();
                Editable editable = fragment.inputEdit.getEditableText();
                // A start of -1 (no cursor) or a cursor at the end appends the face. Otherwise the
                // face is inserted at the cursor; for example, start 3 in a 10-character text
                // inserts at index 3.
                if (selectionIndex >= 0 && selectionIndex < editable.length()) {
                    editable.insert(selectionIndex, string);
                } else {
                    editable.append(string);
                }
            }
        }
    }
}
