package com.prinovik.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solvomex.network.R;

import java.util.List;

/**
 * Single-list picker. setItems requires inflateView to have run first, because mListView is
 * assigned there.
 */
public class ViewLeft extends RelativeLayout implements Switchable
{
	String mSelectedText="";
	OnTextSelectListener mOnSelectListener;
	private ListView	mListView;
	private Context mContext;
	private ChooseAdapter mAdapter;
	public ViewLeft(Context context,String initialStr) {
		super(context);
		// Only this constructor sets an initial selected text. The others keep the empty default.
		mSelectedText=initialStr;
	}
	
	public ViewLeft(Context context, AttributeSet attrs){
		super(context,attrs);
	}
	public ViewLeft(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public String getSelectedText(){
		return mSelectedText;
	}
	
	public void setItems(Context context, List<String> itemNames){
		mAdapter=new ChooseAdapter(context, itemNames,R.drawable.choose_item_right,R.drawable.choose_eara_item_selector);
		mAdapter.setTextSize(17.0f);
		mListView.setAdapter(mAdapter);
		mAdapter.selectPosition(0); // 默认选中第一项
		mAdapter.setOnItemClickListener(new LeftListClickListener(this, itemNames));
	}
	
	/**
	 * The layout must be inflated and the list found before setItems attaches the adapter.
	 */
	public void inflateView(Context context, List<String> itemNames){
		mContext=context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_distance, this, true);
		mListView=(ListView) findViewById(R.id.listView_viewleft);
		setItems(context, itemNames);
	}
	
	public interface OnTextSelectListener{
		public void onTextSelected(String text);
	}
	
	public void setOnSelectListener(OnTextSelectListener listener){
		mOnSelectListener=listener;
	}


	@Override
	public void activate() {

	}

	@Override
	public void deactivate() {
		
		
	}
}
