/*
 * Lists prizes that can be exchanged, showing each prize's name and its gold cost with the 信用
 * (credit) unit. Tapping a row's price view starts the exchange flow. PrizeExchangeClickListener
 * shows a confirmation dialog, ExchangeConfirmListener sends the request through this adapter's
 * ApiClient, and ExchangeCallback applies the reply to the application's current user. The
 * activity, application and apiService fields are package-private because those classes reach them
 * through this adapter.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.PrizeInfo;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import java.util.List;

public class PrizeAdapter extends BaseAdapter {

    /**
     * The context used for the dialog, toasts and broadcasts in the exchange flow.
     */
    Activity activity;
    /**
     * Holds the current user whose gold balance ExchangeCallback adjusts after a successful
     * exchange.
     */
    MyApplication application;
    private List<PrizeInfo> prizes;
    ApiClient apiService;

    public PrizeAdapter(Activity activity, List<PrizeInfo> prizes, MyApplication application) {
        this.activity = activity;
        this.prizes = prizes;
        this.application = application;
        apiService = new ApiClient();
    }

    @Override
    public int getCount() {
        return prizes.size();
    }

    public PrizeInfo getPrize(int position) {
        return prizes.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getPrize(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PrizeInfo prize = getPrize(position);
        PrizeViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.me_gold_view_listview_item, parent, false);
            holder = new PrizeViewHolder();
            holder.goldNameView = (TextView) convertView.findViewById(R.id.tv_megoldviewitem_charge_gold);
            holder.secondGoldView = (TextView) convertView.findViewById(R.id.tv_megoldviewitem_charge_gold_second);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_megoldviewitem_charge_price);
            convertView.setTag(holder);
        } else {
            holder = (PrizeViewHolder) convertView.getTag();
        }

        // Appending "" turns the name into text, and a null name becomes "null".
        holder.goldNameView.setText(prize.getName() + "");
        // For example, a prize costing 50 gold shows "(50信用)".
        holder.secondGoldView.setText("(" + prize.getGold() + "信用)");
        // A new listener on each bind makes a recycled row exchange the prize it now shows.
        holder.priceView.setOnClickListener(new PrizeExchangeClickListener(this, prize));
        return convertView;
    }

    class PrizeViewHolder {

        TextView goldNameView;
        TextView secondGoldView;
        TextView priceView;
    }
}
