package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After a date both sides rate each other; the date's page then shows both ratings. */
@RunWith(RobolectricTestRunner.class)
public class MiyueBothRateTest {

	/**
	 * Sends one API call through Accounts.await and fails the test with the server's message as
	 * the assertion text when the status is anything but success. Every setup step below goes
	 * through it, so a failed step stops the test at that step.
	 */
	static void ok(java.util.function.Consumer<com.prinovik.api.callback.ResponseCallback> call) throws InterruptedException {
		ApiJsonResponse<?> r = Accounts.await(call);
		assertEquals(r.getMessage(), "success", r.getStatus());
	}

	@Test
	public void aRatedDateOpensBothRatings() throws Exception {
		User her = MiyueViewTest.verified("her", 0);
		long id = MiyueListTest.publish(her, "movie", 0);
		User me = MiyueViewTest.verified("me", 1);
		Accounts.login(me);
		ok(cb -> new ApiClient().joinDate(id, me.getUid(), 0L, cb));
		Accounts.login(her);
		// Logged in as the publisher, she names my uid, which picks me as the confirmed joiner.
		ok(cb -> new ApiClient().confirmDate(id, me.getUid(), cb));
		ok(cb -> new ApiClient().rateDate(id, me.getUid(), "kind", 1, cb));
		Accounts.login(me);
		ok(cb -> new ApiClient().rateDate(id, her.getUid(), "funny", 1, cb));

		MiyueViewActivity view = MiyueViewTest.open(me, id);
		view.findViewById(R.id.bt_miyue_view_rate).performClick();
		Intent both = shadowOf(view).getNextStartedActivity();
		// The page must start the ratings screen and not some other screen.
		assertEquals(MiyueBothRateActivity_.class.getName(), both.getComponent().getClassName());
		// The started intent is fed to a new activity, so the screen is built from exactly the
		// extras the date page passed.
		MiyueBothRateActivity rates = Robolectric.buildActivity(MiyueBothRateActivity_.class, both).setup().get();
		// Two rows are expected, one rating from each side.
		assertEquals(2, rates.rateList.getAdapter().getCount());
	}
}
