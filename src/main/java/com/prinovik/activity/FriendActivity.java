/*
 * Shows the user's social lists on four swipeable pages (friends, follows, fans and a blacklist),
 * kept in step with a radio tab group. initViews inflates the pages into the ViewPager, binds each
 * pull-to-refresh list and its empty-state text, checks the tab named by initialTab and calls
 * initMessages, which runs switchTab. switchTab moves the pager to the checked tab's position and
 * loads that tab's list. The first three lists come from the local DAO and are turned into User
 * objects in the shared users field, after which a message tagged with the tab index is queued to
 * handler. The blacklist is requested from the server through userApi.
 */
package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.android.adapter.BlackListAdapter;
import com.prinovik.android.adapter.FriendListAdapter;
import com.prinovik.android.adapter.ViewPagerAdapter;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Fans;
import com.prinovik.dao.gen.Follow;
import com.prinovik.dao.gen.Friend;
import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.friend)
public class FriendActivity extends BaseActivity {
	/**
	 * Pages are held in ViewPager order: friend, follow, fans, black. The tab index constants
	 * below match these positions.
	 */
	private ArrayList<View> pageViews;
	PullToRefreshListView friendListView;
	PullToRefreshListView followListView;
	PullToRefreshListView fansListView;
	@ViewById RadioButton friendTab;
	PullToRefreshListView blackListView;
	TextView friendEmptyText;
	TextView followEmptyText;
	TextView fansEmptyText;
	TextView blackEmptyText;
	private ImageView headImage;  
	private FrameLayout likeMeHeaderLayout;  

	@ViewById RadioButton followTab;
	@ViewById RadioButton fansTab;
	@ViewById RadioButton blackTab;
	@ViewById RadioGroup tabGroup;
	FriendListAdapter friendAdapter;
	FriendListAdapter followAdapter;
	FriendListAdapter fansAdapter;
	BlackListAdapter blackAdapter;
	@App
	MyApplication app4;
	ApiClient userApi;

	@ViewById Button findButton;
	@ViewById TextView titleText;
	@ViewById ViewPager pager;
	/**
	 * Index of the page and tab shown first, from 0 to 3. Any other value leaves the friend tab
	 * checked.
	 */
	@Extra int initialTab = 0;
	WaitingDialog loadingDialog;
	/**
	 * Replaced with a new list on every local load, and holds the User objects built for the tab
	 * being loaded.
	 */
	List<User> users;
	/**
	 * Keys that FriendLoadTask compares against its first parameter, ignoring case, to pick a
	 * loader.
	 */
	public final String friendKey = "friend";
	public final String followKey = "follow";
	public final String fansKey = "fans";
	public final String blackKey = "black";
	
