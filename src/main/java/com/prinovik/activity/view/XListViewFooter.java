/*
 * Footer for a pull-to-load list that shows either a hint text or a progress bar and can be
 * collapsed. setState switches between the ready hint, the loading spinner and the normal hint.
 * The margin methods let the owning list stretch the content by changing its bottom margin. hide
 * and show set the content height to zero or back to wrap-content. Both constructors inflate the
 * layout first, so every other method can use the three views found there.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;

/**
 * 
 * 
 * XListView的脚部
 * 
 * 
 */
public class XListViewFooter extends LinearLayout {

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	private Context mContext;

	private View mContentView;

	private View mProgressBar;

	private TextView mHintView;

	public XListViewFooter(Context context) {
		super(context);
		init(context);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void setState(int state) {
		// Both views are hidden first, so only the one chosen by the branch below becomes visible.
		mHintView.setVisibility(View.INVISIBLE);
		mProgressBar.setVisibility(View.INVISIBLE);
		mHintView.setVisibility(View.INVISIBLE);
		if (state == STATE_READY) {
			mHintView.setVisibility(View.VISIBLE);
			mHintView.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			mProgressBar.setVisibility(View.VISIBLE);
		} else {
			mHintView.setVisibility(View.VISIBLE);
			mHintView.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public void setBottomMargin(int height) {
		// Negative heights are ignored, so the margin keeps its last non-negative value.
		if (height < 0)
			return;
		LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
		lp.bottomMargin = height;
		mContentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
		return lp.bottomMargin;
	}
	/**
	 * Unlike setState, these methods use GONE, so the hidden view takes up no space.
	 */
	public void showHint(){
		mHintView.setVisibility(View.VISIBLE);
		mProgressBar.setVisibility(View.GONE);
	}
	public void showProgress(){
		mHintView.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.VISIBLE);
	}

	public void hide() {
		LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
		// Height 0 collapses the content while the footer stays in the list; show restores the
		// wrap-content height.
		lp.height = 0;
		mContentView.setLayoutParams(lp);
	}

	public void show() {
		LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		mContentView.setLayoutParams(lp);
	}

	private void init(Context context) {
		mContext = context;
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext)
				.inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		mContentView = moreView.findViewById(R.id.xlistview_footer_content);
		mProgressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
		mHintView = (TextView) moreView
				.findViewById(R.id.xlistview_footer_hint_textview);
	}

}
