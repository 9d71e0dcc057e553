/*
 * Backs a chat ListView with a list of Message2 records and picks one of seventeen row types for
 * each message from its level (0 for incoming), its extra kind string and, for images, its state.
 * getView inflates a row or reuses one, keeps the row's child views in a MessageViewHolder stored
 * as the row's tag, and then binds the send-time header, the content, the avatar and the click
 * listeners for that type. The mutator methods change flags on messages in the shared list. They
 * then either call notifyDataSetChanged or patch a visible row directly through the ListView's
 * children. Voice playback runs through one shared MediaPlayer and the isVoicePlaying flag, which
 * playVoice, the per-second countdown in updateVoiceTime, playNextUnreadSound and stopPlayback all
 * use.
 */
package com.prinovik.android.adapter;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.activity.ChatActivity;
import com.prinovik.activity.view.LocationImageTransform;
import com.prinovik.activity.view.RoundedImageTransform;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.ExpressionManager;
import com.prinovik.android.utils.ImageLoader;
import com.prinovik.android.utils.LinkHelper;
import com.prinovik.android.utils.PhotoRequest;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

public class ChatMessageAdapter2 extends BaseAdapter{

    /**
     * Row type ids run from 1 to 17 with no gaps. getViewTypeCount returns one more than the
     * number of registered types, so every id stays below the count, as ListView requires.
     */
    private static final int TYPE_LOCATION_ME  = 15;
    private static final int TYPE_LOCATION_OTHER = 14;
	private static final int TYPE_AGREE_OTHER = 13;
    private static final int TYPE_BUBBLE_OTHER = 12;
    private static final int TYPE_QUESTION_OTHER = 11;
    private static final int TYPE_SOUND_OTHER = 10;
    private static final int TYPE_SOUND_ME = 9;
    private static final int TYPE_GIFT_OTHER = 8;
    private static final int TYPE_GIFT_ME = 7;
    private static final int TYPE_FLASH_IMAGE_OTHER = 6;
    private static final int TYPE_FLASH_IMAGE_ME = 5;
    private static final int TYPE_IMAGE_OTHER = 4;
    private static final int TYPE_IMAGE_ME = 3;
    private static final int TYPE_TEXT_OTHER = 2;
	private static final int TYPE_TEXT_ME = 1;	
	private static final int TYPE_JOIN_ME = 17;
	private static final int TYPE_JOIN_OTHER =16;
    private static final int MAX_IMAGE_SIZE = 300;
    
    private static final String TAG = ChatMessageAdapter2.class.getSimpleName();

	ChatActivity activity;
	private List<Message2> messages;
	private LayoutInflater inflater;

	/**
	 * One player is shared by every voice row. playVoice and stopPlayback release it and set it to
	 * null, and playVoice creates a new one when it finds null.
	 */
	MediaPlayer mediaPlayer = new MediaPlayer();
	Timer timer = null;
	TimerTask timerTask = null;
    int currentMode = 1;
    /**
     * Read once in the constructor. bindOwnAvatar uses its photo for every outgoing row, and the
     * value is not read again here.
     */
    User currentUser = null;
	/**
	 * Only its size is used. getViewTypeCount derives the type count from it, and ListView reads
	 * that count when the adapter is attached, so addViewType must be called before setAdapter.
	 */
	private ArrayList<Integer> viewTypes = new ArrayList<Integer>();
	ListView listView;
	/**
	 * Receives the one-second countdown messages that updateVoiceTime posts with what set to 100.
	 */
	private Handler handler = new SoundHandler(this);
	/**
	 * Set when playVoice starts a clip and cleared when a later tap stops it. updateVoiceTime
	 * keeps counting down only while it is true.
	 */
	boolean isVoicePlaying = false;
	public Handler callbackHandler = new ChatCallbackHandler(this);
	Drawable placeholderDrawable = null;
	private Html.ImageGetter imageGetter = new HtmlImageGetter(this);
	Html.ImageGetter htmlImageGetter = new HtmlImageGetter(this);
	/**
	 * playVoice records the clip it just started here: the file path, the list position, the icon
	 * view to swap and whether the message is one's own.
	 */
	String playingPath;
	int playingPosition;
	ImageView playingImageView;
	boolean playingIsMine;

	@Override
	public Object getItem(int position) {
		
		return getMessage(position);
	}


	/**
	 * Keeps the caller's list by reference, so adds and clears made through this adapter change
	 * the caller's list too. The application context must be a MyApplication, or the cast fails.
	 */
	public ChatMessageAdapter2(ChatActivity activity,
			List<Message2> messages, ListView listView) {
		this.activity = activity;
		this.messages = messages;
		inflater = LayoutInflater.from(activity);
		this.listView = listView;
		initViewTypes();
		currentUser = ((MyApplication) activity.getApplicationContext()).getCurrentUser();

	}

	/**
	 * Each call raises getViewTypeCount by one; see viewTypes for when the call has to happen.
	 */
	public void addViewType(int viewType) {
		viewTypes.add(viewType);
	}

	/**
	 * Registers the seventeen row type ids, which gives a view type count of 18.
	 */
	private void initViewTypes() {
		viewTypes.add(TYPE_TEXT_ME);
		viewTypes.add(TYPE_TEXT_OTHER);
		viewTypes.add(TYPE_IMAGE_ME);
		viewTypes.add(TYPE_IMAGE_OTHER);
		viewTypes.add(TYPE_FLASH_IMAGE_ME);
		viewTypes.add(TYPE_FLASH_IMAGE_OTHER);
		viewTypes.add(TYPE_GIFT_ME);
		viewTypes.add(TYPE_GIFT_OTHER);
		viewTypes.add(TYPE_SOUND_ME);
		viewTypes.add(TYPE_SOUND_OTHER);
		viewTypes.add(TYPE_QUESTION_OTHER);
        viewTypes.add(TYPE_BUBBLE_OTHER);
		viewTypes.add(TYPE_AGREE_OTHER);
		viewTypes.add(TYPE_LOCATION_OTHER);
		viewTypes.add(TYPE_LOCATION_ME);
		viewTypes.add(TYPE_JOIN_OTHER);
	    viewTypes.add(TYPE_JOIN_ME);
	}

