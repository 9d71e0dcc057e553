/*
 * Wraps a plain Dialog that shows a fixed loading layout, as wide as its content and 30 dp high,
 * which a touch outside cannot dismiss. Every constructor ends in the one-argument constructor.
 * show, showWithRes and showWithText each show that same dialog, and dismiss hides it.
 */
package com.prinovik.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solvomex.network.R;
import com.prinovik.android.utils.AppUtils;

public class LoadingDialog {

    private Dialog dialog;

    Activity activity;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.dialog_waiting);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(activity);

        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.chatlock_dialog_loding, null);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(activity, 30)));
    }

    public LoadingDialog(Activity activity, String message) {
        this(activity);
    }

    public LoadingDialog(Activity activity, int messageId) {
        this(activity);
    }

    public void show() {
        dialog.show();
    }

    public void showWithRes(int messageId) {
        dialog.show();
    }

    public void showWithText(String message) {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
