/*
 * Camera screen on the android.hardware.Camera API that shows a live preview in a SurfaceView and
 * takes pictures into pictureCallback. The preview surface drives the camera: surfaceCreated opens
 * camera 0, surfaceChanged restarts preview, and surfaceDestroyed and onDestroy release it. The
 * front checkbox switches between a front camera and camera 0, cameraId lets reopenCamera restart
 * the last choice, and confirmPhoto hands photoPath on before finishing.
 */
package com.prinovik.activity.ext;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;

import java.io.IOException;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;


@EActivity(value = R.layout.camera)
public class CameraActivity extends Activity implements Camera.AutoFocusCallback, SurfaceHolder.Callback {

    @ViewById
    SurfaceView preview;
    @ViewById
    ImageView reviewImage;
    SurfaceHolder previewHolder;
    /**
     * Non-null only between openCamera and releaseCamera; takePhoto, resumePreview and
     * surfaceChanged use it directly and expect it open.
     */
    Camera camera;
    @ViewById
    CheckBox frontCheck;
    String photoPath;
    @ViewById
    TextView titleView;
    /**
     * Last camera chosen, reused by reopenCamera; surfaceCreated resets it to 0.
     */
    int cameraId = 0;
    private Camera.ShutterCallback shutterCallback = new ShutterSoundCallback(this);
    /**
     * Receives the JPEG data of the takePicture calls in takePhoto and onAutoFocus.
     */
    private Camera.PictureCallback pictureCallback = new PictureTakenCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void initPreview() {
        previewHolder = preview.getHolder();
        // Ties camera open and release to the preview surface's life through surfaceCreated,
        // surfaceChanged and surfaceDestroyed below.
        previewHolder.addCallback(this);
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        titleView.setText("拍照");
    }

    /**
     * Sets the preview rotation from the screen rotation and the sensor orientation of camera 0,
     * whichever camera is open. Back camera at 90 on a rotation 0 screen: (90 - 0 + 360) % 360 =
     * 90.
     */
    private void updateDisplayOrientation() {
        Display display = getWindowManager().getDefaultDisplay();
        int degrees = 0;
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera at 270 on a rotation 90 screen: (270 + 90) % 360 = 0, then (360 - 0) %
            // 360 = 0.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * releaseCamera always leaves camera null, so the check below always passes and the requested
     * camera is opened fresh, with orientation and surface set before preview starts.
     */
    void openCamera(int cameraId) {
        releaseCamera();
        if (camera == null) {
            camera = Camera.open(cameraId);
            try {
                updateDisplayOrientation();
                camera.setPreviewDisplay(previewHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.startPreview();
        }
    }

    @CheckedChange
    void selectCamera() {
        releaseCamera();

        // Each front-facing camera found is opened in turn, so the last one stays open; with none
        // found camera 0 is opened.
        if (frontCheck.isChecked()) {
            // Camera.getNumberOfCameras and getCameraInfo exist from API 9; below that, the check
            // after the loop falls back to camera 0.
            if (Build.VERSION.SDK_INT >= 9) {
                for (int camIdx = 0; camIdx < Camera.getNumberOfCameras(); camIdx++) {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(camIdx, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = camIdx;
                        openCamera(cameraId);
                    }
                }
            }
            if (camera == null) {
                cameraId = 0;
                openCamera(cameraId);
            }
        } else {
            cameraId = 0;
            openCamera(cameraId);
        }
    }

    void setReviewVisible(boolean visible) {
        if (visible) {
            reviewImage.setVisibility(View.VISIBLE);
        } else {
            reviewImage.setVisibility(View.GONE);
        }
    }

    @Click
    void capture() {
        takePhoto();
    }

    @Click
    void reopenCamera() {
        openCamera(cameraId);
    }

    @Click
    void cancel() {
        finish();
    }

    @Click
    void confirmPhoto() {
        // Hands RESULT_OK, the key "data" and photoPath to ActivityNavigator.setResult.
        ActivityNavigator.setResult(this, RESULT_OK, "data", photoPath);
        finish();
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // Only the JPEG callback is given, so no shutter or raw data is delivered; Android stops
        // the preview after a picture, and resumePreview restarts it.
        camera.takePicture(null, null, pictureCallback);
    }

    /**
     * 重新预览界面
     */
    public void resumePreview() {
        camera.startPreview();
    }

    /**
     * Does nothing when no camera is open; setting camera to null marks it closed for openCamera
     * and selectCamera.
     */
    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release(); // release the camera for other applications
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Relies on surfaceCreated having opened a camera; restarts preview after a size or format
        // change.
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A recreated surface always goes back to camera 0, dropping an earlier front-camera
        // choice.
        cameraId = 0;
        openCamera(cameraId);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Takes a picture only when focus succeeded; the camera parameter shadows the field, so
        // this.camera is used.
        if (success) {
            setJpegFormat();
            this.camera.takePicture(null, null, pictureCallback);
        }
    }

    public void setJpegFormat() {
        Camera.Parameters params = camera.getParameters();
        params.setPictureFormat(ImageFormat.JPEG);
    }

}
