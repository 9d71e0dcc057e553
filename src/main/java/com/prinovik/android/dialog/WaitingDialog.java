/*
 * Wraps a Dialog holding a fixed 80 by 80 dp waiting layout with a message line, which a touch
 * outside cannot dismiss. The one-argument constructor builds it, and the other constructors then
 * either set the message or hide the message view. setMessage, setMessageRes and the show variants
 * only change the text, so a message view hidden by a constructor stays hidden when text is set
 * later.
 */
package com.prinovik.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.AppUtils;

public class WaitingDialog {

    TextView messageView;
    Button positiveButton, negativeButton;

    private Dialog dialog;

    Activity activity;

    public WaitingDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.dialog_waiting);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(activity);

        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.comm_dialog_waiting, null);
        messageView = (TextView) layout.findViewById(R.id.tv_dlg_loading);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(AppUtils.dpToPx(activity, 80), AppUtils.dpToPx(activity, 80)));
    }

    public WaitingDialog(Activity activity, String message) {
        this(activity);

        // A null or empty string hides the message view instead of showing blank text.
        if (message == null || message.length() == 0) {
            messageView.setVisibility(View.GONE);
        } else
            messageView.setText(message);

    }

    public WaitingDialog(Activity activity, int messageId) {
        this(activity);

        // An id of 0 or below counts as no message and hides the view. Any other id is resolved
        // through the activity's resources.
        if (messageId <= 0) {
            messageView.setVisibility(View.GONE);
        } else
            messageView.setText(activity.getResources().getString(messageId));

    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessageRes(int id) {
        // TextView.setText(int) looks the id up as a string resource.
        messageView.setText(id);
    }

    public String getMessage() {
        return messageView.getText().toString();
    }

    public void show() {
        dialog.show();
    }

    public void showWithRes(int messageId) {
        setMessageRes(messageId);
        dialog.show();
    }

    public void showWithText(String message) {
        setMessage(message);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
