/*
 * Feeds a list of chat messages to an Android list view in which every row carries a checkbox, so
 * the user can pick messages and turn them into HomeReport entries. getItemViewType sorts each
 * Message2 into one of five kinds from its level, extra and state. getView inflates one layout per
 * kind, caches the child views in a MessageHolder, and then binds text, an image, a sound tag or a
 * read marker, plus the sender avatar. Checkbox states live in checkedStates, which
 * ReportCheckListener writes and getCheckedReports reads. The update and mark methods edit the
 * shared message list in place and then call notifyDataSetChanged so that visible rows rebind.
 */
package com.prinovik.android.adapter;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.ChatJuBaoActivity;
import com.prinovik.activity.view.SquareTransformation;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.ExpressionManager;
import com.prinovik.android.utils.ImageLoader;
import com.prinovik.android.utils.PhotoRequest;
import com.prinovik.api.dto.HomeReport;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

public class ChatMessageAdapter extends BaseAdapter{

	private static final String className = ChatMessageAdapter.class
			.getSimpleName();
	/**
	 * These constants match the values returned by getItemViewType, which are 0 to 4; type 0 (a
	 * location or other message) is shown as text.
	 */
	private static final int TYPE_TEXT = 1;
	private static final int TYPE_IMAGE = 2;
	private static final int TYPE_SOUND = 3;
	private static final int TYPE_FLASH = 4;
	
	private LayoutInflater inflater;
	/**
	 * The constructor stores the caller's list itself, not a copy, so the add and clear methods
	 * here also change the list the caller holds.
	 */
	private List<Message2> messages;
	
	
	private MediaPlayer mediaPlayer = new MediaPlayer();

	
	ChatJuBaoActivity activity;
	Timer timer = null;
	TimerTask timerTask = null;
	
	// 消息view类型标识
	int viewMode = 1;
	User currentUser = null;
    /**
     * Only the size of this list matters, because getViewTypeCount returns it; the values stored
     * in it are never read.
     */
    private ArrayList<Integer> viewTypes = new ArrayList<Integer>();

    /**
     * Maps a list position to its checkbox state, and a missing key means unchecked. The map is
     * keyed by position, so it stays correct only while positions don't shift. That is why
     * messages are only ever appended at the end, and why clearMessages empties this map as well.
     */
    HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	
	/**
	 * Each call raises getViewTypeCount by one, whatever value is passed in.
	 */
	public void addViewType(int type){
		this.viewTypes.add(type);
	}
	
	/**
	 * Adds five entries, so getViewTypeCount returns 5, which covers the codes 0 to 4 that
	 * getItemViewType can return.
	 */
	private void initViewTypes(){
		viewTypes.add(TYPE_TEXT);
		viewTypes.add(TYPE_IMAGE);
		viewTypes.add(TYPE_SOUND);
		viewTypes.add(TYPE_FLASH);
		viewTypes.add(0);
	}
	
	public ChatMessageAdapter(ChatJuBaoActivity context, List<Message2> messages){
		this.activity = context;
		this.messages = messages;
		inflater = LayoutInflater.from(context);
		this.initViewTypes();
		// The current user is fetched once from the application object, when the adapter is built.
		this.currentUser = ((MyApplication) this.activity.getApplicationContext())
				.getCurrentUser();
	}
	
	public List<Message2> getMessages(){
		return this.messages;
	}
	
