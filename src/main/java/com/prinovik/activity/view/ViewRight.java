/*
 * Single-column sort picker that reuses the left picker's list layout and fills it with titles,
 * each paired with a value string. The titles constructor numbers the values from "1" upward. The
 * other constructors start with empty arrays and a fixed default label. init attaches the adapter,
 * marks the first row selected and passes clicks to a listener object given this view.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solvomex.network.R;

public class ViewRight extends RelativeLayout implements Switchable {
	String[]	mTitles;
	private String[]	mValues;
	String mSelectedText;
	OnSelectListener mOnSelectListener;
	private ListView	mListView;
	private Context mContext;
	private ChooseAdapter mAdapter;
	private String mInitialValue;

	public ViewRight(Context context) {
		super(context);
		mTitles = new String[0];
		mValues = new String[0];
		mSelectedText="智能排序";
		init(context);
	}

	public ViewRight(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTitles = new String[0];
		mValues = new String[0];
		mSelectedText="智能排序";
		init(context);
	}
	public ViewRight(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mTitles = new String[0];
		mValues = new String[0];
		mSelectedText="智能排序";
		init(context);
	}

	public ViewRight(Context context, String[] titles) {
		super(context);
		mTitles = new String[0];
		mValues = new String[0];
		mSelectedText="智能排序";
		mTitles=titles;
		mValues=new String[mTitles.length];
		// At least one title is required, because the first title becomes the selected text.
		mSelectedText=mTitles[0];
		for(int i=0; i<mTitles.length;++i){
			// Values are 1-based strings, so three titles give "1", "2" and "3".
			mValues[i]=(i+1+"");
		}
		init(context);
	}

	public String getSortText() {
		return mSelectedText;
	}

	private void init(Context context) {
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_distance, this, true);
		mListView = (ListView) findViewById(R.id.listView_viewleft);
		mAdapter = new ChooseAdapter(context, mTitles,
				R.drawable.choose_item_right, R.drawable.choose_eara_item_selector);
		mAdapter.setTextSize(17.0f);
		if(mInitialValue!=null){
			for(int j=0; j<mValues.length;++j){
				if(mValues[j].equals(mInitialValue)){
					mAdapter.selectPositionSilently(j);
					mSelectedText=mTitles[j];
					break;
				}
			}
		}
		mListView.setAdapter(mAdapter);
		mAdapter.selectPosition(0); // 默认选中第一项
		mAdapter.setOnItemClickListener(new RightItemClickListener(this));
	}

	public interface OnSelectListener {
		
		public void onSelected(int index, String selectedValue);
	}

	public void setOnSortSelectListener(OnSelectListener listener) {
		mOnSelectListener = listener;
	}

	@Override
	public void activate() {

	}
	@Override
	public void deactivate() {
		
		
	}
}