	/**
	 * Returns the live list, not a copy. Changes made through it show on screen only after
	 * notifyDataSetChanged.
	 */
	public List<Message2> getMessages() {
		return messages;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Checks run in order and compare without regard to case, with the literal on the left, so
		// a null or unknown extra falls through to a plain text row. Example: level 0 with extra
		// "IMAGE" and state 1 gives TYPE_FLASH_IMAGE_OTHER (6), while the same message with state
		// 0 gives TYPE_IMAGE_OTHER (4).
		Message2 message2 = messages.get(position);
		String path = message2.getExtra();
		short chatType = message2.getLevel();
		short readFlag = message2.getState();
		
		// level 0: the message came from the other side
		if (chatType == 0) {
            if("agree".equalsIgnoreCase(path)){
                return TYPE_AGREE_OTHER;
            }else if ("location".equalsIgnoreCase(path)){
                return TYPE_LOCATION_OTHER;
            }else if ("joinmiyue".equalsIgnoreCase(path)
                    || "confirmmiyue".equalsIgnoreCase(path)
                    || "invitemiyue".equalsIgnoreCase(path)) {
                return TYPE_JOIN_OTHER;
            }else if ("question".equalsIgnoreCase(path)) {
                return TYPE_QUESTION_OTHER;
            }else if ("bubble".equalsIgnoreCase(path)) {
                return TYPE_BUBBLE_OTHER;
            }else if ("image".equalsIgnoreCase(path) && 1 == readFlag) {
                return TYPE_FLASH_IMAGE_OTHER;
            }else if ("sound".equalsIgnoreCase(path)) {
                return TYPE_SOUND_OTHER;
            }else if ("gift".equalsIgnoreCase(path)) {
                return TYPE_GIFT_OTHER;
            }else if ("image".equalsIgnoreCase(path)) {
                return TYPE_IMAGE_OTHER;
            }else if ("text".equalsIgnoreCase(path)) {
                return TYPE_TEXT_OTHER;
			}
            return TYPE_TEXT_OTHER;
		} else {
            // Agree, question and bubble kinds have only incoming layouts. An outgoing message of
            // one of those kinds reaches the final return and is shown as own text.
            if ("image".equalsIgnoreCase(path) && 1 == readFlag) {
                return TYPE_FLASH_IMAGE_ME;
            }else if ("sound".equalsIgnoreCase(path)) {
                return TYPE_SOUND_ME;
            }else if ("gift".equalsIgnoreCase(path)) {
                return TYPE_GIFT_ME;
            }else if ("image".equalsIgnoreCase(path)) {
                return TYPE_IMAGE_ME;
            }else if ("text".equalsIgnoreCase(path)) {
                return TYPE_TEXT_ME;
            }else if ("location".equalsIgnoreCase(path)) {
                return TYPE_LOCATION_ME;
            }else if ("joinmiyue".equalsIgnoreCase(path)
                    || "confirmmiyue".equalsIgnoreCase(path)
                    || "invitemiyue".equalsIgnoreCase(path)) {
                return TYPE_JOIN_ME;
            }
            return TYPE_TEXT_ME;
		}
	}

