package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dates I published and the ones I joined, each opening the date's page. */
@RunWith(RobolectricTestRunner.class)
public class MiyuePublishedTest {

	static MiyuePublishedActivity open(User me, int type) throws InterruptedException {
		Accounts.login(me);
		Intent i = new Intent(RuntimeEnvironment.getApplication(), MiyuePublishedActivity_.class).putExtra("type", type);
		MiyuePublishedActivity list = Robolectric.buildActivity(MiyuePublishedActivity_.class, i).setup().get();
		Accounts.until(() -> list.adapter != null);
		return list;
	}

	@Test
	public void listsThePublishedAndTheJoinedDate() throws Exception {
		User her = MiyueViewTest.verified("her", 0);
		long id = MiyueListTest.publish(her, "picnic", 0);
		User me = MiyueViewTest.verified("me", 1);
		Accounts.login(me);
		// The join must succeed first, or my joined list would be empty.
		ApiJsonResponse<?> joined = Accounts.await(cb -> new ApiClient().joinDate(id, me.getUid(), 0L, cb));
		assertEquals("success", joined.getStatus());

		MiyuePublishedActivity mine = open(her, 1);
		assertEquals(1, mine.adapter.getCount());
		MiyuePublishedActivity list = open(me, 3);
		assertEquals(1, list.adapter.getCount());
		ListView rows = list.listView.getRefreshableView();
		rows.performItemClick(null, 1, 0); // row 0 is the list's pull header
		// The page may start asynchronously after the click, so the test peeks first and only then
		// consumes the intent.
		Accounts.until(() -> shadowOf(list).peekNextStartedActivity() != null);
		Intent page = shadowOf(list).getNextStartedActivity();
		assertEquals(MiyueViewActivity_.class.getName(), page.getComponent().getClassName());
		// The page receives the whole serialised date, not just its id.
		assertEquals(id, ((Miyue) page.getSerializableExtra("miyue")).getId());
	}
}
