/*
 * Shows one chat image full screen, taken either from a Message2 extra or from a photo path extra.
 * After the views are bound, loadImage picks the source. With no Message2 it loads the photo path
 * from the upload host. With a Message2 it loads the local file named by the message title when
 * that file exists, and otherwise loads the remote content path. updateCountdown shows a seconds
 * counter for messages whose state is 1 and posts a delayed message to handler, and pressing back
 * writes the remaining seconds into the message and returns it to the caller under "data".
 */
package com.prinovik.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvomex.network.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.dao.gen.Message2;
import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.io.File;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import org.common.lang.util.StringUtils;

@WindowFeature( { Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.chat_zoom_image)
public class ChatZoomImageActivity extends BaseActivity {
	@Extra
	Message2 imageInfo;

	@Extra
	String photoUri;

	@ViewById
	ImageView imageView;

	@ViewById
	TextView countdownText;

	@ViewById
	ProgressBar loadingBar;

	@ViewById
	LinearLayout topBar;

	// Built in loadImage and shared by both image-loader calls there.
	private DisplayImageOptions options;
	// Seconds left on a timed image. It starts at 1, is replaced by the message count when that
	// count is positive, and is what onKeyDown writes back.
	int secondsLeft = 1;
	Handler handler = new ChatZoomCountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}

	@AfterViews
	void loadImage() {
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.me_user_pic_loading)
				.showImageForEmptyUri(R.drawable.me_user_pic_loading)
				.showImageOnFail(R.drawable.me_user_pic_broken).resetViewBeforeLoading(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.ARGB_8888).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		// Example: launched with only a photo path, imageInfo is null and the path is appended to
		// the upload host.
		if (imageInfo == null) {
			imageLoader.displayImage("http://upload.chat-images.example/photo/" + photoUri,
					imageView, options, new ChatZoomLoadingListener(this));
		} else {
			// A title that is empty or names a missing file falls back to the remote content; only
			// an existing local file is loaded with Picasso.
			if (StringUtils.isEmpty(imageInfo.getTitle())
					|| !new File(imageInfo.getTitle()).exists()) {
				imageLoader.displayImage("http://message.chat-images.example/"
						+ imageInfo.getContent(), imageView,
						options, new ChatZoomImageLoadListener(this));
			} else {
				File file = new File(imageInfo.getTitle());
				Picasso.with(this).load(file)
						.error(R.drawable.image_all_show_fail)
						.into(imageView, new ChatZoomFinishCallback(this));
			}

		}

	}

	// shows the remaining seconds of a timed image and schedules the next tick
	private void updateCountdown() {
		// Only messages with state 1 get a countdown, and the counter text then replaces the top
		// bar.
		if (imageInfo.getState() == 1) {

			// A count of 0 or less keeps the current secondsLeft, such as the initial 1.
			if (imageInfo.getCount() > 0) {
				secondsLeft = imageInfo.getCount();
			}
			countdownText.setVisibility(View.VISIBLE);
			topBar.setVisibility(View.GONE);
			countdownText.setText(secondsLeft + "''");
			if (imageInfo.getState() != null && imageInfo.getState() == 1) {
				countdownText.setVisibility(View.VISIBLE);
				topBar.setVisibility(View.GONE);
				// Posts message 0 to handler one second later.
				handler.sendEmptyMessageDelayed(0, 1000);
			} else {
				countdownText.setVisibility(View.GONE);
				topBar.setVisibility(View.VISIBLE);
			}
		}

	}

	@Click
	void goBack() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Reacts only to the first back press and ignores auto-repeat events.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			if (imageInfo != null) {
				// Passes the remaining seconds back inside the message so the caller sees how much
				// time is left; when only a photo path was given, no result is set.
				imageInfo.setCount(secondsLeft);
				ActivityNavigator.setResult(this, Activity.RESULT_OK, "data",
						imageInfo);
			}

			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