	@Override
	public int getViewTypeCount() {
		// With no registered types it still reports one, because ListView rejects a view type
		// count below one.
		if (viewTypes.size() == 0) {
			return 1;
		}
		// Example: the 17 ids registered by initViewTypes give 18, so ids 1 to 17 are all below
		// the count and slot 0 is never used.
		return viewTypes.size() + 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// beforeMsg is used only for the send-time header. The first row has no previous message
		// and so always shows its time.
		Message2 message = messages.get(position);
		Message2 beforeMsg = null;

		if (position>0){
			beforeMsg = messages.get(position -1 );
		}

		//得到消息类型
		int viewType = getItemViewType(position);
		MessageViewHolder holder;
		// ListView hands back only a convertView of the same type, so the holder taken from its
		// tag already has the fields this type needs. A new row fills only the fields its layout
		// has and leaves the rest null.
		if (convertView == null) {
			holder = new MessageViewHolder();
			switch (viewType) {
			case TYPE_FLASH_IMAGE_OTHER:
				// Inflating with a null root ignores the layout attributes on the row's root
				// element.
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_flash_image_comefrom, null);
				holder.flashImage = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent_flash);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.tv_time);
				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				convertView.setTag(holder);
				break;
			case TYPE_FLASH_IMAGE_ME:
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_flash_image_me, null);
				holder.flashImage = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent_flash);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.tv_time);
				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);
                holder.notSendView = (TextView) convertView
                        .findViewById(R.id.tv_notsend);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				convertView.setTag(holder);
				break;
			case TYPE_SOUND_OTHER:
				
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_sound_comefrom, null);
				
				holder.soundLayout = (RelativeLayout) convertView
						.findViewById(R.id.li_chat_item_sound_content);
				holder.soundIcon = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent_soundimg);
				holder.soundTimeView = (TextView) convertView
						.findViewById(R.id.tv_time_forsound);
				
				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);

				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				convertView.setTag(holder);
				break;
			case TYPE_SOUND_ME:
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_sound_me, null);
				holder.soundIcon = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent_soundimg);
				holder.soundTimeView = (TextView) convertView
						.findViewById(R.id.tv_time_forsound);
				holder.soundLayout = (RelativeLayout) convertView
						.findViewById(R.id.li_chat_item_sound_content);
				
				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);
                holder.notSendView = (TextView) convertView
                        .findViewById(R.id.tv_notsend);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				convertView.setTag(holder);
				break;

			case TYPE_TEXT_OTHER:
			// Join rows reuse the text layouts; only the binding below differs.
			case TYPE_JOIN_OTHER:
							
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_text_comefrom, null);
				
				holder.contentText = (TextView) convertView
						.findViewById(R.id.tv_chatcontent_txt);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.tv_time);
				holder.warningView = (TextView)convertView
                        .findViewById(R.id.tv_chat_txt_warning_textid);
				
				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);

				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				convertView.setTag(holder);
				break;
			case TYPE_TEXT_ME:
			case TYPE_JOIN_ME:
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_text_me, null);
				holder.contentText = (TextView) convertView
						.findViewById(R.id.tv_chatcontent_txt);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.tv_time);
                holder.warningView = (TextView)convertView
                        .findViewById(R.id.tv_chat_txt_warning_textid);
				
				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);

                holder.notSendView = (TextView) convertView
						.findViewById(R.id.tv_notsend);

				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				
				convertView.setTag(holder);
				break;
			case TYPE_IMAGE_OTHER:

				convertView = inflater.inflate(
						R.layout.chatting_item_msg_image_comefrom, null);
				holder.contentImage = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.tv_time);
				
				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				convertView.setTag(holder);
				break;
			case TYPE_IMAGE_ME:
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_image_me, null);
				holder.contentImage = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.tv_time);
				
				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);
                holder.notSendView = (TextView) convertView
                        .findViewById(R.id.tv_notsend);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				convertView.setTag(holder);
				break;
			case TYPE_GIFT_ME:

				convertView = inflater.inflate(
						R.layout.chatting_item_msg_gift_me, null);
				holder.contentImage = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.tv_time);				
				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);
                holder.notSendView = (TextView) convertView
                        .findViewById(R.id.tv_notsend);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				convertView.setTag(holder);
				break;
			case TYPE_GIFT_OTHER:
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_gift_comefrom, null);
				holder.contentImage = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.tv_time);				
				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				convertView.setTag(holder);
				break;
            case TYPE_QUESTION_OTHER:
				// The question row uses contentImage for the gift, timeView for the request text,
				// and okView, denyView and extraView for the reply.
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_answer_apply_comefrom, null);
				holder.contentImage = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.tv_time);
                holder.denyView = (TextView) convertView
                        .findViewById(R.id.tv_deny);
                holder.okView = (TextView) convertView
						.findViewById(R.id.tv_ok);
				holder.extraView = (TextView) convertView
						.findViewById(R.id.tv_extra);
				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				convertView.setTag(holder);
               break;
            case TYPE_BUBBLE_OTHER:

                convertView = inflater.inflate(
                        R.layout.chatting_item_msg_paopao_comefrom, null);
                holder.contentText = (TextView) convertView
                        .findViewById(R.id.tv_chatcontent_txtpp);
                holder.timeView = (TextView) convertView
                        .findViewById(R.id.tv_time);
                holder.bubbleExtraImage = (ImageView) convertView
                        .findViewById(R.id.iv_extra);
                holder.denyView = (TextView) convertView
                        .findViewById(R.id.iv_deny_paopao);
                holder.sendTimeView = (TextView) convertView
                        .findViewById(R.id.tv_sendtime);
                holder.avatarView = (ImageView) convertView
                        .findViewById(R.id.iv_userhead);
                convertView.setTag(holder);
                break;
			case TYPE_AGREE_OTHER:

				convertView = inflater.inflate(
						R.layout.chatting_item_msg_answer_apply_agree_comefrom, null);
				holder.contentText = (TextView) convertView
						.findViewById(R.id.tv_chatcontent_txtagr);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.tv_time);

				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				convertView.setTag(holder);
				break;
			case TYPE_LOCATION_OTHER:
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_location_comefrom, null);
				holder.contentImage = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.tv_time);
				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				convertView.setTag(holder);
				break;
			case TYPE_LOCATION_ME:
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_location_me, null);
				holder.contentImage = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.tv_time);
				
				holder.sendTimeView = (TextView) convertView
						.findViewById(R.id.tv_sendtime);
                holder.notSendView = (TextView) convertView
                        .findViewById(R.id.tv_notsend);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.iv_userhead);
				convertView.setTag(holder);
				break;
			// getItemViewType returns only the ids handled above. An unknown type would leave
			// convertView null and the holder empty.
			default:
				break;
			}
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		// show the send time only if it is at least ten minutes after the previous message
		if (beforeMsg != null && ((beforeMsg.getCreateTime()+ 10*60*1000 ) > message.getCreateTime()))
			holder.sendTimeView.setVisibility(View.GONE);
		else
		{
			// Reached for the first row and whenever the gap is at least ten minutes. With the
			// previous message at 0 ms and this one at 600000 ms, the test 600000 > 600000 fails
			// and the time shows; at 300000 ms it would be hidden.
			holder.sendTimeView.setVisibility(View.VISIBLE);
			holder.sendTimeView.setText(AppUtils.formatTimeAgo(message.getCreateTime(), true));
		}

		switch (viewType) {
		case TYPE_TEXT_OTHER:
		{
			String txtContent = message.getContent();
			// Clears any compound drawables left on the reused TextView before the new text is
			// set.
			holder.contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			try {
				// ExpressionManager turns expression codes into inline images. If it throws, only
				// the stack trace is printed and the warning visibility stays as it was, but the
				// avatar below is still bound.
				holder.contentText.setText(ExpressionManager.parseExpressions(activity, txtContent));
	            // A visible value of 1 shows the warning line; any other value or null hides it,
	            // which also resets a recycled row.
	            if (message.getVisible() != null && message.getVisible() == 1) {
	                holder.warningView.setVisibility(View.VISIBLE);
				}else{
	                holder.warningView.setVisibility(View.GONE);
	            }
			} catch (Exception e) {
				e.printStackTrace();
			}
				loadAvatar(holder, message);
			
			break;
		}
		case TYPE_JOIN_OTHER:
			// Join rows show a hint spannable built from the content and take taps on the text.
			// Incoming and own join rows use different listeners.
			holder.contentText.setText(LinkHelper.createHintSpannable(message.getContent()));
			holder.contentText.setOnClickListener(new ViewActivityClickListener(this, message));
			loadAvatar(holder, message);
			break;
		case TYPE_JOIN_ME:
			holder.contentText.setText(LinkHelper.createHintSpannable(message.getContent()));
			holder.contentText.setOnClickListener(new MiyueViewClickListener(this, message));
			bindOwnAvatar(holder, message);
			break;
		case TYPE_TEXT_ME:
		{
			String txtContent = message.getContent();
			holder.contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			try {
				holder.contentText.setText(ExpressionManager.parseExpressions(activity, txtContent));
	            if (message.getVisible() != null && message.getVisible() == 1) {
	                holder.warningView.setVisibility(View.VISIBLE);
	            }else{
	            	holder.warningView.setVisibility(View.GONE);
	            }
			} catch (Exception e) {
				e.printStackTrace();
			}

			bindOwnAvatar(holder, message);
				
				 
			break;
		}
			
		case TYPE_FLASH_IMAGE_OTHER:

			// top 1 means the flash image has been opened. Only the label changes between the read
			// string and the tap-to-view string; the click listener stays attached in both cases.
			if (message.getTop() == 1) {
				holder.timeView.setText(activity.getResources().getString(
						R.string.chat_flash_image_readed));//已读
			} else {
				holder.timeView.setText(activity.getResources().getString(
						R.string.chat_flash_image_dianji));//点击查看
			}
			Log.i("tag","From第一个判断:" + (message.getTop() == 1) + "第二个判断:" + (message.getCount() <= 0));
			holder.flashImage.setOnClickListener(new ZoomImageClickListener(this,message));

			loadAvatar(holder, message);
				
			break;
		case TYPE_FLASH_IMAGE_ME:
			// On one's own flash image the click listener is removed once top is 1.
			// refreshFlashItem makes the same change on a row that is already on screen.
			if (message.getTop() == 1) {
				holder.timeView.setText(activity.getResources().getString(
						R.string.chat_flash_image_readed_to));
				holder.flashImage.setOnClickListener(null);
			} else {

				holder.timeView.setText(activity.getResources().getString(
						R.string.chat_flash_image_send));
				holder.flashImage
						.setOnClickListener(new ZoomLogClickListener(this, position, message));
			}

			bindOwnAvatar(holder, message);
				
			break;
		case TYPE_IMAGE_OTHER:

			// For image messages, title holds a local file path. An empty title, or one naming a
			// file that no longer exists, loads the remote copy keyed by content instead. Every
			// branch resizes to 300 by 300 with a center crop and rounded corners.
			if(StringUtils.isEmpty(message.getTitle()))
			{
				Picasso.with(activity).load(Uri.parse("http://chatimg.example/300x300/"+message.getContent()))
				.placeholder(R.drawable.chat_img_loading)
				.error(R.drawable.chat_img_broke)
				.transform(new RoundedImageTransform()).resize(300,300).centerCrop().into(holder.contentImage);
			}else{
				File file = new File(message.getTitle());
				if (file.exists())
				{
					Picasso.with(activity).load(file)
					.placeholder(R.drawable.chat_img_loading)
					.error(R.drawable.chat_img_broke)
					.transform(new RoundedImageTransform()).resize(300,300).centerCrop().into(holder.contentImage);
				}else{
					Picasso.with(activity).load(Uri.parse("http://chatimg.example/300x300/"+message.getContent()))
					.placeholder(R.drawable.chat_img_loading)
					.error(R.drawable.chat_img_broke)
					.transform(new RoundedImageTransform()).resize(300,300).centerCrop().into(holder.contentImage);
					
					Log.d("tag", "远程图片地址:"+"http://chatimg.example/300x300/"+message.getContent());
				}
				
			}			
			
			holder.contentImage.setOnClickListener(new ChatImageTapListener(this, message));
			loadAvatar(holder, message);
				
		
			
			break;
		case TYPE_IMAGE_ME:
			final Message2 msg = message;
			Log.i("tag", "local:"+msg.getTitle());
			// Uses the same source rules as incoming images; only the click listener differs.
			if(StringUtils.isEmpty(message.getTitle()))
			{
				Picasso.with(activity).load(Uri.parse("http://chatimg.example/300x300/"+message.getContent()))
				.placeholder(R.drawable.chat_img_loading)
				.error(R.drawable.chat_img_broke)
				.transform(new RoundedImageTransform()).resize(300,300).centerCrop().into(holder.contentImage);
			}else{
				File file = new File(message.getTitle());
				if (file.exists())
				{
					Picasso.with(activity).load(file)
					.placeholder(R.drawable.chat_img_loading)
					.error(R.drawable.chat_img_broke)
					.transform(new RoundedImageTransform()).resize(300,300).centerCrop().into(holder.contentImage);
				}else{
					Picasso.with(activity).load(Uri.parse("http://chatimg.example/300x300/"+message.getContent()))
					.placeholder(R.drawable.chat_img_loading)
					.error(R.drawable.chat_img_broke)
					.transform(new RoundedImageTransform()).resize(300,300).centerCrop().into(holder.contentImage);
					
					Log.d("tag", "远程图片地址:"+"http://chatimg.example/300x300/"+message.getContent());
				}
				
			}			
			
			holder.contentImage.setOnClickListener(new ChatImageClickListener(this, message));

			bindOwnAvatar(holder, message);
				
			break;

		case TYPE_GIFT_OTHER:
			// payload is the gift image key. The caption below combines linkText with the
			// unreadCount and total numbers.
			Picasso.with(activity).load(Uri.parse("http://assets.example/gift/"+message.getPayload()))
			.placeholder(R.drawable.image_all_show)
			.error(R.drawable.image_all_show_fail)
			.into(holder.contentImage);
			holder.timeView.setText("送我："+message.getLinkText()+" \r\n信用："+message.getUnreadCount()+" 魅力："+message.getTotal());
			loadAvatar(holder, message);
				
			break;
		case TYPE_GIFT_ME:
			Picasso.with(activity).load(Uri.parse("http://assets.example/gift/"+message.getPayload()))
			.placeholder(R.drawable.image_all_show)
			.error(R.drawable.image_all_show_fail)
			.into(holder.contentImage);
			holder.timeView.setText("送TA："+message.getLinkText()+" \r\n信用："+message.getUnreadCount()+" 魅力："+message.getTotal());
			bindOwnAvatar(holder, message);

			break;
		case TYPE_SOUND_OTHER:

			// Sets the duration text, its colour and the tap handler; false marks the message as
			// incoming.
			bindSoundTime(holder,message,position,false);

				loadAvatar(holder, message);
			
			break;
		case TYPE_SOUND_ME:
			
			bindSoundTime(holder,message,position,true);

				bindOwnAvatar(holder, message);
			
			break;
        case TYPE_QUESTION_OTHER:
            loadAvatar(holder, message);
            Picasso.with(activity).load(Uri.parse("http://assets.example/gift/"+message.getPayload()))
                    .placeholder(R.drawable.image_all_show)
                    .error(R.drawable.image_all_show_fail)
                    .into(holder.contentImage);
            // The request text puts the gift name, the two numbers and the content as a note, each
            // on its own line.
            holder.timeView.setText("对方申请查看你的问答详情！\r\n礼物："+message.getLinkText()+" \r\n信用：+"+message.getUnreadCount()+"\r\n魅力：+"+message.getTotal()+"\r\n留言："+message.getContent());
            // Top values: 0 pending, 2 agreed, 3 refused; after a reply both buttons are hidden so
            // it cannot be answered twice. For top 0 the buttons are shown again and the extra
            // text cleared, so a recycled row can still be answered.
            if(message.getTop()!=0){
                holder.denyView.setVisibility(View.GONE);
                holder.okView.setVisibility(View.GONE);
                if(message.getTop() == 2){
                    holder.extraView.setText("您已同意问答详情申请！");
                }else if(message.getTop()==3){
                    holder.extraView.setText("您已拒绝问答详情申请！");
                }
            }else{
                holder.denyView.setVisibility(View.VISIBLE);
                holder.okView.setVisibility(View.VISIBLE);
                holder.extraView.setText("");
            }

            // Both listeners are set even when the buttons are hidden, which replaces the ones
            // left from the row's previous message.
            holder.denyView.setOnClickListener(new XmppStateEightListener(this,message));//拒绝问答详情申请
            holder.okView.setOnClickListener(new XmppStateSevenListener(this,message));//同意问答详情申请

            break;

        case TYPE_BUBBLE_OTHER:
            // The sender id is stored on denyView's tag and replaced on each bind, so a recycled
            // row does not keep the previous sender's id.
            holder.denyView.setTag(message.getSenderId());

            // The format string takes the sender name and the remark, in that order.
            holder.timeView.setText(String.format(activity.getResources().getString(R.string.chat_bubble_pipeidu),message.getSenderName(),message.getRemark()));
            // The extra image loads only when tag is non-empty. Otherwise the view keeps whatever
            // it showed before.
            if(!StringUtils.isEmpty(message.getTag())){
                Picasso.with(activity).load(Uri.parse("http://assets.example/bubble/" + message.getTag()))
                        .placeholder(R.drawable.image_all_show)
                        .error(R.drawable.image_all_show_fail)
                        .into(holder.bubbleExtraImage);
            }

            holder.denyView.setOnClickListener(new ResendClickListener(this));

            // The leading space is the character that setTextWithIcon covers with the icon, so the
            // whole content still follows it.
            String u = " "+message.getContent();
            int id = R.drawable.ic_launcher ;
            setTextWithIcon(u,id ,holder.contentText);
            loadAvatar(holder, message);
            break;
		case TYPE_LOCATION_OTHER:
			// AppUtils builds the static map URL from summary and imageUrl. The image is cropped
			// to 300 by 300 and shaped by LocationImageTransform.
			Picasso.with(activity).load(AppUtils.buildStaticMapUrl(message.getSummary(), message.getImageUrl()))
					.placeholder(R.drawable.chat_img_loading)
					.error(R.drawable.chat_img_broke)
					.transform(new LocationImageTransform()).resize(300, 300).centerCrop().into(holder.contentImage);
			holder.contentImage.setOnClickListener(new BaiduMapLocationTapListener(this, message));
			loadAvatar(holder, message);	
			break;
		case TYPE_LOCATION_ME:
			Picasso.with(activity).load(AppUtils.buildStaticMapUrl(message.getSummary(), message.getImageUrl()))
					.placeholder(R.drawable.chat_img_loading)
					.error(R.drawable.chat_img_broke)
					.transform(new LocationImageTransform()).resize(300, 300).centerCrop().into(holder.contentImage);
			holder.contentImage.setOnClickListener(new BaiduMapLocationClickListener(this, message));
			bindOwnAvatar(holder, message);		
			break;
		default:
			break;
		}
		return convertView;
	}


	/**
	 * Empties the shared list in place, so the caller's list is cleared too.
	 */
	public void clearMessages() {

		messages.clear();
		notifyDataSetChanged();
	}
	/**
	 * Finds the stored message with the same id, copies only its count onto it, and repaints that
	 * row's label in place, where i is the list index of the match. If no id matches, it returns
	 * before any refresh.
	 */
	public void updateMessage(Message2 message){
		Iterator<Message2> iterator = messages.iterator();
		int i = 0;
		while (true) {
			if (!iterator.hasNext()) {
				// not found: nothing to refresh
				return;
			}
			Message2 msg = iterator.next();
			if (msg.getId().longValue() == message.getId().longValue()) {

					msg.setCount(message.getCount());
				break;
			}
			i++;
		}

		refreshFlashItem(i);
	}
	/**
	 * Sets top to 1, the flag the flash rows read as opened, on the stored message with the same
	 * id. It then patches the visible row without calling notifyDataSetChanged.
	 */
	public void markAsRead(Message2 message) {
		Iterator<Message2> iterator = messages.iterator();
		int i = 0;
		while (true) {
			if (!iterator.hasNext()) {
				// not found: nothing to refresh
				return;
			}
			Message2 msg = iterator.next();
			if (msg.getId().longValue() == message.getId().longValue()) {
				
				msg.setTop((short) 1);	
				break;
			}
			i++;
		}
		refreshFlashItem(i);
	}
	/**
	 * Rewrites only the flash label and, for own rows, the click listener, so index i must be a
	 * flash image row whose holder has timeView and flashImage. Rows above the first visible
	 * position are skipped, and their next getView reads top again.
	 */
	private void refreshFlashItem(int i) {
		int visiblePosition = listView.getFirstVisiblePosition();
		Log.i("tag","flash...visiblePosition:" + visiblePosition);
		if (i >= visiblePosition) {
			
			MessageViewHolder holder;
			// The child index is the offset from the first visible position plus 2. For example, i
			// = 10 with first visible 7 asks for child 5, and a null child only logs.
			View view = listView.getChildAt(i - visiblePosition + 2);
			if (view == null)
				Log.i("tag","flashview==null..............");
			else{
				holder = (MessageViewHolder) view.getTag();
				// Level 0 rows change only the label; their click listener stays as it was bound.
				if (messages.get(i).getLevel() == 0){
	
					if(messages.get(i).getTop() == 1) {
						holder.timeView.setText(activity.getResources().getString(
								R.string.chat_flash_image_readed)); 
					} else {
						holder.timeView.setText(activity.getResources().getString(
								R.string.chat_flash_image_dianji));
					}     
				}else {
	                if (messages.get(i).getTop() == 1) {
	                    holder.timeView.setText(activity.getResources().getString(
	                            R.string.chat_flash_image_readed_to));
	                    holder.flashImage.setOnClickListener(null);
	                } else {
	                    holder.timeView.setText(activity.getResources().getString(
	                            R.string.chat_flash_image_send));
	                }
	            }
			}
		}	
	}


	/**
	 * Matches by create time: each stored message whose createTime, written as decimal text,
	 * equals the given message's content gets top 1. Example: content "12345" marks every message
	 * with createTime 12345, so duplicates are all marked. The whole list is then rebound.
	 */
	public void markMatchingRead(Message2 message) {
		
		
			for (Message2 msg : messages) {
	
				
				if((msg.getCreateTime().toString()).equalsIgnoreCase(message.getContent())) {
					
					msg.setTop((short) 1);					
					
									
				}
	
			}
			notifyDataSetChanged();
		
		
	}

	/**
	 * Matching here is on createTime, not id. Every message with the same create time gets status
	 * stored in top, and then the list is rebound.
	 */
	public void setStatusById(Message2 message, short status) {

			for (Message2 msg : messages) {
	
				
				if(msg.getCreateTime().longValue()==message.getCreateTime().longValue()) {
					
					msg.setTop(status);					
					
									
				}
			}
			notifyDataSetChanged();
	}
	
	/**
	 * Compares the text of createTime with the text of id, so id must carry a create time. Each
	 * match gets state as readFlag, and bindOwnAvatar shows the not-sent marker when that value is
	 * 1.
	 */
	public void updateStateById(Long id, Short state) {

		for (Message2 msg : messages) {
				
			if(msg.getCreateTime().toString().equalsIgnoreCase(id.toString())) {
				msg.setReadFlag(state);
			}
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Appends at the end, rebinds, and jumps to the last row.
	 */
	public void addMessage(Message2 message) {

		messages.add(message);
		notifyDataSetChanged();
		scrollToBottom();
	}

	/**
	 * Inserts the batch before all existing messages and keeps the batch's order, but still jumps
	 * to the last row.
	 */
	public void addMessages(List<Message2> message) {

		messages.addAll(0,message);
		notifyDataSetChanged();
		scrollToBottom();
	}

	// counts the remaining voice seconds down once per second while playing
	void updateVoiceTime(final int currentPosition,final int currentsecond,final  boolean currentFlag) {
		// category is the clip length in seconds. With a positive length and playback on, the
		// method shows currentsecond. Then it either posts position, the next second and the flag
		// to handler one second later, or, once the count goes below zero, restores the full
		// length and the play icon. Trace: 2 shows 2" and posts 1, 1 posts 0, and 0 shows 0",
		// computes -1 and resets.
		final Message2 voiceMessage1;
		int visiblePosition = listView.getFirstVisiblePosition();
		Log.i("tag","..............................visiblePosition:" + visiblePosition);
		// Rows above the first visible position and missing children post nothing, so the
		// countdown ends for them.
		if (currentPosition >= visiblePosition) {
			View view = listView.getChildAt(currentPosition - visiblePosition
					+ 2);
			voiceMessage1 = messages.get(currentPosition);
			if (view != null) {
				MessageViewHolder holder = (MessageViewHolder) view.getTag();

				// A zero or negative length clears the label.
				if (voiceMessage1.getCategory() != null && Integer.valueOf(voiceMessage1.getCategory()) <=  0)
					holder.soundTimeView.setText("");
				else if (voiceMessage1.getCategory() != null
						&& Integer.valueOf(voiceMessage1.getCategory()) != 0) {
					// Once playback has been stopped, the label returns to the full length and no
					// further tick is posted.
					if (!isVoicePlaying) {
						holder.soundTimeView.setText(voiceMessage1
								.getCategory() + "\"");

						return;
					} else {
						int secound = currentsecond;
						
						holder.soundTimeView.setText(secound + "\"");
						secound--;
						if (secound < 0) {

							holder.soundTimeView.setText(voiceMessage1
									.getCategory() + "\"");
							if(currentFlag)
							{
								Log.i("tag", "662......tag" + currentFlag);
								Picasso.with(activity).load(R.drawable.message_talkbox_mine_voice_play_a).into(holder.soundIcon);
							}else{
								Picasso.with(activity).load(R.drawable.message_talkbox_other_voice_play_a).into(holder.soundIcon);							
							}
							

						} else {
							Message msg = new Message();							
							msg.arg1 = currentPosition;
							msg.arg2 = secound; 
							msg.obj = currentFlag;
							msg.what = 100; 
							handler.sendMessageDelayed(msg, 1000);
						}
					}

				} else {
					holder.soundTimeView.setText(String.valueOf(voiceMessage1
							.getCategory())
							+ "\"");

				}
			}
			
		}
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	public Message2 getMessage(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when addMessages inserts at the front.
		return position;
	}

	public void scrollToBottom() {
		// Selects the last index; an empty list passes -1.
		listView.setSelection(messages.size() - 1);
	}

	public void scrollTo(int position) {
		listView.setSelection(position);
	}

	/**
	 * The same text binding as the text rows, but without the warning line or the avatar. If
	 * parsing throws, the old text stays.
	 */
	void setTextContent(MessageViewHolder holder, Message2 msg) {

		TextView tv2 = holder.contentText;

		tv2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

		String txtContext = msg.getContent();

		try {
			tv2.setText(ExpressionManager.parseExpressions(this.activity,
					txtContext));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Loads the sender's avatar at 200 by 200 from the message's avatar key and attaches
	 * OpenUserInfoClickListener for this message.
	 */
	private void loadAvatar(MessageViewHolder holder,Message2 message){

		ImageLoader.loadImage(new PhotoRequest(2,"http://assets.example/photo/200x200/" + message.getAvatar()) , activity,
				holder.avatarView);

		OpenUserInfoClickListener mListener = new OpenUserInfoClickListener(
				this,message);

		holder.avatarView.setOnClickListener(mListener);
	}

	/**
	 * For own rows, readFlag 1 shows notSendView, and any other value or null hides it; its
	 * listener is set in both cases. The avatar always comes from currentUser, not from the
	 * message.
	 */
	private  void bindOwnAvatar(MessageViewHolder holder,Message2 message){

        if(message.getReadFlag()!=null&&message.getReadFlag()==1){
            holder.notSendView.setVisibility(View.VISIBLE);
        }else{
            holder.notSendView.setVisibility(View.GONE);
        }
        holder.notSendView.setOnClickListener(new MarkReadClickListener(this,message));

		ImageLoader.loadImage(new PhotoRequest(2,"http://assets.example/photo/200x200/" + currentUser.getPhoto()) , activity,
				holder.avatarView);
		holder.avatarView.setOnClickListener(new OpenUserProfileClickListener(this,message));
	}

	/**
	 * Shows category as the duration followed by a quote mark. Own clips get one colour. Incoming
	 * clips get the normal colour once priority is 1, the value playNextUnreadSound sets when it
	 * plays a clip, and red otherwise. The tap listener is built with this row's message, flag,
	 * time view, holder and position.
	 */
	void bindSoundTime(MessageViewHolder holder,Message2 message,int position,boolean flag)
	{
		final RelativeLayout soundLayout = holder.soundLayout;
		final TextView soundTimeView = holder.soundTimeView;
		soundTimeView.setText(message.getCategory() + "\"");
		if (flag) {
			soundTimeView.setTextColor(activity
					.getResources().getColor(
							R.color.chat_text_color_soundtime_isme));
		} else {

			if(message.getPriority()!=null && message.getPriority() == 1)
			{
				soundTimeView.setTextColor(activity
						.getResources().getColor(
								R.color.chat_text_color_soundtime_isother));
			}else {
				soundTimeView.setTextColor(activity
						.getResources().getColor(R.color.red));
			}				
		}
		soundLayout.setOnClickListener(new VoiceClickListener(this,message,flag,soundTimeView,holder,position));

	}

	/**
	 * Works as a toggle on the shared player. If anything is playing, it stops and releases the
	 * player, clears isVoicePlaying and restores the play icon on the tapped row, and it does not
	 * start filePath, whichever row was tapped. Otherwise it starts the countdown if it is not
	 * already running, shows the stop icon, records the playing fields, registers the proximity
	 * hook and plays filePath. Any exception is only printed.
	 */
	public void playVoice(MessageViewHolder holder, String filePath, final boolean isSend,
			int position, int soundTime) {

		try {
			final ImageView imageView = holder.soundIcon;
			playingPosition = position;
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				activity.unregisterProximity();
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
				isVoicePlaying = false;

				if (isSend) {
					Log.i("tag", "877......onCompletion..." + isSend);
					Picasso.with(activity).load(R.drawable.message_talkbox_mine_voice_play_a).into(imageView);
				} else {

					Picasso.with(activity).load(R.drawable.message_talkbox_other_voice_play_a).into(imageView);
				}

			} else {

				if (!isVoicePlaying) {
					isVoicePlaying = true;
					// Must run after isVoicePlaying is set, because updateVoiceTime counts down
					// only while the flag is true.
					updateVoiceTime(position, soundTime, isSend);
				}

				if (isSend) {
					Picasso.with(activity).load(R.drawable.message_talkbox_mine_voice_stop_a).into(imageView);
				} else {
					Picasso.with(activity).load(R.drawable.message_talkbox_other_voice_stop_a).into(imageView);
				}

				if (mediaPlayer == null)
					mediaPlayer = new MediaPlayer();
				playingPath = filePath;
				playingIsMine = isSend;
				playingImageView = imageView;
				activity.registerProximity();

				// reset brings a reused player back to the idle state, the only state in which
				// setDataSource is allowed. prepare blocks until the file is ready.
				mediaPlayer.reset();
				mediaPlayer.setDataSource(filePath);
				mediaPlayer.prepare();
				mediaPlayer.start();

				// The completion listener is attached after start and is given this clip's side,
				// icon view and position.
				mediaPlayer
						.setOnCompletionListener(new VoicePlayCompletionListener(
								this, isSend, imageView, position));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks forward from position + 1 for the first incoming sound message whose priority is not
	 * 1, and stops at that one. It plays only if the row is on screen. In that case priority is
	 * set to 1 in memory and through the content DAO, the time takes the normal incoming colour,
	 * and a missing local file shows a toast instead of playing. A match that is off screen ends
	 * the search with nothing played or marked.
	 */
	final void playNextUnreadSound(int position) {
		int i = position + 1; // start from the next one;
		for (; i < messages.size(); i++) {
			if (messages.get(i).getLevel()==0 && "sound".equalsIgnoreCase(messages.get(i).getExtra())
					&& (messages.get(i).getPriority() == null || messages.get(i).getPriority() != 1)) {
				Log.i("tag", "i:" + i);
				int visiblePosition = listView.getFirstVisiblePosition();
				Log.i("tag","playsound...visiblePosition:" + visiblePosition);
				if (i>= visiblePosition) {
					
					MessageViewHolder holder;
					View view = listView.getChildAt(i - visiblePosition + 2);
					if (view == null)
						Log.i("tag","view==null..............");
					else{
						holder = (MessageViewHolder) view.getTag();
						final TextView soundTimeView = holder.soundTimeView;
						messages.get(i).setPriority((short) 1);
						((MyApplication) activity.getApplicationContext()).getContentDao().markSoundRead(messages.get(i).getId());
						soundTimeView.setTextColor(activity.getResources().getColor(
								R.color.chat_text_color_soundtime_isother));

						// title holds the clip's local path. The message is already marked as
						// played before this check runs.
						if (!new File(messages.get(i).getTitle()).exists()) {
							ToastUtil.makeToast(activity, activity.getResources().getString(R.string.file_deleted),
									Toast.LENGTH_SHORT).show();
							return;
						}
			
						// category is passed as the clip length for the countdown, and false marks
						// the clip as incoming.
						playVoice(holder, messages.get(i).getTitle(), false, i, messages.get(i).getCategory());
					}
				}
				break;
			}
		}

	}


	/**
	 * Stops and releases the player only if it is currently playing; a paused or idle player is
	 * kept. isVoicePlaying is not changed here.
	 */
	public void stopPlayback() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			activity.unregisterProximity();
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

    /**
     * One holder per inflated row, stored as the row's tag. Only the fields that the row's layout
     * has are set; the rest stay null.
     */
    class MessageViewHolder {
		public TextView sendTimeView;
		public ImageView avatarView;
        public TextView notSendView;
        public TextView contentText;
		public ImageView contentImage;
		private ImageView soundIcon;
		private RelativeLayout soundLayout;
		public TextView soundTimeView;
		public TextView timeView;
		public ImageView flashImage;
        public ImageView bubbleExtraImage;
		public View okView;
		public View denyView;
		public TextView extraView;
        public TextView warningView;

		private MessageViewHolder() {
		}
	}

	 /**
	  * Pairs a row view with its holder through plain getters and setters.
	  */
	 class ChatRowWrapper {
	        View view;
	        MessageViewHolder holder;

	        public View getView2() {
	            return view;
	        }

	        public void setView(View view) {
	            this.view = view;
	        }

	        public MessageViewHolder getHolder() {
	            return holder;
	        }

	        public void setHolder(MessageViewHolder holder) {
	            this.holder = holder;
	        }

	    }
	 
	 /**
	  * Replaces the first character of text with drawable res, drawn at its intrinsic size on the
	  * baseline. text must be at least one character long, or setSpan throws.
	  */
	 protected void setTextWithIcon(String text, int res, TextView textView)
	    {
	        SpannableString spanString = new SpannableString(text);
	        Drawable drawable = activity.getResources().getDrawable(res);

	        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
	        ImageSpan span = new ImageSpan(drawable,
	                                       ImageSpan.ALIGN_BASELINE);
	        // INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not over
	        // text inserted at its end.
	        spanString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

	        textView.setText(spanString);
	    }


}
