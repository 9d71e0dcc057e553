/*
 * Click handler on the fragment's face button. It works on the fragment's facePanel and inputEdit,
 * and the panel's shown state decides which way it toggles.
 */
package com.prinovik.activity.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Toggles the face panel: hiding it brings the keyboard back on the input; showing it hides
 * the keyboard first, then loads group 0.
 */
class OpenCameraListener implements View.OnClickListener {
    final EdittextExpressionFragment fragment;

    OpenCameraListener(EdittextExpressionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // isShown is also false when a parent view is hidden. The panel then counts as closed, and
        // a tap opens it.
        if (fragment.facePanel.isShown()) {
            fragment.facePanel.setVisibility(View.GONE);
            // Focus comes first so that showSoftInput has inputEdit as the focused view to attach
            // the keyboard to.
            fragment.inputEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(fragment.inputEdit, 0);
        } else {
            // The keyboard goes down before the panel appears, so the two are not on screen at the
            // same time.
            fragment.hideKeyboard();
            fragment.facePanel.setVisibility(View.VISIBLE);
            EdittextExpressionFragment.access$2000(fragment, 0);
        }
    }
}
