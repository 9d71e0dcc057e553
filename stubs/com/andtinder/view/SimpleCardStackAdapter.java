// Replacement for AndTinder's SimpleCardStackAdapter (library not served): the cards of a
// CardContainer, each a photo. Position 0 is the last card added, the one on top of the stack.
package com.andtinder.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.andtinder.model.CardModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SimpleCardStackAdapter extends BaseAdapter {
    /** Where a photo given by name, as users carry them, is loaded from; a full URL loads as is. */
    public static String photoBaseUrl = "http://upload.photos.example/photo/";
    private final Context context;
    private final List<CardModel> cards = new ArrayList<CardModel>();

    public SimpleCardStackAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<CardModel> models) {
        cards.addAll(models);
        notifyDataSetChanged();
    }

    public CardModel getCard(int position) {
        return cards.get(cards.size() - 1 - position);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return getCard(position);
    }

    @Override
    public long getItemId(int position) {
        return getCard(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView card = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        card.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.setBackgroundColor(Color.LTGRAY);
        String photo = getCard(position).getPhoto();
        if (photo != null && photo.length() > 0) {
            Picasso.with(context).load(photo.contains("://") ? photo : photoBaseUrl + photo).into(card);
        }
        return card;
    }
}
