package com.prinovik.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.Payment;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class ChargeItemAdapter extends BaseAdapter {

	private Context context;
	private List<Payment> payments;
	
	
	
	static class ChargeViewHolder {
		TextView goldView;
		TextView priceView;
	}
	
	@Override
	public Object getItem(int position) {
		return getPayment(position);
	}
	
	
	public ChargeItemAdapter(Context context, 
			 List<Payment> payments) {
		super();
		this.context = context;
		this.payments = payments;
	}

	public void addPayments(List<Payment> datas) {
		payments.addAll(datas);
		super.notifyDataSetChanged();
	}
	public void clearPayments() {
		payments.clear();
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return payments.size();
	}

	public Payment getPayment(int position) {
		// Positions at or past the count are clamped to the last payment. For example, with 3
		// payments, position 5 reads index 2. That path needs at least one payment in the list.
		return position>=getCount()?payments.get(getCount()-1):payments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Payment payment = getPayment(position);
		ChargeViewHolder chargeVh;
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.me_charge_item, parent, false);
			chargeVh = new ChargeViewHolder();
			chargeVh.goldView = (TextView) convertView.findViewById(R.id.tv_charge_gold);
			chargeVh.priceView = (TextView) convertView.findViewById(R.id.tv_charge_price);
			convertView.setTag(chargeVh);
		} else {
			chargeVh = (ChargeViewHolder) convertView.getTag();
		}
		
		// Both texts come from format string resources, so each resource's placeholder must fit
		// the type returned by getPrice or getGold, or String.format throws.
		chargeVh.priceView.setText(String.format(context.getString(
			R.string.me_charge_price), payment.getPrice()));
		chargeVh.goldView.setText(String.format(context.getString(
				R.string.me_charge_gold), payment.getGold()));
		 
		return convertView;
	}
}
