/*
 * An ArrayAdapter that shows strings from a list or from an array as TextView rows and highlights
 * the selected one. Each constructor sets only one of itemList and itemArray, and every lookup
 * checks which one is present. The selection is kept both as an index and as the item's text, and
 * getView highlights every row whose text matches. All rows share one ItemClickHandler, which
 * reads a row's position tag, selects that row and passes the click on to the OnItemClickListener.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvomex.network.R;

import java.util.List;

public class ChooseAdapter extends ArrayAdapter<String> {
    /**
     * -1 means nothing is selected; ItemClickHandler writes this field directly.
     */
    int selectedIndex = -1;
    /**
     * Rows are highlighted by comparing their text with this value, not by index.
     */
    private String selectedText = "";
    private Context context;
    private List<String> itemList;

    private String[] itemArray;
    private Drawable background;
    private int itemPadding;

    OnItemClickListener itemClickListener;
    private View.OnClickListener itemClickHandler;

    /**
     * Given in sp and applied to every row by getView; it stays 0 until setTextSize is called.
     */
    private float textSize;

    public ChooseAdapter(Context context, List<String> itemList, int backgroudId, int paddingNum) {
        super(context, R.string.no_data, itemList);
        this.context = context;
        this.itemList = itemList;
        background = this.context.getResources().getDrawable(backgroudId);
        itemPadding = paddingNum;

        createClickHandler();
    }

    public ChooseAdapter(Context context, String[] itemArray, int backgroundId, int paddingNum) {
        super(context, R.string.no_data, itemArray);
        this.context = context;
        this.itemArray = itemArray;
        background = this.context.getResources().getDrawable(backgroundId);
        itemPadding = paddingNum;

        createClickHandler();
    }

    private void createClickHandler() {
        itemClickHandler = new ItemClickHandler(this);
    }

    /**
     * Changes the selection and refreshes the list only when position is below the size of the
     * backing collection; otherwise nothing changes.
     */
    public void selectPosition(int position) {
        if ((itemList != null) && (position < itemList.size())) {
            selectedIndex = position;
            selectedText = itemList.get(position);

            this.notifyDataSetChanged();

        } else if ((itemArray != null) && (position < itemArray.length)) {
            selectedIndex = position;
            selectedText = itemArray[position];

            this.notifyDataSetChanged();
        }
    }

    /**
     * Unlike selectPosition, this sets the index even when it is out of range and does not
     * refresh, so visible rows keep the old highlight until the next redraw; the text stays
     * unchanged when position is out of range.
     */
    public void selectPositionSilently(int position) {
        selectedIndex = position;
        if ((itemList != null) && (position < itemList.size())) {
            selectedText = itemList.get(position);
        } else if ((itemArray != null) && (position < itemArray.length)) {
            selectedText = itemArray[position];
        }
    }

    /**
     * Returns -1 when neither collection holds selectedIndex; e.g. with 3 items and selectedIndex
     * 5 it returns -1.
     */
    public int getSelectedIndex() {
        if (itemArray != null && selectedIndex < itemArray.length) {
            return selectedIndex;
        }
        if (itemList != null && selectedIndex < itemList.size()) {
            return selectedIndex;
        }
        return -1;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        TextView view = null;
        // A recycled view is reused and cast as it is, so it must be a row made from choose_item.
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = (TextView) inflater.inflate(R.layout.choose_item, parent, false);
        } else {
            view = (TextView) v;
        }

        // ItemClickHandler reads this tag back on a click to find the row's position.
        view.setTag(position);

        // Positions past the end show an empty string.
        String text = "";
        if (itemList != null) {
            if (position < itemList.size())
                text = itemList.get(position);
        } else if (itemArray != null) {
            if (position < itemArray.length)
                text = itemArray[position];
        }

        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // The match is by text, so with items A, B, A and position 0 selected, rows 0 and 2 are
        // both highlighted.
        if (selectedText != null && selectedText.equals(text)) {
            view.setBackgroundColor(context.getResources()
                    .getColor(R.color.choose_eara_item_press_color));
            view.setTextColor(context.getResources().getColor(R.color.dianping_choose_item_yellow));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.white));
            view.setTextColor(context.getResources().getColor(R.color.dianping_choose_item_black));
        }

        // One handler serves every row and uses the tag set above.
        view.setOnClickListener(itemClickHandler);

        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
