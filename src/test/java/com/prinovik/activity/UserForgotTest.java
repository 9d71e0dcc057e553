/*
 * Tests the forgotten-password flow. sendCode types an account on the verify screen and presses
 * send. The tests then check the toast, enter the code fetched with Accounts.code, and follow the
 * started screens to a new password and a login with it. Before each test, the static resend timer
 * in AppUtils is reset by reflection, because its value would otherwise carry over from earlier
 * tests.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.prinovik.android.utils.AppUtils;
import com.solvomex.network.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserForgotTest {

	/** The resend limit (one code in 30 s) is kept across screens: each test begins past it. */
	@Before
	public void pastTheResendLimit() throws Exception {
		Field last = AppUtils.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		// The field is static, so the object argument is null; 0 puts the last click long before
		// the current time.
		last.setLong(null, 0L);
	}

	static UserForgotVerifyActivity_ sendCode(String account) throws Exception {
		UserForgotVerifyActivity_ screen = Robolectric.buildActivity(UserForgotVerifyActivity_.class).setup().get();
		screen.mobileEdit.setText(account);
		screen.findViewById(R.id.bt_user_forgot_mobile).performClick();
		// Settles the screen after the tap so the toast and the code are ready; the started screen
		// it reports is ignored here.
		Accounts.next(screen);
		return screen;
	}

	@Test
	public void setsANewPasswordWithTheCodeSent() throws Exception {
		String phone = Accounts.freshPhone();
		Accounts.register(phone, "pass123");
		UserForgotVerifyActivity_ verify = sendCode(phone);
		assertEquals("请查收验证码", Accounts.toast());
		verify.codeEdit.setText(Accounts.code(phone));
		verify.findViewById(R.id.titile_bt_right).performClick();
		Intent next = AppStartTest.settle(verify);
		assertEquals(UserForgotModifyPasswdActivity_.class.getName(), next.getComponent().getClassName());
		UserForgotModifyPasswdActivity_ modify = Robolectric.buildActivity(UserForgotModifyPasswdActivity_.class, next).setup().get();
		modify.passwordEdit.setText("new456");
		modify.confirmEdit.setText("new456");
		modify.findViewById(R.id.titile_bt_right).performClick();
		assertEquals(LoginActivity_.class.getName(), Accounts.next(modify));
		// The old password no longer logs in, so no screen follows.
		assertNull(Accounts.next(LoginActivityTest.login(phone, "pass123")));
		assertEquals(MainActivity.class.getName(), Accounts.next(LoginActivityTest.login(phone, "new456")));
	}

	@Test
	public void refusesAnUnknownAccountAQuickResendAndAWrongCode() throws Exception {
		// The unknown number is refused, but this send also starts the resend limit, so the next
		// send hits it even though it is for another account.
		sendCode(Accounts.freshPhone());
		assertEquals("帐号不存在", Accounts.toast());
		String phone = Accounts.freshPhone();
		Accounts.register(phone, "pass123");
		UserForgotVerifyActivity_ verify = sendCode(phone);
		assertEquals("亲，你点击太快啦，验证码马上送到呦!", Accounts.toast());
		// No code was issued for the second number.
		assertNull(Accounts.code(phone));
		verify.codeEdit.setText("000000");
		verify.findViewById(R.id.titile_bt_right).performClick();
		// A wrong code starts no screen.
		assertNull(Accounts.next(verify));
		assertEquals("验证码错误", Accounts.toast());
	}
}
