/*
 * Holds one page of emoji items with the grid numbers (columns, rows, padding, spacing) and tab
 * icon used to lay them out. Items keep the order they were added, which is the order
 * ExpressionManager searches.
 */
package com.prinovik.android.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情分组
 * 
 */
public class ExpressionGroup {
	static final int TYPE_1 = 1;
	static final int TYPE_2 = 2;
	static final int TYPE_3 = 3;
	static final int TYPE_4 = 4;
	public List<EmojiItem> items;
	public int column, row;
	public int padding;
	public int spacing;
	public String name;
	public int type;
	public int iconRes;

	/**
	 * rowType is stored as type; name is left null here.
	 */
	public ExpressionGroup(int rowType, int column, int row, int padding,
			int spacing, int iconRes) {
		this.type = rowType;
		this.column = column;
		this.row = row;
		this.padding = padding;
		this.spacing = spacing;
		this.iconRes = iconRes;
		items = new ArrayList<EmojiItem>();
	}

	public void addItem(EmojiItem item) {
		items.add(item);
	}
}
