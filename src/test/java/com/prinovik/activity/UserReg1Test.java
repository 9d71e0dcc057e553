/*
 * Drives the registration screen through Robolectric the way a user would. fill clicks register on
 * the intro activity, builds UserReg1_ from the intent that click started, enters the account,
 * requests a code, and fills in the code, password and nick. It then hands the screen to submit,
 * which sets a new device id, confirms a birthday, picks a gender and a photo, ticks the agreement
 * and taps the title's right button. Accounts supplies phones, codes and photos, and its next and
 * toast report where the app went and what it said. The tests compare those against MainActivity's
 * name, null and the expected messages.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserReg1Test {

	/** Opens the registration from the intro and fills its form in order: account, code sent to it, password, nick, birthday, gender, photo, agreement. */
	static UserReg1_ fill(String phone, String password, String code) throws Exception {
		LoginFirstTimeActivity_ intro = Robolectric.buildActivity(LoginFirstTimeActivity_.class).setup().get();
		intro.findViewById(R.id.index_btn_register).performClick();
		UserReg1_ screen = Robolectric.buildActivity(UserReg1_.class, shadowOf(intro).getNextStartedActivity()).setup().get();
		screen.usernameInput.requestFocus();
		screen.usernameInput.setText(phone);
		screen.nickInput.requestFocus();
		// The verification row is checked only after focus has left the account field, because
		// focus moves to the nick field just before this assertion.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.relay_user_reg2_verify_id).getVisibility());
		screen.findViewById(R.id.tv_60s).performClick();
		Accounts.next(screen);
		// A null code means the one Accounts.code holds for this phone; the refusal test passes
		// "000000" instead, so the screen gets a code that does not match.
		screen.verifyCodeInput.setText(code != null ? code : Accounts.code(phone));
		screen.passwordInput.setText(password);
		// For phone "12345678901", substring(7) is "8901" and the nick becomes "r8901"; a phone
		// shorter than 7 characters would throw here.
		screen.nickInput.setText("r" + phone.substring(7));
		return submit(screen);
	}

	/** The rest of the form, as a sign-in fills it too: birthday, gender, photo, agreement; then submits it. */
	static UserReg1_ submit(UserReg1_ screen) throws Exception {
		// nanoTime makes ANDROID_ID differ on every call, so each submit reports a device not seen
		// before.
		Settings.Secure.putString(screen.getContentResolver(), Settings.Secure.ANDROID_ID, "device" + System.nanoTime());
		screen.findViewById(R.id.dt_reg_birthday).performClick();
		// Presses the second button of the dialog shown last, which the birthday click just before
		// is expected to have opened.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_generic_btn_button2).performClick();
		screen.findViewById(R.id.radio1_reg_nan).performClick();
		screen.findViewById(R.id.img_user_reg_photo).performClick();
		// Answers the activity the photo click started with RESULT_OK and Accounts.photo() under
		// "data", as a picker returning a photo would.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", Accounts.photo()));
		screen.findViewById(R.id.cb_reg_agree).performClick();
		screen.findViewById(R.id.titile_bt_right).performClick();
		return screen;
	}

	@Test
	public void registersAndLogsIn() throws Exception {
		String phone = Accounts.freshPhone();
		UserReg1_ screen = fill(phone, "pass123", null);
		assertEquals(MainActivity.class.getName(), Accounts.next(screen));
		// The nick built in fill must come back as the current user's nick.
		assertEquals("r" + phone.substring(7), screen.application.getCurrentUser().getNick());
		assertEquals(phone, screen.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("USER_NAME", null));
		// The same account and password must also sign in again through LoginActivityTest.login
		// and reach MainActivity.
		assertEquals(MainActivity.class.getName(), Accounts.next(LoginActivityTest.login(phone, "pass123")));
	}

	@Test
	public void refusesAWrongCodeOrATakenAccount() throws Exception {
		assertNull(Accounts.next(fill(Accounts.freshPhone(), "pass123", "000000")));
		assertEquals("验证码错误", Accounts.toast());
		String phone = Accounts.freshPhone();
		// Registering this phone beforehand means the fill below must be refused as an account
		// already taken.
		Accounts.register(phone, "pass123");
		assertNull(Accounts.next(fill(phone, "pass123", null)));
		assertEquals("该帐号已注册", Accounts.toast());
	}
}
