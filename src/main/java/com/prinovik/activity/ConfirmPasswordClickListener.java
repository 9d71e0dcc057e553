/*
 * Checks the typed password against the one saved under "PASSWORD" in the "userInfo" preferences,
 * then either clears the lock settings and closes the lock screen or shows an error toast.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.request.ApiClient;

/**
 * For a forgotten pattern: the login password, checked against the one stored at login, drops
 * the saved pattern and opens the app; a wrong one leaves the lock in place.
 */
class ConfirmPasswordClickListener implements View.OnClickListener {
    final LockActivity activity;
    private final EditText passwordInput;
    private final Dialog dialog;

    ConfirmPasswordClickListener(LockActivity activity, EditText passwordInput, Dialog dialog) {
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Null when no password was saved, which the check below treats as a mismatch.
        String saved = new PrefsHelper(activity, "userInfo").getString("PASSWORD", null);
        // The saved string is compared with the encoded input, never with the raw text, so an
        // empty field is encoded and compared like any other.
        if (saved != null && saved.equals(ApiClient.encodePassword(passwordInput.getText().toString()))) {
            // Both keys are cleared before the dialog and activity close, so the lock settings are
            // already off when the lock screen finishes.
            activity.prefs.remove("lock_key");
            activity.prefs.setBoolean("hand_passwd", false);
            dialog.dismiss();
            activity.finish();
        } else {
            ToastUtil.makeToast(activity, "密码错误", Toast.LENGTH_SHORT).show();
        }
    }
}
