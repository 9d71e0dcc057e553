/*
 * Routes an image request to the gallery, the camera or a crop screen, then returns the resulting
 * file path and title to whoever started it. onCreate reads the integer "data" extra and either
 * shows a three-button chooser layout, whose listeners receive this activity, or launches an
 * intent directly with a request code. onActivityResult sends each gallery or camera result on to
 * ImageFilterCropActivity or PhotoSureActivity. When one of those returns under 1008 or 1009, it
 * copies "data" and "title" into this activity's own launching intent and finishes with RESULT_OK.
 * capturePath is saved and restored across recreation so that a camera result can still find its
 * file.
 */
package com.prinovik.activity.ext;

import android.widget.Toast;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Window;
import android.widget.Button;

import com.solvomex.network.R;
import com.prinovik.activity.ImageFilterCropActivity;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;

import java.io.File;
import java.io.IOException;

public class PhotoChooserActivity extends Activity
{

	/**
	 * Temp crop file in the app's files directory, built in onCreate. The crop intents use it as
	 * both input and output.
	 */
	private Uri outputUri;
	private int outputWidth;
	private int outputHeight;
	/**
	 * The 200 defaults survive only for start types that never read the "width"/"height" extras.
	 * Types that do read them fall back to 0 when the extra is missing.
	 */
	int cropWidth = 200;
	int cropHeight = 200;
    /**
     * Set only by start type 1009, then forwarded as the "showTitle" extra to PhotoSureActivity.
     * Other start types forward 0.
     */
    private int showTitleFlag = 0;
    
	/**
	 * File the camera is told to write, set by startCamera. It is saved in onSaveInstanceState and
	 * restored in onCreate, so the 1007/1012 results can still read it if the activity is
	 * recreated while the camera app is in front.
	 */
	private String capturePath = "";

	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //设置无标题
		if (paramBundle != null && paramBundle.getString("capturePath") != null)
		{
			capturePath = paramBundle.getString("capturePath");
		}
		outputUri = Uri.parse(getFilesDir()+"/"+DictionaryConfig.tempCropPhotoFileName);
		((MyApplication)getApplication()).stayActive = true;
		int startType = getIntent().getIntExtra("data", 0); //启动的类型

