/*
 * Moves a TextWheelDialog's wheel to whichever item is tapped, calling setCurrentItem with the
 * tapped index and true.
 */
package com.prinovik.android.dialog;

import com.prinovik.spinnerwheel.AbstractWheel;
import com.prinovik.spinnerwheel.OnWheelClickedListener;

class WheelItemClickListener implements OnWheelClickedListener {
		final TextWheelDialog outer;

		WheelItemClickListener(TextWheelDialog textWheelDialog) {
			outer = textWheelDialog;
		}

		@Override
		public void onItemClicked(AbstractWheel wheel, int itemIndex) {

			wheel.setCurrentItem(itemIndex, true);
		}
	}
