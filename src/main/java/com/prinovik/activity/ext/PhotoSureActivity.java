/*
 * Shows an image given by the "path" extra and lets the user rotate it, apply one of several
 * filters and optionally enter a title. onCreate measures the screen, binds views and then
 * listeners, and loads the image scaled to the screen. Loading also applies the EXIF rotation and
 * copies the file to savedPath in internal storage. Each filter decodes again from savedPath, so
 * filters replace one another rather than stacking. After each filter or rotation, the displayed
 * bitmap is saved and path is updated to point at that file. The activity registers with
 * ActivityStack on create and removes itself on destroy.
 */
package com.prinovik.activity.ext;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solvomex.network.R;
import com.prinovik.activity.view.piczoom.PhotoView;
import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PhotoFileUtils;
import com.prinovik.android.utils.PhotoFileUtils;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.imagefilter.BrightnessFilter;
import com.prinovik.imagefilter.ContrastFilter;
import com.prinovik.imagefilter.FilterBitmap;
import com.prinovik.imagefilter.FilterEffect;
import com.prinovik.imagefilter.GrayscaleFilter;
import com.prinovik.imagefilter.InvertFilter;
import com.prinovik.imagefilter.SepiaFilter;
import com.prinovik.image.effect.core.ImageEffects;
import org.common.io.file.FileHelper;

public class PhotoSureActivity extends Activity
{
	private ImageButton cancelButton;
	private ImageButton sureButton;
	private ImageButton rotateButton;
	private PhotoView photoView;
	/**
	 * Bitmap currently shown. Each filter or rotation replaces it, and onDestroy recycles it.
	 */
	private Bitmap bitmap;
	/**
	 * Starts as the incoming file, then is updated to the latest saved version of the displayed
	 * bitmap.
	 */
	String path;
	/**
	 * Internal copy that every filter starts from; rotation rewrites it so later filters keep the
	 * rotation.
	 */
	private String savedPath;
	EditText titleEdit;
	RadioGroup filterGroup;
    /**
     * 0, the default when the extra is missing, hides the title field.
     */
    int showTitle = 0;
    
	/**
	 * Bounds passed to loadScaledBitmap each time an image is decoded.
	 */
	protected int screenHeight;
	protected int screenWidth;

