/*
 * makeToast inflates a custom message layout, centers it with a y offset of 10 and returns the
 * Toast without showing it. The result is also kept in a static field, so the instance show()
 * displays whichever toast was made last, and makeToast must have run before it.
 */
package com.prinovik.android.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;

public class ToastUtil {

    private static Toast toast;

    public static Toast makeToast(Context ctx, String message, int duration) {
        LayoutInflater layoutInflater = LayoutInflater.from(ctx);
        View toastView = layoutInflater.inflate(R.layout.comm_toast_message, null);
        TextView tv_toast_message = (TextView) toastView.findViewById(R.id.tv_toast_message);
        tv_toast_message.setText(message);

        toast = new Toast(ctx);
        toast.setGravity(Gravity.CENTER, 0, 10);
        toast.setDuration(duration);
        toast.setView(toastView);
        return toast;
    }

    public void show() {
        toast.show();
    }
}
