/*
 * Screen for writing a post with text and three photo slots. The pick-photo button opens
 * PhotoChooserActivity under request 1015. The returned path is checked, compressed to an internal
 * file and handed to addPhoto, which copies it to a fixed per-slot file, records that copy in
 * photoPaths and redraws the thumbnails and the add button. Submitting needs both non-empty text
 * and at least one photo; ApiClient then publishes them with a response callback while the waiting
 * dialog is shown. photoPath is the hand-off field between onActivityResult and addPhoto.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.activity.ext.PhotoChooserActivity;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.PhotoFileUtils;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import com.squareup.picasso.Picasso;
import org.common.io.file.FileHelper;
import org.common.lang.util.StringUtils;

/**
 * 动态发布页
 */
@EActivity(value = R.layout.dynamic_publish)
public class DynamicPublishActivity extends BaseActivity {

	// --------------View-------------
	@ViewById
	TextView backView;
	@ViewById
	TextView rightView;
	@ViewById
	TextView titleView;
	@ViewById
	ImageView addPhotoButton;
	@ViewById
	EditText contentEdit;
	// -------------------------------
	List<ImageView> photoViews;
	/**
	 * Holds the slot copies made by addPhoto, not the chosen originals; its size selects the next
	 * slot and drives the thumbnails.
	 */
	List<String> photoPaths;
	/**
	 * Set by onActivityResult and read by addPhoto, which expects it to hold the compressed file
	 * path.
	 */
	String photoPath;
	ApiClient apiService;
	WaitingDialog loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);

		super.onCreate(savedInstanceState);
		apiService = new ApiClient();
		loader = new WaitingDialog(this);
	}

	@Click
	void onBackClicked() {
		finish();
	}

	@AfterViews
	void initViews() {
		titleView.setText("发布动态");

		rightView.setText("发布");

		// Order in this list is slot order: index i shows photoPaths.get(i).
		photoViews = new ArrayList<ImageView>();
		photoViews.add((ImageView) findViewById(R.id.gv_dynamic_publish_photo1));
		photoViews.add((ImageView) findViewById(R.id.gv_dynamic_publish_photo2));
		photoViews.add((ImageView) findViewById(R.id.gv_dynamic_publish_photo3));
		addPhotoButton = (ImageView) findViewById(R.id.gv_dynamic_publish_photo_add);
		photoPaths = new ArrayList<String>();
	}

	@Click
	void onPickPhotoClicked() {
		// The request code 1015 must match the case handled in onActivityResult, which reads the
		// chosen path from the "data" extra.
		ActivityNavigator.startForResult(this, PhotoChooserActivity.class,
				1015, "data",
				1015);
	}

	@Click
	void onSubmitClicked() {
		String content = contentEdit.getText().toString();

		// Text is checked before photos, so with both missing only the text toast appears.
		if (StringUtils.isEmpty(content)) {
			ToastUtil.makeToast(this, "说点什么呗~~", Toast.LENGTH_LONG).show();
		} else if (photoPaths.size() == 0) {
			ToastUtil.makeToast(this, "传张照片呗~~", Toast.LENGTH_LONG).show();
		} else {
			loader.show();
			apiService.publishDynamic(photoPaths, content, new DynamicPublishResponseCallback(this));
		}
	}

	void addPhoto() {
		// Rejects the photo only when more than three paths are already held; the add button is
		// also hidden once three are held.
		if (photoPaths.size() > 3) {
			ToastUtil.makeToast(this, "最多添加3张照片", Toast.LENGTH_LONG).show();
			return;
		}

		String fileName = getFilesDir().getAbsolutePath() + "/"
				+ DictionaryConfig.DYNAMIC_PHOTO_FILE;
		// The slot file depends on the current count: 0 gives DYNAMIC_PHOTO_FILE_1, 1 gives _2, 2
		// gives _3, and any other count keeps DYNAMIC_PHOTO_FILE.
		switch (photoPaths.size()) {
		case 0:
			fileName = getFilesDir().getAbsolutePath() + "/"
					+ DictionaryConfig.DYNAMIC_PHOTO_FILE_1;
			break;
		case 1:
			fileName = getFilesDir().getAbsolutePath() + "/"
					+ DictionaryConfig.DYNAMIC_PHOTO_FILE_2;
			break;
		case 2:
			fileName = getFilesDir().getAbsolutePath() + "/"
					+ DictionaryConfig.DYNAMIC_PHOTO_FILE_3;
			break;
		default:
			break;
		}
		try {
			if (FileHelper.copyFile(photoPath, fileName)) {
				photoPaths.add(fileName);
				int count = photoPaths.size();
				int imageWidth = AppUtils.getGridItemWidth(this, 3);
				for (int i = 0; i < 3; i++) {
					ImageView photoView = photoViews.get(i);
					if (i < count) {
						photoView.setVisibility(View.VISIBLE);
						// The memory cache is skipped so that a slot file rewritten under the same
						// path is decoded again instead of showing an older bitmap; each image is
						// resized to one cell of a three-column grid.
						Picasso.with(this)
								.load(new File(photoPaths.get(i))).skipMemoryCache()
								.resize(imageWidth, imageWidth).into(photoView);
					} else {
						photoView.setVisibility(View.GONE);
					}
				}
				if (count == 3) {
					addPhotoButton.setVisibility(View.GONE);
				} else {
					addPhotoButton.setVisibility(View.VISIBLE);
				}
			} else {
				// A false copy result adds nothing; an IOException is only printed, which also
				// leaves photoPaths and the thumbnails unchanged.
				ToastUtil.makeToast(this, "图片文件处理失败", Toast.LENGTH_LONG).show();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle == null) {
				return;
			}
			switch (requestCode) {
			case 1015:
				try {
					photoPath = bundle.getString("data");
					if (!StringUtils.isEmpty(photoPath)) {
						File photoFile = new File(photoPath);
						if (!photoFile.exists()) {
							ToastUtil.makeToast(this, "找不到文件或文件已损坏",
									Toast.LENGTH_SHORT).show();
						} else {
							// Only the compressed copy reaches addPhoto; if compression throws
							// FileNotFoundException, addPhoto is skipped and the exception is
							// printed.
							photoPath = PhotoFileUtils.compressToInternalFile(this,
									photoPath, 80);
							addPhoto();
						}
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
