/*
 * Gift shop screen that shows the current user's gold, loads the gift list from the API behind a
 * loading dialog, and acts on gift taps according to the source extra. With "chat" or
 * "userGiftView" a tap opens a send-gift dialog built from user, the gift, handler and the service
 * binder. With "bubble" it returns the chosen gift to the caller and finishes. PaopaoService is
 * bound in onCreate and unbound in onDestroy, and a finished recharge refreshes the gold text.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.ScrollGridView;
import com.prinovik.android.adapter.GiftAdapter2;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.dialog.SendGiftDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.GiftInfo;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * description:商城
 */
@EActivity(R.layout.paopao_shop)
@WindowFeature({1, 5})
public class PaopaoShopActivity extends BaseActivity
{
	@ViewById(R.id.titile_tv_title)
	TextView titleText;

	@ViewById(R.id.tv_paopao_shop_caifu)
	TextView goldText;

	@ViewById(R.id.btn_paopao_shop_chongzhi)
	TextView rechargeText;

	@ViewById(R.id.gv_paopao_shop_grid)
	ScrollGridView gridView;

	@Extra
	String source;

	@Extra
	User user;

	PaopaoService.LocalBinder serviceBinder;
	// The same connection instance must be passed to both bindService and unbindService.
	private ServiceConnection serviceConnection = new ShopServiceConnection(this);
	MyApplication application;

	LoadingDialog loadingDialog;
	ApiClient apiClient;
	GiftAdapter2 giftAdapter;

	@Override
	protected void onCreate (Bundle savedInstanceState)
		{
		// Registered before setup and removed in onDestroy, keeping ActivityStack in step with
		// this activity's lifetime.
		ActivityStack.getInstance().addActivity(this);

		super.onCreate(savedInstanceState);

		application = (MyApplication) getApplication();

		// apiClient and loadingDialog must exist here because initViews uses both, and it runs
		// only when the content view is set after this onCreate.
		initApi();

		loadingDialog = new LoadingDialog(this);

		Intent intent = new Intent(this, PaopaoService.class);
		// BIND_AUTO_CREATE creates the service if it is not already running.
		bindService(intent, serviceConnection, BIND_AUTO_CREATE);

		}

	void initApi()
		{
		apiClient = new ApiClient();
		}

	// ======================== 商城接口 =========================
	ResponseCallback dataListener = new ShopDataListener(this);

	@ItemClick
	public void gv_paopao_shop_grid (int position)
		{
		// Any other source value, including null, only moves the selection.
		gridView.setSelection(position);

		GiftInfo gift = giftAdapter.getGift(position);
		if ("chat".equalsIgnoreCase(source)) {
			//送礼物对话框
			new SendGiftDialog(this, user, gift, handler, serviceBinder).showDialog();
			}
		else if ("bubble".equalsIgnoreCase(source)) {
			//返回所选礼物
			ActivityNavigator.setResult(PaopaoShopActivity.this, -1, "data", gift);
			// Finishing right after setResult hands the gift back to the caller.
			finish();
			}
		else if ("userGiftView".equalsIgnoreCase(source)) {
			//送礼物对话框
			new SendGiftDialog(this, user, gift, handler, serviceBinder).showDialog();
			}
		}


	//================= 更新界面 ========================
	@AfterViews
	void initViews()
		{
		titleText.setText("蜂蜜商城");
		// The current user's gold is inserted into the formatted resource string.
		goldText.setText(String.format(getResources().getString(R.string.paopao_shop_tv_caifu), application.getCurrentUser().getGold()));

		loadingDialog.show();
		// The gift list response is delivered to dataListener.
		apiClient.giftList(dataListener);
		}

	//============= 返回上一页面 =================
	@Click(R.id.titile_bt_left)
	void closeActivity ()
		{
		finish();
		// Called after finish so the slide-right animation applies to this exit.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}

	//========= 充值 ===================
	@Click(R.id.btn_paopao_shop_chongzhi)
	void openCharge()
		{
		// Request code 5004 is matched in onActivityResult to refresh the gold.
		ActivityNavigator.startForResult(this, MeChargeActivity_.class, 5004);
		}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data)
		{
		// Only successful results are handled, and only for the recharge code; the gold is reread
		// from the application's current user.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 5004:
				//刷新金额
				goldText.setText(String.format(getResources().getString(R.string.paopao_shop_tv_caifu),application.getCurrentUser().getGold()));
				break;
			}
		}
		}

	//================= 回收资源 ========================
	@Override
	protected void onDestroy ()
		{
		//============= loadingDialog 释放 =================
		if (loadingDialog != null) {
			// The dialog is dismissed before the window is torn down, then dropped.
			loadingDialog.dismiss();
			loadingDialog = null;
			}

		giftAdapter = null;
		source = null;
		user = null;
		gridView = null;

		// Paired with the bindService call in onCreate.
		unbindService(serviceConnection);

		ActivityStack.getInstance().removeActivity(this);
		System.gc();

		super.onDestroy();
		}

	// ========================消息处理==========================
	Handler handler = new ShopHandler(this);

	}
