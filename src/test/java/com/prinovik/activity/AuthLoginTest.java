/*
 * Checks the third-party sign-in buttons against the server. The system property stub.auth.account
 * gives the identity that a sign-in returns, and the test that sets none expects a cancelled
 * sign-in. A first sign-in starts the UserReg1_ registration screen filled from the profile, and a
 * second sign-in with the same id goes straight to MainActivity. The @After hook clears the
 * property so that it does not carry over into the next test.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;
import com.solvomex.network.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthLoginTest {

	@After
	public void signedOut() {
		System.clearProperty("stub.auth.account");
	}

	/**
	 * Taps the first-time screen's btn_qq_login_firstid button and returns the activity it starts,
	 * or null when none starts within settle()'s window.
	 */
	static Intent signInWithQq() throws Exception {
		LoginFirstTimeActivity_ screen = Robolectric.buildActivity(LoginFirstTimeActivity_.class).setup().get();
		screen.findViewById(R.id.btn_qq_login_firstid).performClick();
		return AppStartTest.settle(screen);
	}

	/** A first QQ sign-in registers with the QQ profile, without account or password; the next one logs in. */
	@Test
	public void firstQqSignInRegistersTheNextLogsIn() throws Exception {
		// The nano time modulo 100000000 keeps the id to at most 8 digits after the prefix, and it
		// changes from run to run, so the sign-in is a first one for the server.
		String openId = "qq" + System.nanoTime() % 100000000;
		System.setProperty("stub.auth.account", openId);
		Intent next = signInWithQq();
		assertEquals(UserReg1_.class.getName(), next.getComponent().getClassName());
		UserReg1_ reg = Robolectric.buildActivity(UserReg1_.class, next).setup().get();
		assertEquals(openId, reg.nickInput.getText().toString());
		// The account and password block is hidden, because this registration carries no password.
		assertEquals(View.GONE, reg.findViewById(R.id.lilay_user_reg1_zhanghaolayid).getVisibility());
		assertEquals(MainActivity.class.getName(), Accounts.next(UserReg1Test.submit(reg)));
		assertTrue(reg.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("OAUTH", false));
		assertEquals(openId, reg.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("OAUTH_UID", null));

		// A second sign-in with the same id skips registration. The nick checked afterwards is the
		// one the registration saved.
		assertEquals(MainActivity.class.getName(), signInWithQq().getComponent().getClassName());
		assertEquals(openId, reg.application.getCurrentUser().getNick());
	}

	@Test
	public void firstWeixinSignInOpensTheRegistrationWithItsProfile() throws Exception {
		System.setProperty("stub.auth.account", "wx" + System.nanoTime() % 100000000);
		LoginActivity_ screen = Robolectric.buildActivity(LoginActivity_.class).setup().get();
		screen.findViewById(R.id.btn_weixin_loginbtn).performClick();
		Intent next = AppStartTest.settle(screen);
		assertEquals(UserReg1_.class.getName(), next.getComponent().getClassName());
		// The profile reaches the registration screen as the "u" extra, together with its oauth
		// type.
		User user = (User) ActivityNavigator.getExtra(next, "u");
		assertEquals("weixin", user.getOauth_type());
		assertEquals(System.getProperty("stub.auth.account"), user.getNick());
	}

	@Test
	public void cancelledSignInStaysOnTheScreen() throws Exception {
		assertNull(signInWithQq());
		assertEquals("授权取消", Accounts.toast());
	}
}
