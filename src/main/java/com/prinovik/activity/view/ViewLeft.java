/*
 * Single-column picker that inflates a list layout into itself and fills it with the given item
 * names. It marks the first row as selected once the adapter is attached. Row clicks go to a
 * listener object that is given this view and the names. activate and deactivate do nothing here.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solvomex.network.R;

import java.util.List;

/**
 * Single-list picker. updateCategoryItems requires initCategoryItems to have run first, because mListView is
 * assigned there.
 */
public class ViewLeft extends RelativeLayout implements Switchable
{
	/**
	 * Set from the two-argument constructor's initial string. The attribute-set constructors leave
	 * it empty.
	 */
	String mSelectedText="";
	OnSelectListener mOnSelectListener;
	private ListView	mListView;
	private Context mContext;
	private ChooseAdapter mAdapter;
	public ViewLeft(Context context,String initialStr) {
		super(context);
		mSelectedText=initialStr;
	}
	
	public ViewLeft(Context context, AttributeSet attrs){
		super(context,attrs);
	}
	public ViewLeft(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public String getCategoryText(){
		return mSelectedText;
	}
	
	public void updateCategoryItems(Context context, List<String> itemNames){
		// Each call builds a fresh adapter and replaces the earlier one, so the list shows only
		// the latest names.
		mAdapter=new ChooseAdapter(context, itemNames,R.drawable.choose_item_right,R.drawable.choose_eara_item_selector);
		mAdapter.setTextSize(17.0f);
		mListView.setAdapter(mAdapter);
		mAdapter.selectPosition(0); // 默认选中第一项
		mAdapter.setOnItemClickListener(new LeftListClickListener(this, itemNames));
	}
	
	/**
	 * The layout must be inflated and the list found before updateCategoryItems attaches the adapter.
	 */
	public void initCategoryItems(Context context, List<String> itemNames){
		mContext=context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot set to true, the inflated layout becomes a child of this view, so the
		// findViewById on the next line can locate the list.
		inflater.inflate(R.layout.view_distance, this, true);
		mListView=(ListView) findViewById(R.id.listView_viewleft);
		updateCategoryItems(context, itemNames);
	}
	
	public interface OnSelectListener{
		public void onSelected(String text);
	}
	
	public void setOnCategorySelectListener(OnSelectListener listener){
		mOnSelectListener=listener;
	}


	@Override
	public void activate() {

	}

	@Override
	public void deactivate() {
		
		
	}
}
