/*
 * Photo-reward task screen: records itself in ActivityStack and creates an ApiClient. It sets the
 * title and shows a reward string whose first character is drawn as an icon. Its next action opens
 * MainActivity on the photo page while closing itself and PaopaoTaskActivity_.
 */
package com.prinovik.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * 跑跑任务·照片奖励
 */
@WindowFeature(value = {1, 5})
@EActivity(value = R.layout.paopao_task_photo)
public class PaopaoTaskPhotoActivity extends BaseActivity {

    ApiClient api;
    /**---view组件---**/
	@ViewById
	TextView titleView; 
	@ViewById
	TextView rewardText; 
	
    //全局数据
    MyApplication app;

    ResponseCallback callback = new TaskPhotoCallback(this);

    @Override
    protected void onCreate(Bundle bundle){
    	ActivityStack.getInstance().addActivity(this);
        super.onCreate(bundle);  
        app = (MyApplication)getApplication();
        initApi();
    }
    
    /**初始化api**/
    void initApi(){
    	api = new ApiClient();
    }

    @Click
    void openMainPhotoTab(){
		 ActivityNavigator.start(this, MainActivity.class.getName(),
				 new String[]{"tab", "me", "page", "photo"});
		 finishScreen();
		 // Called right after finish, so closing this screen uses these slide animations instead
		 // of the default ones.
		 overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		 // Also asks ActivityStack to finish PaopaoTaskActivity_, so both task screens close when
		 // leaving for the photo page.
		 ActivityStack.getInstance().finishActivity(PaopaoTaskActivity_.class);
		 
    }
    
	/* 点击返回键 */
	@Click
	void finishScreen() {
		this.finish();
	}

    
	/* 初始化界面 */
	@AfterViews
	void bindViews() {
		titleView.setText("照片奖励");
        //图标
		String paopao_task_photo_t1 = getResources().getString(R.string.paopao_task_photo_t1);
		SpannableString textB = new SpannableString(paopao_task_photo_t1); 
		Drawable d = getResources().getDrawable(R.drawable.icon_pic);
		// An ImageSpan draws its drawable inside the drawable's bounds, so they are set to the
		// intrinsic size; without this the icon would have zero size.
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
		// The span covers index 0 to 1, so the string resource must be at least one character
		// long; that first character is replaced by the icon.
		textB.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		rewardText.setText(textB);
	}

}
