/*
 * Shows the screen that follows publishing a date. It fills the title bar and a gold-amount line
 * from the launch extras. It then lets the user close the screen, open MainActivity, fetch the
 * date again, or share a link built from dateId. Each share handler builds a new WeiboShareHelper
 * with the same link, title and body taken from miyue; the handlers differ only in the SHARE_MEDIA
 * target. The Sina handler also creates one Weibo API object, registers it and reuses it. The
 * MiyuePublishSuccess_ subclass fills the view and extra fields before setupViews runs.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.ShareHelper;
import com.prinovik.android.utils.WeiboShareHelper;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.Miyue;
import com.prinovik.application.MyApplication;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.miyue_publish_success)
public class MiyuePublishSuccess extends BaseActivity {

	@ViewById
	TextView titleView;
	@ViewById
	TextView goldNumView;
	@ViewById
	Button leftButton;
	@ViewById
	Button rightButton;
	@Extra
	Long goldNum;
	@Extra
	Long dateId;
	@Extra
	Miyue miyue;
	/**
	 * Optional single-sign-on helper; onDestroy and onActivityResult null-check it before each
	 * use.
	 */
	ShareHelper ssoHandler;
	@App
	MyApplication application;
	private IWeiboShareAPI weiboApi;
	private WeiboShareHelper shareHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}

	@AfterViews
	void setupViews() {
		leftButton.setText("关闭");
		titleView.setText("发布成功");
		rightButton.setText("我的");
		// goldNum + "" turns the Long into text; if the extra was absent, goldNum is null and the
		// formatted line shows the word null.
		goldNumView.setText(String.format(getResources().getString(R.string.miyue_publish_success_goldnum), goldNum + ""));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (ssoHandler != null) {
			ssoHandler.removeListener();
		}
	}

	@Click
	void close() {
		finish();
	}

	@Click
	void openMyPage() {
		// finish() after the start takes this screen off the back stack, so pressing back from the
		// new screen does not come here.
		ActivityNavigator.start(this, MainActivity.class.getName(), new String[] { "tab", "me", "page", "dyn" });
		finish();
	}

	@Click
	void shareToDouban() {
		// dateId is appended as text, so a null dateId puts the word null into the link; miyue
		// must be non-null because its getters are called without a check.
		shareHelper = new WeiboShareHelper(this, "http://www.datingapp.example/share/date/id/" + dateId, miyue.getShareTitle(),
				miyue.getShareContentMy(), SHARE_MEDIA.DOUBAN);
		shareHelper.share();
	}

	@Click
	void shareToWeixinCircle() {
		shareHelper = new WeiboShareHelper(this, "http://www.datingapp.example/share/date/id/" + dateId, miyue.getShareTitle(),
				miyue.getShareContentMy(), SHARE_MEDIA.WEIXIN_CIRCLE);
		shareHelper.share();
	}

	@Click
	void shareToQzone() {
		shareHelper = new WeiboShareHelper(this, "http://www.datingapp.example/share/date/id/" + dateId, miyue.getShareTitle(),
				miyue.getShareContentMy(), SHARE_MEDIA.QZONE);
		shareHelper.share();
	}

	@Click
	void shareToSina() {
		// The Weibo API is created and registered on the first Sina tap only; later taps reuse the
		// same object.
		if (weiboApi == null) {
			String appId = "YOUR_WEIBO_APP_KEY";
			weiboApi = WeiboShareSDK.createWeiboAPI(this, appId);
			weiboApi.registerApp();
		}
		if (weiboApi != null) {
			shareHelper = new WeiboShareHelper(this, "http://www.datingapp.example/share/date/id/" + dateId, miyue.getShareTitle(),
					miyue.getShareContentMy(), SHARE_MEDIA.SINA, weiboApi);
			shareHelper.share();
		}

	}

	@Click
	void shareToRenren() {
		shareHelper = new WeiboShareHelper(this, "http://www.datingapp.example/share/date/id/" + dateId, miyue.getShareTitle(),
				miyue.getShareContentMy(), SHARE_MEDIA.RENREN);
		shareHelper.share();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (ssoHandler != null) {
			ssoHandler.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Click
	void loadMiyue() {
		if (dateId != null) {
			ApiClient apiClient = new ApiClient();
			// Without a dateId extra this tap does nothing; otherwise the reply goes to a
			// PublishInfoCallback that holds this activity.
			apiClient.visitDate(dateId, new PublishInfoCallback(this));
		}
	}

}
