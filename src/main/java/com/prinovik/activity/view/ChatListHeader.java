/*
 * A header that inflates the chat list head layout as its only child and lets callers set the text
 * of its title view.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;

public class ChatListHeader extends LinearLayout implements View.OnClickListener {

    private Context context;
    private TextView titleView;

    public ChatListHeader(Context context) {
        super(context);

        // The child fills the width, wraps its height and has weight 1.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        this.context = context;

        // Inflated without a parent and then added with lp, so lp, not the root params in the
        // layout file, sets its size.
        View v = LayoutInflater.from(this.context).inflate(R.layout.chat_list_head, null);
        addView(v, lp);

        // setTitle depends on this lookup, so chat_list_head must contain this id.
        titleView = (TextView) v.findViewById(R.id.tv_chat_top_txtid);

    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {

    }

}