	boolean needsLoad = false;
	/**
	 * When either flag is set, onResume runs the deferred adapter refresh or tab reload once and
	 * then clears the flag.
	 */
	boolean pendingNotify = false;
	boolean pendingInit = false;
	/**
	 * True until the blacklist page is first shown; switchTab fetches from the server only while
	 * it is true.
	 */
	private boolean firstBlackLoad = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		// Created here so that loadBlacklist, which initViews can reach through initMessages,
		// finds both the dialog and userApi.
		loadingDialog = new WaitingDialog(this);
		initApi();
		// Only broadcasts whose action is this class's fully qualified name reach receiver, which
		// is built at construction.
		IntentFilter intentFilter = new IntentFilter(FriendActivity.class.getName());  
        this.registerReceiver(receiver, intentFilter);   
		    
	}

	void initApi() {
		userApi = new ApiClient();		
	}
	
	public void onMenuItem(MenuItem item){
		
	}
	
	BroadcastReceiver receiver = new FriendSyncReceiver(this); 

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);  

		// The dialog is dismissed before the reference is dropped so it does not outlive the
		// window. Once loadingDialog is null, loadBlacklist skips showing it.
		if(loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		
		userApi = null;
		pageViews = null;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Deferred work runs before super.onResume, with the adapter refresh first and the tab
		// reload second.
		if(pendingNotify) {
			notifyAdapters();
			pendingNotify = false;
		}
		if(pendingInit) {
			initMessages();
			pendingInit = false;
		}
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the visible page index under the key state.
		outState.putInt("state", pager.getCurrentItem());
	}

	@AfterViews
	protected void initViews() {
		titleText.setText(R.string.main_friend);
		findButton.setText(R.string.friend_find);
		// The tab listener is attached before the checks further down, so those checks reach it
		// too.
		tabGroup.setOnCheckedChangeListener(tabCheckListener);

		LayoutInflater mInflater = getLayoutInflater();
		pageViews = new ArrayList<View>();
		View friendView = mInflater.inflate(R.layout.friend_list, null); 
		View followView = mInflater.inflate(R.layout.friend_list, null); 
		View likeMeView = mInflater.inflate(R.layout.friend_list_likeme, null);  
		View blackView = mInflater.inflate(R.layout.friend_list, null); 

		pageViews.add(friendView);  
		pageViews.add(followView); 
		pageViews.add(likeMeView); 
		pageViews.add(blackView); 

		ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(pageViews);
		pager.setAdapter(viewPagerAdapter);  
		// The first page shown comes from initialTab; switchTab later moves the pager again, to
		// the checked tab's position.
		pager.setCurrentItem(initialTab);
		pager.setOnPageChangeListener(pageChangeListener);

		friendListView = (PullToRefreshListView) friendView.findViewById(R.id.user_friend_list);
		followListView = (PullToRefreshListView) followView.findViewById(R.id.user_friend_list);
		fansListView = (PullToRefreshListView) likeMeView.findViewById(R.id.user_friend_list);
		
		likeMeHeaderLayout = (FrameLayout) likeMeView.findViewById(R.id.framelay_friend_list_item_likeme_miyuetop);
		headImage = ((ImageView) likeMeView.findViewById(R.id.iv_friend_listitem_head_thumbnail));
		// Loads a fixed header image, cropped by CircleTransform, and shows the default round
		// avatar while loading and on error.
		Picasso.with(this)
	        .load("http://upload.photohost.example/photo/200x200/2014/1020/e8dbf24099ac22e68baea4666eaea8b3.jpg")
	        .transform(new CircleTransform())
	        .placeholder(R.drawable.messagelist_header_default_round)
	        .error(R.drawable.messagelist_header_default_round)
	        .into(headImage);
		likeMeHeaderLayout.setOnClickListener(new ChatTestUserClickListener(this));

		blackListView = (PullToRefreshListView) blackView.findViewById(R.id.user_friend_list);
		
		friendEmptyText = (TextView) friendView.findViewById(R.id.tv_friend_list_list_kong);
		followEmptyText = (TextView) followView.findViewById(R.id.tv_friend_list_list_kong);
		fansEmptyText = (TextView) likeMeView.findViewById(R.id.tv_friend_list_list_kong);
		blackEmptyText = (TextView) blackView.findViewById(R.id.tv_friend_list_list_kong);
		

		friendEmptyText.setText("人气不够多多增加互动哦");
		followEmptyText.setText("喜欢Ta就关注Ta哦");
		fansEmptyText.setText("增加吸引力让Ta们来关注你哦");
		blackEmptyText.setText("当前还没有黑名单人员\n如果受到骚扰，可将对方拉黑");
		
		friendListView.setOnItemClickListener(friendItemClickListener);
		friendListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		friendListView.setOnRefreshListener(friendRefreshListener);
		
		followListView.setOnItemClickListener(followItemClickListener);
		followListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		followListView.setOnRefreshListener(followRefreshListener);
		
		fansListView.setOnItemClickListener(fansItemClickListener);
		fansListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		fansListView.setOnRefreshListener(fansRefreshListener);
		
		// The blacklist has no item click listener, unlike the other three lists.
		blackListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		blackListView.setOnRefreshListener(blackRefreshListener);
		 

		// The friend tab is checked first as a default. selectCurrentTab then checks the
		// initialTab button, and the RadioGroup unchecks the friend tab.
		friendTab.setChecked(true);
		tabGroup.check(friendTab.getId());

		selectCurrentTab();
		// initMessages must run after the tab is checked, because switchTab reads the checked
		// button to choose the page and the list.
		initMessages();
	}

	void selectCurrentTab() {
		// The cases use the final int fields, which are compile-time constants and so valid as
		// labels. For example, initialTab 2 checks fansTab.
		switch(initialTab) {
		case friendTabIndex:
			friendTab.setChecked(true);
			break;
		case followTabIndex:
			followTab.setChecked(true);
			break;
		case fansTabIndex:
			fansTab.setChecked(true);
			break;
		case blackTabIndex:
			blackTab.setChecked(true);
			break;
		}
	}

	void initMessages() {
		Log.d("tag", "initMessage");
		switchTab();
	}

	void notifyAdapters() {
		// Only the adapter of the visible page is refreshed, and an adapter that has not been
		// created yet is skipped.
		switch(pager.getCurrentItem()) {
		case 0:
			if(friendAdapter != null)
				friendAdapter.notifyDataSetChanged();
			break;
		case 1:
			if(followAdapter != null)
				followAdapter.notifyDataSetChanged();
			break;
		case 2:
			if(fansAdapter != null)
				fansAdapter.notifyDataSetChanged();
			break;
		case 3:
			if(blackAdapter != null)
				blackAdapter.notifyDataSetChanged();
			break;
		}
	}

	void loadFriends() {
		// Each local loader builds a fresh list and copies DAO fields into the User setters as
		// they stand, for example deleted into distance, city into hope and age into year. It then
		// queues the tab index as the message's what value. A null or empty result still posts the
		// message, with an empty list.
		users = new ArrayList<User>();
		List<Friend> friendss = app4.getSecondaryDao().listFriends();
		if(friendss != null && friendss.size() > 0) {
			for(Friend friendExist:friendss) {
				User user = new User(friendExist.getFriendUserId(), friendExist.getNickName(), friendExist.getSex(), friendExist.getAvatar());
				user.setDistance(friendExist.getDeleted());
				user.setHeartbeattime(friendExist.getCreateTime());
				user.setSignature(friendExist.getSignature());
				user.setHope(friendExist.getCity());
				user.setJob(friendExist.getVipLevel());
				user.setYear(friendExist.getAge());
				users.add(user);
				
			}
		}
		
		// Even with zero delay, the result goes through handler's queue instead of being used
		// inline.
		handler.sendEmptyMessageDelayed(friendTabIndex, 0);
	}

	void loadFollows() {
		users = new ArrayList<User>();
		List<Follow> follows = app4.getSecondaryDao().listFollows();
		if(follows != null && follows.size() > 0) {
			for(Follow followExist:follows) {		
				User user = new User(followExist.getFollowUserId(), followExist.getNickName(), followExist.getSex(), followExist.getAvatar());
				user.setDistance(followExist.getDeleted());
				user.setHeartbeattime(followExist.getCreateTime());
				user.setSignature(followExist.getSignature());
				user.setHope(followExist.getCity());
				user.setJob(followExist.getVipLevel());
				user.setYear(followExist.getAge());
				users.add(user);
					
			}
		}

		handler.sendEmptyMessageDelayed(followTabIndex, 0);
	}

	void loadFans() {
		users = new ArrayList<User>();
		List<Fans> fanss = app4.getSecondaryDao().listFans();
		if(fanss != null && fanss.size() > 0) {
			for(Fans fansExist:fanss) {
					
				User user = new User(fansExist.getFansId(), fansExist.getNickName(), fansExist.getSex(), fansExist.getAvatar());
				user.setDistance(fansExist.getDeleted());
				user.setHeartbeattime(fansExist.getCreateTime());
				user.setSignature(fansExist.getSignature());
				user.setHope(fansExist.getCity());
				// Fans use getLevel for the job field, where friends and follows use getVipLevel.
				user.setJob(fansExist.getLevel());
				user.setYear(fansExist.getAge());
				users.add(user);
					
			}
		}

		handler.sendEmptyMessageDelayed(fansTabIndex, 0);
	}

	void loadBlacklist(boolean isLodingMore) {
		// Only calls with isLodingMore set to false show the waiting dialog; FriendLoadTask passes
		// true.
		if(!isLodingMore) {
			if(loadingDialog != null)
				loadingDialog.show();
		}
		// Requests page 1 of the blacklist; FriendListResponseHandler receives the reply and holds
		// a reference to this activity.
		userApi.blackList(1, new FriendListResponseHandler(this));
	}

	@Click
	void onSearchClicked() {
		ActivityNavigator.start(this, FriendQueryActivity_.class);
	}

	@Click
	void onBackClicked() {
		this.finish();
	}

	void switchTab() {
		// A value of -1 means no tab is checked, and in that case nothing changes.
		int radioButtonId = tabGroup.getCheckedRadioButtonId();
		if(radioButtonId != -1) {
			View radio = findViewById(radioButtonId);
			// The page index is the checked button's position among tabGroup's children. With the
			// fans button third, k is 2, so the pager moves to page 2 and loadFans runs.
			int k = tabGroup.indexOfChild(radio);

			pager.setCurrentItem(k);
			switch(k) {
			case fansTabIndex:
				loadFans();
				break;
			case followTabIndex:
				loadFollows();
				break;
			case friendTabIndex:
				loadFriends();
				break;
			case blackTabIndex:
				// 黑名单只在第一次切换到该页时从服务器加载
				if(firstBlackLoad) {
					// The flag is cleared before the request starts, so switching back to this tab
					// while the request is in flight does not fetch again.
					firstBlackLoad = false;
					loadBlacklist(false);
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Runs one loader off the UI thread, chosen by matching params[0] against the key fields while
	 * ignoring case. An unknown key does nothing, and the result is always null.
	 */
	class FriendLoadTask extends AsyncTask<String, Void, String[]>{
		@Override
		protected String[] doInBackground(String... params) {
    		if(friendKey.equalsIgnoreCase(params[0])) {
				loadFriends();
    		} else if(followKey.equalsIgnoreCase(params[0])) {
    			loadFollows();
    		} else if(fansKey.equalsIgnoreCase(params[0])) {
    			loadFans();
    		} else if(blackKey.equalsIgnoreCase(params[0])) {
    			loadBlacklist(true);
    		}
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			
			super.onPostExecute(result);
		}
		
	}
	
	/**
	 * Listener and handler objects are built with this activity at construction and call back into
	 * it.
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new FriendPageListener(this);
	
	AdapterView.OnItemClickListener friendItemClickListener = new FriendFirstListItemClickListener(this);
	
	AdapterView.OnItemClickListener followItemClickListener = new FriendSecondListItemClickListener(this);
	
	AdapterView.OnItemClickListener fansItemClickListener = new FriendThirdListItemClickListener(this);
	
	PullToRefreshBase.OnRefreshListener<ListView> friendRefreshListener = new FriendsPullToRefreshListener(this);
	
	PullToRefreshBase.OnRefreshListener<ListView> followRefreshListener = new FollowPullToRefreshListener(this);
	
	PullToRefreshBase.OnRefreshListener<ListView> fansRefreshListener = new FansPullToRefreshListener(this);
	
	PullToRefreshBase.OnRefreshListener<ListView> blackRefreshListener = new FriendReloadPullListener(this);
	
	PullToRefreshBase.OnLastItemVisibleListener friendLastItemListener = new FriendTopRefreshListener(this);
	
	PullToRefreshBase.OnLastItemVisibleListener followLastItemListener = new FriendBottomRefreshListener(this);
	
	PullToRefreshBase.OnLastItemVisibleListener fansLastItemListener = new FriendLoadMoreRefreshListener(this);
	
	/**
	 * These tab indices equal the page positions in pageViews and the what values posted to
	 * handler.
	 */
	final int friendTabIndex = 0;
	final int followTabIndex = 1;
	final int fansTabIndex = 2;
	final int blackTabIndex = 3;
	
	/**
	 * Receives the tab-index messages that the local loaders post.
	 */
	Handler handler = new FriendAdapterHandler(this);

	RadioGroup.OnCheckedChangeListener tabCheckListener = new FriendTabCheckedListener(this);
	
	@Override
	protected void onStop() {
		// Each list's onRefreshComplete() is called before super.onStop. All four lists must already be bound by
		// initViews, or this throws.
		friendListView.onRefreshComplete();
		followListView.onRefreshComplete();
		fansListView.onRefreshComplete();
		blackListView.onRefreshComplete();
		super.onStop();
	}
}
