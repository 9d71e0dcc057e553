/*
 * Two-column region picker. The left list holds district names headed by a catch-all entry, and
 * the right list shows the entries of the chosen district. updateRegionItems builds the district
 * list and a map from district index to its entries, then attaches both adapters with the
 * remembered indices preselected. selectItem later moves both selections by matching strings.
 * mDetails is the single list the right adapter is built on, so it is cleared and refilled in
 * place whenever the district changes.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solvomex.network.R;
import com.prinovik.api.dto.dianping.Neighborhood;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ViewMiddle extends LinearLayout implements Switchable
{
	private ListView	mCategoryList;
	private ListView	mDetailList;
	private ChooseAdapter mCategoryAdapter;
	private ArrayList<String> mCategories; // 一级分类列表项内容
	ChooseAdapter mDetailAdapter;
	LinkedList<String> mDetails; // 真正显示在二级分类列表项的内容
	/**
	 * Key 0 holds the catch-all entry, and the district at index i of the input is stored under
	 * key i+1, matching its row in mCategories.
	 */
	SparseArray<LinkedList<String>> mDetailsByCategory; // 每个一级分类下的二级分类
	private int mCategoryIndex = 0;
	private int mDetailIndex = 0;
	/**
	 * Starts as a fixed label; updateRegionItems replaces it with the entry at mDetailIndex when
	 * that index exists.
	 */
	String mSelectedText ="全部分类";
	OnSelectListener mOnSelectListener;
	
	public ViewMiddle(Context context) {
		super(context);
		mCategories=new ArrayList<String>();
		mDetails=new LinkedList<String>();
		mDetailsByCategory=new SparseArray<LinkedList<String>>();
	}

	public ViewMiddle(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCategories=new ArrayList<String>();
		mDetails=new LinkedList<String>();
		mDetailsByCategory=new SparseArray<LinkedList<String>>();
	}
	
	public void resetRegions(){
		mCategories.clear();
		mDetails.clear();
		mDetailsByCategory.clear();
	}
	
	public void selectItem(String category, String detail){
		// A null on either side returns before anything changes, including the list scroll
		// positions.
		if(null==category || null==detail){
			return;
		}
		for (int i=0; i<mCategories.size(); ++i) {
			if(mCategories.get(i).equals(category)){	
				mCategoryAdapter.selectPosition(i);
				// 显示对应的二级分类
				mDetails.clear();
				// size() counts entries. It matches the largest index only because updateRegionItems puts
				// keys 0..n with no gaps.
				if(i<mDetailsByCategory.size()){
					mDetails.addAll(mDetailsByCategory.get(i));
				}
				mCategoryIndex=i;
				break;
			}
		}
		// Searches the list left by the loop above. If no district matched, the previous
		// district's entries are searched instead. Each entry has "全部分类" removed and the wanted
		// detail is trimmed before comparing. If nothing matches, mDetailIndex keeps its old
		// value.
		for (int i = 0; i < mDetails.size(); ++i)
		{
			String value = mDetails.get(i).replace("全部分类", "");
			if (value.equals(detail.trim()))
			{
				mDetailAdapter.selectPosition(i);
				mDetailIndex=i;
				break;
			}
		}
		refreshSelection();
	}

	/**
	 * Appends to the current lists, so call resetRegions() before reloading to avoid duplicates.
	 * initRegionItems must have found both lists first.
	 */
	public void updateRegionItems(Context context, List<Neighborhood> items) {
		mCategories.add("全部商圈");
		
		// 生成二级分类列表项的内容
		LinkedList<String> detail = new LinkedList<String>();
		detail.add("全部商圈");
		mDetailsByCategory.put(0, detail);
		
		// With null items only the "全部商圈" entry is added.
		if (null == items) {
			items = new ArrayList<Neighborhood>();
		}
		for (int i=0; i<items.size();++i) {
			Log.d("tag","区域:" + items.get(i).getDistrict_name());
			mCategories.add(items.get(i).getDistrict_name());
			
			// 二级分类的第一项为区域名
			LinkedList<String> details = items.get(i)
					.getNeighborhoods();
			// Puts the district name at index 0 of the list returned for that district, so the
			// first detail row of each district is its own name.
			details.add(0, items.get(i).getDistrict_name());
			// For example, the third district (i=2) is stored under key 3, which is its row in
			// mCategories after the catch-all.
			mDetailsByCategory.put(i + 1, details);
		}
		mCategoryAdapter = new ChooseAdapter(context, mCategories,
				R.drawable.choose_item_selected,R.drawable.choose_eara_item_selector);
		mCategoryAdapter.setTextSize(17.0f);
		// Preselects the remembered district row before the adapter is attached to the list.
		mCategoryAdapter.selectPositionSilently(mCategoryIndex);
		mCategoryList.setAdapter(mCategoryAdapter);
		mCategoryAdapter.setOnItemClickListener(new MiddleCategoryClickListener(this));

		// If the remembered district is beyond the new map, nothing is added and the right column
		// shows only what mDetails already held.
		if(mCategoryIndex<mDetailsByCategory.size()){
			mDetails.addAll(mDetailsByCategory.get(mCategoryIndex));
		}
		mDetailAdapter = new ChooseAdapter(context, mDetails,
				R.drawable.choose_item_right,R.drawable.choose_plate_item_selector);
		mDetailAdapter.setTextSize(15.0f);
		mDetailAdapter.selectPositionSilently(mDetailIndex);
		mDetailList.setAdapter(mDetailAdapter);
		mDetailAdapter.setOnItemClickListener(new MiddleItemClickListener(this));
		
		// The text changes only when the remembered index exists in the refilled list. Index 3
		// with two entries keeps the old text.
		if(mDetailIndex<mDetails.size()){
			mSelectedText=mDetails.get(mDetailIndex);
		}
		refreshSelection();
	}

	public void initRegionItems(Context context, List<Neighborhood> items) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_region, this, true);
		mCategoryList = (ListView) findViewById(R.id.listView_viewmiddle);
		mDetailList = (ListView) findViewById(R.id.listView2_viewmiddle);
		updateRegionItems(context, items);
		
	}

	public void refreshSelection() {
		// Moves each list to its selected row. Both lists must already have been found by
		// initRegionItems.
		mCategoryList.setSelection(mCategoryIndex);
		mDetailList.setSelection(mDetailIndex);
	}
	
	@Override
	public void activate() {

	}
	
	public String getRegionText(){
		return mSelectedText;
	}
		
	public void setOnRegionSelectListener(OnSelectListener listener){
		mOnSelectListener=listener;
	}
	public interface OnSelectListener{
		public void onSelected(String text);
	}
	@Override
	public void deactivate() {
		
	}
}
