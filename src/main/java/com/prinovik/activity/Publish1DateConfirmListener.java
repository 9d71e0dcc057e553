/*
 * Accepts the picked date and time only if it is at least half an hour ahead. The text is then
 * stored on the appointment, shown in timeText, and the dialog closes.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.content.DialogInterface;

import com.prinovik.android.dialog.TimePickerDialog;
import com.prinovik.android.dialog.ToastUtil;
import org.common.lib.date.DateUtils;

class Publish1DateConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	final MiyuePublish1Activity activity;
	private final TimePickerDialog dialog;
	Publish1DateConfirmListener(MiyuePublish1Activity activity, TimePickerDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		String text = dialog.formatDateTime();
		try {
			long time = DateUtils.parse(text, "yyyy-MM-dd HH:mm").getTime();
			// 30 * 60 * 1000 is 1,800,000 ms. At 10:00, a pick of 10:20 is refused with a toast
			// and the dialog stays open, while a pick of 10:30 passes.
			if (time < System.currentTimeMillis() + 30 * 60 * 1000) {
				ToastUtil.makeToast(activity, "约会时间须选择半小时后", Toast.LENGTH_SHORT).show();
				return;
			}
		} catch (Exception e) {
			// If the text fails to parse, the error is only printed and the text is still accepted
			// below.
			e.printStackTrace();
		}
		activity.appointment.setDateStr(text);
		activity.timeText.setText(text);
		dialog.dismiss();

	}

}
