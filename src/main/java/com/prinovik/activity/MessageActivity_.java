/*
 * Binds MessageActivity to the message layout and offers an IntentBuilder to start it. onCreate
 * makes this activity's notifier current, and init_ registers the listener and sets the
 * application field. The parent onCreate then runs and registers the receiver, after which the
 * previous notifier is restored and the content view is set. Setting the content fires
 * onViewChanged, which assigns the list, button and title fields, attaches two click handlers, and
 * then calls setupViews.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.SwipeListView;
import com.prinovik.application.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageActivity_
		extends MessageActivity implements
		HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		init_ (savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.message);
	}
	
	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		application = MyApplication_.getInstance();
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}
	public static IntentBuilder intentBuilder(Context context) {
		return new IntentBuilder(context);
	}

	public static IntentBuilder intentBuilder(Fragment supportFragment) {
		return new IntentBuilder(supportFragment);
	}



	@Override
	public void onViewChanged(HasViews hasViews) {
		messageList = ((SwipeListView) hasViews.findViewById(R.id.user_message_list));
		// ignoreAllButton is the left title button, the same view that receives the
		// clearAllMessages handler below; setupViews relabels it.
		ignoreAllButton = ((Button) hasViews.findViewById(R.id.titile_bt_left));
		titleText = ((TextView) hasViews.findViewById(R.id.titile_tv_title));
		{
			// Tapping this view calls openFriends. Like each binding here, it is skipped when the
			// id is absent from the layout.
			View view = hasViews.findViewById(R.id.relay_message_clickto_friendactivity);
			if (view!= null) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View paramView) {
						MessageActivity_.this.openFriends();
					}
				});
			}
		}
		{
			View view = hasViews.findViewById(R.id.titile_bt_left);
			if (view!= null) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View paramView) {
						MessageActivity_.this.clearAllMessages();
					}
				});
			}
		}
		// setupViews runs only after the fields above are assigned, since it uses the button, the
		// title and the list.
		setupViews();
	}
	
	public static class IntentBuilder {
		private Context context;
		private final Intent intent;
		private Fragment fragment;
		public IntentBuilder(Context context) {
			this.context = context;
			intent = new Intent(context, MessageActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			this.fragment = fragment;
			// The fragment's host activity becomes the context for the Intent and for start().
			context = fragment.getActivity();
			intent = new Intent(context, MessageActivity_.class);
		}

		public Intent getIntent() {
			return intent;
		}

		public IntentBuilder setFlags(int flags) {
			intent.setFlags(flags);
			return this;
		}



		public void start() {
			context.startActivity(intent);
		}
		/**
		 * A given fragment receives the result. Otherwise an Activity context is used, and any
		 * other context starts the screen without a result.
		 */
		public void startForResult(int requestCode) {
			if (fragment!= null) {
				fragment.startActivityForResult(intent, requestCode);
			} else {
				if (context instanceof Activity) {
					Activity activity = ((Activity) context);
					activity.startActivityForResult(intent, requestCode);
				} else {
					context.startActivity(intent);
				}
			}
		}
	}

}
