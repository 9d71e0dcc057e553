/*
 * Exercises BigHeadActivity's card deck against the server. The tests register card users before
 * logging in the swiper, so the deck has users to show. open() waits until the adapter exists and
 * until the buttons' tap guard has passed. One test checks that a tap on the nosense button
 * follows the shown user; the other checks that the deck left on closing is what a new activity
 * shows.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.prinovik.application.MyApplication;
import com.solvomex.network.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "big head" cards: users with photos from the server; a card's button follows its user. */
@RunWith(RobolectricTestRunner.class)
public class BigHeadActivityTest {

	static BigHeadActivity open() throws InterruptedException {
		BigHeadActivity cards = Robolectric.buildActivity(BigHeadActivity_.class).setup().get();
		Accounts.until(() -> cards.cardAdapter != null);
		Thread.sleep(1200); // the buttons ignore a tap within 1.2 s of the one before
		return cards;
	}

	/** The cards left when the screen closes are the day's: the same day opens them again, without the server. */
	@After
	public void logout() throws Exception {
		Accounts.logout();
	}

	@Test
	public void closingKeepsTheCardsLeftForTheDay() throws Exception {
		// Two card users are registered, so that one card still remains after the first is acted
		// on.
		Accounts.register("card");
		Accounts.register("card");
		Accounts.login(Accounts.register("swiper"));
		Accounts.serveChat();
		BigHeadActivity cards = open();
		int count = cards.cardAdapter.getCount();
		long gone = cards.cardAdapter.getCard(0).getId();
		cards.findViewById(R.id.imgbtn_big_head_activity_nosense).performClick();
		// The card index moving to 1 shows that the first card was consumed before the screen
		// closes.
		Accounts.until(() -> MyApplication.getInstance().getCardIndex() == 1);
		cards.findViewById(R.id.imgbtn_big_head_activity_left).performClick();
		assertTrue(cards.isFinishing());
		BigHeadActivity again = Robolectric.buildActivity(BigHeadActivity_.class).setup().get();
		// The check runs right after setup() with no waiting, so the shorter deck must already be
		// in place from what the closing kept.
		assertEquals(count - 1, again.cardAdapter.getCount());
		assertNotEquals(gone, again.cardAdapter.getCard(0).getId());
	}

	@Test
	public void showsCardsAndFollowsTheShownUser() throws Exception {
		Accounts.register("card");
		Accounts.login(Accounts.register("swiper"));
		Accounts.serveChat();
		BigHeadActivity cards = open();
		assertTrue(cards.cardAdapter.getCount() > 0);
		long shown = cards.cardAdapter.getCard(0).getId();
		cards.findViewById(R.id.imgbtn_big_head_activity_nosense).performClick();
		// The follow reaches the server asynchronously, so the follow list is polled. An interrupt
		// counts as not found yet.
		Accounts.until(() -> {
			try {
				return UserInfoActivityTest.follows().stream().anyMatch(u -> u.getUid() == shown);
			} catch (InterruptedException e) {
				return false;
			}
		});
	}
}