		// Unknown start types, including the default 0 when the "data" extra is absent, match no
		// case: no layout is shown and nothing is launched.
		switch (startType)
		{
		case 1000: //启动对话框
			setContentView(R.layout.comm_dialog_photo_chooser);
			Button phtoBtn = (Button) findViewById(R.id.btn_phto_chooser_photo);
			Button cameraBtn = (Button) findViewById(R.id.btn_phto_chooser_camera);
			Button cancelBtn = (Button) findViewById(R.id.btn_phto_chooser_cancel);
			phtoBtn.setOnClickListener(new ChooserAppPickClick(this));
			cameraBtn.setOnClickListener(new ChooserOtherClick(this));
			cancelBtn.setOnClickListener(new ChooserFinishClick(this));
			break;
		case 1001: //启动拍照
			// Launch only on first creation. A recreated instance has a bundle and waits for the
			// already pending camera result instead of starting a second capture.
			if (paramBundle == null)
			{
				startCamera(1007);
			}
			break;
		case 1002: //启动相册
			// If launching fails, for example because no app handles the pick intent, the
			// exception becomes a toast and the activity stays open.
			try
			{
				startPickPhoto(1006);
			}
			catch (Exception e2)
			{
				ToastUtil.makeToast(PhotoChooserActivity.this, "没有应用程序可执行此操作!", Toast.LENGTH_SHORT).show();;
			}
			break;
		case 1003: //裁剪临时图片
			 // Both sizes default to 0 when the caller omits them, and they are passed on
			 // unchecked as crop aspect and output size.
			 cropWidth = getIntent().getIntExtra("width", 0);
			 cropHeight = getIntent().getIntExtra("height", 0);
			startCropImage(cropWidth,cropHeight);
			break;
		case 1004: //其他程序选图
			 cropWidth = getIntent().getIntExtra("width", 0);
			 cropHeight = getIntent().getIntExtra("height", 0);
			startCropFromContent(cropWidth,cropHeight);
			break;
		case 1010: //选择相册
			try
			{
				startPickPhoto(1013);
			}
			catch (Exception e2)
			{
				ToastUtil.makeToast(PhotoChooserActivity.this, "没有应用程序可执行此操作!", Toast.LENGTH_SHORT).show();;
			}
			break;
		case 1011://拍照
			if (paramBundle == null)
			{
				startCamera(1012);
			}
			break;
		case 1009://对话框
			// Only this dialog mode records showTitle. The pick and capture results routed to
			// PhotoSureActivity forward it from there.
			showTitleFlag = getIntent().getIntExtra("showTitle", 0);
			setContentView(R.layout.comm_dialog_photo_chooser);
			Button phtoBtn_1011 = (Button) findViewById(R.id.btn_phto_chooser_photo);
			Button cameraBtn_1011 = (Button) findViewById(R.id.btn_phto_chooser_camera);
			Button cancelBtn_1011 = (Button) findViewById(R.id.btn_phto_chooser_cancel);
			phtoBtn_1011.setOnClickListener(new ChooserAppPickClickWithToast(this));
			cameraBtn_1011.setOnClickListener(new ChooserAlbumClickAlt(this));
			cancelBtn_1011.setOnClickListener(new ChooserCloseClickAlt(this));
			break;
			
		case 1014://裁剪图片
			try
			{
				// Request code 1014 routes the picked image to ImageFilterCropActivity with the
				// screen width and card height attached.
				startPickPhoto(1014);
			}
			catch (Exception e2)
			{
				ToastUtil.makeToast(PhotoChooserActivity.this, "没有应用程序可执行此操作!", Toast.LENGTH_SHORT).show();;
			}
			break;
		// Modes 1005 and 1015 share the layout and the crop-size extras; they differ only in the
		// listener classes attached to the buttons.
		case 1005: //带裁剪尺寸的对话框
			
			setContentView(R.layout.comm_dialog_photo_chooser);
			Button phtoBtn_1005 = (Button) findViewById(R.id.btn_phto_chooser_photo);
			Button cameraBtn_1005 = (Button) findViewById(R.id.btn_phto_chooser_camera);
			Button cancelBtn_1005= (Button) findViewById(R.id.btn_phto_chooser_cancel);
			cropWidth = getIntent().getIntExtra("width", 0);
			cropHeight = getIntent().getIntExtra("height", 0);
			phtoBtn_1005.setOnClickListener(new ChooserConfirmClick(this));
			cameraBtn_1005.setOnClickListener(new ChooserSubmitClick(this));
			cancelBtn_1005.setOnClickListener(new ChooserCancelClick(this));
			break;
		case 1015://带裁剪尺寸的对话框
			
			setContentView(R.layout.comm_dialog_photo_chooser);
			Button phtoBtn_1015 = (Button) findViewById(R.id.btn_phto_chooser_photo);
			Button cameraBtn_1015 = (Button) findViewById(R.id.btn_phto_chooser_camera);
			Button cancelBtn_1015= (Button) findViewById(R.id.btn_phto_chooser_cancel);
			cropWidth = getIntent().getIntExtra("width", 0);
			cropHeight = getIntent().getIntExtra("height", 0);
			phtoBtn_1015.setOnClickListener(new ChooserCaptureClick(this));
			cameraBtn_1015.setOnClickListener(new ChooserAlbumClick(this));
			cancelBtn_1015.setOnClickListener(new ChooserCloseClick(this));
			break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Persisted so the restore step in onCreate can recover the camera target file.
		outState.putString("capturePath", capturePath);
	}

	void startPickPhoto(int requestCode)
	{
		Intent localIntent = new Intent("android.intent.action.PICK", null);
		localIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		localIntent.setType("image/*");

		startActivityForResult(localIntent, requestCode);
	}
	
