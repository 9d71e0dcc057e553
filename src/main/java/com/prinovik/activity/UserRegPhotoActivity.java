/*
 * Final registration step: the user picks a head photo, it is compressed and previewed, and
 * submitting sends it with device details and the User from the previous step to register.
 * onCreate builds the API client and loading dialog. The view-binding step then calls initViews,
 * which reads the User. onActivityResult fills photoPath, and submitPhoto refuses to send until
 * that path is non-empty. finishRegistration closes the earlier registration and login screens,
 * saves login data and the serialized user to the "userInfo" preferences, and opens MainActivity.
 * Each instance adds itself to ActivityStack on create and removes itself on destroy.
 */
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
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.model.LinkInfo;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.DeviceHelper;
import com.prinovik.android.utils.Analytics;
import com.prinovik.android.utils.PhotoFileUtils;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

/*
步骤4，上传用户头像
 */
@EActivity(value = R.layout.user_reg_photo)
@WindowFeature(value = { Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
public class UserRegPhotoActivity extends Activity {

    // Set by casting the Application in onCreate; onStop clears its active flag.
    MyApplication app;

    // Built fresh in initApi during onCreate, so it exists before any click handler can run.
    ApiClient userApi;

    @ViewById
    TextView titleText;

    @ViewById
    RadioButton step1Radio;

    @ViewById
    RadioButton step2Radio;

    @ViewById
    RadioButton step3Radio;

    @ViewById
    RadioButton step4Radio;

    @ViewById
    ImageView headImage;

    /*
    上一页传递过来的参数
     */
    User user;

    // Built in onCreate with the posting text and shown when submitPhoto starts the register call.
    LoadingDialog progressDialog;

    // Starts empty so submitPhoto rejects a submit with no chosen photo; after a successful pick
    // it holds the compressed copy's path, not the original.
    private String photoPath = "";  //选中的头像图片路径

    // Handed to userApi.register in submitPhoto; it is built with a reference to this activity.
    ResponseCallback callback = new PhotoRegisterCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered so that a later screen can close this one by class through ActivityStack;
        // onDestroy removes it again.
        ActivityStack.getInstance().addActivity(this);

        super.onCreate(savedInstanceState);
        // The cast is needed to reach the active field cleared in onStop.
        app = (MyApplication)getApplication();

        initApi();
        progressDialog = new LoadingDialog(UserRegPhotoActivity.this, this.getResources().getString(R.string.dlg_text_posting));
    }

    void initApi() {
        userApi = new ApiClient();
    }

    @Override
    protected void onStop() {
        app.active = false;
        super.onStop();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Starts the analytics page session that onPause ends; the two calls must stay paired.
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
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
        ActivityStack.getInstance().finishActivity(UserReg2_.class);
        // The underscore subclasses are named because they are the classes the screens run as, for
        // example goToBaseInfo in the verify step launches UserRegBaseInfoActivity_.
        ActivityStack.getInstance().finishActivity(UserRegBaseInfoActivity_.class);
        ActivityStack.getInstance().finishActivity(UserReg1_.class);
        ActivityStack.getInstance().finishActivity(UserRegVerifyActivity_.class);
        ActivityStack.getInstance().finishActivity(LoginActivity_.class);

        Analytics.onEventPairs(UserRegPhotoActivity.this, "reg_post_event");
        ToastUtil.makeToast(this, "注册成功，自动登录中...", Toast.LENGTH_SHORT).show();

        // Private preference file shared with whatever reads these keys at login.
        SharedPreferences preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Editor edit = preferences.edit();

        //邮箱、手机注册，用用户名登录
        if(user2r.getOauth_type() == null
                || user2r.getOauth_uid() == null) {
            // Treated as a plain account whenever either OAuth field is null, even if the other
            // one is set.
            edit.putBoolean("OAUTH", false);
            //既可以用邮箱也可以用手机登录
            if(!StringUtils.isEmpty(user.getEmail())) {
                edit.putString("USER_NAME", user.getEmail());
            }
            if(!StringUtils.isEmpty(user.getPhone())) {
                edit.putString("USER_NAME", user.getPhone());
            }
            // The password comes from the server-returned user2r, while the login name above comes
            // from the local user.
            edit.putString("PASSWORD", user2r.getPassword());
        //第三方帐号登录
        } else {
            // Reached only when both oauth_type and oauth_uid are non-null; no password is stored
            // on this path.
            edit.putBoolean("OAUTH", true);
            edit.putString("OAUTH_TYPE", user2r.getOauth_type());
            edit.putString("OAUTH_UID", user2r.getOauth_uid());
        }
        Gson gson = new Gson();
        // The whole returned user is also kept as JSON under "USER".
        edit.putString("USER", gson.toJson(user2r));
        // commit writes synchronously, so the values are on disk before MainActivity starts.
        edit.commit();

        ActivityNavigator.start(UserRegPhotoActivity.this, MainActivity.class);
        // Finished so Back from MainActivity does not return to the photo step.
        UserRegPhotoActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks leave photoPath and the preview unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // The chooser returns the path under "data", the same key openAlbum and openCamera
                // pass to it.
                photoPath = extras.getString("data");
                if(!StringUtils.isEmpty(photoPath)) {
                    try {
                        File file = new File(photoPath);
                        if (!file.exists()) {
                            ToastUtil.makeToast(UserRegPhotoActivity.this, "找不到文件或文件已损坏", Toast.LENGTH_SHORT).show();
                        } else {
                            // Replaces photoPath with a compressed copy named head_<current
                            // millis>.jpg, so each pick gets a new file name.
                            photoPath = PhotoFileUtils.compressBitmapToFile(this, photoPath, "head_" + System.currentTimeMillis() + ".jpg", 60);
                            //拍照得到的原图在压缩后删除
                            if(requestCode == 1001
                                    && file.exists()) {
                                // Request code 1001 marks a camera shot; only that original is
                                // deleted, album originals stay where they are.
                                file.delete();
                            }
                            // The preview loads the compressed copy, which is the file that will
                            // be submitted.
                            Picasso.with(this).load(new File(photoPath)).into(headImage);
                        }
                    } catch (FileNotFoundException e1) {
                        // If compression throws, the error is only logged and photoPath keeps the
                        // original path set above.
                        e1.printStackTrace();
                    }
                }
            }
        }
    }


    @Click
    void onBackClick() {
        UserRegPhotoActivity.this.finish();
    }

    @AfterViews
    void initViews() {
        titleText.setText("设置头像");

        // Marks step 4 of the progress bar and stops the other step buttons from being clicked.
        step4Radio.setChecked(true);
        step1Radio.setClickable(false);
        step2Radio.setClickable(false);
        step3Radio.setClickable(false);

        // Needs the extras to hold a Serializable User under "u"; submitPhoto and
        // finishRegistration both read this object.
        user = (User)getIntent().getExtras().getSerializable("u");

        Analytics.onEventPairs(this, "reg_photo_event");
    }

    @Click
    void openAlbum() {
        // Request code 1002 marks an album pick, so onActivityResult keeps the original file.
        ActivityNavigator.startForResult(this, PhotoChooserActivity.class, 1002, "data" ,1002);
    }

    @Click
    void openCamera() {
        // Request code 1001 marks a camera shot, so onActivityResult deletes the original after
        // compressing it.
        ActivityNavigator.startForResult(this, PhotoChooserActivity.class, 1001, "data"
                ,1001);
    }
    @Click
    void onCameraClick() {
        // Shares the same chooser launch as the camera button.
        openCamera();
    }
    @Click
    void submitPhoto() {
        // photoPath is empty until a pick succeeds, so this stops a register call with no photo.
        if(StringUtils.isEmpty(photoPath)) {
            ToastUtil.makeToast(UserRegPhotoActivity.this, "请选择一张图片作为您的头像", Toast.LENGTH_SHORT).show();
        } else {
            user.setPhoto(photoPath);
            progressDialog.show();
            //获取设备信息，随注册信息一起提交
            LinkInfo deviceInfo = new DeviceHelper(this).getLinkInfo();
            user.setOs(deviceInfo.iconUrl);
            user.setModel(deviceInfo.subtitle);
            user.setUuid(deviceInfo.linkUrl);
            user.setImei(deviceInfo.title);

            // The channel value is read from manifest meta-data under "UMENG_CHANNEL"; the result
            // arrives in callback.
            userApi.register(user, AppUtils.getMetaData(this, "UMENG_CHANNEL"), callback);
        }
    }

}
