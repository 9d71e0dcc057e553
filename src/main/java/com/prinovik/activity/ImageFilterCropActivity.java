/*
 * Loads the image named by the "path" extra, scaled to the screen size and rotated by its EXIF
 * rotation, and shows it in a CropImageView driven by a CropController. The controller reports to
 * cropHandler, an ImageCropProgressHandler built around this activity. The cancel, confirm and
 * rotate buttons each get their own listener object holding this activity. The back key opens a
 * confirmation dialog instead of finishing. When loading fails or yields no bitmap, the activity
 * finishes with RESULT_CANCELED. onDestroy recycles the bitmap and removes the activity from the
 * stack.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.solvomex.network.R;
import com.prinovik.activity.view.CropController;
import com.prinovik.activity.view.CropImageView;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PhotoFileUtils;
import com.prinovik.android.utils.PhotoFileUtils;
import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.android.dialog.ToastUtil;

/**
 * 图片裁剪页面
 */
public class ImageFilterCropActivity
    extends Activity
{
    private ImageButton cancelButton;

    private ImageButton determineButton;

    private ImageButton rotateButton;

    CropImageView cropView; // 裁剪view

    private Bitmap bitmap;

    ProgressBar progressBar; // 进度条

    // 常量
    private final int MSG_SUCCESS = 0;

    private final int MSG_FAILURE = 1;

    /**
     * Screen size measured in onCreate before loading; it is passed as the bound for scaling the
     * bitmap.
     */
    protected int screenWidth;

    protected int screenHeight;

    String path;

    int defaultWidth;

    /**
     * Taken from the "cropHeight" extra with default 0; showCropView treats 0 as having no fixed
     * aspect ratio.
     */
    float cropHeight;

    CropController cropper;

    /**
     * Taken from the "width" extra with default 800; divided by cropHeight to give the crop aspect
     * ratio.
     */
    int width;

    // 裁剪监听
    Handler cropHandler = new ImageCropProgressHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagefilter_crop_activity);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm); // 获取屏幕分辨率
        // The dimensions must be read before loadImageFromPath, which uses them as the scale
        // bounds.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        bindViews();
        bindListeners();
        loadImageFromPath();
    }

    /* 获取界面上各个控件 */
    private void bindViews() {
        cancelButton = (ImageButton)findViewById(R.id.imagefilter_crop_cancel);
        determineButton = (ImageButton)findViewById(R.id.imagefilter_crop_determine);
        cropView = (CropImageView)findViewById(R.id.imagefilter_crop_display);
        progressBar = (ProgressBar)findViewById(R.id.imagefilter_crop_progressbar);
        rotateButton = (ImageButton)findViewById(R.id.imagefilter_crop_right);

    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new ImageCropClickListener(this));
        determineButton.setOnClickListener(new ImageCropConfirmClickListener(this)); // 确定
        rotateButton.setOnClickListener(new ImageCropRotateClickListener(this)); // 右旋转
    }

    private void loadImageFromPath() {
        path = getIntent().getStringExtra("path");
        // Without a path nothing is loaded and the activity stays open with an empty crop view.
        if (path != null) {
            cropHeight = getIntent().getIntExtra("cropHeight", 0);
            width = getIntent().getIntExtra("width", 800);
            defaultWidth = 800; // 默认
            Log.i("tag", "filterCrop:path:" + path);
            try {
                bitmap = PhotoFileUtils.loadScaledBitmap(path, screenWidth, screenHeight);
                // 读取图片旋转角度
                int rotation = PhotoFileUtils.readExifRotation(path);
                if (rotation != 0) bitmap = PhotoFileUtils.rotate(bitmap, rotation);
                // 是否显示无图片异常
                if (bitmap == null) {
                    ToastUtil.makeToast(this, "没有找到图片", 2000).show();
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    showCropView(bitmap);
                }
            } catch (Exception e) {
                ToastUtil.makeToast(this, "异常没有找到图片", 2000).show();
                setResult(RESULT_CANCELED);
                finish();
            }

        }
    }

    /** 显示裁剪 */
    private void showCropView(Bitmap bitmap) {
        // Clears the view's earlier state before the new bitmap is set and reset.
        cropView.clear();
        cropView.setImageBitmap(bitmap);
        cropView.resetImage(bitmap, true);
        // With width 800 and cropHeight 600, the ratio passed is 800 / 600 ≈ 1.33. With cropHeight
        // 0 the ratio is fixed at 0 instead of dividing by zero.
        if (cropHeight == 0) {
            cropper = new CropController(this, cropView, cropHandler, (float)0); // 自定义比例
        } else {
            cropper = new CropController(this, cropView, cropHandler, (float)width / cropHeight);
        }
        cropper.startCrop(bitmap); // 开始裁剪
    }

    /** 是否退出 */
    final void showCancelDialog() {
        final GenericDialog confirmDialog = new GenericDialog(ImageFilterCropActivity.this);
        confirmDialog.setTitle("图片裁剪");
        confirmDialog.setMessage("你确定要取消裁剪吗?");
        // Both buttons get the activity and the dialog; the first uses the dismiss listener, the
        // second the exit listener.
        confirmDialog.setButton1("取消", new ImageCropDialogDismissListener(this, confirmDialog));
        confirmDialog.setButton2("确定", new ImageCropDialogExitListener(this, confirmDialog));
        confirmDialog.show();
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    @Override
    protected void onDestroy() {
        // Frees the pixels of the loaded bitmap; the isRecycled check skips a bitmap that was
        // already released.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        ActivityStack.getInstance().removeActivity(this);
        System.gc();
        super.onDestroy();
    }

}