	protected void onCreate(Bundle savedInstanceState)
	{
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagesure_activity);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Views must be bound first, because both the listeners and the image loading dereference
		// those fields.
		bindViews();
		bindListeners();
		loadImageFromIntent();
	}

	private void bindViews()
	{
		cancelButton = (ImageButton) findViewById(R.id.imagebutton_imgsure_cancel);
		sureButton = (ImageButton) findViewById(R.id.imagebutton_imgsure_sure);
		photoView = (PhotoView) findViewById(R.id.imgview_imgsure_activity);
		titleEdit = (EditText) findViewById(R.id.et_sure_title);
		rotateButton = (ImageButton) findViewById(R.id.imagebutton_imgsure_rotate);
		filterGroup = (RadioGroup) findViewById(R.id.rg_filter);
	}

	private void bindListeners()
	{
		cancelButton.setOnClickListener(new SureConfirmClick(this));
		sureButton.setOnClickListener(new SureResultClick(this));
		rotateButton.setOnClickListener(new SureRotateClick(this));
		filterGroup.setOnCheckedChangeListener(new SureRadioCheckListener(this));
		
	}
	
	/**
	 * The checked button's tag selects the effect. "0" reloads the unfiltered image, and "1"
	 * through "7" each decode a fresh copy from savedPath before filtering. Any other tag does
	 * nothing. Every radio button needs a tag, or getTag().toString() throws.
	 */
	public void applyFilter(RadioButton currentRadioButton){
		//先判断bitmap存在不
		if(bitmap == null){
			ToastUtil.makeToast(PhotoSureActivity.this, "没有找到图片", 2000).show();
			return;
		}
		//获取当前选中的filter
		String tagString = currentRadioButton.getTag().toString();
		if("0".equalsIgnoreCase(tagString)){
			bitmap = PhotoFileUtils.loadScaledBitmap(
					savedPath,
					screenWidth, screenHeight);
			photoView.setImageBitmap(bitmap);
			path = PhotoFileUtils.saveBitmapToInternal(this, bitmap);
			
		}else if("1".equalsIgnoreCase(tagString)){
			Bitmap originBitmap = PhotoFileUtils.loadScaledBitmap(
					savedPath,
					screenWidth, screenHeight);
			bitmap = ImageEffects.apply(originBitmap, 13);
			photoView.setImageBitmap(bitmap);
			path = PhotoFileUtils.saveBitmapToInternal(this, bitmap);
			
		}else if("2".equalsIgnoreCase(tagString)){
			Bitmap originBitmap = PhotoFileUtils.loadScaledBitmap(
					savedPath,
					screenWidth, screenHeight);
			bitmap = ImageEffects.apply(originBitmap, 3);
			photoView.setImageBitmap(bitmap);
			path = PhotoFileUtils.saveBitmapToInternal(this, bitmap);
			
		}else if("3".equalsIgnoreCase(tagString)){
			Bitmap originBitmap = PhotoFileUtils.loadScaledBitmap(
					savedPath,
					screenWidth, screenHeight);
			// Brightness 50 and, below, contrast 109.0 are fixed values; there is no user control
			// over strength.
			bitmap = applyEffect(originBitmap , new BrightnessFilter(50));
			photoView.setImageBitmap(bitmap);
			path = PhotoFileUtils.saveBitmapToInternal(this, bitmap);
			
			
		}else if("4".equalsIgnoreCase(tagString)){
			Bitmap originBitmap = PhotoFileUtils.loadScaledBitmap(
					savedPath,
					screenWidth, screenHeight);
			bitmap = applyEffect(originBitmap , new GrayscaleFilter());
			photoView.setImageBitmap(bitmap);
			path = PhotoFileUtils.saveBitmapToInternal(this, bitmap);
			
		}else if("5".equalsIgnoreCase(tagString)){
			Bitmap originBitmap = PhotoFileUtils.loadScaledBitmap(
					savedPath,
					screenWidth, screenHeight);
			bitmap = applyEffect(originBitmap , new SepiaFilter());
			photoView.setImageBitmap(bitmap);
			path = PhotoFileUtils.saveBitmapToInternal(this, bitmap);
			
			
		}else if("6".equalsIgnoreCase(tagString)){
			Bitmap originBitmap = PhotoFileUtils.loadScaledBitmap(
					savedPath,
					screenWidth, screenHeight);
			bitmap = applyEffect(originBitmap , new InvertFilter());
			photoView.setImageBitmap(bitmap);
			path = PhotoFileUtils.saveBitmapToInternal(this, bitmap);
		}else if("7".equalsIgnoreCase(tagString)){
			Bitmap originBitmap = PhotoFileUtils.loadScaledBitmap(
					savedPath,
					screenWidth, screenHeight);
			bitmap = applyEffect(originBitmap , new ContrastFilter(109.0f));
			photoView.setImageBitmap(bitmap);
			path = PhotoFileUtils.saveBitmapToInternal(this, bitmap);
		}
	}

	/**
	 * Rotates the displayed bitmap and, when savedPath exists, also rewrites savedPath with a
	 * rotated copy. On the first call from loadImageFromIntent, savedPath is still null, so only
	 * the displayed bitmap turns. With degrees 0 no rotation happens, but the bitmap is still
	 * saved and shown. A missing bitmap or any exception ends the activity with RESULT_CANCELED.
	 */
	void rotateBitmap(int degrees)
	{
		try
		{
			if (degrees != 0 && bitmap != null)
			{
				bitmap = PhotoFileUtils.rotate(bitmap, degrees);
				if (savedPath != null)
				{
					Bitmap base = PhotoFileUtils.rotate(PhotoFileUtils.loadScaledBitmap(
							savedPath,
							screenWidth, screenHeight), degrees);
					// The rotated copy is saved, the saved file is copied over savedPath, and only
					// then is the temporary base recycled.
					FileHelper.copyFile(PhotoFileUtils.saveBitmapToInternal(this, base), savedPath);
					base.recycle();
				}
			}
			if (bitmap == null)
			{
				ToastUtil.makeToast(PhotoSureActivity.this, "没有找到图片", 2000).show();
				setResult(RESULT_CANCELED);
				finish();
			}
			else
			{
				path = PhotoFileUtils.saveBitmapToInternal(this, bitmap);
				photoView.setImageBitmap(bitmap);
			}
		}
		catch (Exception e2)
		{
			ToastUtil.makeToast(PhotoSureActivity.this, "异常没有找到图片", 2000).show();
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	private void loadImageFromIntent()
	{
		Intent i = getIntent();
		path = i.getStringExtra("path");
		showTitle = i.getIntExtra("showTitle", 0);
		if(showTitle == 0){
			titleEdit.setVisibility(View.GONE);
		}
		Log.i("tag", "filterCrop:path:" + path);
		try
		{
			bitmap = PhotoFileUtils.loadScaledBitmap(
					path,
					screenWidth, screenHeight);
			// The EXIF angle goes straight to rotateBitmap; for example, 90 rotates the displayed
			// image once by 90 degrees.
			int orientation = PhotoFileUtils.readExifRotation(path);
			rotateBitmap(orientation);
			//保存在应用目录下，后面滤镜要用
			savedPath = getFilesDir().getAbsolutePath()+ "/" +DictionaryConfig.tempFilterPhotoFileName;
			// Copies the file named by the extra, not the rotated bitmap.
			FileHelper.copyFile(path, savedPath);
		}
		catch (Exception e)
		{
			ToastUtil.makeToast(PhotoSureActivity.this, "异常没有找到图片", 2000).show();
			;
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	final void showCancelDialog()
	{
		// Both button handlers receive this activity and the dialog.
		final GenericDialog dialog = new GenericDialog(this);
		dialog.setTitle("取消图片");
		dialog.setMessage("确定要取消选择这张图片吗?");
		dialog.setButton1("返回", new SureDismissClick(this,dialog));
		dialog.setButton2("确定", new SureCancelDialogClick(this,dialog));
		dialog.show();
	}

	@Override
	public void onBackPressed()
	{
		// Back never closes the screen directly; it always goes through the confirmation dialog.
		showCancelDialog();
	}

	@Override
	protected void onDestroy()
	{
		if (bitmap != null && !bitmap.isRecycled())
		{
			bitmap.recycle();
		}
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}
	
	/**
	 * Runs a FilterEffect off the UI thread and shows a non-null result in photoView.
	 */
	public class BitmapFilterTask extends AsyncTask<Bitmap, Object, Object>
	{
		private FilterEffect filter;

		private Activity activity = null;

		@Override
		protected Object doInBackground(Bitmap... arg0)
		{
			return processBitmap(arg0);
		}

		@Override
		protected void onPostExecute(Object result)
		{
			showResult((Bitmap) result);
		}
		public BitmapFilterTask(Activity activity, FilterEffect filter)
		{
			this.filter = filter;
			this.activity = activity;
		}

		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		/**
		 * Filters the outer activity's bitmap field; the arguments given to execute are not read.
		 */
		protected Bitmap processBitmap(Bitmap... params)
		{

			FilterBitmap _bitmap = null;
			try
			{
				_bitmap = new FilterBitmap(bitmap);
				if (filter != null)
				{
					_bitmap = filter.filter(_bitmap);
					_bitmap.commit();
				}
				return _bitmap.getResultBitmap();
			}
			catch (Exception e)
			{
				if (_bitmap != null && _bitmap.dstBitmap.isRecycled())
				{
					_bitmap.dstBitmap.recycle();
					_bitmap.dstBitmap = null;
					System.gc();
				}
				return null;
			}
			finally
			{
				if (_bitmap != null && _bitmap.srcBitmap.isRecycled())
				{
					_bitmap.srcBitmap.recycle();
					_bitmap.srcBitmap = null;
					System.gc();
				}
			}
		}

		protected void showResult(Bitmap _bitmap)
		{
			if (_bitmap != null)
			{
				super.onPostExecute(_bitmap);
				photoView.setImageBitmap(_bitmap);
			}

		}
	}
	
	/**
	 * Wraps the bitmap, applies and commits the filter, and returns the result bitmap. A null
	 * filter returns the wrapped bitmap's result without filtering. Any exception returns null,
	 * and applyFilter assigns that directly to the displayed bitmap.
	 */
	public static Bitmap applyEffect(Bitmap bitmap, FilterEffect filter)
	{
		FilterBitmap _bitmap = null;
		try
		{
			_bitmap = new FilterBitmap(bitmap);
			if (filter != null)
			{
				_bitmap = filter.filter(_bitmap);
				_bitmap.commit();
			}
			return _bitmap.getResultBitmap();
		}
		catch (Exception e)
		{
			if (_bitmap != null && _bitmap.dstBitmap.isRecycled())
			{
				_bitmap.dstBitmap.recycle();
				_bitmap.dstBitmap = null;
				System.gc();
			}
			return null;
		}
		finally
		{
			if (_bitmap != null && _bitmap.srcBitmap.isRecycled())
			{
				_bitmap.srcBitmap.recycle();
				_bitmap.srcBitmap = null; 
				System.gc();
			}
		}
	}
}