	@Override
    public int getItemViewType(int position) {
        Message2 message = messages.get(position);
        String mode = message.getExtra();
        short level = message.getLevel();

        short state = message.getState();

        if (level == 0) {
            // The state-1 image test has to come before the plain "image" test, because both match
            // the same extra; swapping them would render every image, flash ones included, as type
            // 2.
            if ("image".equalsIgnoreCase(mode) && 1 == state) {
                return 4;
            }else if ("sound".equalsIgnoreCase(mode)) {
                return 3;
            } else if ("image".equalsIgnoreCase(mode)) {
                return 2;
            }else if ("text".equalsIgnoreCase(mode)) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Returns at least 1 even if the list were empty, because a list view requires a count of
        // one or more.
        return (viewTypes.size() == 0) ? 1 : viewTypes.size();
    }
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {		
		
		final Message2 message = this.messages.get(position);
		int viewType = getItemViewType(position);
		MessageHolder holder = null;
		if (convertView == null) {
		    holder = new MessageHolder();
            switch (viewType) {
            // Type 0 shares the text layout, so unknown or non-zero-level messages still have
            // their content shown.
            case 0:
            case TYPE_TEXT:// 1 文本
                convertView = inflater.inflate(R.layout.chatting_item_msg_text_comefrom,
                        null);
                
                holder.contentView = (TextView) convertView
                        .findViewById(R.id.tv_chatcontent_txt);
                holder.timeView = (TextView) convertView
                        .findViewById(R.id.tv_time);
                
                holder.sendTimeView = (TextView) convertView
                        .findViewById(R.id.tv_sendtime);
                holder.avatarView = (ImageView) convertView
                        .findViewById(R.id.iv_userhead);
                
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_chat_jubao_visible);
                convertView.setTag(holder);
                break;

            case TYPE_IMAGE:// 2 图片
                convertView = inflater.inflate(R.layout.chatting_item_msg_image_comefrom,
                        null);
                holder.imageView = (ImageView) convertView
                        .findViewById(R.id.tv_chatcontent);
                holder.timeView = (TextView) convertView
                        .findViewById(R.id.tv_time);
                
                
                holder.sendTimeView = (TextView) convertView
                        .findViewById(R.id.tv_sendtime);
                holder.avatarView = (ImageView) convertView
                        .findViewById(R.id.iv_userhead);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_chat_jubao_visible);
                convertView.setTag(holder);
                break;

            case TYPE_SOUND:// 3 录音
                convertView = inflater.inflate(R.layout.chatting_item_msg_sound_comefrom,
                        null);
                holder.soundView = (ImageView) convertView
                        .findViewById(R.id.tv_chatcontent_soundimg);

                holder.timeView = (TextView) convertView
                        .findViewById(R.id.tv_time_forsound);
                holder.sendTimeView = (TextView) convertView
                        .findViewById(R.id.tv_sendtime);
                holder.avatarView = (ImageView) convertView
                        .findViewById(R.id.iv_userhead);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_chat_jubao_visible);
                convertView.setTag(holder);
                break;
          // The flash layout has no content binding below, only the read marker in timeView.
          case TYPE_FLASH:// 4 流星图片消息
              convertView = inflater.inflate(R.layout.chatting_item_msg_flash_image_comefrom,
                      null);
              holder.flashView = (ImageView) convertView
                      .findViewById(R.id.tv_chatcontent_flash);
              
              holder.timeView = (TextView) convertView
                      .findViewById(R.id.tv_time);
              
              holder.sendTimeView = (TextView) convertView
                    .findViewById(R.id.tv_sendtime);
              holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_chat_jubao_visible);
              holder.avatarView = (ImageView) convertView
                      .findViewById(R.id.iv_userhead);
              convertView.setTag(holder);
              break;
            }
		} else {
			holder = (MessageHolder)convertView.getTag();
		}
        // The new listener is set before setChecked. If the order were reversed, the recycled
        // checkbox's old listener would fire and overwrite the state of the row it showed before.
        holder.checkBox.setVisibility(View.VISIBLE);
        holder.checkBox.setOnCheckedChangeListener(new ReportCheckListener(this, position));
        // A position never toggled has no map entry, and is treated as unchecked.
        holder.checkBox.setChecked(checkedStates.get(position) == null ? false : checkedStates.get(position));
        
		// The send time is shown relative to now, computed from createTime.
		holder.sendTimeView.setText(AppUtils.formatTimeAgo(
				message.getCreateTime(), true));
		
		switch (viewType) {
        case 0:
        case TYPE_TEXT:
            bindTextMessage(holder, message);
            loadAvatar(holder, message);
            break;
        case TYPE_IMAGE:
            // With no title, the image comes from a remote 300x300 URL built from the content. It
            // is cropped and resized to 100x100 through SquareTransformation, with a placeholder
            // while loading and an error drawable on failure.
            if (StringUtils.isEmpty(message.getTitle()))
                Picasso.with(activity).load(Uri.parse("http://message.service.example/300x300/"+ message.getContent()))
                        .placeholder(R.drawable.image_all_show).error(R.drawable.image_all_show_fail)
                        .transform(new SquareTransformation()).resize(100, 100).centerCrop()
                        .into(holder.imageView);
            else {
                // A non-empty title is treated as a local file path. An existing file is loaded
                // directly; otherwise the same remote URL as above is used.
                File file = new File(message.getTitle());
                if (file.exists()) {
                	Picasso.with(activity).load(file).placeholder(R.drawable.image_all_show)
                            .error(R.drawable.image_all_show_fail).transform(new SquareTransformation())
                            .resize(100, 100).centerCrop()
                            .into(holder.imageView);
                } else {
                	Picasso.with(activity).load(Uri.parse("http://message.service.example/300x300/"+ message.getContent()))
                            .placeholder(R.drawable.image_all_show).error(R.drawable.image_all_show_fail)
                            .transform(new SquareTransformation()).resize(100, 100).centerCrop()
                            .into(holder.imageView);
                    Log.d("tag", "远程图片地址:http://message.service.example/300x300/"+ message.getContent());
                }
            }
            loadAvatar(holder, message);
            break;
        case TYPE_SOUND:
            bindSoundMessage(holder, message);
            loadAvatar(holder, message);
            break;
        case TYPE_FLASH:
            // top is 1 once markRead or markReadByContent has run for this message, and then the
            // "read" label is shown. The else branch clears any label left on a recycled view.
            if (message.getTop().shortValue() == 1){    //已经查看过的流星照片
            	holder.timeView.setText(activity.getResources().getString(R.string.chat_flash_image_readed));
            } else {
            	holder.timeView.setText("");
            }
            loadAvatar(holder, message);
            break;
        default:
            break;
        }
        return convertView;
    }
    
    /**
     * Clears checkedStates together with the messages, because its position keys would otherwise
     * point past the end of the empty list.
     */
    public void clearMessages(){
    	this.messages.clear();
    	this.checkedStates.clear();
    	this.notifyDataSetChanged();
    }
    
    /**
     * Matches messages by id and copies only count into every match. The list view is refreshed
     * once, after the loop.
     */
    public void updateMessage(Message2 message){
        for(Message2 temp2: this.messages){
            if(temp2.getId().longValue() == message.getId().longValue()){
                temp2.setCount(message.getCount());
            }
        }
        this.notifyDataSetChanged();
    }
    
    /**
     * Setting top to 1 makes the flash row show its read label on the next bind.
     */
    public void markRead(Message2 message){
        for(Message2 temp2: this.messages){
            if(temp2.getId().longValue() == message.getId().longValue()){
                temp2.setTop(Short.valueOf((short) 1));
            }
        }
        this.notifyDataSetChanged();
    }
    /**
     * Here the argument's content holds a creation time as text. For example, content "1700" marks
     * every message whose createTime prints as "1700".
     */
    public void markReadByContent(Message2 message){
        for(Message2 temp2: this.messages){
            if(temp2.getCreateTime().toString().equalsIgnoreCase(message.getContent())){
                temp2.setTop(Short.valueOf((short) 1));
            }
        }
        this.notifyDataSetChanged();
    }
    
    public void updateImage(ImageView imageView, String url, boolean sender){
        
    }
    
    public void refresh(){
        
    }
    
    /**
     * Matches messages by numeric createTime and stores the given status in top, the same field
     * that markRead sets to 1.
     */
    public void updateStatus(Message2 message, short status){
        for(Message2 temp2: this.messages){
            if(temp2.getCreateTime().longValue() == message.getCreateTime().longValue()){
                temp2.setTop(status);
            }
        }
        this.notifyDataSetChanged();
    }
    
    /**
     * Matches messages by the string form of createTime and writes readFlag, not top.
     */
    public void updateMessageStatus(Long createTime, Short status){
        for(Message2 temp2 : this.messages){
            if(temp2.getCreateTime().toString().equalsIgnoreCase(createTime.toString())){
                temp2.setReadFlag(status);
            }
        }
        this.notifyDataSetChanged();
    }
    
    /**
     * Appends at the end, so existing positions, and the checkbox states keyed by them, keep their
     * meaning.
     */
    public void addMessage(Message2 message){
        this.messages.add(message);
        this.notifyDataSetChanged();
    }
    public void addMessages(List<Message2> messages){
        this.messages.addAll(this.messages.size(), messages);
        this.notifyDataSetChanged();
    }
	
	/**
	 * Builds one HomeReport for each position whose value is true, taking mode from the message's
	 * extra and message from its content. HashMap iteration order is unspecified, so the result
	 * need not follow list order. A key past the end of the list would throw
	 * IndexOutOfBoundsException.
	 */
	public List<HomeReport> getCheckedReports(){
        List<HomeReport> result = new ArrayList<HomeReport>();
	    for(Map.Entry<Integer, Boolean> entry: this.checkedStates.entrySet()){
	        if(entry.getValue()){
	            Integer index = entry.getKey();
	            Message2 message = this.messages.get(index.intValue());
	            HomeReport report = new HomeReport();
	            report.setMode(message.getExtra());
	            report.setMessage(message.getContent());
	            result.add(report);
	        }
	    }
	    return result;
	}
	
	@Override
	public int getCount() {
		return this.messages.size();
	}
	
	@Override
	public Object getItem(int position) {
		return this.getMessage(position);
	}
	
	public Message2 getMessage(int position){
		return this.messages.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids change whenever earlier items are removed.
		return position;
	}
	
	/**
	 * Caches the child views of one row. Only the fields that belong to the row's layout are
	 * filled; the rest stay null.
	 */
	private class MessageHolder {
		public TextView timeView;
		public TextView sendTimeView;
		public ImageView imageView;
		public ImageView flashView;
		public TextView contentView;
		public ImageView avatarView;
		private ImageView soundView;
		// 举报用的checkbox
		private CheckBox checkBox;
	}
    
    /**
     * Removes any compound drawables left on a recycled view, then sets the content with
     * expressions replaced through ExpressionManager. If parsing throws, the stack trace is
     * printed and the view keeps its earlier text.
     */
    void bindTextMessage(MessageHolder holder, Message2 message) {
        
    	TextView contentView = holder.contentView;
        
        contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        String msg = message.getContent();
        try {
        	contentView.setText(ExpressionManager.parseExpressions(activity, msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }	
    
    /**
     * Loads the avatar from a 200x200 remote URL built from the message's avatar value.
     */
    private void loadAvatar(MessageHolder holder, Message2 message){
    	ImageLoader.loadImage(new PhotoRequest(2, "http://upload.service.example/photo/200x200/"
                + message.getAvatar()), activity, holder.avatarView);
    }

    void bindSoundMessage(MessageHolder holder, Message2 message) {
        ImageView soundView = holder.soundView;
        TextView timeView = holder.timeView;
        // Shows the category value followed by a double-quote mark.
        timeView.setText(message.getCategory() + "\"");
        // A null priority is treated like any value other than 1, so the time shows in red. After
        // MessageReadClickListener sets priority to 1, the next bind uses the other colour.
        if(message.getPriority() != null && message.getPriority().shortValue() == 1){
            timeView.setTextColor(activity.getResources().getColor(R.color.chat_text_color_soundtime_isother));
        }else{
            timeView.setTextColor(activity.getResources().getColor(R.color.red));
        }

        // A new listener is attached on every bind, so a recycled view always acts on the message
        // it currently shows.
        soundView.setOnClickListener(new MessageReadClickListener(this, message));

    }
    
    /**
     * Replaces the first character of text with the drawable, sized to its intrinsic bounds and
     * aligned to the baseline.
     */
    protected void setTextWithIcon(String text, final int iconRes, TextView textView) {

        SpannableString span = new SpannableString(text);
        Drawable d = activity.getResources().getDrawable(iconRes);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan imgSpan = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        // The span covers index 0 to 1, so text must have at least one character, or setSpan
        // throws IndexOutOfBoundsException.
        span.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        
        textView.setText(span);
    }
}
