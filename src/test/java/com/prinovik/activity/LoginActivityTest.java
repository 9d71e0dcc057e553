/*
 * Robolectric tests of the login screen. A fresh screen is built for each attempt, the account and
 * password fields are filled, and the login button is clicked. The tests then check which screen
 * was started, the toast shown, and what was saved in the "userInfo" preferences.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.EditText;

import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * Returns without waiting; callers use Accounts.next to see which activity, if any, the click
	 * started.
	 */
	static LoginActivity_ login(String account, String password) {
		LoginActivity_ screen = Robolectric.buildActivity(LoginActivity_.class).setup().get();
		((EditText) screen.findViewById(R.id.txt_login_username)).setText(account);
		((EditText) screen.findViewById(R.id.txt_login_passwd)).setText(password);
		screen.findViewById(R.id.bt_login).performClick();
		return screen;
	}

	@Test
	public void logsInAndOpensTheMainTabs() throws Exception {
		String phone = Accounts.freshPhone();
		Accounts.register(phone, "pass123");
		LoginActivity_ screen = login(phone, "pass123");
		// A correct login opens MainActivity and makes the account the application's current user.
		assertEquals(MainActivity.class.getName(), Accounts.next(screen));
		assertEquals(phone, screen.app.getCurrentUser().getPhone());
		assertEquals(phone, screen.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("USER_NAME", null));
		// The password is saved as its MD5 digest, not as typed.
		assertEquals(AppStartTest.md5("pass123"), screen.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("PASSWORD", null));
	}

	@Test
	public void refusesAWrongPasswordOrAnUnknownAccount() throws Exception {
		String phone = Accounts.freshPhone();
		Accounts.register(phone, "pass123");
		// A wrong password starts nothing and shows a toast.
		assertNull(Accounts.next(login(phone, "pass124")));
		assertEquals("密码错误", Accounts.toast());
		// A newly generated phone number that was never registered counts as an unknown account.
		assertNull(Accounts.next(login(Accounts.freshPhone(), "pass123")));
		assertEquals("帐号不存在", Accounts.toast());
	}

	@Test
	public void checksTheFormBeforeAsking() throws Exception {
		// An empty password is refused, and so is an account that is not a phone number; neither
		// starts a screen.
		assertNull(Accounts.next(login("13800000001", "")));
		assertEquals("账号或密码不能为空", Accounts.toast());
		assertNull(Accounts.next(login("someone", "secret1")));
		assertEquals("请正确填写您的账号", Accounts.toast());
	}
}
