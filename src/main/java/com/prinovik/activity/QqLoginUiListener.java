/*
 * Turns a QQ profile into a registration User. The OAuth type, uid and token come from the
 * activity; nickname, gender and the figureurl_qq_2 photo come from the JSON. It then records an
 * analytics event, opens registration with the user under "u" and finishes. Errors and cancels do
 * nothing.
 */
package com.prinovik.activity;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.Analytics;
import com.prinovik.api.dto.User;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;
import org.common.lang.util.StringUtils;

class QqLoginUiListener implements IUiListener {
	final AuthLoginActivityBase activity;

	QqLoginUiListener(AuthLoginActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onError(UiError error) {

	}

	@Override
	public void onComplete(Object value) {
		User user = new User();
		user.setOauth_type(activity.loginType);
		user.setOauth_uid(activity.openId);
		user.setOauth_token(activity.accessToken);
		JSONObject jsonObject = (JSONObject) value;
		try {
			if (jsonObject.has("nickname")) {
				user.setNick(jsonObject.getString("nickname"));
			}
			if (jsonObject.has("gender")) {
				// Only the value "男" gives gender 1 and any other present value gives 0. A missing
				// key leaves gender unset.
				if ("男".equals(jsonObject.getString("gender"))) {
					user.setGender(1);
				} else {
					user.setGender(0);
				}
			}
			if (jsonObject.has("figureurl_qq_2") && !StringUtils.isEmpty(jsonObject.getString("figureurl_qq_2"))) {
				user.setPhoto(jsonObject.getString("figureurl_qq_2"));
			}
		} catch (JSONException e) {
			// A JSON error stops reading further fields, but registration still goes ahead with
			// the fields already set.
			e.printStackTrace();
		}

        Analytics.onEventPairs(activity, "reg_oauth_reg_success_event_v2");
		ActivityNavigator.start(activity, UserReg1_.class, "u", user);
		activity.finish();
	}

	@Override
	public void onCancel() {
	}
}
