/*
 * Lists stored messages per sender in a swipeable list, and lets the user step through unread
 * entries, open a chat, or clear everything. Messages come from the application's content DAO:
 * setupViews calls reload, which loads them into an adapter that is created once and refilled
 * afterwards. A broadcast receiver is registered in onCreate for the MainActivity, MessageActivity
 * and FriendActivity action names, and unregistered in onDestroy. Reading or clearing messages
 * sends a broadcast to the MainActivity action carrying xmpp_state 3 and a count. The title text
 * follows the application's xmppState.
 */
package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.SwipeListView;
import com.prinovik.android.adapter.MessageAllListAdapter;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.message)
public class MessageActivity extends BaseActivity{

	// components
	@ViewById SwipeListView messageList;	// 左滑动的消息列表
	MessageAllListAdapter adapter;	// 消息列表adapter
	@App MyApplication application;
	@ViewById Button ignoreAllButton;
	@ViewById TextView titleText;
	Handler handler;

	// connection
	ApiClient api;	// api请求

	// states
	Message2	lastMessage;	
	long filterUserId = 0;
	/**
	 * Index that the next selectNextUnread call checks first. firstSelection makes the first call
	 * start from the earliest unread entry.
	 */
	int selectedIndex = 0;	// 当前选定
	boolean firstSelection = true;	// 是否第一次选定
	boolean selectionFound = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);	// 添加到任务栈

		super.onCreate(savedInstanceState);

		initApi();	// 初始化api
		IntentFilter filter = new IntentFilter(MainActivity.class.getName());
		filter.addAction(MessageActivity.class.getName());
		filter.addAction(FriendActivity.class.getName());
		this.registerReceiver(receiver, filter);
	}
	

	public void refreshAdapter()
	{
		if (adapter!=null) {	// 刷新数据
			adapter.scrollToTop();	// 滚动到顶部
		}
	}

	public void selectNextUnread()	// 选择下一未读
	{
		// Unread here means getDeleted() returns 0. Example with unread indices 1, 4, 7: the first
		// call sets the index to 1, finds it, scrolls there and stores 4. Later calls scroll to 4
		// and store 7, then scroll to 7 and store 1, so the selection cycles.
		List<Integer> unReadIndex = new ArrayList<>();

		if (adapter!=null) {
			// find unread data
			for (int i=0; i<adapter.getMessages().size(); i++) {
				if (adapter.getMessages().get(i).getDeleted()==0) {
					unReadIndex.add(i);
				}
			}

			if (unReadIndex.size()>0) {
				selectionFound = false;

				if (firstSelection) {
					firstSelection = !firstSelection;
					selectedIndex = unReadIndex.get(0);
				}

				for (int i=0; i<unReadIndex.size(); i++) {
					if (selectedIndex==unReadIndex.get(i)) {
						selectionFound = true;
						adapter.scrollTo(selectedIndex);
						break;
					}
				}

				// If the stored index is past the last unread entry, for example 9 with unread
				// indices 1, 4, 7, the list scrolls to 1 and stores 4. When only one entry is
				// unread, it keeps 1.
				if (selectedIndex > unReadIndex.get(unReadIndex.size()-1)) {
					selectedIndex = unReadIndex.get(0);
					adapter.scrollTo(selectedIndex);
					if (unReadIndex.size()>1)
						selectedIndex = unReadIndex.get(1);
					return;
				}

				for (int i=0; i<unReadIndex.size(); i++) {
					if (selectedIndex<=unReadIndex.get(i)) {
						if (i+1>=unReadIndex.size())
							selectedIndex = unReadIndex.get(0);
						else
							selectedIndex = unReadIndex.get(i+1);

						if (!selectionFound)
							adapter.scrollTo(selectedIndex);
						return;
					}
				}

			}
			else
			{
				// With no unread entries, the list just scrolls to the top.
				refreshAdapter();
			}
		}
	}


	@Click void openFriends() {
		ActivityNavigator.start(this, FriendActivity_.class);	// 打开好友列表
	}

	Runnable refreshTask = new MessageDeleteRunnable(this);

	private boolean pendingFlag;

	BroadcastReceiver receiver = new MessageReceiver(this);

	@Override
	protected void onDestroy() {
		this.unregisterReceiver(receiver);	// 取消注册
		super.onDestroy();
	}


	/**
	 * There is no super call, so nothing, including view state, is saved for recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 不保存状态
	}


	void initApi()
	{
		api = new ApiClient();
	}

	void markRead(Message2 msgItem)
	{
		// The unread count is read before markRead clears it, so the broadcast carries how many
		// messages from this sender were unread.
		int count = application.getContentDao().getUnreadCount(msgItem.getSenderId());
		sendStateBroadcast(count);
		// mark the messages as read
		application.getContentDao().markRead(application.getCurrentUser().getUid(), msgItem.getSenderId());
	}

	void loadMessages(long from)
	{
		List<Message2> messages = application.getContentDao().getMessagesByUser(from);

		// The adapter is built once, with the list's right-view width and a click callback. Later
		// loads only swap the messages, and a null result keeps the current ones.
		if (adapter==null) {
			adapter = new MessageAllListAdapter(this, messages, messageList.getRightViewWidth(), messageList, new MessageItemClickCallback(this));
			messageList.setAdapter(adapter);
		}
		else
		{
			if (messages!=null)
				adapter.setMessages(messages);
		}
	}

	void updateTitle()
	{
		// Values other than -1, 0 and 1 leave the title text unchanged.
		switch (application.xmppState) {
			case -1: 
			titleText.setText(R.string.message_not_connect);
				break;
			case 0: 
			titleText.setText(R.string.message_connecting);
				break;
			case 1: 
			titleText.setText(R.string.main_message);
				break;

			default:
				break;
		}
	}


	@AfterViews void setupViews()	// 初始化控件
	{
		ignoreAllButton.setText(R.string.message_ignoreall);
		updateTitle();	// 更新标题
		messageList.setOnItemClickListener(itemClickListener);
		reload();
	}

	void reload()
	{
		loadMessages(0);	// 载入
	}

	AdapterView.OnItemClickListener itemClickListener = new MessageItemClickListener(this);

	void openChat(Message2 messageItem)
	{
		User user = new User();
		user.setUid(messageItem.getSenderId());
		// A null gender falls back to gender 1.
		if (messageItem.getSenderDetail()!=null)
		{
			user.setGender(messageItem.getSenderDetail().intValue());
		}
		else
			user.setGender(Integer.parseInt("1"));
		user.setNick(messageItem.getSenderName());
		user.setPhoto(messageItem.getAvatar());

		Bundle bundle = new Bundle();
		bundle.putSerializable("user", user);
		// Tells the chat screen which activity opened it; the result comes back under request code
		// 4004.
		bundle.putString("fromActivity", MessageActivity_.class.getName());
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setClass(this, ChatActivity.class);
		startActivityForResult(intent, 4004);
	}


	void sendStateBroadcast(int count)	// 发送广播状态
	{
		Intent broadcast = new Intent(MainActivity.class.getName());	// 广播到主界面
		broadcast.putExtra("xmpp_state", 3);	// 广播状态为3
		broadcast.putExtra("readed", count);	// 设置为已读
		this.sendBroadcast(broadcast);
	}


	@Click void clearAllMessages()
	{
		application.getContentDao().deleteAll();
		adapter.markAllRead();
		// Sends the fixed count 10000 rather than a counted value, after the DAO rows are deleted
		// and the adapter entries are marked read.
		sendStateBroadcast(10000);
	}

	// get result from other activity
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results other than RESULT_OK are not passed to the parent implementation.
		if (resultCode==RESULT_OK)
			super.onActivityResult(requestCode, resultCode, data);
	}


}
