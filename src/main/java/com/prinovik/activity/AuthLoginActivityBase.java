/*
 * Gathers third-party credentials from QQ, Weibo or Weixin and passes them to the server in one
 * login call. Each sign-in path fills loginType, openId and accessToken, and submitLogin reads
 * those fields, so they must be set before it runs; a later sign-in overwrites the values of an
 * earlier one. onCreate creates the dialog and the client that submitLogin uses, and initLoginSdks
 * must run before loginQq because tencent stays null until then. Failures and cancellations only
 * show a toast.
 */
package com.prinovik.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.DeviceHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.widget.LoginButton;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the two login screens: the account login and the QQ, Weibo and Weixin sign-ins. A
 * sign-in leaves loginType, openId and accessToken here, and submitLogin sends them to the server;
 * a first sign-in then continues to registration with the profile kept in the other fields.
 */
public class AuthLoginActivityBase extends BaseActivity {

	private static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

	EditText inputEdit;
	LoginButton weiboLoginButton;
	WaitingDialog loadingDialog;
	SharedPreferences prefs;
	ApiClient accountApi;
	ResponseCallback registerCallback = new LoginResponseCallback(this);
	boolean loginSuccess;

	/**
	 * Set by each sign-in path and read together by submitLogin; in this class loginType is only
	 * ever "qq" or "weibo".
	 */
	String loginType;
	String openId;
	String accessToken;
	/** Weibo profile: screen name, avatar and gender. */
	String province;
	String city;
	String country;
	/** Weixin profile: nickname, avatar and sex. */
	String nickname;
	String avatarUrl;
	String gender;

	Tencent tencent;
	UserInfo qqUserInfo;
	IUiListener qqLoginListener = new AuthLoginResultCallback(this);
	IUiListener qqUserInfoListener = new QqLoginUiListener(this);
	UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.login");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		accountApi = new ApiClient();
		loadingDialog = new WaitingDialog(this, "");
	}

	/** Call once weiboLoginButton is bound. */
	void initLoginSdks() {
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		weiboLoginButton.setWeiboAuthInfo(new AuthInfo(this, WEIBO_APP_KEY,
				"http://www.datingapp.example", "all"), new WeiboLoginListener());
	}

	void loginQq() {
		tencent.login(this, "all", qqLoginListener);
	}

	void loginWeixin() {
		shareService.doOauthVerify(this, SHARE_MEDIA.WEIXIN, new AuthLoginUmengListener(this));
	}

	/**
	 * Both values are read first. A missing key toasts and returns without setting loginType or
	 * submitting, although openId may already hold the new value if only access_token is missing.
	 */
	void handleQqLogin(JSONObject json) {
		try {
			openId = json.getString("openid");
			accessToken = json.getString("access_token");
		} catch (JSONException e) {
			ToastUtil.makeToast(this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
			return;
		}
		loginType = "qq";
		submitLogin();
	}

	/** Logs in with the third-party account; AuthLoginResponseHandler takes the answer. */
	void submitLogin() {
		loadingDialog.show();
		// Sends loginType and openId together with DeviceHelper's link info for this activity.
		accountApi.oauthLogin(loginType, openId, new DeviceHelper(this).getLinkInfo(),
				new AuthLoginResponseHandler(this));
	}

	/** Answer of a QQ sign-in: an empty answer is a failure, any other is handed to handleToken. */
	abstract class QqAuthListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			JSONObject json = (JSONObject) response;
			// A null or key-less object counts as a failure, so handleToken in a subclass always
			// receives a non-empty object.
			if (json == null || json.length() == 0) {
				ToastUtil.makeToast(AuthLoginActivityBase.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
				return;
			}
			handleToken(json);
		}

		/**
		 * Receives only non-empty JSON; each subclass decides which fields it reads.
		 */
		protected abstract void handleToken(JSONObject json);

		@Override
		public void onError(UiError error) {
			ToastUtil.makeToast(AuthLoginActivityBase.this, "授权错误", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel() {
			ToastUtil.makeToast(AuthLoginActivityBase.this, "授权取消", Toast.LENGTH_SHORT).show();
		}
	}

	/** Answer of a Weibo sign-in: fetches the profile, whose listener then submits the login. */
	class WeiboLoginListener implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {
			// The SDK bundle is parsed into a token, and an invalid session stops here before any
			// field changes.
			Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
			if (!token.isSessionValid()) {
				ToastUtil.makeToast(AuthLoginActivityBase.this, "授权错误", Toast.LENGTH_SHORT).show();
				return;
			}
			loginType = "weibo";
			openId = token.getUid();
			accessToken = token.getToken();
			// openId must be a numeric uid here, since the profile lookup takes it as a long;
			// AuthLoginWeiboListener then receives the profile.
			new UsersAPI(AuthLoginActivityBase.this, WEIBO_APP_KEY, token).show(Long.parseLong(openId),
					new AuthLoginWeiboListener(AuthLoginActivityBase.this));
		}

		@Override
		public void onWeiboException(WeiboException e) {
			ToastUtil.makeToast(AuthLoginActivityBase.this, "授权错误", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel() {
			ToastUtil.makeToast(AuthLoginActivityBase.this, "授权取消", Toast.LENGTH_SHORT).show();
		}
	}
}
