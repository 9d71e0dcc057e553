/*
 * Drives the bubble-sending flow from start to finish under Robolectric. budget fills in the first
 * compose screen and opens the second screen from the intent the first one recorded. If asked, it
 * goes through the shop to pick a gift, then presses send. sendAndView builds on budget: it
 * confirms the dialog, follows the started activities to the user's own list and opens the single
 * bubble there. Each test first registers accounts through login, so the current user is always
 * the last one registered. The tests then check the dialog's gold figure, what was listed or
 * started, and the stored gift records or the user's gold.
 */
package com.prinovik.activity;

import static com.prinovik.activity.PaopaoTestSupport.click;
import static com.prinovik.activity.PaopaoTestSupport.login;
import static com.prinovik.activity.PaopaoTestSupport.open;
import static com.prinovik.activity.PaopaoTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Bubbles: written, given a budget, sent, then listed and viewed among the user's own. */
@RunWith(RobolectricTestRunner.class)
public class PaopaoBubbleTest {

	static final String CONTENT = "周末一起去看电影吧，有人想去吗？";

	/** Fills in the first screen and returns the second, its gift picked in the shop if asked, its budget shown. */
	static PaopaoCui2Activity budget(boolean gift) throws Exception {
		PaopaoCuiActivity cui = open(PaopaoCuiActivity_.class);
		cui.contentEdit.setText(CONTENT);
		// RadioGroup.check takes a view id rather than an index, so the second child's id is
		// looked up from its position.
		cui.typeGroup.check(cui.typeGroup.getChildAt(1).getId());
		click(cui, R.id.btn_paopao_cui_next);
		// Robolectric records a started activity without launching it, so each following screen is
		// built from the intent the previous one left.
		PaopaoCui2Activity cui2 = open(PaopaoCui2Activity_.class, shadowOf(cui).getNextStartedActivity());
		if (gift) {
			click(cui2, R.id.rb_paopao_gift_yes);
			Intent toShop = shadowOf(cui2).getNextStartedActivity();
			PaopaoShopActivity shop = open(PaopaoShopActivity_.class, toShop);
			shop.gridView.performItemClick(null, 0, 0); // the rose, 10 gold
			// Hands the shop's result code and intent back to the second screen as if the shop had
			// finished, so it receives the chosen gift.
			shadowOf(cui2).receiveResult(toShop, shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());
		}
		// Sending opens the confirm dialog, which callers then fetch with
		// ShadowDialog.getLatestDialog().
		click(cui2, R.id.btn_paopao_send);
		return cui2;
	}

	/** Sends a bubble without a gift (its budget 0 gold) and opens it from the user's own list. */
	static MessageCuiPaopaoViewActivity sendAndView() throws Exception {
		PaopaoCui2Activity cui2 = budget(false);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// With no gift the budget is 0, and the dialog shows exactly that figure with its unit
		// suffix.
		assertEquals("0个", ((TextView) dialog.findViewById(R.id.tv_paopao_cui2_dialog_gold)).getText().toString());
		dialog.findViewById(R.id.paopao_cui2_confirm_dialog_yes).performClick();
		// Gives the request started by the confirm button time to answer before the started list
		// screen is read.
		settle(cui2);
		PaopaoMyBubbleActivity mine = open(PaopaoMyBubbleActivity_.class, shadowOf(cui2).getNextStartedActivity());
		// The account is newly registered, so this bubble is the only row.
		assertEquals(1, mine.bubbleList.getAdapter().getCount());
		mine.bubbleList.performItemClick(null, 0, 0);
		return open(MessageCuiPaopaoViewActivity_.class, shadowOf(mine).getNextStartedActivity());
	}

	@Test
	public void bubbleIsSentWithItsBudgetAndListed() throws Exception {
		login(1);
		assertEquals(CONTENT, sendAndView().chatContentText.getText().toString());
	}

	/** A gift record answering the bubble (as chat stores it) is listed on the confirm screen; confirming it removes it and closes. */
	@Test
	public void answerToABubbleIsConfirmed() throws Exception {
		User other = login(0);
		// The second registration becomes the logged-in sender; the first account only supplies
		// the uid and nick for the answer.
		login(1);
		MessageCuiPaopaoViewActivity view = sendAndView();
		MyApplication app = (MyApplication) view.getApplication();
		Message2 answer = new Message2();
		answer.setBid(view.bubbleInfo.getBid());
		answer.setOther(other.getUid());
		answer.setNick(other.getNick());
		answer.setGiftName("玫瑰");
		// The state is set to 0, the same value later passed as "0" to queryBubbles, so that query
		// finds this record until it is confirmed.
		answer.setState((short) 0);
		// Written straight into the local content store, with no server round trip.
		app.getContentDao().insert(answer);
		click(view, R.id.iv_message_bubble_unconfirm_listitem_send);
		MessageCuiPaopaoConfirmActivity confirm = open(MessageCuiPaopaoConfirmActivity_.class, shadowOf(view).getNextStartedActivity());
		assertEquals(1, confirm.listView.getAdapter().getCount());
		// getView builds the row afresh, and the click goes to the row's own listener rather than
		// to the list's item click.
		confirm.listView.getAdapter().getView(0, null, confirm.listView).performClick();
		settle(confirm);
		assertTrue(confirm.isFinishing());
		// -1 is Activity.RESULT_OK.
		assertEquals(-1, shadowOf(confirm).getResultCode());
		// Confirming deleted the record, so no state-0 record is left for the bubble.
		assertEquals(0, app.getContentDao().queryBubbles(view.bubbleInfo.getBid(), "0").size());
	}

	/** A bubble whose gift costs more gold than the user has is refused, and nothing is listed. */
	@Test
	public void bubbleBeyondTheGoldIsRefused() throws Exception {
		// A newly registered sender; the last assertion expects its gold to still be 0, which is
		// less than the 10 the rose costs.
		login(0);
		PaopaoCui2Activity cui2 = budget(true);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// With the rose picked, the budget shown is 10.
		assertEquals("10个", ((TextView) dialog.findViewById(R.id.tv_paopao_cui2_dialog_gold)).getText().toString());
		dialog.findViewById(R.id.paopao_cui2_confirm_dialog_yes).performClick();
		settle(cui2);
		// No list screen was started, which shows the send was refused.
		assertNull(shadowOf(cui2).getNextStartedActivity());
		assertEquals(0, (long) ((MyApplication) cui2.getApplication()).getCurrentUser().getGold());
	}
}
