/*
 * Recharge screen. Once the views are bound, loadCharge shows the user's gold, opens the waiting
 * dialog and asks the API for the price list through orderListener. A tap on a price stores that
 * Payment and asks the API to create a payment through chargeListener. buildOrderInfo and
 * getSignType produce key="value" strings for the order request. Leaving through the back button
 * or the back key returns RESULT_OK once charged is true.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.adapter.ChargeItemAdapter;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.Payment;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.ItemClick;

import java.net.URLEncoder;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS})
@EActivity(R.layout.me_charge)
public class MeChargeActivity extends BaseActivity {

	private static final String ALIPAY_SDK_NAME = "alipay-sdk";
	private static final int MSG_PAY_RESULT = 1;
	private static final int MSG_CHECK_RESULT = 2;

	MyApplication app;
	ApiClient apiClient;

	boolean payPending;
	int retryCount;
	int selectedIndex;
	// Read by goBack and onKeyDown to decide whether the caller receives RESULT_OK.
	boolean charged = false;
	Payment selectedPayment;
	ChargeItemAdapter priceAdapter;
	WaitingDialog loadingDialog;
	
	@ViewById
	TextView titleView;
	@ViewById
	ListView priceList;
	@ViewById
	TextView goldView;
	
	// 响应监听器
	ResponseCallback chargeListener = new MeChargePaymentCallback(this);

	Handler payHandler = new MeChargeResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
		initApiClient();
		loadingDialog = new WaitingDialog(this, "");
	}

	void initApiClient() {
		apiClient = new ApiClient();
	}

	/**
	 * 构造订单信息
	 */
	final String buildOrderInfo(String orderId, String price) {
		// Produces key="value" pairs joined by &. With orderId A1 and price 6, the order part
		// reads &out_trade_no="A1"&subject="6". total_fee is read from selectedPayment, so that
		// field must be set first. The notify and return URLs are URL-encoded before they are
		// quoted.
		StringBuilder sb = new StringBuilder();
		// 签约合作者身份ID
		sb.append("partner=\"").append("YOUR_PARTNER_ID").append("\"");
		// 订单号
		sb.append("&out_trade_no=\"").append(orderId).append("\"");

		// 商品标题
		sb.append("&subject=\"").append(price).append("\"");

		// 商品描述
		sb.append("&body=\"").append("sampleapp").append("\"");

		// 商品价格
		sb.append("&total_fee=\"").append(selectedPayment.getPrice())
				.append("\"");

		// 服务器异步通知页面路径
		sb.append("&notify_url=\"")
				.append(URLEncoder
						.encode("http://api.shop.example/payment/notify/client/app"))
				.append("\"");

		// 服务接口名称， 固定值
		sb.append("&service=\"mobile.securitypay.pay").append("\"");

		// 参数编码， 固定值
		sb.append("&_input_charset=\"UTF-8").append("\"");

		// 支付完成后跳转的页面
		sb.append("&return_url=\"").append(URLEncoder.encode("http://m.alipay.com")).append("\"");

		// 支付类型， 固定值
		sb.append("&payment_type=\"1").append("\"");

		// 卖家账号
		sb.append("&seller_id=\"").append("seller@shop.example").append("\"");
		
		// 未付款交易的超时时间
		sb.append("&it_b_pay=\"1m\"");

		return new String(sb);
	}

	/**
	 * 签名方式
	 */
	final String getSignType() {
		// Yields sign_type="RSA", in the same quoted form as the pairs from buildOrderInfo.
		String getSignType = "sign_type=" + "\"" + "RSA" + "\"";
		return getSignType;
	}
	
	@Click
	void goBack() {
		if (charged) {
			setResult(RESULT_OK);
		}
		finish();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; repeat events from a held key go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	if (charged) {
        		setResult(RESULT_OK);
        	}
            finish();  
            return true;  
        }  
        return super.onKeyDown(keyCode, event);  
    }  

	@AfterViews
	void loadCharge() {
		titleView.setText("充值");
		// Assumes a current user exists. The gold amount is put into the format resource, and the
		// resulting markup is rendered by Html.fromHtml.
		goldView.setText(Html.fromHtml(String.format(getResources().getString(R.string.me_charge_mygold), app.getCurrentUser().getGold())));
		loadingDialog.show();
		apiClient.paymentList(orderListener);
	}

	// 响应监听器
	ResponseCallback orderListener = new MeChargeProductCallback(this);

	@ItemClick
	void onPriceClicked(int position) {
		// priceAdapter must already hold the list when an item is tapped. The chosen Payment is
		// kept so that buildOrderInfo can read its price for total_fee.
		selectedPayment = priceAdapter.getPayment(position);
		loadingDialog.show();
		apiClient.createPayment(selectedPayment.getGold(), chargeListener);
	}
}