	void startCropFromContent(int w,int h)
	{
		Intent _intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		_intent.setType("image/*");
		_intent.putExtra("crop", "true");
		// Aspect and output size both come from w×h. For example, 300×200 asks for a 3:2 crop
		// scaled to exactly 300×200 pixels, written as JPEG to outputUri rather than returned in
		// the result.
		_intent.putExtra("aspectX", w);
		_intent.putExtra("aspectY", h);
		_intent.putExtra("outputX", w);
		_intent.putExtra("outputY", h);
		_intent.putExtra("scale", true);
		_intent.putExtra("return-data", false);
		_intent.putExtra("output", outputUri); //裁剪结果写入临时文件
		_intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		_intent.putExtra("noFaceDetection", true);
		startActivityForResult(_intent, 1002);
	}

	//调用摄像头
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	void startCamera(int requestCode)
	{
		Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
		// The file name is built by plain concatenation, so messageFileDir must end with a path
		// separator; otherwise the file lands next to that directory instead of inside it.
		File file = new File(DictionaryConfig.messageFileDir);
		if (!file.exists())
		{
			file.mkdirs();
		}
		capturePath = DictionaryConfig.messageFileDir + System.currentTimeMillis() + ".jpg";
		File _file = new File(capturePath);
		if (!(_file.exists()))
		{
			try
			{
				// A failure to pre-create the file is swallowed, and the camera still receives its
				// Uri.
				_file.createNewFile();
			}
			catch (IOException localIOException2)
			{
			}
		}
		// Because an output Uri is given, the result intent's data is not read later; the 1007 and
		// 1012 handlers use capturePath instead.
		Uri _uri = Uri.fromFile(_file);
		localIntent.putExtra("output", _uri);
		startActivityForResult(localIntent, requestCode);
	}

