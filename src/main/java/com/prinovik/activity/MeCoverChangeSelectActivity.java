/*
 * Screen for choosing a new cover image, either from PhotoChooserActivity or from
 * MeCoverChangeSelectPaopaoActivity_, and returning the choice to its caller. onCreate prepares
 * the application and ApiClient before the layout is bound. The two click handlers open the
 * choosers for a result. onActivityResult turns each result into an Intent carrying the image path
 * under "data" and a "paopao" flag, then finishes. For a chosen photo it first copies the file to
 * a per-user path and starts the upload.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.ext.PhotoChooserActivity;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.io.File;
import java.io.IOException;

@WindowFeature({ 1, 5 })
@EActivity(R.layout.me_cover_change_select)
public class MeCoverChangeSelectActivity extends BaseActivity{

	/*控件组件*/
	@ViewById
	TextView titleView;
	
	/*系统需要组件*/
	ApiClient apiClient;
	// Set in onCreate to this same instance; used below for setResult and finish.
	MyApplication app;	//应用
	Activity activity;
	
	// Runs before the layout is set, so app and apiClient are ready when updateTitle and the click
	// handlers run.
	@Override
	protected void onCreate(Bundle savedInstanceState){
		//加入管理器
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);		
		app = (MyApplication)getApplication();	//初始化应用
		initApi(); //初始化API
		activity = this;
	}
	
	@Override
	protected void onStart(){
		super.onStart();
	}
	
	@AfterViews
	void updateTitle(){
		titleView.setText("更换背景图片");
	}
	
	void initApi(){
		apiClient = new ApiClient();	//初始化API Client
	}
	
	@Click
	void pickPhoto(){
		// Asks for result code 2002 and passes 1014 under the "data" extra; onActivityResult
		// matches on 2002.
		ActivityNavigator.startForResult(this, PhotoChooserActivity.class, 2002, "data", 1014);
	}
	
	@Click
	void pickPaopaoCover(){
		// Asks for result code 2004 with no extra; onActivityResult matches on 2004.
		ActivityNavigator.startForResult(this, MeCoverChangeSelectPaopaoActivity_.class, 2004, null, null);
	}
	
	@Click
	void close(){
		finish();
	}
	
	/*网络端 数据回调*/
	ResponseCallback uploadCallback = new CoverUploadCallback(this);
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		// Results other than RESULT_OK are ignored, and the screen stays open.
		if(Activity.RESULT_OK == resultCode){
			Bundle bundle = data.getExtras();
			if(bundle != null){
				// A cover picked from the set is passed back with paopao true; no upload or file
				// copy happens in this branch.
				if(requestCode == 2004){
					String path = bundle.getString("data");
					Log.i("tag", "背景照片地址url:" + path);
					Intent save_data = new Intent();
					Bundle resultData = new Bundle();
					resultData.putString("data", path);
					resultData.putBoolean("paopao", true);
					save_data.putExtras(resultData);
					activity.setResult(Activity.RESULT_OK, save_data);
					activity.finish();
				}else if(requestCode == 2002){
					/*处理返回数据*/
					String next = DictionaryConfig.messageFileDir + "cover_" + app.getCurrentUser().getUid() + ".jpg";	//建立重命名文件名
					// The copy target is fixed per user: for uid 42 it is messageFileDir followed
					// by "cover_42.jpg".
					String photoname = bundle.getString("data");	//获取文件名
					
					File photo = new File(photoname);
					// A missing source file shows a toast and sets no result, leaving this screen
					// open.
					if(!photo.exists()){
						ToastUtil.makeToast(this, "找不到文件或文件已损坏", Toast.LENGTH_SHORT).show();
					}else{
						try{
							//复制到本地目录
							if(org.common.io.file.FileHelper.copyFile(photoname, next)){
								// The source is deleted only after copyFile reports success, so
								// the upload reads the copy at next.
								if(photo.exists())
									photo.delete();
							}else{
								// When the copy fails the method returns before uploading or
								// setting a result.
								ToastUtil.makeToast(this, "文件处理失败", Toast.LENGTH_SHORT).show();
								return;
							}
						}catch(IOException e){
							e.printStackTrace();
						}
						// The upload is requested with type "local" and the copied path. The
						// activity then finishes at once, without waiting for uploadCallback.
						apiClient.uploadCover("local", next, uploadCallback);
						Intent save_data = new Intent();
						Bundle resultData = new Bundle();
						resultData.putString("data", next);
						resultData.putBoolean("paopao", false);
						save_data.putExtras(resultData);
						// The caller receives the local copy path with paopao false.
						activity.setResult(Activity.RESULT_OK, save_data);
						activity.finish();
					}
				}
			}
		}
	}
	
}
