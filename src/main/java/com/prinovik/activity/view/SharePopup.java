/*
 * Bottom popup offering five share targets for one date item. Each icon click builds a share
 * helper with the item's share URL, title and text plus the chosen platform, starts the share,
 * then closes the popup. The Weibo path also creates and registers an API handle on first use and
 * reuses it afterwards. bindListeners dereferences the views that initViews looks up, so initViews
 * has to run first.
 */
package com.prinovik.activity.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.solvomex.network.R;
import com.prinovik.android.utils.WeiboShareHelper;
import com.prinovik.api.dto.Miyue;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePopup extends BasePopupWindow implements OnClickListener {

	private ImageView mWeixinCircleView;

	private ImageView mQqView;

	private ImageView mWeiboView;

	private ImageView mRenrenView;

	private ImageView mDoubanView;

	private WeiboShareHelper mShareSender;

	private IWeiboShareAPI mWeiboApi;

	private Miyue mMiyue;

	private Activity mActivity;

	public SharePopup(Context context, Miyue miyue, Activity activity) {
		// The layout is inflated with no parent and sized to full width and content height. The
		// action-sheet animation style applies when the popup is shown and dismissed.
		super(LayoutInflater.from(context).inflate(
				R.layout.inc_paopao_share_bottom_btn, null),
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setAnimationStyle(R.style.ActionSheetAnimation);
		mMiyue = miyue;
		mActivity = activity;
	}

	@Override
	public void onClick(View v) {

		// Every branch builds the same URL from a fixed prefix plus the item id, and passes the
		// item's share title and own-content text; only the platform constant differs.
		switch (v.getId()) {
		case R.id.umeng_socialize_shareboard_image_weixin_cycle:
			mShareSender = new WeiboShareHelper(mActivity,
					"http://www.datingapp.example/share/date/id/" + mMiyue.getId(),
					mMiyue.getShareTitle(), mMiyue.getShareContentMy(),
					SHARE_MEDIA.WEIXIN_CIRCLE);
			mShareSender.share();
			break;
		case R.id.umeng_socialize_shareboard_image_qq:
			mShareSender = new WeiboShareHelper(mActivity,
					"http://www.datingapp.example/share/date/id/" + mMiyue.getId(),
					mMiyue.getShareTitle(), mMiyue.getShareContentMy(),
					SHARE_MEDIA.QZONE);
			mShareSender.share();
			break;
		case R.id.umeng_socialize_shareboard_image_weibo:
			// The handle is created lazily and kept in the field, so later Weibo clicks reuse the
			// registered instance instead of registering again.
			if (mWeiboApi == null) {
				mWeiboApi = WeiboShareSDK.createWeiboAPI(mActivity,
						"YOUR_WEIBO_APP_KEY");
				mWeiboApi.registerApp();
			}
			if (mWeiboApi != null) {
				mShareSender = new WeiboShareHelper(mActivity,
						"http://www.datingapp.example/share/date/id/" + mMiyue.getId(),
						mMiyue.getShareTitle(), mMiyue.getShareContentMy(),
						SHARE_MEDIA.SINA, mWeiboApi);
				mShareSender.share();
				break;
			}
			// Reached only if creation returned null; the method then returns without sharing and
			// without dismissing, so the popup stays open.
			return;
		case R.id.umeng_socialize_shareboard_image_renren:
			mShareSender = new WeiboShareHelper(mActivity,
					"http://www.datingapp.example/share/date/id/" + mMiyue.getId(),
					mMiyue.getShareTitle(), mMiyue.getShareContentMy(),
					SHARE_MEDIA.RENREN);
			mShareSender.share();
			break;
		case R.id.umeng_socialize_shareboard_image_douban:
			mShareSender = new WeiboShareHelper(mActivity,
					"http://www.datingapp.example/share/date/id/" + mMiyue.getId(),
					mMiyue.getShareTitle(), mMiyue.getShareContentMy(),
					SHARE_MEDIA.DOUBAN);
			mShareSender.share();
			break;
		}
		// Any branch that breaks, and any id not matched by the switch, ends here, so a handled
		// click closes the popup.
		dismiss();
	}

	@Override
	public void initViews() {
		mWeixinCircleView = (ImageView) findViewById(R.id.umeng_socialize_shareboard_image_weixin_cycle);
		mQqView = (ImageView) findViewById(R.id.umeng_socialize_shareboard_image_qq);
		mWeiboView = (ImageView) findViewById(R.id.umeng_socialize_shareboard_image_weibo);
		mRenrenView = (ImageView) findViewById(R.id.umeng_socialize_shareboard_image_renren);
		mDoubanView = (ImageView) findViewById(R.id.umeng_socialize_shareboard_image_douban);
	}

	@Override
	public void bindListeners() {
		// All five icons share this popup as their listener, and onClick tells them apart by view
		// id.
		mWeixinCircleView.setOnClickListener(this);
		mQqView.setOnClickListener(this);
		mWeiboView.setOnClickListener(this);
		mRenrenView.setOnClickListener(this);
		mDoubanView.setOnClickListener(this);
	}

}