	void startCropImage(int w,int h)
	{
		Intent _intent = new Intent("com.android.camera.action.CROP");
		// Crops the temp file at outputUri in place: the same Uri is both the source and the
		// output.
		_intent.setDataAndType(outputUri, "image/*");
		_intent.putExtra("crop", "true");
		_intent.putExtra("aspectX", w);
		_intent.putExtra("aspectY", h);
		_intent.putExtra("outputX", w);
		_intent.putExtra("outputY", h);
		_intent.putExtra("scale", true);
		_intent.putExtra("output", outputUri); //裁剪结果写入临时文件
		_intent.putExtra("return-data", false);
		_intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		_intent.putExtra("noFaceDetection", true);
		startActivityForResult(_intent, 1003);
	}

	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		String path = "";
		// Any non-OK result finishes without calling setResult, so the caller receives the default
		// RESULT_CANCELED. This also covers a cancel coming back from the follow-up screens.
		if (resultCode != RESULT_OK)
		{
			finish();
		}
		else
		{
			switch (requestCode)
			{
			// Gallery result for start type 1002. The content Uri is resolved to a file path
			// through the MediaStore DATA column. When the query gives no cursor, the Uri's own
			// path is used instead.
			case 1006:
			{
				Log.i("tag", "case:请求嘛---剪裁请求码。。。。。。");
				try
				{
					Uri uri = data.getData();
					Cursor cursor = this.managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
					Intent intent = new Intent();
					if (cursor != null)
					{
						int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						// An empty cursor leaves path as "", and the crop screen is still launched
						// with that empty path.
						if (cursor.getCount() > 0)
						{
							if (cursor.moveToFirst())
							{
								path = cursor.getString(column_index);
							}
						}

					}
					else
					{
						//查询不到时直接取 Uri 的路径
						path = data.getData().getPath();
						Log.d("tag", "小米照片地址:" + data.getData().getPath());
					}

					intent.setClass(this, ImageFilterCropActivity.class);
					intent.putExtra("path", path);
					Log.d("tag", "照片地址:" + path);
					startActivityForResult(intent, 1008);

				}
				catch (Exception ef)
				{
				}
				
				break;
			}
			// Camera result for start type 1011. It needs mounted external storage, then hands
			// capturePath to PhotoSureActivity and expects its answer under 1009.
			case 1012:
				if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
				{
					ToastUtil.makeToast(PhotoChooserActivity.this, "SD卡不可用", Toast.LENGTH_SHORT).show();
					setResult(RESULT_CANCELED);
					finish();
					return;
				}
				else
				{
					Intent intent = new Intent();
					intent.setClass(PhotoChooserActivity.this, PhotoSureActivity.class);
					intent.putExtra("path", capturePath);
					intent.putExtra("showTitle", showTitleFlag);
					startActivityForResult(intent, 1009);
				}
				break;
				
			// Album result for start type 1010. The path is resolved the same way as for 1006, but
			// it goes to PhotoSureActivity, whose answer comes back under 1008, the branch without
			// the camera flag.
			case 1013:
			{
				Uri uri = data.getData();
				Cursor cursor = this.managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
				String path1 = "";
				if (cursor != null)
				{
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					if (cursor.getCount() > 0)
					{
						if (cursor.moveToFirst())
						{
							path1 = cursor.getString(column_index);
						}
					}
					else
					{
						path1 = "";
					}
				}
				else
				{
					path1 = data.getData().getPath();
				}
				Intent intent = new Intent();
				intent.setClass(PhotoChooserActivity.this, PhotoSureActivity.class);
				intent.putExtra("path", path1);
				intent.putExtra("showTitle", showTitleFlag);
				startActivityForResult(intent, 1008);
				break;
			}
			
			// Unlike 1006, this branch also passes the screen width and the card height as crop
			// bounds.
			case 1014:  //选图以后进入裁剪
			{
				Uri uri = data.getData();
				Cursor cursor = this.managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
				Intent intent = new Intent();
				if (cursor != null)
				{
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					if (cursor.getCount() > 0)
					{
						if (cursor.moveToFirst())
						{
							path = cursor.getString(column_index);
						}
						else
						{
							path = "";
						}
					}
					else
					{
						path = "";
					}
				}
				else
				{
					//查询不到时直接取 Uri 的路径
					path = data.getData().getPath();
					Log.d("tag", "小米照片地址:" + data.getData().getPath());
				}

				intent.setClass(this, ImageFilterCropActivity.class);
				intent.putExtra("path", path);
				intent.putExtra("width", AppUtils.getScreenWidth(PhotoChooserActivity.this));
				intent.putExtra("cropHeight", AppUtils.getCardHeightPx(PhotoChooserActivity.this));
				Log.d("tag", "照片地址:" + path);
				startActivityForResult(intent, 1008);
				break;
			}
			case 1007:
			{
				// Unlike 1012, unmounted storage here only shows a toast and returns, leaving the
				// activity open.
				if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
				{
					ToastUtil.makeToast(PhotoChooserActivity.this, "SD卡不可用", Toast.LENGTH_SHORT).show();;
					return;
				}
				else
				{
					Intent intent = new Intent();
					intent.setClass(PhotoChooserActivity.this, ImageFilterCropActivity.class);
					intent.putExtra("path", capturePath);
					startActivityForResult(intent, 1008);
				}
				break;

			}
			
			case 1008:
			{
				Log.i("tag", "defautl:photoChooser..............");
				// Reuses the launching intent, so the caller gets back its own extras plus these.
				// The string "data" replaces the integer start-type extra that has the same key.
				Intent intent2 = getIntent();
				Bundle bundle = data.getExtras();
				String path2 = bundle.getString("data");
				String title = bundle.getString("title");
				Log.i("tag", "defautl:photoChooser地址：" + path2);
				Bundle extras = new Bundle();
				extras.putString("data", path2);
				extras.putString("title", title);
				intent2.putExtras(extras);
				setResult(RESULT_OK, intent2);
				finish();
				break;
			}
			
			case 1009:
			{
				Intent i = getIntent();
				Bundle bs = data.getExtras();
				String cropPath = bs.getString("data");
				String title = bs.getString("title");
				Bundle bundle = new Bundle();
				bundle.putString("data", cropPath);
				bundle.putString("title", title);
				// This is the only difference from the 1008 branch: results that came through
				// PhotoSureActivity under 1009 are marked with fromCamert=true.
				bundle.putBoolean("fromCamert", true);
				i.putExtras(bundle);
				setResult(RESULT_OK, i);
				finish();
				break;
			}

			}
		}
	}

	/**
	 * Precondition: the Uri must resolve to at least one row. A null cursor or an empty result
	 * makes this throw instead of returning a path.
	 */
	public String getPathFromUri(Uri uri)
	{
		String[] proj = {MediaStore.Images.Media.DATA};
		Cursor cursor = this.managedQuery(uri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}
}
