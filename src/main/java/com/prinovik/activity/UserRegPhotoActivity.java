package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.google.gson.Gson;
import com.prinovik.activity.ext.PhotoChooserActivity;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.dialog.MessageToast;
import com.prinovik.android.model.DeviceInfo;
import com.prinovik.android.util.ActivityLauncher;
import com.prinovik.android.util.ActivityStack;
import com.prinovik.android.util.DeviceInfoReader;
import com.prinovik.android.util.EventTracker;
import com.prinovik.android.util.ImageCompressor;
import com.prinovik.android.util.MetaDataReader;
import com.prinovik.api.callback.ApiCallback;
import com.prinovik.api.client.ApiClient;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;

/*
步骤4，上传用户头像
 */
@org.a.a.k(a = R.layout.user_reg_photo)
@org.a.a.bd(a = { Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
public class UserRegPhotoActivity extends Activity {

    MyApplication app;

    ApiClient userApi;

    @org.a.a.bc
    TextView titleText;

    @org.a.a.bc
    RadioButton step1Radio;

    @org.a.a.bc
    RadioButton step2Radio;

    @org.a.a.bc
    RadioButton step3Radio;

    @org.a.a.bc
    RadioButton step4Radio;

    @org.a.a.bc
    ImageView headImage;

    /*
    上一页传递过来的参数
     */
    User user;

    LoadingDialog progressDialog;

    private String photoPath = "";  //选中的头像图片路径

    ApiCallback callback = new PhotoRegisterCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);

        super.onCreate(savedInstanceState);
        app = (MyApplication)getApplication();

        initApi();
        progressDialog = new LoadingDialog(UserRegPhotoActivity.this, this.getResources().getString(R.string.dlg_text_posting));
    }

    void initApi() {
        userApi = new ApiClient();
    }

    @Override
    protected void onStop() {
        app.activityVisible = false;
        super.onStop();
    }

    @Override
    protected void onResume(){
        super.onResume();
        com.umeng.a.f.b(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        com.umeng.a.f.a(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /*
        注册完成，跳到相应页面
         */
    void finishRegistration(User user2r) {
        /*
        清除历史注册信息
         */
        ActivityStack.getInstance().finishActivity(UserRegDetailActivity_.class);
        ActivityStack.getInstance().finishActivity(UserRegBaseInfoActivity_.class);
        ActivityStack.getInstance().finishActivity(UserRegNamePassActivity_.class);
        ActivityStack.getInstance().finishActivity(UserRegVerifyActivity_.class);
        ActivityStack.getInstance().finishActivity(LoginActivity_.class);

        EventTracker.onEvent(UserRegPhotoActivity.this, "reg_post_event");
        MessageToast.makeText(this, "注册成功，自动登录中...", Toast.LENGTH_SHORT).show();

        SharedPreferences preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Editor edit = preferences.edit();

        //邮箱、手机注册，用用户名登录
        if(user2r.getOauth_type() == null
                || user2r.getOauth_uid() == null) {
            edit.putBoolean("OAUTH", false);
            //既可以用邮箱也可以用手机登录
            if(!org.b.a.e.h.f(user.getEmail())) {
                edit.putString("USER_NAME", user.getEmail());
            }
            if(!org.b.a.e.h.f(user.getPhone())) {
                edit.putString("USER_NAME", user.getPhone());
            }
            edit.putString("PASSWORD", user2r.getPassword());
        //第三方帐号登录
        } else {
            edit.putBoolean("OAUTH", true);
            edit.putString("OAUTH_TYPE", user2r.getOauth_type());
            edit.putString("OAUTH_UID", user2r.getOauth_uid());
        }
        Gson gson = new Gson();
        edit.putString("USER", gson.toJson(user2r));
        edit.commit();

        ActivityLauncher.start(UserRegPhotoActivity.this, MainActivity.class);
        UserRegPhotoActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                photoPath = extras.getString("data");
                if(!org.b.a.e.h.f(photoPath)) {
                    try {
                        File file = new File(photoPath);
                        if (!file.exists()) {
                            MessageToast.makeText(UserRegPhotoActivity.this, "找不到文件或文件已损坏", Toast.LENGTH_SHORT).show();
                        } else {
                            photoPath = ImageCompressor.compress(this, photoPath, "head_" + System.currentTimeMillis() + ".jpg", 60);
                            //拍照得到的原图在压缩后删除
                            if(requestCode == 1001
                                    && file.exists()) {
                                file.delete();
                            }
                            com.d.c.y.a(this).a(new File(photoPath)).a(headImage);
                        }
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }


    @org.a.a.i
    void onBackClick() {
        UserRegPhotoActivity.this.finish();
    }

    @org.a.a.c_2
    void initViews() {
        titleText.setText("设置头像");

        step4Radio.setChecked(true);
        step1Radio.setClickable(false);
        step2Radio.setClickable(false);
        step3Radio.setClickable(false);

        user = (User)getIntent().getExtras().getSerializable("u");

        EventTracker.onEvent(this, "reg_photo_event");
    }

    @org.a.a.i
    void openAlbum() {
        ActivityLauncher.startForResult(this, PhotoChooserActivity.class, 1002, "data" ,1002);
    }

    @org.a.a.i
    void openCamera() {
        ActivityLauncher.startForResult(this, PhotoChooserActivity.class, 1001, "data"
                ,1001);
    }
    @org.a.a.i
    void onCameraClick() {
        openCamera();
    }
    @org.a.a.i
    void submitPhoto() {
        if(org.b.a.e.h.f(photoPath)) {
            MessageToast.makeText(UserRegPhotoActivity.this, "请选择一张图片作为您的头像", Toast.LENGTH_SHORT).show();
        } else {
            user.setPhoto(photoPath);
            progressDialog.showLoading();
            //获取设备信息，随注册信息一起提交
            DeviceInfoReader dir = new DeviceInfoReader(this);
            DeviceInfo deviceInfo = dir.getDeviceInfo();
            user.setOs(deviceInfo.os);
            user.setModel(deviceInfo.model);
            user.setUuid(deviceInfo.uuid);
            user.setImei(deviceInfo.imei);

            userApi.register(user, MetaDataReader.getMetaData(this, "UMENG_CHANNEL"), callback);
        }
    }

}
