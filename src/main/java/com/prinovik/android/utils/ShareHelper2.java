/*
 * Shares a fixed promotional message, image and link to WeChat Moments through the social SDK.
 * shareToWeixinCircle configures the controller, registers the WeChat handler and posts the share.
 * ShareListener receives the outcome, and on success it reports the share to the server with this
 * helper's callback, a ShareResultCallback that shows any reward. Both the listener and the
 * callback reach back into this helper for its activity and application.
 */
package com.prinovik.android.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.application.MyApplication;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.weixin.media.CircleShareContent;

public class ShareHelper2 {
	Activity activity;

	public ShareHelper2(Activity activity) {
		this.activity = activity;
		// Cast to the app's own Application class, which the listener and callback use for the
		// current user and the stayActive flag.
		app = (MyApplication) activity.getApplication();
	}

	MyApplication app;

	public void shareToWeixinCircle() {
		final UMSocialService mController = com.umeng.socialize.controller.UMServiceFactory
				.getUMSocialService("com.umeng.share");
		mController.setShareContent("还在一个人吃饭、看电影、运动....吗？快来甜橙发起约会吧！");
		mController.setShareMedia((UMediaObject) new UMImage(activity, R.drawable.ic_launcher_weixin));
		mController.setAppWebSite("http://www.app.example/share/app");
		CircleShareContent weixinContent = new CircleShareContent();
		weixinContent.setShareContent("还在一个人吃饭、看电影、运动....吗？快来甜橙发起约会吧！");
		weixinContent.setTitle("还在一个人吃饭、看电影、运动....吗？快来甜橙发起约会吧！");
		weixinContent.setTargetUrl("http://www.app.example/share/app");
		weixinContent.setShareImage(new UMImage(activity, R.drawable.ic_launcher_weixin));
		weixinContent.setAppWebSite("http://www.app.example/share/app");
		mController.setShareMedia(weixinContent);

		// 设置微信朋友圈
		com.umeng.socialize.weixin.controller.UMWXHandler mWeChatCircle = new com.umeng.socialize.weixin.controller.UMWXHandler(
				activity, "YOUR_WEIXIN_APP_ID");
		// setToCircle(true) makes this handler post to Moments.
		mWeChatCircle.setToCircle(true);

		mWeChatCircle.addToSocialSDK();
		// The outcome arrives in ShareListener.onComplete.
		mController.postShare(activity, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE, new ShareListener(this));
	}
	
	/**
	 * One callback per helper, handed to the server call made after a successful share.
	 */
	com.prinovik.api.callback.ResponseCallback callback = new ShareResultCallback(this);
	 
	/**
	 * Toast with a custom layout, centered on screen, 10 pixels down and of short duration; it
	 * shows share rewards.
	 */
	protected void showToast(String mag) {
		View layout = LayoutInflater.from(activity).inflate(
				R.layout.magic_toast, null);
		((TextView) layout.findViewById(R.id.tv_magic_toast_message))
				.setText(mag);
		Toast toast = new Toast(activity);
		toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 10);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

}
