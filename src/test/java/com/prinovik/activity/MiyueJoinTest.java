/*
 * Lets a user join another user's date through the API, then opens the publisher's joiner screen
 * and confirms that joiner from its row. The screen is given a date freshly loaded from the
 * server, so the date already carries the new joiner. The test checks the result twice: on the
 * screen's own date object, and on a second copy loaded from the server.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The joiners of my date: the list from the server, and confirming one of them. */
@RunWith(RobolectricTestRunner.class)
public class MiyueJoinTest {

	@Test
	public void confirmsAJoiner() throws Exception {
		User her = MiyueViewTest.verified("her", 0);
		long id = MiyueListTest.publish(her, "dinner", 0);
		User me = MiyueViewTest.verified("me", 1);
		Accounts.login(me);
		ApiJsonResponse<?> joined = Accounts.await(cb -> new ApiClient().joinDate(id, me.getUid(), 0L, cb));
		assertEquals("success", joined.getStatus());

		Accounts.login(her);
		Accounts.serveChat();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), MiyueJoinActivity_.class).putExtra("miyue", MiyueViewTest.load(id));
		MiyueJoinActivity join = Robolectric.buildActivity(MiyueJoinActivity_.class, i).setup().get();
		// The adapter is only created once the joiner list comes back, so reading its count any
		// earlier would fail.
		Accounts.until(() -> join.joinerAdapter != null);
		assertEquals(1, join.joinerAdapter.getCount());
		android.view.View row = join.joinerAdapter.getView(0, null, join.joinerList.getRefreshableView());
		assertEquals("信用:0", ((android.widget.TextView) row.findViewById(R.id.tv_miyue_joingold)).getText().toString()); // the gold joined with
		row.findViewById(R.id.tv_miyue_confirm).performClick();
		// Status 2 is the value the screen's date reaches after the confirm request returns. Only
		// then is the date reloaded, so the reload sees the server's change.
		Accounts.until(() -> join.miyue.getDatestatus() == 2);
		Miyue date = MiyueViewTest.load(id);
		assertEquals("已确认", date.getDatestatusStr());
		assertEquals(me.getUid(), date.getJoiner().get(0).getUid());
		// A joinstatus of 1 marks me as the confirmed joiner on the reloaded date.
		assertEquals(1, date.getJoiner().get(0).getJoinstatus());
	}
}
