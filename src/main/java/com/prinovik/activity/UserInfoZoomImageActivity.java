/*
 * Shows a gallery of the photos passed in the intent, starting at a given position, and updates a
 * page counter as the selection changes. It also resizes the selected item with a two-finger
 * gesture. onStart reads the list and position and attaches a PhotoZoomAdapter. onTouch tracks the
 * finger spacing across pointer-down, move and pointer-up events in lastDistance, currentDistance
 * and zooming, and grows or shrinks scale by the change.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Gallery;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.adapter.PhotoZoomAdapter;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.dto.Photo;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemSelect;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.util.List;

@WindowFeature(value = { Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.user_info_photo_zoom_preview)
public class UserInfoZoomImageActivity extends BaseActivity implements OnTouchListener {

	@ViewById Gallery gallery;
	@ViewById TextView counter;
	List<Photo> photos;
	PhotoZoomAdapter adapter;
	// lastDistance is the spacing at the last applied resize and scale is the current size factor;
	// they start at 0 and 1.
	float lastDistance = 0;
	float currentDistance = 0;
	boolean zooming = false;
	float scale = 1.0f;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		// Reads the extras on every onStart, so returning to the screen rebuilds the adapter and
		// jumps back to pos, which defaults to 0.
		this.photos = (List<Photo>)getIntent().getSerializableExtra("data");
		int pos = getIntent().getIntExtra("pos", 0);
		adapter = new PhotoZoomAdapter(this, photos, counter);
		gallery.setAdapter(adapter);
		gallery.setSelection(pos);
		super.onStart();
	}
	
	@Click void close() {
		finish();
	}
	
	@Click void onReportClicked() {
	}
	
	@ItemSelect
	void updatePageCounter(boolean changed, int selected ) {
		// selected is the zero-based position, so one is added and the first of 5 photos reads 1/5.
		counter.setText((selected + 1) + "/"  + photos.size());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger starts zooming only if the two fingers are more than 5 pixels apart.
			lastDistance = spacing(event);
			if (lastDistance > 5f) {
				zooming = true;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			zooming = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!zooming) {
				break;
			}	else {
				currentDistance = spacing(event);
				if (currentDistance < 5f)
					break;
				else {
					// Example: scale 1, lastDistance 100 and currentDistance 527 give zoom 427, so
					// scale becomes 1.5 and the selected item is sized 720 by 1281.
					float zoom = currentDistance - lastDistance;
					if (zoom == 0) {
						break;
					}	else {
						// Changes of 5 or less are consumed but not applied, and lastDistance
						// stays put, so small steps add up until they pass the threshold.
						if (Math.abs(zoom) > 5) {
							ScaleAnimation sa = new ScaleAnimation(scale, scale + zoom / 854, scale, scale + zoom / 854,  ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
							sa.setDuration(100);
							sa.setFillAfter(true);
							sa.setFillEnabled(true);
							scale += zoom / 854;
							gallery.getSelectedView().setLayoutParams(new Gallery.LayoutParams((int)(480*scale), (int)(854*scale)));
							lastDistance = currentDistance;
						}
						return true;
					}
				}
			}
		}
		return false;
	}
	
	// Euclidean distance between pointers 0 and 1, so the event must hold at least two pointers.
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	// Resets scale and all gesture state so a newly selected item starts again at size factor 1.
	private class ZoomResetListener implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			scale = 1f;
			zooming = false;
			lastDistance = 0;
			currentDistance = 0;
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) { }
		
	}
}
