/*
 * Shows the user's daily sign-in streak, a list of priced charge items and share buttons for
 * several social networks, and lets the user invite a phone number by SMS. Once the views exist,
 * refreshSignIn starts the price-list and home-config requests. It then reads the last sign-in day
 * and time from per-user preferences and draws the streak icons through updateSignInDays. Tapping
 * a price item stores the chosen Payment in a field and asks the server to create the payment;
 * buildPaymentParams reads that field to form the Alipay order string, and getSignType supplies
 * its sign type pair. Each share click builds a new WeiboShareHelper, and onDestroy releases the
 * last one.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.android.adapter.ChargeItemAdapter;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.android.utils.ShareHelper;
import com.prinovik.android.utils.ShareUtils;
import com.prinovik.android.utils.WeiboShareHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.Payment;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.common.lang.util.StringUtils;

@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.paopao_share)
public class PaopaoShareActivity extends BaseActivity {

	private static final String ALIPAY_SDK_TAG = "alipay-sdk";

	private static final int TYPE_FIRST = 1;
	private static final int TYPE_SECOND = 2;

	// Text and title reused by every share target and by the Weibo text and webpage objects, so
	// changing them changes all shares at once.
	String shareText = "还在一个人吃饭、看电影、运动....吗？快来蜜约发起约会吧！";
	String shareTitle = "蜜约";

	@ViewById
	TextView titleView;

	@ViewById
	EditText phoneNumberInput;

	@ViewById
	TextView qiandaoDayText, qiandaoGoldText;

	@ViewById
	ImageButton qiandaoButton;

	@ViewById
	ImageView dayIcon1, dayIcon2, dayIcon3, dayIcon4, dayIcon5,
			dayIcon6, dayIcon7;

	@ViewById
	ScrollListView priceListView;

	private List<ImageView> dayIcons;

	ApiClient api;

	@App
	MyApplication app9;

	boolean hasReward = false;
	boolean hasPaid = false;

	ShareHelper resultHandler;

	private WeiboShareHelper shareHelper;

	private IWeiboShareAPI weiboShareApi;

	int rewardGold, rewardScore;

	/*------------------------支付宝支付接口--------------------------*/

	ChargeItemAdapter adapter;

	// Charge item picked in priceList; buildPaymentParams reads its price, so it stays null until
	// an item has been tapped.
	Payment payment;

	ResponseCallback paymentCallback = new PaopaoSharePaymentCallback(this);

	Handler handler = new PaopaoShareAlipayHandler(this);

	// Despite its name this is a PaymentPriceCallback, and it is the callback passed to
	// paymentList in refreshSignIn.
	ResponseCallback signInCallback = new PaymentPriceCallback(this);
	WaitingDialog loadingDialog;

	PrefsHelper settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers this activity in the shared stack before the platform onCreate runs.
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		api = new ApiClient();

		// The preferences file name ends with the user id, so each account keeps its own sign-in
		// day and time; getUid must not return null here.
		settings = new PrefsHelper(this, "setting"
				+ app9.getCurrentUser().getUid().toString());
		loadingDialog = new WaitingDialog(this, "");
	}

	@SuppressWarnings("deprecation")
	@AfterViews
	void refreshSignIn() {
		// The dialog is shown before the price-list request is sent.
		loadingDialog.show();
		api.paymentList(signInCallback);

		titleView.setText("我的信用值");

		dayIcons = new ArrayList<ImageView>();
		dayIcons.add(dayIcon1);
		dayIcons.add(dayIcon2);
		dayIcons.add(dayIcon3);
		dayIcons.add(dayIcon4);
		dayIcons.add(dayIcon5);
		dayIcons.add(dayIcon6);
		dayIcons.add(dayIcon7);

		// -1 means no sign-in day has been stored; the values -1 and 0 are remapped below before
		// display.
		int lastday = settings.getInt("qiandao_day", -1);

		// The default of 0 is the epoch, which never falls on today, so a user who has never
		// signed in sees the not-signed button.
		long lasttime = settings.getLong("qiandao_lasttime", 0l);
		Date lastdate = new Date(lasttime);
		Date now = new Date();

		// Becomes true when the stored time falls on the same calendar day as now, compared field
		// by field with the deprecated Date getters in the device's default time zone.
		boolean flag = false;

		// 上次签到是否是今天
		if (lastdate.getDate() == now.getDate()
				&& lastdate.getMonth() == now.getMonth()
				&& lastdate.getYear() == now.getYear()) {
			flag = true;
		}

		// qd_a_b marks today as already signed; qd_a is shown when today's sign-in is still open.
		if (flag) {
			qiandaoButton.setImageResource(R.drawable.qd_a_b);
		} else {
			qiandaoButton.setImageResource(R.drawable.qd_a);
		}
		// The gold reward shown is fixed at 20 and inserted into the HTML-formatted string
		// resource.
		qiandaoGoldText.setText(Html.fromHtml(String.format(getResources()
				.getString(R.string.paopao_share_qiandao_gold), 20)));
		// A stored -1 is shown as 0 days, so no icons are changed; a stored 0 is shown as 7, so
		// all seven icons become visible; other values pass through unchanged.
		if (lastday == -1) {
			lastday = 0;
		} else if (lastday == 0) {
			lastday = 7;
		}
		qiandaoDayText.setText(Html.fromHtml(String.format(getResources()
				.getString(R.string.paopao_share_qiandao_day), lastday)));
		updateSignInDays(lastday);

		// Second request, for the home configuration, runs alongside the price-list request
		// started above.
		api.homeConfig(new ShareConfigCallback(this));
	}

	@Click
	void sendInviteSms() {
		// Inviting sends an SMS to the entered number, so without a usable SIM the user is told
		// why and nothing is sent.
		if (!ShareUtils.hasSimCard(PaopaoShareActivity.this)) {
			ToastUtil
					.makeToast(
							PaopaoShareActivity.this,
							"推荐时需要给您推荐的号码发送一条短信，请确认你的sim卡是否插入或者sim卡暂时不可用！",
							1).show();

			return;
		}

		String number = phoneNumberInput.getText().toString();

		// Only an 11-character string that passes isNumeric is sent; a 10-digit entry, or one
		// containing spaces, shows the error toast instead.
		if (StringUtils.isNumeric(number) && number.length() == 11) {
			api.homeInvite(number, new RecommendCallback(this));

		} else {
			ToastUtil.makeToast(PaopaoShareActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT)
					.show();
		}

	}

	// Shows one icon per signed day. For example, 3 makes icons 1 to 3 visible and 4 to 7
	// invisible, and 7 shows all of them. Any value above 7 only turns icon 7 visible and leaves
	// the others unchanged, while 0 or less changes nothing and keeps the layout's own visibility.
	final void updateSignInDays(int lastday) {
		if (lastday >= 1) {
			if (lastday > 7) {
				dayIcon7.setVisibility(View.VISIBLE);
			} else {
				for (int i = 1; i <= dayIcons.size(); i++) {
					if (lastday >= i) {
						dayIcons.get(i - 1).setVisibility(View.VISIBLE);
					} else {
						dayIcons.get(i - 1).setVisibility(View.INVISIBLE);
					}
				}
			}
		}
	}

	@Click
	void loadInviteInfo() {
		// Sends the sign-in request; the reply goes to SignInRewardCallback, which holds this
		// activity.
		api.homeSign(new SignInRewardCallback(this));
	}

	@Click
	void shareToDouban() {
		// Each share click replaces shareHelper with a helper for its network, and only the latest
		// helper is destroyed in onDestroy.
		shareHelper = new WeiboShareHelper(this, "http://www.dating-app.example/share/app",
				shareTitle, shareText, SHARE_MEDIA.DOUBAN);
		shareHelper.share();
	}

	@Click
	void shareToWeixinCircle() {
		shareHelper = new WeiboShareHelper(this, "http://www.dating-app.example/share/app",
				shareTitle, shareText, SHARE_MEDIA.WEIXIN_CIRCLE);
		shareHelper.share();

	}

	@Click
	void shareToQzone() {
		shareHelper = new WeiboShareHelper(this, "http://www.dating-app.example/share/app",
				shareTitle, shareText, SHARE_MEDIA.QZONE);
		shareHelper.share();
	}

	@Click
	void shareToSina() {
		// The Weibo API object is created and registered once, on the first Sina share, and reused
		// for later shares and by the Weibo message builders.
		if (weiboShareApi == null) {
			weiboShareApi = WeiboShareSDK.createWeiboAPI(this,
					"YOUR_WEIBO_APP_KEY");
			weiboShareApi.registerApp();
		}

		// If the SDK factory returns null, no share is started.
		if (weiboShareApi != null) {
			shareHelper = new WeiboShareHelper(this, "http://www.dating-app.example/share/app",
					shareTitle, shareText, SHARE_MEDIA.SINA, weiboShareApi);
			shareHelper.share();
		}
	}

	@Click
	void shareToRenren() {
		shareHelper = new WeiboShareHelper(this, "http://www.dating-app.example/share/app",
				shareTitle, shareText, SHARE_MEDIA.RENREN);
		shareHelper.share();
	}

	@Click
	void onCancelClick() {
		closeActivity();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Key code 4 is the Back key; only the first press closes the screen, while auto-repeats
		// of a held key fall through to the default handling.
		if (keyCode == 4 && event.getRepeatCount() == 0) {
			closeActivity();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	private void closeActivity() {
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// resultHandler is released only when set; shareHelper holds the helper from the latest
		// share click.
		if (resultHandler != null) {
			resultHandler.release();
		}
		if (shareHelper != null) {
			shareHelper.destroy();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from screens started for a result are passed on only when a resultHandler
		// exists.
		if (resultHandler != null) {
			resultHandler.onActivityResult(requestCode, resultCode, data);
		}
	}

	// Uses weiboShareApi, which is created only in shareToSina, so that must have run first.
	private void sendWeiboMessage() {
		// 初始化微博的分享消息
		WeiboMessage weiboMessage = new WeiboMessage();

		weiboMessage.mediaObject = createTextObject(); // 设置文本
		weiboMessage.mediaObject = createImageObject(); // 设置图片
		weiboMessage.mediaObject = createWebpageObject(); // 设置网页

		// 初始化请求对象，填充数据，并调用sendRequest()
		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();

		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;

		weiboShareApi.sendRequest(request);
	}

	// Sends the text, image and webpage objects together in one multi-message request;
	// weiboShareApi must already exist from shareToSina.
	private void sendWeiboMultiMessage() { // 1. 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.textObject = createTextObject();
		weiboMessage.imageObject = createImageObject();
		weiboMessage.mediaObject = createWebpageObject();

		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		// 3. 发送请求消息到微博，唤起微博分享界面
		weiboShareApi.sendRequest(request);
	}

	private TextObject createTextObject() {
		TextObject textObject = new TextObject();
		textObject.text = shareText;
		return textObject;
	}

	private ImageObject createImageObject() {
		ImageObject imageObject = new ImageObject();
		// The launcher drawable must be a BitmapDrawable, otherwise the cast throws
		// ClassCastException.
		imageObject.setImageObject(((BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_launcher_weixin)).getBitmap());
		return imageObject;
	}

	// 分享网页
	private WebpageObject createWebpageObject() {

		WebpageObject mediaObject = new WebpageObject();
		// A fresh GUID is made on each call; the thumbnail reuses the launcher bitmap under the
		// same cast rule as createImageObject.
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = shareTitle;
		mediaObject.description = shareText;

		// 设置缩略图
		mediaObject.setThumbImage(((BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_launcher_weixin)).getBitmap());
		mediaObject.actionUrl = "http://www.dating-app.example/share/app";
		mediaObject.defaultText = shareTitle;

		return mediaObject;
	}

	/**
	 * create payment param
	 * 
	 * @param outTradeNo
	 * @param tradeSubject
	 * @return
	 */
	final String buildPaymentParams(String outTradeNo, String tradeSubject) {
		// 合作者PID
		String orderInfo = "partner=" + "\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"";
		// 商户订单号
		orderInfo = orderInfo + "&out_trade_no=" + "\"" + outTradeNo + "\"";
		// 商品标题
		orderInfo += "&subject=" + "\"" + tradeSubject + "\"";
		// 商品描述
		orderInfo += "&body=" + "\"" + "paopao" + "\"";
		// 商品价格
		orderInfo += "&total_fee=" + "\"" + payment.getPrice() + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\""
				+ URLEncoder.encode("http://api.dating-app.example/payment/notify/client/app") + "\"";
		// 接口名称， 固定值
		orderInfo += "&service=" + "\"mobile.securitypay.pay" + "\"";
		// 参数编码， 固定值
		orderInfo += "&_input_charset=" + "\"UTF-8" + "\"";
		// 页面跳转同步通知页面路径
		orderInfo += "&return_url=" + "\""
				+ URLEncoder.encode("http://m.alipay.com") + "\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=" + "\"1" + "\"";
		// 卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + "seller@dating-app.example" + "\"";
		// 未付款交易的超时时间
		orderInfo += "&it_b_pay=" + "\"" + "1m" + "\"";

		// The result is a series of key="value" pairs joined by &, e.g.
		// partner="..."&out_trade_no="A1"&subject="S"&... up to it_b_pay. total_fee comes from
		// payment, so priceList must have set it, and the two URLs are URL-encoded before quoting.
		// The sign_type pair from getSignType is kept separate and is not appended here.
		return new String(orderInfo);
	}

	/**
	 * add sign type
	 * 
	 * @return
	 */
	final String getSignType() {
		// Returns the sign_type pair for an RSA signature, in the same quoted key=value form that
		// buildPaymentParams uses.
		String getSignType = "sign_type=" + "\"" + "RSA" + "\"";
		return getSignType;
	}

	@ItemClick
	void priceList(int p) {

		// Position p indexes the adapter's items; the chosen Payment is kept in the field for
		// buildPaymentParams.
		payment = adapter.getPayment(p);
		loadingDialog.show();

		// The server is asked for a payment by the item's gold amount, not its price;
		// paymentCallback receives the reply.
		api.createPayment(payment.getGold(), paymentCallback);
	}

}
