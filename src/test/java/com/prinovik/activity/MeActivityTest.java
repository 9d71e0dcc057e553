package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user's own page (profile from the server) and profile editing in MyInfoActivity. */
@RunWith(RobolectricTestRunner.class)
public class MeActivityTest {

	/** Opens the own page of a new account, waits for its profile, and opens the profile editor from it. */
	static MyInfoActivity openMyInfo(MeActivity[] page) throws Exception {
		User me = Accounts.login(Accounts.register("me"));
		MeActivity a = Robolectric.buildActivity(MeActivity_.class).setup().get();
		Accounts.until(() -> a.nickText.getText().toString().equals(me.getNick()));
		a.findViewById(R.id.relay_me_view_goto_my_info).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MyInfoActivity_.class.getName(), next.getComponent().getClassName());
		if (page != null) page[0] = a;
		return Robolectric.buildActivity(MyInfoActivity_.class, next).setup().get();
	}

	static User serverUser() throws Exception {
		ApiJsonResponseUser r = Accounts.await(cb -> new ApiClient().homeInfo(cb));
		return r.getData();
	}

	@Test
	public void explainSavedInMyInfoReachesTheServerAndTheOwnPage() throws Exception {
		MeActivity[] page = new MeActivity[1];
		MyInfoActivity info = openMyInfo(page);
		info.findViewById(R.id.ll_me_user_info_explain).performClick();
		((EditText) info.textDialog.findViewById(R.id.dialog_edittext_enter)).setText("爱爬山");
		info.textDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		Accounts.until(() -> "修改成功".equals(Accounts.toast()));
		assertEquals("爱爬山", serverUser().getExplain());
		Accounts.until(() -> page[0].explainText.getText().toString().equals("爱爬山"));
	}

	@Test
	public void emptyExplainIsRefused() throws Exception {
		MyInfoActivity info = openMyInfo(null);
		info.findViewById(R.id.ll_me_user_info_explain).performClick();
		info.textDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		assertEquals("个人说明不能为空哦", Accounts.toast());
		assertEquals(true, info.textDialog.isShowing());
	}

	/** The height wheel starts 150cm at its first item; a chosen item is saved as its height. */
	@Test
	public void heightWheelSavesTheChosenHeight() throws Exception {
		MyInfoActivity info = openMyInfo(null);
		info.findViewById(R.id.ll_me_user_info_height).performClick();
		com.widget.time.WheelView wheel = info.optionDialog.findViewById(R.id.wv_one_data_wheel_dialog);
		wheel.setCurrentItem(20);
		info.optionDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		Accounts.until(() -> "修改成功".equals(Accounts.toast()));
		assertEquals(Integer.valueOf(170), serverUser().getHeight());
		assertEquals("170cm", info.heightView.getText().toString());
	}
}
